/*
 * Collects the identity details sent in one request: name, document type and number, nationality,
 * front and back card images, phone number and interface version. Each field except the long
 * version is a public String. Each has a plain getter and setter that neither checks nor trims its
 * input, so any validation happens before these are set.
 */
package com.valtatra.sipps.business.renzheng.model.request;

import java.io.Serializable;

public class RenZhengSmrzSubmitZiDongRequestModel implements Serializable {
   public long interfaceVersion;//接口版本号
   public String name; //姓名
   public String idCardType; //证件类型
   /**
    * Kept as text rather than a number, so leading zeros survive unchanged.
    */
   public String idCardNumber;//证件号码
   public String nationality;//国籍
   /**
    * Paired with thumbnailBack below; both are plain strings, so the caller decides how each image
    * is referenced.
    */
   public String thumbnailJust; // 身份证正面
   public String thumbnailBack; //身份证反面
   public String tel; //手机号码

   public String getIdCardNumber() {
      return idCardNumber;
   }

   public String getIdCardType() {
      return idCardType;
   }

   public long getInterfaceVersion() {
      return interfaceVersion;
   }

   public String getName() {
      return name;
   }

   public String getNationality() {
      return nationality;
   }

   public String getTel() {
      return tel;
   }

   public String getThumbnailBack() {
      return thumbnailBack;
   }

   public String getThumbnailJust() {
      return thumbnailJust;
   }

   public void setIdCardNumber(String idCardNumber) {
      this.idCardNumber = idCardNumber;
   }

   public void setIdCardType(String idCardType) {
      this.idCardType = idCardType;
   }

   public void setInterfaceVersion(long interfaceVersion) {
      this.interfaceVersion = interfaceVersion;
   }

   public void setName(String name) {
      this.name = name;
   }

   public void setNationality(String nationality) {
      this.nationality = nationality;
   }

   public void setTel(String tel) {
      this.tel = tel;
   }

   public void setThumbnailBack(String thumbnailBack) {
      this.thumbnailBack = thumbnailBack;
   }

   public void setThumbnailJust(String thumbnailJust) {
      this.thumbnailJust = thumbnailJust;
   }

}
