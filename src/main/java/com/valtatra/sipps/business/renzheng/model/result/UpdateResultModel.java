/*
 * A result type that extends BaseResult with a single string field and its getter and setter; the
 * field stays null until set.
 */
package com.valtatra.sipps.business.renzheng.model.result;

import result.BaseResult;

public class UpdateResultModel extends BaseResult {
    public String headPicture;// 头像地址

    public String getHeadPicture() {
        return headPicture;
    }

    public void setHeadPicture(String headPicture) {
        this.headPicture = headPicture;
    }

}
