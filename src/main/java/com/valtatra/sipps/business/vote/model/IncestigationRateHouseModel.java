/*
 * Wraps a list result whose payload is a list of house entries. Each entry gives a location, a
 * questionnaire count, a photo reference, the community code and name, a room number and a user
 * role. The accessors only read and write fields, with no defaults or checks, so a null list stays
 * null.
 */
package com.valtatra.sipps.business.vote.model;

import result.BaseListResult;

import java.util.List;

public class IncestigationRateHouseModel extends BaseListResult{

    /**
     * The field has the same name as the nested type below. Java tells them apart by context, so
     * the list's element type is the nested class, not this field.
     */
    public List<QuestionHouseList> QuestionHouseList;

    public List<QuestionHouseList> getQuestionHouseList() {
        return QuestionHouseList;
    }

    public void setQuestionHouseList(List<QuestionHouseList> questionHouseList) {
        QuestionHouseList = questionHouseList;
    }

    /**
     * One house row; examineNum is a plain int, so it holds 0 until it is set.
     */
    public static class QuestionHouseList{
        public String address;//房屋位置
        public int examineNum;//问卷总数
        public String pictureUrl;//问卷照片
        public String projectCode;//小区编码
        public String projectName;//小区名称
        public String roomNo;//房屋编号
        public String userRole;//用户角色

        public String getAddress() {
            return address;
        }

        public int getExamineNum() {
            return examineNum;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public String getProjectCode() {
            return projectCode;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public String getUserRole() {
            return userRole;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setExamineNum(int examineNum) {
            this.examineNum = examineNum;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public void setProjectCode(String projectCode) {
            this.projectCode = projectCode;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setRoomNo(String roomNo) {
            this.roomNo = roomNo;
        }

        public void setUserRole(String userRole) {
            this.userRole = userRole;
        }
    }
}
