/*
 * Wraps one Wuye record in EmmpCompanyInfoApp on top of BaseResult. Wuye holds nine public String
 * fields and a list of FileListBean. Every field is exposed through getters only, so values are
 * filled by writing the fields directly.
 */
package com.valtatra.sipps.business.house.model.result;

import com.valtatra.sipps.business.vote.model.FileListBean;

import result.BaseResult;

import java.io.Serializable;
import java.util.List;

public class WuyeInfoResultModel extends BaseResult {

    public Wuye EmmpCompanyInfoApp;

    public Wuye getEmmpCompanyInfoApp() {
        return EmmpCompanyInfoApp;
    }

    /**
     * Static, so instances need no enclosing WuyeInfoResultModel. It implements Serializable with
     * no serialVersionUID, so its default id is computed from the class's declared members and
     * changes when fields or methods change.
     */
    public static class Wuye implements Serializable {
        /**
         * companyeCode : COMP00003
         * contractUrl : SM/2017/12/12/20171212194104970043297716.png
         * expiredDate : 20180618
         * registeredDate : 20171213
         */

        public String companyeCode;
        public String contactPerson;
        public String contactPhone;
        public String contractUrl;
        /**
         * expiredDate and registeredDate stay plain strings; nothing here parses or compares them.
         */
        public String expiredDate;
        public String officeAddress;
        public String registeredDate;
        public String theName;
        public String projectNo;
        public List<FileListBean> contractFiles;

        public String getCompanyeCode() {
            return companyeCode;
        }


        public String getContactPerson() {
            return contactPerson;
        }


        public String getContactPhone() {
            return contactPhone;
        }


        public String getContractUrl() {
            return contractUrl;
        }


        public String getExpiredDate() {
            return expiredDate;
        }


        public String getOfficeAddress() {
            return officeAddress;
        }


        public String getRegisteredDate() {
            return registeredDate;
        }


        public String getTheName() {
            return theName;
        }


        public String getProjectNo() {
            return projectNo;
        }

        public List<FileListBean> getContractFiles() {
            return contractFiles;
        }

    }

}
