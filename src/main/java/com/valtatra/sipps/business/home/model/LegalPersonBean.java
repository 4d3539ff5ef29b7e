package com.valtatra.sipps.business.home.model;

import result.BaseResult;

/**
 * 法人登记数据
 */
public class LegalPersonBean extends BaseResult {
}
