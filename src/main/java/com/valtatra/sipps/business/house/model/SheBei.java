/*
 * Holds one record of device values: twenty-five Strings, two longs and one int. Each getter and
 * setter only reads or writes its public field, so values can be filled either directly or through
 * setters. No method validates, converts or derives anything. Strings read null, and the numeric
 * fields read 0 until they are set.
 */
package com.valtatra.sipps.business.house.model;

public class SheBei {

    public String address;
    public String buildName;
    public String deviceModel;
    public String deviceName;
    public String deviceNumber;
    public String devicePosition;
    /**
     * equipmentEode, quipmenteCode and sortECode are three independent fields, each with its own
     * accessor pair named after it. Setting one leaves the others unchanged.
     */
    public String equipmentEode;
    public String equipmentName;
    /**
     * A separate long from tableId. The two are never kept in step here, and each reads 0 when
     * unset.
     */
    public long equipmentTableId;
    /**
     * All dates here, including the last and next inspection dates and the last maintenance date,
     * are Strings. Nothing parses them, and string comparison orders them correctly only if they
     * share one fixed-width format.
     */
    public String guaranteeDate;
    /**
     * Text rather than a boolean; nothing here interprets its value.
     */
    public String ifShareMoney;
    /**
     * Cycle values are kept as text, like maintenanceCycle, so using them in date arithmetic
     * requires parsing.
     */
    public String inspectionCycle;
    public String lastTimeInspectionDate;
    public String lastTimeMaintenanceDate;
    public String maintenanceContacts;
    public String maintenanceCycle;
    public String maintenanceName;
    /**
     * Stored as free text with no format check.
     */
    public String maintenanceTel;
    public String manufacturer;
    public String nextInspectionDate;
    public String parentname;
    public String projectName;
    public String quipmenteCode;
    public String sortECode;
    public String sortName;
    public String specs;
    /**
     * An int that reads 0 when unset; the setter accepts any int without a range check.
     */
    public int starLevel;
    /**
     * An unset value reads 0, which cannot be told apart from a stored 0.
     */
    public long tableId;

    public String getAddress() {
        return address;
    }

    public String getBuildName() {
        return buildName;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public String getDevicePosition() {
        return devicePosition;
    }

    public String getEquipmentEode() {
        return equipmentEode;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public long getEquipmentTableId() {
        return equipmentTableId;
    }

    public String getGuaranteeDate() {
        return guaranteeDate;
    }

    public String getIfShareMoney() {
        return ifShareMoney;
    }

    public String getInspectionCycle() {
        return inspectionCycle;
    }

    public String getLastTimeInspectionDate() {
        return lastTimeInspectionDate;
    }

    public String getLastTimeMaintenanceDate() {
        return lastTimeMaintenanceDate;
    }

    public String getMaintenanceContacts() {
        return maintenanceContacts;
    }

    public String getMaintenanceCycle() {
        return maintenanceCycle;
    }

    public String getMaintenanceName() {
        return maintenanceName;
    }

    public String getMaintenanceTel() {
        return maintenanceTel;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getNextInspectionDate() {
        return nextInspectionDate;
    }

    public String getParentname() {
        return parentname;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getQuipmenteCode() {
        return quipmenteCode;
    }

    public String getSortECode() {
        return sortECode;
    }

    public String getSortName() {
        return sortName;
    }

    public String getSpecs() {
        return specs;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public long getTableId() {
        return tableId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setDevicePosition(String devicePosition) {
        this.devicePosition = devicePosition;
    }

    public void setEquipmentEode(String equipmentEode) {
        this.equipmentEode = equipmentEode;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public void setEquipmentTableId(long equipmentTableId) {
        this.equipmentTableId = equipmentTableId;
    }

    public void setGuaranteeDate(String guaranteeDate) {
        this.guaranteeDate = guaranteeDate;
    }

    public void setIfShareMoney(String ifShareMoney) {
        this.ifShareMoney = ifShareMoney;
    }

    public void setInspectionCycle(String inspectionCycle) {
        this.inspectionCycle = inspectionCycle;
    }

    public void setLastTimeInspectionDate(String lastTimeInspectionDate) {
        this.lastTimeInspectionDate = lastTimeInspectionDate;
    }

    public void setLastTimeMaintenanceDate(String lastTimeMaintenanceDate) {
        this.lastTimeMaintenanceDate = lastTimeMaintenanceDate;
    }

    public void setMaintenanceContacts(String maintenanceContacts) {
        this.maintenanceContacts = maintenanceContacts;
    }

    public void setMaintenanceCycle(String maintenanceCycle) {
        this.maintenanceCycle = maintenanceCycle;
    }

    public void setMaintenanceName(String maintenanceName) {
        this.maintenanceName = maintenanceName;
    }

    public void setMaintenanceTel(String maintenanceTel) {
        this.maintenanceTel = maintenanceTel;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setNextInspectionDate(String nextInspectionDate) {
        this.nextInspectionDate = nextInspectionDate;
    }

    public void setParentname(String parentname) {
        this.parentname = parentname;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setQuipmenteCode(String quipmenteCode) {
        this.quipmenteCode = quipmenteCode;
    }

    public void setSortECode(String sortECode) {
        this.sortECode = sortECode;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }
}
