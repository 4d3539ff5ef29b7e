/*
 * Adds no fields or methods; it carries only what BaseResult defines.
 */
package com.valtatra.sipps.business.login.model;

import result.BaseResult;

public class RegistModel extends BaseResult {
}
