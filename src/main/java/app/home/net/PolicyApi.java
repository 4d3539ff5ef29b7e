/*
 * Declares Retrofit POST endpoints for policy records. One fetches a list from a
 * PolicyListRequestBody, and the other fetches one record's detail from a PolicyDetailRequestBody.
 * Each returns a Call that the caller must execute or enqueue.
 */
package app.home.net;

import com.valtatra.sipps.business.home.body.PolicyDetailRequestBody;
import com.valtatra.sipps.business.home.body.PolicyListRequestBody;
import com.valtatra.sipps.business.home.model.PolicyDetailModel;
import com.valtatra.sipps.business.home.model.PolicyListModel;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PolicyApi {
    @POST("EstateManagement/version/1/app/SmPolicyRecordAppList")
    Call<PolicyListModel> getPolicyList(@Body PolicyListRequestBody requestBody);

    @POST("EstateManagement/version/1/app/SmPolicyRecordAppDetail")
    Call<PolicyDetailModel> getPolicyDetail(@Body PolicyDetailRequestBody requestBody);
}
