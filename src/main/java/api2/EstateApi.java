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

import common.BaseResult;

import de.b_2;

import ge.a_2;
import ge.o_2;

/**
 * 房屋认证接口类
 */
public interface EstateApi {

    /**
     * 查询选择小区
     */
    @o_2("EstateManagement/version/1/app/SmCommonProjectInfoList")
    b_2<PesonSelectAreaData> selectProject(@a_2 SelectHouseRequestModel name);

    /**
     * 查询选择房间号
     */
    @o_2("EstateManagement/version/1/app/SmCommonRoomInfoList")
    b_2<PesonSelectNumData> selectRoom(@a_2 SelectNumRequestModel name);

    /**
     * 查询选择单元
     */
    @o_2("EstateManagement/version/1/app/SmCommonUnitInfoList")
    b_2<PesonSelectUnitData> selectUnit(@a_2 SelectUnitRequestModel name);

    /**
     * 查询选择栋
     */
    @o_2("EstateManagement/version/1/app/SmCommonBuildingInfoList")
    b_2<PesonSelectZhuangData> selectBuilding(@a_2 SelectZhuangRequestModel name);

    /**
     * 房主认证提交
     */
    @o_2("EstateManagement/version/1/app/SmUserHouseAttestation")
    b_2<SubmitHouseResultData> submitHouseAttestation(@a_2 FyzHouseInfoRequestModel ra);

    /**
     * 活体检测提交
     */
    @o_2("EstateManagement/version/1/app/SmUserLivingAttestation")
    b_2<BaseResult> submitLivingAttestation(@a_2 HuoTiJianCeRequestModel ra);

    /**
     * 查询参数列表
     */
    @o_2("EstateManagement/version/1/app/SmParameterList")
    b_2<NationalData> selectNational(@a_2 NationalRequestModel name);

    /**
     * 实名认证手动提交
     */
    @o_2("EstateManagement/version/1/app/SmUserSubmitArtificial")
    b_2<BaseResult> submitManualAttestation(@a_2 RenZhengSmrzSubmitShouDongRequestModel name);

    /**
     * 实名认证自动提交
     */
    @o_2("EstateManagement/version/1/app/SmUserAutoVerification")
    b_2<RenZhengSmrzSubmitZiDongData> submitAutoAttestation(@a_2 RenZhengSmrzSubmitZiDongRequestModel name);

    /**
     * 授权码校验
     */
    @o_2("EstateManagement/version/1/app/SmAuthorizedCodeCheck")
    b_2<BaseResult> checkAuthorizedCode(@a_2 SqmmRequestModel name);

    /**
     * 授权提交
     */
    @o_2("EstateManagement/version/1/app/SmAuthorizedSubmit")
    b_2<BaseResult> submitAuthorized(@a_2 SqmmRequestModel nam);

}
