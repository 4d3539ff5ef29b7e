package com.valtatra.sipps.business.login.model;

/**
 * 忘记密码: the same fields as the registration body (phone, AES-encrypted new password, SMS code).
 */
public class ForgetPasswordRequestModel extends RegistRequestModel {
}
