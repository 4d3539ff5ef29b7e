package app.suggestion2.api;

import com.valtatra.sipps.business.suggestion.body.FaceIdentifyRequestBody;
import com.valtatra.sipps.business.suggestion.body.RevokeResponseRequestBody;
import com.valtatra.sipps.business.suggestion.body.RevokeSuggestionRequestBody;
import com.valtatra.sipps.business.suggestion.body.SuggestSaveAttachRequestBody;
import com.valtatra.sipps.business.suggestion.body.SuggestSaveBasicRequestBody;
import com.valtatra.sipps.business.suggestion.body.SuggestionDetailRequestBody;
import com.valtatra.sipps.business.suggestion.body.SuggestionListRequestBody;
import com.valtatra.sipps.business.suggestion.body.TypeAndHouseRequestBody;
import com.valtatra.sipps.business.suggestion.model.ResponseDetailModel;
import com.valtatra.sipps.business.suggestion.model.SuggestSaveBasicModel;
import com.valtatra.sipps.business.suggestion.model.SuggestionDetailModel;
import com.valtatra.sipps.business.suggestion.model.SuggestionListModel;
import com.valtatra.sipps.business.suggestion.model.SuggestionTypeAndHouseModel;

import result.BaseResult;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 倡议（合理化建议）与人脸识别接口类
 */
public interface FaceService {

    /**
     * 我的倡议 / 我的响应 列表（listType 0 / 1）
     */
    @POST("EstateManagement/version/1/app/SmSuggestList")
    Call<SuggestionListModel> getSuggestionList(@Body SuggestionListRequestBody body);

    /**
     * 倡议类型与房屋列表
     */
    @POST("EstateManagement/version/1/app/SmSuggestTypeAndHouseList")
    Call<SuggestionTypeAndHouseModel> request(@Body TypeAndHouseRequestBody body);

    /**
     * 发起倡议：保存基本信息
     */
    @POST("EstateManagement/version/1/app/SmSuggestSaveBasic")
    Call<SuggestSaveBasicModel> request(@Body SuggestSaveBasicRequestBody body);

    /**
     * 发起倡议：保存附件与签名
     */
    @POST("EstateManagement/version/1/app/SmSuggestSaveAttach")
    Call<SuggestSaveBasicModel> request(@Body SuggestSaveAttachRequestBody body);

    /**
     * 倡议详情
     */
    @POST("EstateManagement/version/1/app/SmSuggestDetail")
    Call<SuggestionDetailModel> requestDetail(@Body SuggestionDetailRequestBody body);

    /**
     * 响应详情
     */
    @POST("EstateManagement/version/1/app/SmSuggestResponseDetail")
    Call<ResponseDetailModel> request(@Body SuggestionDetailRequestBody body);

    /**
     * 撤回倡议
     */
    @POST("EstateManagement/version/1/app/SmSuggestRevoke")
    Call<BaseResult> revokeSuggestion(@Body RevokeSuggestionRequestBody body);

    /**
     * 撤回响应
     */
    @POST("EstateManagement/version/1/app/SmSuggestResponseRevoke")
    Call<BaseResult> submitRevokeResponse(@Body RevokeResponseRequestBody body);

    /**
     * 活体检测提交（livingType 区分业务）
     */
    @POST("EstateManagement/version/1/app/SmUserLivingAttestation")
    Call<BaseResult> faceIdentify(@Body FaceIdentifyRequestBody body);
}
