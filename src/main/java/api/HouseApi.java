package api;

import com.valtatra.sipps.business.personal.model.request.CheXiaoRequestModel;
import com.valtatra.sipps.business.personal.model.request.MyTenantsRequestModel;
import com.valtatra.sipps.business.personal.model.request.PersonAddHouseRequestModel;
import com.valtatra.sipps.business.personal.model.request.PersonHouseRequestModel;
import com.valtatra.sipps.business.personal.model.request.RepairDetailRequestModel;
import com.valtatra.sipps.business.personal.model.request.SelectNumRequestModel;
import com.valtatra.sipps.business.personal.model.request.SelectUnitRequestModel;
import com.valtatra.sipps.business.personal.model.request.SelectZhuangRequestModel;
import com.valtatra.sipps.business.personal.model.request.SettingRequestModel;
import com.valtatra.sipps.business.personal.model.request.UpdateAuzCodeRequestModel;
import com.valtatra.sipps.business.personal.model.request.UpdateHeadPicRequestModel;
import com.valtatra.sipps.business.personal.model.request.UpdatePasswordRequestModel;
import com.valtatra.sipps.business.personal.model.request.XiaoHuRequestModel;
import com.valtatra.sipps.business.personal.model.request.ZuKeRequestModel;
import com.valtatra.sipps.business.personal.model.result.FeiYeZhuListData;
import com.valtatra.sipps.business.personal.model.result.PersonHouseData;
import com.valtatra.sipps.business.personal.model.result.PersonZkHouseData;
import com.valtatra.sipps.business.personal.model.result.PesonSelectAreaData;
import com.valtatra.sipps.business.personal.model.result.PesonSelectNumData;
import com.valtatra.sipps.business.personal.model.result.PesonSelectUnitData;
import com.valtatra.sipps.business.personal.model.result.PesonSelectZhuangData;
import com.valtatra.sipps.business.personal.model.result.RepairDetailData;
import com.valtatra.sipps.business.personal.model.result.RepairListData;
import com.valtatra.sipps.business.personal.model.result.ZuKeOrChengYuanListData;
import com.valtatra.sipps.business.renzheng.model.result.UpdateResultModel;
import com.valtatra.sipps.business.wxzj.model.request.WxzjRequestModel;

import request.AreaRequestModel;
import result.BaseResult;
import user.UserInfo;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The user's own account, houses, tenants and repair reports ("我的"). */
public interface HouseApi {
    //刷新用户信息
    @POST("EstateManagement/version/1/app/SmUserAppInfo")
    Call<UserInfo> refreshUserInfo(@Body AreaRequestModel requestModel);

    //修改头像
    @POST("EstateManagement/version/1/app/SmUserAppUpdateHeadPicture")
    Call<UpdateResultModel> updateHeadPic(@Body UpdateHeadPicRequestModel requestModel);

    //修改授权码
    @POST("EstateManagement/version/1/app/SmAuthorizedCodeEdit")
    Call<BaseResult> updateAuthCode(@Body UpdateAuzCodeRequestModel requestModel);

    //可登记租客/家庭成员的房屋列表
    @POST("EstateManagement/version/1/app/SmPersonRegisterHouseList")
    Call<PersonZkHouseData> listTenantHouses(@Body MyTenantsRequestModel requestModel);

    //撤销非业主认证
    @POST("EstateManagement/version/1/app/SmUserHouseAttestationRevoke")
    Call<BaseResult> removeOwnerHouse(@Body CheXiaoRequestModel requestModel);

    //非业主认证列表
    @POST("EstateManagement/version/1/app/SmUserHouseAttestationList")
    Call<FeiYeZhuListData> listNonOwnerHouses(@Body AreaRequestModel requestModel);

    //未加入的小区列表
    @POST("EstateManagement/version/1/app/EmpjProjectInfoAppNotJoinList")
    Call<PesonSelectAreaData> listUnjoinedProjects(@Body AreaRequestModel requestModel);

    //未加入的楼幢列表
    @POST("EstateManagement/version/1/app/EmpjBuildInfoAppNotJoinList")
    Call<PesonSelectZhuangData> listUnjoinedBuildings(@Body SelectZhuangRequestModel requestModel);

    //未加入的单元列表
    @POST("EstateManagement/version/1/app/EmpjUnitInfoAppNotJoinList")
    Call<PesonSelectUnitData> listUnjoinedUnits(@Body SelectUnitRequestModel requestModel);

    //未加入的室号列表
    @POST("EstateManagement/version/1/app/EmpjHouseInfoAppNotJoinList")
    Call<PesonSelectNumData> listUnjoinedHouseNums(@Body SelectNumRequestModel requestModel);

    //我的房屋
    @POST("EstateManagement/version/1/app/EmpjHousingResourcesAppList")
    Call<PersonHouseData> listCommonHouses(@Body PersonHouseRequestModel requestModel);

    //添加房屋
    @POST("EstateManagement/version/1/app/EmpjHousingResourcesAppSave")
    Call<BaseResult> addHouse(@Body PersonAddHouseRequestModel requestModel);

    //我的报修
    @POST("EstateManagement/version/1/app/NsCommonRepairAppList")
    Call<RepairListData> listRepairs(@Body WxzjRequestModel requestModel);

    //报修详情
    @POST("EstateManagement/version/1/app/NsCommonRepairAppDetail")
    Call<RepairDetailData> getRepairDetail(@Body RepairDetailRequestModel requestModel);

    //设置昵称、QQ、微信
    @POST("EstateManagement/version/1/app/SmUserAppSetting")
    Call<BaseResult> updateSettings(@Body SettingRequestModel requestModel);

    //修改密码
    @POST("EstateManagement/version/1/app/SmUserAppUpdatePassword")
    Call<BaseResult> updatePassword(@Body UpdatePasswordRequestModel requestModel);

    //注销账户
    @POST("EstateManagement/version/1/app/SmUserAppCancel")
    Call<BaseResult> cancelAccount(@Body XiaoHuRequestModel requestModel);

    //租客/成员列表
    @POST("EstateManagement/version/1/app/SmTenantList")
    Call<ZuKeOrChengYuanListData> listTenants(@Body ZuKeRequestModel requestModel);
}
