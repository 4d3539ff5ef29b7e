/*
 * Declares Retrofit POST endpoints for the home screen. Each method builds a Call that has not run
 * yet; its body is serialized from the request argument, and the reply is converted to the
 * declared model type.
 */
package app.home.net;

import com.valtatra.sipps.business.home.body.VersionRequestBody;
import com.valtatra.sipps.business.home.model.HomeDataModel;
import com.valtatra.sipps.business.home.model.ParkNewsDataModel;
import com.valtatra.sipps.business.home.model.VersionModel;

import request.AreaRequestModel;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HomeApi {
    /**
     * Same path as getHomeData, but the reply is converted to a generic Object instead of
     * HomeDataModel.
     */
    @POST("EstateManagement/version/1/app/SmCommonHomePage")
    Call<Object> getHomePageRaw(@Body AreaRequestModel request);

    @POST("EstateManagement/version/1/app/SmCommonHomePage")
    Call<HomeDataModel> getHomeData(@Body AreaRequestModel request);


    @POST("EstateManagement/version/1/app/queryMediaConvergences")
    Call<ParkNewsDataModel> getParkNews(@Body AreaRequestModel request);

    @POST("EstateManagement/version/1/app/")
    Call<VersionModel> checkVersion(@Body VersionRequestBody bean);

}
