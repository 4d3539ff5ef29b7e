/*
 * Declares a Retrofit service for account registration, a verification image, sending a
 * verification code and password recovery. Each method only builds a Call, and nothing is sent
 * until the caller runs execute or enqueue on it.
 */
package net.ellazo;

import com.valtatra.sipps.business.login.model.ForgetPasswordModel;
import com.valtatra.sipps.business.login.model.ForgetPasswordRequestModel;
import com.valtatra.sipps.business.login.model.RegistModel;
import com.valtatra.sipps.business.login.model.RegistRequestModel;
import com.valtatra.sipps.business.login.model.SendVerificationImgModel;
import com.valtatra.sipps.business.login.model.SendVerificationModel;
import com.valtatra.sipps.business.login.model.SendVerificationRequestModel;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface LoginApi {

    /**
     * The leading slash makes each path absolute, so Retrofit resolves it against the host of the
     * base URL, not the base URL's own path.
     */
    @POST("/EstateManagement/version/1/app/SmUserAppRegist")
    Call<RegistModel> regist(@Body RegistRequestModel body);

    /**
     * A bodiless GET; the response is converted into SendVerificationImgModel.
     */
    @GET("/EstateManagement/version/1/app/code")
    Call<SendVerificationImgModel> getVerificationImage();

    /**
     * The request model is serialized as the POST body by the converter configured on Retrofit.
     */
    @POST("/EstateManagement/version/1/app/SendVerificationCode")
    Call<SendVerificationModel> sendVerificationCode(@Body SendVerificationRequestModel body);

    @POST("/EstateManagement/version/1/app/SmUserAppForget")
    Call<ForgetPasswordModel> forgetPassword(@Body ForgetPasswordRequestModel body);
}
