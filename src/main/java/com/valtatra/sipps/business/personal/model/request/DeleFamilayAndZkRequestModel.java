package com.valtatra.sipps.business.personal.model.request;

import request.AreaRequestModel;

import java.util.List;

/**
 * The type Dele familay and zk request model.
 *
 */
public class DeleFamilayAndZkRequestModel extends AreaRequestModel {

    public List<Long> idArr;


    /**
     * Instantiates a new Dele familay and zk request model.
     *
     * @param idArr the id arr
     */
    public DeleFamilayAndZkRequestModel(List<Long> idArr) {
        // Same 19000101 value passed up as in the other area request models.
        super(19000101);
        // Stores the caller's list reference, so later changes to that list show up in this
        // request. Null is accepted.
        this.idArr = idArr;
    }

    /**
     * Gets id arr.
     *
     * @return the id arr
     */
    public List<Long> getIdArr() {
        return idArr;
    }

    /**
     * Sets id arr.
     *
     * @param idArr the id arr
     */
    public void setIdArr(List<Long> idArr) {
        this.idArr = idArr;
    }

    @Override
    public String toString() {
        // The ids print through the list's own toString.
        return "DeleFamilayAndZkRequestModel{" +
            "idArr=" + idArr +
            ", interfaceVersion=" + interfaceVersion +
            '}';
    }
}
