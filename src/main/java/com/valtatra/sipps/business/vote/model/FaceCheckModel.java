/*
 * Declares nothing beyond BaseResult, so it carries only what BaseResult defines.
 */
package com.valtatra.sipps.business.vote.model;

import result.BaseResult;

public class FaceCheckModel extends BaseResult {
}
