/*
 * Result of one checkpoint scan, handed to ScanResultActivity through an intent extra and shown
 * there. The activity reads isArea, checkpointName, name, idCardNumber, colourType and photo; the
 * other fields are only carried and printed by toString. It has plain getters and setters, with no
 * checks on any value.
 */
package com.valtatra.sipps.business.home.model;

import result.BaseResult;

/**
 * 扫描结果model
 */
public class ScanDataModel extends BaseResult {

    public String checkpointeCode;//门禁卡编号

    public String checkpointName;//门岗名称

    /**
     * ScanResultActivity treats 1 as this area and every other value, including the default 0, as
     * outside it.
     */
    public int isArea;//是否本区域

    public String validRange;//有效区间

    /**
     * The activity shows the device time at display rather than this value.
     */
    public String tripDateTime;//刷卡时间

    public String code;//识别码

    /**
     * Any value other than the empty string makes the activity draw a QR code, and the value is
     * passed on to QrCodeUtils.createQrCode.
     */
    public String colourType;//二维码颜色

    public String name;//名字

    public String idCardNumber;//身份证号

    /**
     * A path containing http anywhere is loaded as is; any other non-empty path gets the
     * attachment server URL put in front.
     */
    public String photo;//路径

    public String geographic;//地理位置

    public String getCheckpointeCode() {
        return checkpointeCode;
    }

    public void setCheckpointeCode(String checkpointeCode) {
        this.checkpointeCode = checkpointeCode;
    }

    public String getCheckpointName() {
        return checkpointName;
    }

    public void setCheckpointName(String checkpointName) {
        this.checkpointName = checkpointName;
    }

    public int getIsArea() {
        return isArea;
    }

    public void setIsArea(int isArea) {
        this.isArea = isArea;
    }

    public String getValidRange() {
        return validRange;
    }

    public void setValidRange(String validRange) {
        this.validRange = validRange;
    }

    public String getTripDateTime() {
        return tripDateTime;
    }

    public void setTripDateTime(String tripDateTime) {
        this.tripDateTime = tripDateTime;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getColourType() {
        return colourType;
    }

    public void setColourType(String colourType) {
        this.colourType = colourType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getGeographic() {
        return geographic;
    }

    public void setGeographic(String geographic) {
        this.geographic = geographic;
    }

    /**
     * Lists every field except code, including the name and ID card number.
     */
    @Override
    public String toString() {
        return "ScanDataModel{" +
                "geographic='" + geographic + '\'' +
                ", checkpointeCode='" + checkpointeCode + '\'' +
                ", checkpointName='" + checkpointName + '\'' +
                ", validRange='" + validRange + '\'' +
                ", tripDateTime='" + tripDateTime + '\'' +
                ", photo='" + photo + '\'' +
                ", name='" + name + '\'' +
                ", idCardNumber='" + idCardNumber + '\'' +
                ", colourType='" + colourType + '\'' +
                ", isArea=" + isArea +
                '}';
    }
}
