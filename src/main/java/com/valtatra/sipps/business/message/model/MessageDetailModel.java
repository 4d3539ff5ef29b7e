package com.valtatra.sipps.business.message.model;

import response.BaseModel;

/**
 * 消息详情
 */
public class MessageDetailModel extends BaseModel {

    /**
     * May be null. MessageDetailActivity checks for that before filling its views.
     */
    public Message CommonMessageModel;

    public Message getCommonMessageModel() {
        return CommonMessageModel;
    }
}
