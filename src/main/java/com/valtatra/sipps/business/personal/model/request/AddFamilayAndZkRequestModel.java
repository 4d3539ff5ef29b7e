package com.valtatra.sipps.business.personal.model.request;

import request.AreaRequestModel;

/**
 * The type Add familay and zk request model.
 *
 */
public class AddFamilayAndZkRequestModel extends AreaRequestModel {
    /**
     * 人员类别
     */
    public String personType;
    /**
     * 姓名
     */
    public String name;
    /**
     * 证件类型
     */
    public String idCardType;
    /**
     * 证件号码
     */
    public String idCardNumber;
    /**
     * 联系方式
     */
    public String contactPhone;
    /**
     * 家庭关系
     */
    public String relationByOwner;
    /**
     * 租客关系
     */
    public String relationship;
    /**
     * 房间id
     */
    public String roomId;
    /**
     * 户籍所在地
     */
    public String domicileLocation;


    /**
     * Instantiates a new Add familay and zk request model.
     */
    public AddFamilayAndZkRequestModel() {
        // Passes 19000101 to the superclass, the same value other request models here assign to
        // interfaceVersion. toString reports the inherited interfaceVersion.
        super(19000101);
    }

    /**
     * Gets person type.
     *
     * @return the person type
     */
    public String getPersonType() {
        return personType;
    }

    /**
     * Gets name.
     *
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Gets id card type.
     *
     * @return the id card type
     */
    public String getIdCardType() {
        return idCardType;
    }

    /**
     * Gets id card number.
     *
     * @return the id card number
     */
    public String getIdCardNumber() {
        return idCardNumber;
    }

    /**
     * Gets contact phone.
     *
     * @return the contact phone
     */
    public String getContactPhone() {
        return contactPhone;
    }

    /**
     * Gets relation by owner.
     *
     * @return the relation by owner
     */
    public String getRelationByOwner() {
        return relationByOwner;
    }

    /**
     * Gets relationship.
     *
     * @return the relationship
     */
    public String getRelationship() {
        return relationship;
    }

    /**
     * Gets room id.
     *
     * @return the room id
     */
    public String getRoomId() {
        // The room id is text here, while FamilayAndZkRequestModel keeps it as a long.
        return roomId;
    }

    /**
     * Sets person type.
     *
     * @param personType the person type
     */
    public void setPersonType(String personType) {
        // None of these setters validate. Any string, including null, is stored as given.
        this.personType = personType;
    }

    /**
     * Sets name.
     *
     * @param name the name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets id card type.
     *
     * @param idCardType the id card type
     */
    public void setIdCardType(String idCardType) {
        this.idCardType = idCardType;
    }

    /**
     * Sets id card number.
     *
     * @param idCardNumber the id card number
     */
    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    /**
     * Sets contact phone.
     *
     * @param contactPhone the contact phone
     */
    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    /**
     * Sets relation by owner.
     *
     * @param relationByOwner the relation by owner
     */
    public void setRelationByOwner(String relationByOwner) {
        this.relationByOwner = relationByOwner;
    }

    /**
     * Sets relationship.
     *
     * @param relationship the relationship
     */
    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    /**
     * Sets room id.
     *
     * @param roomId the room id
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Gets domicile location.
     *
     * @return the domicile location
     */
    public String getDomicileLocation() {
        return domicileLocation;
    }

    /**
     * Sets domicile location.
     *
     * @param domicileLocation the domicile location
     */
    public void setDomicileLocation(String domicileLocation) {
        this.domicileLocation = domicileLocation;
    }

    @Override
    public String toString() {
        // Lists all nine fields plus interfaceVersion. Null fields print as the word null.
        return "AddFamilayAndZkRequestModel{" +
            "personType='" + personType + '\'' +
            ", name='" + name + '\'' +
            ", idCardType='" + idCardType + '\'' +
            ", idCardNumber='" + idCardNumber + '\'' +
            ", contactPhone='" + contactPhone + '\'' +
            ", relationByOwner='" + relationByOwner + '\'' +
            ", relationship='" + relationship + '\'' +
            ", roomId='" + roomId + '\'' +
            ", domicileLocation='" + domicileLocation + '\'' +
            ", interfaceVersion=" + interfaceVersion +
            '}';
    }
}
