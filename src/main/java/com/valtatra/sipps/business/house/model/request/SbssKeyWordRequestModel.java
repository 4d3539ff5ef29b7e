/*
 * Carries a project code and an optional search keyword for a device search. Values go in through
 * the public fields or setters after the superclass's no-argument constructor runs. Its fields
 * match SheBeiSheShiRequestModel's exactly.
 */
package com.valtatra.sipps.business.house.model.request;

import request.AreaRequestModel;

/**
* 文件描述：搜索设备
*/
public class SbssKeyWordRequestModel extends AreaRequestModel {

    /** 12345（keyword）(*非必传/针对搜索批量需要传) */
    public String keyWord;

    /** 给定的项目编码 BGLD-DW0001*(必传)*/
    public String projectECode;


    //get和set方法
    public String getKeyWord() {
        return keyWord;
    }

    public String getProjectECode() {
        return projectECode;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setProjectECode(String projectECode) {
        this.projectECode = projectECode;
    }



}
