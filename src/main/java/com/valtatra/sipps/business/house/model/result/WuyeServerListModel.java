/*
 * Holds a list of Server entries in EmmpQualifiedMemberAppList on top of BaseResult. Each Server
 * has four public String fields, read through getters.
 */
package com.valtatra.sipps.business.house.model.result;

import result.BaseResult;

import java.util.List;

public class WuyeServerListModel extends BaseResult {

    public List<Server> EmmpQualifiedMemberAppList;


    public List<Server> getEmmpQualifiedMemberAppList() {
        return EmmpQualifiedMemberAppList;
    }

    /**
     * Static nested and not Serializable, unlike WuyeInfoResultModel.Wuye. It has no setters, so
     * its public fields are written directly.
     */
    public static class Server {
        /**
         * fileName : SM/2017/12/12/20171212194733880043297716.jpg
         * positionName : 公司领导
         */

        public String fileName;
        public String phone;
        public String positionName;
        public String theName;

        public String getFileName() {
            return fileName;
        }


        public String getPhone() {
            return phone;
        }


        public String getPositionName() {
            return positionName;
        }


        public String getTheName() {
            return theName;
        }

    }
}
