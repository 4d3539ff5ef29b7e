/*
 * Carries a project code and an optional keyword for fetching equipment by category. Its fields
 * and accessors match SbssKeyWordRequestModel's. The superclass's no-argument constructor runs
 * because none is declared.
 */
package com.valtatra.sipps.business.house.model.request;

import request.AreaRequestModel;

/**
* 文件描述：设备设施按分类获取
*/
public class SheBeiSheShiRequestModel extends AreaRequestModel {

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
