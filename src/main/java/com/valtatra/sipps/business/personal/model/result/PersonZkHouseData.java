package com.valtatra.sipps.business.personal.model.result;

import java.io.Serializable;
import java.util.List;

import result.BaseListResult;

/** One page of the houses on which the user can register tenants or family members. */
public class PersonZkHouseData extends BaseListResult {

    public List<SmPersonRegisterHouse> smPersonRegisterHouseList;

    public List<SmPersonRegisterHouse> getSmPersonRegisterHouseList() {
        return smPersonRegisterHouseList;
    }

    /** Serializable: handed to the add screen as an intent extra. */
    public static class SmPersonRegisterHouse implements Serializable {
        public long tableId;
        public String projectName;
        public String address;
        public String pictureUrl;

        public long getTableId() {
            return tableId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getAddress() {
            return address;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }
    }
}
