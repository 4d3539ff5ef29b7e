/*
 * Builds a three-level tree of names for a picker. A JsonBean is a top-level entry holding
 * CityBean entries, and each CityBean holds a list of plain strings.
 */
package com.valtatra.sipps.business.personal.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class JsonBean implements IPickerViewData {
    public String name;
    /**
     * The field is called city but its accessors are getCityList and setCityList. Name-based field
     * mapping sees city, while bean-style property access sees cityList.
     */
    public List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    public void setCityList(List<CityBean> cityList) {
        this.city = cityList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The picker text is the entry's own name; a null name gives null text.
     */
    @Override public String getPickerViewText() {
        return this.name;
    }

    public static class CityBean {

        public String name;
        public List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
