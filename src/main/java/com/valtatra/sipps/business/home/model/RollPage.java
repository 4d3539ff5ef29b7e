/*
 * Scrolling banner entry holding only its link.
 */
package com.valtatra.sipps.business.home.model;

public class RollPage {

    public String theLink;//滚动广告的链接

    public String getTheLink() {
        return theLink;
    }
}
