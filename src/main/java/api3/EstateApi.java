package api3;

import app.home.net.VisitorPassData;
import app.request.AreaRequestModel;
import app.response.BaseResult;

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

import de.b_2;

import ge.o_2;

import java.util.Map;

/**
 * Every path shares the prefix EstateManagement/version/1/app/, so a change of API version means
 * editing every annotation here. Several calls share request or result types. SheBeiRequestModel
 * and SheBeiListData serve both the sort-only and the sort-and-keyword equipment queries.
 * SheBeiSheShiRequestModel serves both category lists. AreaRequestModel is sent for the sc code,
 * the suggested project list and the full project list. ScanCodeModel is sent for both the
 * checkpoint jump and the pass code. Changing one of these models changes the body of every call
 * that uses it. Calls taking Map<String, Object> have no compile-time check on their keys, so
 * callers must build keys that match the server's field names exactly. SmUserCommonRepairApp and
 * SmUserCommonRepairAppSave are separate endpoints that both return only a BaseResult.
 */
public interface EstateApi {
    //扫码跳转检查点信息
    @o_2("EstateManagement/version/1/app/AppJumpScanCheckpointeInfo")
    b_2<ScanDataModel> jumpScanCheckpoint(@ge.a_2 ScanCodeModel model);

    //扫码检查点信息
    @o_2("EstateManagement/version/1/app/AppScanCheckpointeInfo")
    b_2<ScanDataModel> scanCheckpoint(@ge.a_2 ScantDataBody body);

    //项目详情
    @o_2("EstateManagement/version/1/app/EmpjProjectInfoAppDetail")
    b_2<HouseDetailData> getHouseDetail(@ge.a_2 HouseDetailRequestModel requestModel);

    //获取物业政务列表
    @o_2("EstateManagement/version/1/app/SmUserProjectMessageList")
    b_2<HousePolicyListResultModel> getHousePolicyList(@ge.a_2 HousePolicyListRequestModel requestModel);

    //获取物业政务详情
    @o_2("EstateManagement/version/1/app/SmUserProjectMessageDetail")
    b_2<HousePolicyDetailResultModel> getHousePolicyDetail(@ge.a_2 HousePolicyDetailRequestModel requestModel);


    //收支情况
    @o_2("EstateManagement/version/1/app/EmpjProjectbudgetDetailList")
    b_2<HouseSzqkData> getHouseBudget(@ge.a_2 HouseSzqkRequestModel requestModel);

    //建筑情况
    @o_2("EstateManagement/version/1/app/EmpjBuildInfoAppDetail")
    b_2<HouseZhuangData> getBuildInfo(@ge.a_2 HouseZhuangRequestModel requestModel);

    //相关材料
    @o_2("EstateManagement/version/1/app/MtplSmAttachmentsAppList")
    b_2<RelationCaiLiaoListData> getRelatedMaterials(@ge.a_2 RelationCaiLiaoRequestModel requestModel);

    //设备分页查询列表信息(根据设备设施分类和关键字查询)
    @o_2("EstateManagement/version/1/app/EquipmentAllInfoSortAndKeyWordAppList")
    b_2<SheBeiListData> getEquipmentList(@ge.a_2 SheBeiRequestModel requestModel);

    //设备设施分类列表加载
    @o_2("EstateManagement/version/1/app/EquipmentSortInfoAppList")
    b_2<SheBeiSheShiListData> getEquipmentSortList(@ge.a_2 SheBeiSheShiRequestModel requestModel);

    //物业公司信息
    @o_2("EstateManagement/version/1/app/EmmpCompanyInfoAppDetail")
    b_2<WuyeInfoResultModel> getPropertyCompanyInfo(@ge.a_2 WuyeInfoRequestModel requestModel);

    //服务会员物业
    @o_2("EstateManagement/version/1/app/EmmpQualifiedMemberAppList")
    b_2<WuyeServerListModel> getQualifiedMembers(@ge.a_2 WuyeServerRequestModel requestModel);

    //业主联盟信息
    @o_2("EstateManagement/version/1/app/EmmpHomeownersAssociationInfoAppDetail")
    b_2<YezhuUnionInfoResultModel> getOwnersAssociationInfo(@ge.a_2 YezhuUnionInfoRequestModel requestModel);

    //业主联盟成员
    @o_2("EstateManagement/version/1/app/EmmpHomeownersAppList")
    b_2<YezhuUnionMembersListModel> getOwnersList(@ge.a_2 YezhuUnionMemberRequestModel requestModel);

    //获取单元列表
    @o_2("EstateManagement/version/1/app/EmpjUnitInfoAppList")
    b_2<PesonSelectUnitData> getUnitList(@ge.a_2 SelectUnitRequestModel requestModel);

    //获取楼栋列表
    @o_2("EstateManagement/version/1/app/EmpjBuildInfoAppList")
    b_2<PesonSelectZhuangData> getBuildingList(@ge.a_2 SelectZhuangRequestModel requestModel);

    // 获取sc码
    @o_2("EstateManagement/version/1/app/SmUserAppGetScCode")
    b_2<ScCodeData> getScCode(@ge.a_2 AreaRequestModel requestModel);

    //获取第三方列表
    @o_2("EstateManagement/version/1/app/MtplMaintainPlanConMecList")
    b_2<DiSanFangListData> getThirdPartyList(@ge.a_2 Map<String, Object> requestModel);

    //获取通行码
    @o_2("EstateManagement/version/1/app/EpElectronicCodeMyPassCode")
    b_2<VisitorPassData> getPassCode(@ge.a_2 ScanCodeModel requestModel);

    //设备分页查询列表信息(根据设备设施分类查询)
    @o_2("EstateManagement/version/1/app/EquipmentAllInfoBySortAppList")
    b_2<SheBeiListData> getEquipmentListBySort(@ge.a_2 SheBeiRequestModel requestModel);

    //设备设施分类列表(根据关键字查询)
    @o_2("EstateManagement/version/1/app/EquipmentSortInfoAppByKeyWordList")
    b_2<SheBeiSheShiListData> getEquipmentSortByKeyword(@ge.a_2 SheBeiSheShiRequestModel requestModel);

    //项目列表(关键词查询)
    @o_2("EstateManagement/version/1/app/EmpjProjectInfoAppListBySuggest")
    b_2<HouseListData> getHouseListBySuggest(@ge.a_2 AreaRequestModel requestModel);

    //查询设备信息
    @o_2("EstateManagement/version/1/app/EquipmentInfoAppDetail")
    b_2<SheBeiDetailData> getEquipmentDetail(@ge.a_2 Map<String, Object> requestModel);

    // 项目小区列表信息
    @o_2("EstateManagement/version/1/app/EmpjProjectInfoAppList")
    b_2<HouseListData> getHouseList(@ge.a_2 AreaRequestModel requestModel);

    // 维修记录列表
    @o_2("EstateManagement/version/1/app/MtplMaintenanceApplyList")
    b_2<RepairNoteListData> getRepairNoteList(@ge.a_2 Map<String, Object> requestModel);

    // 维修申请保存
    @o_2("EstateManagement/version/1/app/SmUserCommonRepairAppSave")
    b_2<BaseResult> saveRepairApply(@ge.a_2 Map<String, Object> requestModel);

    // 维修申请记录详情
    @o_2("EstateManagement/version/1/app/MtplRecordApplyInfo")
    b_2<RepairWxzjDetailData> getRepairWxzjDetail(@ge.a_2 Map<String, Object> requestModel);

    // 业主维修记录详情
    @o_2("EstateManagement/version/1/app/MtplMaintenanceApplyDetail")
    b_2<RepairNoteDetailData> getRepairNoteDetail(@ge.a_2 Map<String, Object> requestModel);

    // 维修申请
    @o_2("EstateManagement/version/1/app/SmUserCommonRepairApp")
    b_2<BaseResult> getRepairApply(@ge.a_2 Map<String, Object> requestModel);

    // 维修申请加载
    @o_2("EstateManagement/version/1/app/EquipmentInfoApp")
    b_2<BaoXiuLoadData> getRepairLoad(@ge.a_2 Map<String, Object> requestModel);
}
