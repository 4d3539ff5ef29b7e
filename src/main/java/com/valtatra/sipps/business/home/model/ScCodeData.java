/*
 * Response data whose only own field is color; the rest comes from BaseResult.
 */
package com.valtatra.sipps.business.home.model;

import result.BaseResult;

/**
 * sc码：color 为二维码的颜色名（green / red / yellow），为空时不显示sc码
 */
public class ScCodeData extends BaseResult {

    public String color;

    public String getColor() {
        return color;
    }
}
