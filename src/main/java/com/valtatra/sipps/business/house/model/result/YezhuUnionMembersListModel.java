/*
 * Holds a list of UnionMember entries in EmmpHomeownersAppList on top of BaseResult. Each
 * UnionMember keeps eight public String fields, read through getters only.
 */
package com.valtatra.sipps.business.house.model.result;

import result.BaseResult;

import java.util.List;

public class YezhuUnionMembersListModel extends BaseResult {

    public List<UnionMember> EmmpHomeownersAppList;

    public List<UnionMember> getEmmpHomeownersAppList() {
        return EmmpHomeownersAppList;
    }

    /**
     * Static nested and not Serializable. With no setters, its public fields are written directly.
     */
    public static class UnionMember {
        /**
         * appointmentDate : 20180509
         * headPhoto : SM/2018/05/09/20180509163919154420808376.png
         * hoaTitle : 12
         * isEnable : 0
         * politicalStatus : 党尉
         */

        public String address;
        public String appointmentDate;
        public String headPhoto;
        public String hoaTitle;
        /**
         * isEnable and hoaTitle are Strings, not boolean or int, so no numeric or boolean
         * conversion happens here and null means unset.
         */
        public String isEnable;
        public String name;
        public String phone;
        public String politicalStatus;

        public String getAddress() {
            return address;
        }


        public String getAppointmentDate() {
            return appointmentDate;
        }


        public String getHeadPhoto() {
            return headPhoto;
        }


        public String getHoaTitle() {
            return hoaTitle;
        }


        public String getIsEnable() {
            return isEnable;
        }


        public String getName() {
            return name;
        }


        public String getPhone() {
            return phone;
        }


        public String getPoliticalStatus() {
            return politicalStatus;
        }

    }
}
