package com.valtatra.sipps.business.personal.model.request;

import request.AreaRequestModel;

/**
 * The type Familay and zk request model.
 *
 */
public class FamilayAndZkRequestModel extends AreaRequestModel {
    /**
     * roomId : 房屋id
     * personType : 类型
     */
    public long roomId;
    /**
     * There is no constructor here, so the superclass no-argument constructor runs. The sibling
     * models instead make an explicit super(19000101) call.
     */
    public String personType;

    /**
     * Gets person type.
     *
     * @return the person type
     */
    public String getPersonType() {
        return personType;
    }

    /**
     * Gets room id.
     *
     * @return the room id
     */
    public long getRoomId() {
        // roomId is a long and reads 0 when unset.
        return roomId;
    }

    /**
     * Sets person type.
     *
     * @param personType the person type
     */
    public void setPersonType(String personType) {
        this.personType = personType;
    }

    /**
     * Sets room id.
     *
     * @param roomId the room id
     */
    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public String toString() {
        return "FamilayAndZkRequestModel{" +
            "roomId=" + roomId +
            ", personType='" + personType + '\'' +
            ", interfaceVersion=" + interfaceVersion +
            '}';
    }
}
