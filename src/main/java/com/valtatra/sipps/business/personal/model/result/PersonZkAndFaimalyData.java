/*
 * Response data holding a list of entries, one per tenant or family member on a house; both
 * classes expose getters only.
 */
package com.valtatra.sipps.business.personal.model.result;

import java.util.List;

import result.BaseResult;

/** The tenants or family members registered on one house. */
public class PersonZkAndFaimalyData extends BaseResult {

    /**
     * No default list is set, so this stays null unless filled; CollectionUtil.isEmpty covers both
     * null and empty.
     */
    public List<SmPersonRegisterListBean> smPersonRegisterList;

    public List<SmPersonRegisterListBean> getSmPersonRegisterList() {
        return smPersonRegisterList;
    }

    /**
     * Static nested class, so an entry can be built without an outer instance.
     */
    public static class SmPersonRegisterListBean {
        /**
         * A long, so an unset id reads 0, not null.
         */
        public long tableId;
        /** "1" verified, "2" waiting for the owner's review. */
        public String state;
        public String name;
        public String domicileLocation;
        public String idCardType;
        public String contactPhone;
        /**
         * The ID number and phone are kept as strings, so leading zeros and letters survive.
         */
        public String idCardNumber;

        public long getTableId() {
            return tableId;
        }

        public String getState() {
            return state;
        }

        public String getName() {
            return name;
        }

        public String getDomicileLocation() {
            return domicileLocation;
        }

        public String getIdCardType() {
            return idCardType;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getIdCardNumber() {
            return idCardNumber;
        }
    }
}
