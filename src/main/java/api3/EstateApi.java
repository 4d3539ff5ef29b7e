/*
 * Declares the Retrofit POST endpoints of the estate-management service: scanning checkpoints and
 * pass or sc codes, project lists and details, policy messages, budget, building and unit lists,
 * equipment and its categories, property-company and owners-association information, and repair
 * records and applications. A caller gets an implementation from a Retrofit instance, calls a
 * method to obtain a Call, then runs it synchronously or asynchronously to receive the typed
 * result. The request object is the POST body, serialized by whatever converter that Retrofit
 * instance is configured with.
 */
package api3;

import app.home.net.VisitorPassData;
import request.AreaRequestModel;
import result.BaseResult;

import com.valtatra.sipps.business.home.body.ScantDataBody;
import com.valtatra.sipps.business.home.model.ScCodeData;
import com.valtatra.sipps.business.home.model.ScanCodeModel;
import com.valtatra.sipps.business.home.model.ScanDataModel;
import com.valtatra.sipps.business.house.model.request.HouseDetailRequestModel;
import com.valtatra.sipps.business.house.model.request.HousePolicyDetailRequestModel;
import com.valtatra.sipps.business.house.model.request.HousePolicyListRequestModel;
import com.valtatra.sipps.business.house.model.request.HouseSzqkRequestModel;
import com.valtatra.sipps.business.house.model.request.HouseZhuangRequestModel;
import com.valtatra.sipps.business.house.model.request.RelationCaiLiaoRequestModel;
import com.valtatra.sipps.business.house.model.request.SheBeiRequestModel;
import com.valtatra.sipps.business.house.model.request.SheBeiSheShiRequestModel;
import com.valtatra.sipps.business.house.model.request.WuyeInfoRequestModel;
import com.valtatra.sipps.business.house.model.request.WuyeServerRequestModel;
import com.valtatra.sipps.business.house.model.request.YezhuUnionInfoRequestModel;
import com.valtatra.sipps.business.house.model.request.YezhuUnionMemberRequestModel;
import com.valtatra.sipps.business.house.model.result.BaoXiuLoadData;
import com.valtatra.sipps.business.house.model.result.DiSanFangListData;
import com.valtatra.sipps.business.house.model.result.HouseDetailData;
import com.valtatra.sipps.business.house.model.result.HouseListData;
import com.valtatra.sipps.business.house.model.result.HousePolicyDetailResultModel;
import com.valtatra.sipps.business.house.model.result.HousePolicyListResultModel;
import com.valtatra.sipps.business.house.model.result.HouseSzqkData;
import com.valtatra.sipps.business.house.model.result.HouseZhuangData;
import com.valtatra.sipps.business.house.model.result.RelationCaiLiaoListData;
import com.valtatra.sipps.business.house.model.result.RepairNoteDetailData;
import com.valtatra.sipps.business.house.model.result.RepairNoteListData;
import com.valtatra.sipps.business.house.model.result.RepairWxzjDetailData;
import com.valtatra.sipps.business.house.model.result.SheBeiDetailData;
import com.valtatra.sipps.business.house.model.result.SheBeiListData;
import com.valtatra.sipps.business.house.model.result.SheBeiSheShiListData;
import com.valtatra.sipps.business.house.model.result.WuyeInfoResultModel;
import com.valtatra.sipps.business.house.model.result.WuyeServerListModel;
import com.valtatra.sipps.business.house.model.result.YezhuUnionInfoResultModel;
import com.valtatra.sipps.business.house.model.result.YezhuUnionMembersListModel;
import com.valtatra.sipps.business.personal.model.request.SelectUnitRequestModel;
import com.valtatra.sipps.business.personal.model.request.SelectZhuangRequestModel;
import com.valtatra.sipps.business.personal.model.result.PesonSelectUnitData;
import com.valtatra.sipps.business.personal.model.result.PesonSelectZhuangData;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.Map;

/**
 * Every path is relative and starts with the same versioned prefix, so Retrofit resolves it
 * against the base URL, which must end in a slash. Several request models are shared: the area
 * model feeds the sc-code call and both project-list calls, and the equipment model feeds both
 * equipment-list calls. The endpoints that take a Map send exactly the keys the caller inserts,
 * with no compile-time check. Each returned Call can be executed only once, so a retry needs a
 * clone.
 */
public interface EstateApi {
    //扫码跳转检查点信息
    @POST("EstateManagement/version/1/app/AppJumpScanCheckpointeInfo")
    Call<ScanDataModel> jumpScanCheckpoint(@Body ScanCodeModel model);

    //扫码检查点信息
    @POST("EstateManagement/version/1/app/AppScanCheckpointeInfo")
    Call<ScanDataModel> scanCheckpoint(@Body ScantDataBody body);

    //项目详情
    @POST("EstateManagement/version/1/app/EmpjProjectInfoAppDetail")
    Call<HouseDetailData> getHouseDetail(@Body HouseDetailRequestModel requestModel);

    //获取物业政务列表
    @POST("EstateManagement/version/1/app/SmUserProjectMessageList")
    Call<HousePolicyListResultModel> getHousePolicyList(@Body HousePolicyListRequestModel requestModel);

    //获取物业政务详情
    @POST("EstateManagement/version/1/app/SmUserProjectMessageDetail")
    Call<HousePolicyDetailResultModel> getHousePolicyDetail(@Body HousePolicyDetailRequestModel requestModel);


    //收支情况
    @POST("EstateManagement/version/1/app/EmpjProjectbudgetDetailList")
    Call<HouseSzqkData> getHouseBudget(@Body HouseSzqkRequestModel requestModel);

    //建筑情况
    @POST("EstateManagement/version/1/app/EmpjBuildInfoAppDetail")
    Call<HouseZhuangData> getBuildInfo(@Body HouseZhuangRequestModel requestModel);

    //相关材料
    @POST("EstateManagement/version/1/app/MtplSmAttachmentsAppList")
    Call<RelationCaiLiaoListData> getRelatedMaterials(@Body RelationCaiLiaoRequestModel requestModel);

    //设备分页查询列表信息(根据设备设施分类和关键字查询)
    @POST("EstateManagement/version/1/app/EquipmentAllInfoSortAndKeyWordAppList")
    Call<SheBeiListData> getEquipmentList(@Body SheBeiRequestModel requestModel);

    //设备设施分类列表加载
    @POST("EstateManagement/version/1/app/EquipmentSortInfoAppList")
    Call<SheBeiSheShiListData> getEquipmentSortList(@Body SheBeiSheShiRequestModel requestModel);

    //物业公司信息
    @POST("EstateManagement/version/1/app/EmmpCompanyInfoAppDetail")
    Call<WuyeInfoResultModel> getPropertyCompanyInfo(@Body WuyeInfoRequestModel requestModel);

    //服务会员物业
    @POST("EstateManagement/version/1/app/EmmpQualifiedMemberAppList")
    Call<WuyeServerListModel> getQualifiedMembers(@Body WuyeServerRequestModel requestModel);

    //业主联盟信息
    @POST("EstateManagement/version/1/app/EmmpHomeownersAssociationInfoAppDetail")
    Call<YezhuUnionInfoResultModel> getOwnersAssociationInfo(@Body YezhuUnionInfoRequestModel requestModel);

    //业主联盟成员
    @POST("EstateManagement/version/1/app/EmmpHomeownersAppList")
    Call<YezhuUnionMembersListModel> getOwnersList(@Body YezhuUnionMemberRequestModel requestModel);

    //获取单元列表
    @POST("EstateManagement/version/1/app/EmpjUnitInfoAppList")
    Call<PesonSelectUnitData> getUnitList(@Body SelectUnitRequestModel requestModel);

    //获取楼栋列表
    @POST("EstateManagement/version/1/app/EmpjBuildInfoAppList")
    Call<PesonSelectZhuangData> getBuildingList(@Body SelectZhuangRequestModel requestModel);

    // 获取sc码
    @POST("EstateManagement/version/1/app/SmUserAppGetScCode")
    Call<ScCodeData> getScCode(@Body AreaRequestModel requestModel);

    //获取第三方列表
    @POST("EstateManagement/version/1/app/MtplMaintainPlanConMecList")
    Call<DiSanFangListData> getThirdPartyList(@Body Map<String, Object> requestModel);

    //获取通行码
    @POST("EstateManagement/version/1/app/EpElectronicCodeMyPassCode")
    Call<VisitorPassData> getPassCode(@Body ScanCodeModel requestModel);

    //设备分页查询列表信息(根据设备设施分类查询)
    @POST("EstateManagement/version/1/app/EquipmentAllInfoBySortAppList")
    Call<SheBeiListData> getEquipmentListBySort(@Body SheBeiRequestModel requestModel);

    //设备设施分类列表(根据关键字查询)
    @POST("EstateManagement/version/1/app/EquipmentSortInfoAppByKeyWordList")
    Call<SheBeiSheShiListData> getEquipmentSortByKeyword(@Body SheBeiSheShiRequestModel requestModel);

    //项目列表(关键词查询)
    @POST("EstateManagement/version/1/app/EmpjProjectInfoAppListBySuggest")
    Call<HouseListData> getHouseListBySuggest(@Body AreaRequestModel requestModel);

    //查询设备信息
    @POST("EstateManagement/version/1/app/EquipmentInfoAppDetail")
    Call<SheBeiDetailData> getEquipmentDetail(@Body Map<String, Object> requestModel);

    // 项目小区列表信息
    @POST("EstateManagement/version/1/app/EmpjProjectInfoAppList")
    Call<HouseListData> getHouseList(@Body AreaRequestModel requestModel);

    // 维修记录列表
    @POST("EstateManagement/version/1/app/MtplMaintenanceApplyList")
    Call<RepairNoteListData> getRepairNoteList(@Body Map<String, Object> requestModel);

    // 维修申请保存
    @POST("EstateManagement/version/1/app/SmUserCommonRepairAppSave")
    Call<BaseResult> saveRepairApply(@Body Map<String, Object> requestModel);

    // 维修申请记录详情
    @POST("EstateManagement/version/1/app/MtplRecordApplyInfo")
    Call<RepairWxzjDetailData> getRepairWxzjDetail(@Body Map<String, Object> requestModel);

    // 业主维修记录详情
    @POST("EstateManagement/version/1/app/MtplMaintenanceApplyDetail")
    Call<RepairNoteDetailData> getRepairDetail(@Body Map<String, Object> requestModel);

    // 维修申请
    @POST("EstateManagement/version/1/app/SmUserCommonRepairApp")
    Call<BaseResult> getRepairApply(@Body Map<String, Object> requestModel);

    // 维修申请加载
    @POST("EstateManagement/version/1/app/EquipmentInfoApp")
    Call<BaoXiuLoadData> getRepairLoad(@Body Map<String, Object> requestModel);
}
