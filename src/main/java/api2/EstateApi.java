package api2;

import com.valtatra.sipps.business.personal.model.request.SelectHouseRequestModel;
import com.valtatra.sipps.business.personal.model.request.SelectNumRequestModel;
import com.valtatra.sipps.business.personal.model.request.SelectUnitRequestModel;
import com.valtatra.sipps.business.personal.model.request.SelectZhuangRequestModel;
import com.valtatra.sipps.business.personal.model.result.PesonSelectAreaData;
import com.valtatra.sipps.business.personal.model.result.PesonSelectNumData;
import com.valtatra.sipps.business.personal.model.result.PesonSelectUnitData;
import com.valtatra.sipps.business.personal.model.result.PesonSelectZhuangData;
import com.valtatra.sipps.business.renzheng.model.request.FyzHouseInfoRequestModel;
import com.valtatra.sipps.business.renzheng.model.request.HuoTiJianCeRequestModel;
import com.valtatra.sipps.business.renzheng.model.request.NationalRequestModel;
import com.valtatra.sipps.business.renzheng.model.request.RenZhengSmrzSubmitShouDongRequestModel;
import com.valtatra.sipps.business.renzheng.model.request.RenZhengSmrzSubmitZiDongRequestModel;
import com.valtatra.sipps.business.renzheng.model.request.SqmmRequestModel;
import com.valtatra.sipps.business.renzheng.model.result.NationalData;
import com.valtatra.sipps.business.renzheng.model.result.RenZhengSmrzSubmitZiDongData;
import com.valtatra.sipps.business.renzheng.model.result.SubmitHouseResultData;

import result.BaseResult;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 房屋认证接口类
 */
public interface EstateApi {

    /**
     * 查询选择小区
     */
    @POST("EstateManagement/version/1/app/SmCommonProjectInfoList")
    Call<PesonSelectAreaData> selectProject(@Body SelectHouseRequestModel name);

    /**
     * 查询选择房间号
     */
    @POST("EstateManagement/version/1/app/SmCommonRoomInfoList")
    Call<PesonSelectNumData> selectRoom(@Body SelectNumRequestModel name);

    /**
     * 查询选择单元
     */
    @POST("EstateManagement/version/1/app/SmCommonUnitInfoList")
    Call<PesonSelectUnitData> selectUnit(@Body SelectUnitRequestModel name);

    /**
     * 查询选择栋
     */
    @POST("EstateManagement/version/1/app/SmCommonBuildingInfoList")
    Call<PesonSelectZhuangData> selectBuilding(@Body SelectZhuangRequestModel name);

    /**
     * 房主认证提交
     */
    @POST("EstateManagement/version/1/app/SmUserHouseAttestation")
    Call<SubmitHouseResultData> submitHouseAttestation(@Body FyzHouseInfoRequestModel ra);

    /**
     * 活体检测提交
     */
    @POST("EstateManagement/version/1/app/SmUserLivingAttestation")
    Call<BaseResult> submitLivingAttestation(@Body HuoTiJianCeRequestModel ra);

    /**
     * 查询参数列表
     */
    @POST("EstateManagement/version/1/app/SmParameterList")
    Call<NationalData> selectNational(@Body NationalRequestModel name);

    /**
     * 实名认证手动提交
     */
    @POST("EstateManagement/version/1/app/SmUserSubmitArtificial")
    Call<BaseResult> submitManualAttestation(@Body RenZhengSmrzSubmitShouDongRequestModel name);

    /**
     * 实名认证自动提交
     */
    @POST("EstateManagement/version/1/app/SmUserAutoVerification")
    Call<RenZhengSmrzSubmitZiDongData> submitAutoAttestation(@Body RenZhengSmrzSubmitZiDongRequestModel name);

    /**
     * 授权码校验
     */
    @POST("EstateManagement/version/1/app/SmAuthorizedCodeCheck")
    Call<BaseResult> checkAuthorizedCode(@Body SqmmRequestModel name);

    /**
     * 授权提交
     */
    @POST("EstateManagement/version/1/app/SmAuthorizedSubmit")
    Call<BaseResult> submitAuthorized(@Body SqmmRequestModel nam);

}
