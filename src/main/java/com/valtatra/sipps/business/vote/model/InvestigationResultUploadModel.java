/*
 * Carries a completed questionnaire for upload: its id, the community code, the room number, a
 * signature picture and one entry per question. Each entry repeats the question's number, topic,
 * options, type and required flag next to the answer given, as chosen options, a satisfaction
 * number or free text. Only tableId is set by the constructor; the rest stay null until their
 * setters run.
 */
package com.valtatra.sipps.business.vote.model;

import java.io.Serializable;
import java.util.List;

public class InvestigationResultUploadModel implements Serializable {
    public long tableId;
    public String projectCode;
    public String roomNo;
    public String signPicture;//签名
    public List<ExamItemModel> exams;
    public long interfaceVersion=19000101;

    public InvestigationResultUploadModel(long tableId) {
        this.tableId = tableId;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public String getSignPicture() {
        return signPicture;
    }

    public void setExams(List<ExamItemModel> exams) {
        this.exams = exams;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setSignPicture(String signPicture) {
        this.signPicture = signPicture;
    }

    /**
     * Every field has a setter and none has a getter, so values are read from the public fields.
     * Answer fields that a question does not use stay null, or 0 for replySatisfaction.
     */
    public static class ExamItemModel implements Serializable {
        public int no;//序号
        public int required;//是否必填
        public String topic;//标题
        public List<String> options;
        public int type;//类型

        //answer
        public List<String> replyOptions;
        public List<String> replyOptionsZW;
        public int replySatisfaction;//满意度
        public String replyText;

        public void setNo(int no) {
            this.no = no;
        }

        public void setOptions(List<String> options) {
            this.options = options;
        }

        public void setReplyOptions(List<String> replyOptions) {
            this.replyOptions = replyOptions;
        }

        public void setReplyOptionsZW(List<String> replyOptionsZW) {
            this.replyOptionsZW = replyOptionsZW;
        }

        public void setReplySatisfaction(int replySatisfaction) {
            this.replySatisfaction = replySatisfaction;
        }

        public void setReplyText(String replyText) {
            this.replyText = replyText;
        }

        public void setRequired(int required) {
            this.required = required;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
