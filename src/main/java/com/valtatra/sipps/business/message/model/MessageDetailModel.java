/*
 * Detail reply; the message sits in CommonMessageModel, read after isOk() passes, and can be null.
 */
package com.valtatra.sipps.business.message.model;

import result.BaseListResult;

/**
 * 消息详情
 */
public class MessageDetailModel extends BaseListResult {

    public Message CommonMessageModel;

    public Message getCommonMessageModel() {
        return CommonMessageModel;
    }
}
