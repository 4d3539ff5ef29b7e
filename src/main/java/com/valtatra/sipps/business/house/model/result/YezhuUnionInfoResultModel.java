/*
 * Wraps one Union record in EmmpHomeownersAssociationInfoApp on top of BaseResult. Union holds
 * nine public String fields and two int counts, all exposed through getters only. The dates and
 * codes stay as plain text.
 */
package com.valtatra.sipps.business.house.model.result;

import result.BaseResult;

public class YezhuUnionInfoResultModel extends BaseResult {

    public Union EmmpHomeownersAssociationInfoApp;

    public Union getEmmpHomeownersAssociationInfoApp() {
        return EmmpHomeownersAssociationInfoApp;
    }

    /**
     * Static nested class with no setters and no Serializable marker, so any code that fills it
     * writes the public fields.
     */
    public static class Union {
        /**
         * dateOfEstablishment : 20150101
         * eCode : UPOA00003
         * noOfAlterMembers : 1
         * noOfmembers : 121
         * oAssociationCodeUUid : O_ass_2890e13XuK
         */

        public String contactPerson;
        public String contactPhone;
        public String dateOfEstablishment;
        public String deputyDirectorName;
        public String directorName;
        public String eCode;
        /**
         * The two counts are ints, so an absent value reads as 0 rather than null, unlike the
         * String fields.
         */
        public int noOfAlterMembers;
        public int noOfmembers;
        public String oAssociationCodeUUid;
        public String theAddress;
        public String theName;

        public String getContactPerson() {
            return contactPerson;
        }


        public String getContactPhone() {
            return contactPhone;
        }


        public String getDateOfEstablishment() {
            return dateOfEstablishment;
        }


        public String getDeputyDirectorName() {
            return deputyDirectorName;
        }


        public String getDirectorName() {
            return directorName;
        }


        /**
         * This getter and getoAssociationCodeUUid keep the field's lowercase first letter right
         * after get, matching eCode and oAssociationCodeUUid as spelled.
         */
        public String geteCode() {
            return eCode;
        }


        public int getNoOfAlterMembers() {
            return noOfAlterMembers;
        }


        public int getNoOfmembers() {
            return noOfmembers;
        }


        public String getoAssociationCodeUUid() {
            return oAssociationCodeUUid;
        }


        public String getTheAddress() {
            return theAddress;
        }


        public String getTheName() {
            return theName;
        }

    }
}
