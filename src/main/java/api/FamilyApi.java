package api;

import com.valtatra.sipps.business.personal.model.request.AddFamilayAndZkRequestModel;
import com.valtatra.sipps.business.personal.model.request.DeleFamilayAndZkRequestModel;
import com.valtatra.sipps.business.personal.model.request.FamilayAndZkRequestModel;
import com.valtatra.sipps.business.personal.model.request.IdCardKuangRequestModel;
import com.valtatra.sipps.business.personal.model.request.ToBeCnFamilyAndZkRequestModel;
import com.valtatra.sipps.business.personal.model.result.IdCardKuangData;
import com.valtatra.sipps.business.personal.model.result.PersonAddZkAndFaimalyData;
import com.valtatra.sipps.business.personal.model.result.PersonZkAndFaimalyData;

import result.BaseResult;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** Tenants and family members registered on the user's houses. */
public interface FamilyApi {
    //添加租客/家庭成员
    @POST("EstateManagement/version/1/app/SmPersonRegisterSave")
    Call<PersonAddZkAndFaimalyData> addFamilyMember(@Body AddFamilayAndZkRequestModel requestModel);

    //身份证识别
    @POST("EstateManagement/version/1/app/SmPersonRegisterIdCard")
    Call<IdCardKuangData> readIdCard(@Body IdCardKuangRequestModel requestModel);

    //租客/家庭成员列表
    @POST("EstateManagement/version/1/app/SmPersonRegisterList")
    Call<PersonZkAndFaimalyData> listFamilyMembers(@Body FamilayAndZkRequestModel requestModel);

    //删除租客/家庭成员
    @POST("EstateManagement/version/1/app/SmPersonRegisterDelete")
    Call<BaseResult> deleteFamilyMember(@Body DeleFamilayAndZkRequestModel requestModel);

    //审核租客/家庭成员
    @POST("EstateManagement/version/1/app/SmPersonRegisterHandle")
    Call<BaseResult> handleFamilyMember(@Body ToBeCnFamilyAndZkRequestModel requestModel);
}
