/*
 * Declares a Retrofit service with three POST endpoints under one versioned app path. Each method
 * sends its request model as the body and returns a Call; the caller must execute or enqueue that
 * Call to get the typed result data.
 */
package app.api;

import com.valtatra.sipps.business.wxzj.model.request.WxzjDetailMingXiRequestModel;
import com.valtatra.sipps.business.wxzj.model.request.WxzjDetailRequestModel;
import com.valtatra.sipps.business.wxzj.model.request.WxzjRequestModel;
import com.valtatra.sipps.business.wxzj.model.result.WxzjData;
import com.valtatra.sipps.business.wxzj.model.result.WxzjDetailData;
import com.valtatra.sipps.business.wxzj.model.result.WxzjDetailMingXiData;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WxzjApi {

    @POST("EstateManagement/version/1/app/AccHouseAccountAppList")
    Call<WxzjData> getAccHouseAccountAppList(@Body WxzjRequestModel requestModel);

    @POST("EstateManagement/version/1/app/TransactionDetailInfoList")
    Call<WxzjDetailData> getTransactionDetailInfoList(@Body WxzjDetailRequestModel requestModel);

    @POST("EstateManagement/version/1/app/TransactionDetailInfo")
    Call<WxzjDetailMingXiData> getTransactionDetailInfo(@Body WxzjDetailMingXiRequestModel requestModel);
}
