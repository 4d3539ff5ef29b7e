/*
 * Holds one visitor pass result, on top of the fields BaseResult supplies. Its fields are public
 * and also have plain getters and setters. toString joins the pass code, person details,
 * checkpoint, photo URL and valid time into one line.
 */
package app.home.net;

import result.BaseResult;

/**
 * The fields are public, so the setters below are not the only way their values can change. Code
 * that reads through the getters sees direct field writes too.
 */
public class VisitorPassData extends BaseResult {
    public String checkPointName;//检查点
    public String code;
    public String idCardNumber;//身份证
    public String name;//名字
    public String passCode;//通行码
    public String photoUrl;
    public String tel;//电话
    /**
     * Stored as a primitive int, so an unset value reads as 0, never null, unlike the String
     * fields beside it.
     */
    public int validTime;

    public String getCheckPointName() {
        return checkPointName;
    }

    public String getCode() {
        return code;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public String getName() {
        return name;
    }

    public String getPassCode() {
        return passCode;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getTel() {
        return tel;
    }

    public int getValidTime() {
        return validTime;
    }

    public void setCheckPointName(String checkPointName) {
        this.checkPointName = checkPointName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassCode(String passCode) {
        this.passCode = passCode;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setValidTime(int validTime) {
        this.validTime = validTime;
    }

    @Override
    public String toString() {
        // String values are wrapped in single quotes, and a null field prints as the word null
        // because of string concatenation.
        return "MyPassJyCodeData{" +
                "passCode='" + passCode + '\'' +
                ", name='" + name + '\'' +
                ", tel='" + tel + '\'' +
                ", idCardNumber='" + idCardNumber + '\'' +
                ", checkPointName='" + checkPointName + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", validTime=" + validTime +
                '}';
    }
}
