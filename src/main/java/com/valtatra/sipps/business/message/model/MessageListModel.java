/*
 * List reply; the messages arrive in the public CommonMessageList, which the getter returns as the
 * same list object.
 */
package com.valtatra.sipps.business.message.model;

import result.BaseListResult;

import java.util.List;

/**
 * 消息列表
 */
public class MessageListModel extends BaseListResult {

    public List<Message> CommonMessageList;

    public List<Message> getCommonMessageList() {
        return CommonMessageList;
    }
}
