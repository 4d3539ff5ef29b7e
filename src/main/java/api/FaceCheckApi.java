package api;

import com.valtatra.sipps.business.vote.model.DecisionInventoryModel;
import com.valtatra.sipps.business.vote.model.DecisionInventoryRequestModel;
import com.valtatra.sipps.business.vote.model.DecisionVoteRequestModel;
import com.valtatra.sipps.business.vote.model.DecisionsDetailModel;
import com.valtatra.sipps.business.vote.model.DecisionsDetailRequestModel;
import com.valtatra.sipps.business.vote.model.DecisionsModel;
import com.valtatra.sipps.business.vote.model.DecisionsRequestModel;
import com.valtatra.sipps.business.vote.model.DecisionsVoteSortModel;
import com.valtatra.sipps.business.vote.model.ElectionGoHandleModel;
import com.valtatra.sipps.business.vote.model.ElectionModel;
import com.valtatra.sipps.business.vote.model.ElectionSignRequestModel;
import com.valtatra.sipps.business.vote.model.FaceCheckModel;
import com.valtatra.sipps.business.vote.model.FaceCheckRequestModel;
import com.valtatra.sipps.business.vote.model.IncestigationRateHouseModel;
import com.valtatra.sipps.business.vote.model.InvestigationCommunityRequestModel;
import com.valtatra.sipps.business.vote.model.InvestigationModel;
import com.valtatra.sipps.business.vote.model.InvestigationQuestionnaireReplyModel;
import com.valtatra.sipps.business.vote.model.InvestigationQuestionnaireReplyRequestModel;
import com.valtatra.sipps.business.vote.model.InvestigationRateToRequestModel;
import com.valtatra.sipps.business.vote.model.InvestigationRequestModel;
import com.valtatra.sipps.business.vote.model.InvestigationResultModel;
import com.valtatra.sipps.business.vote.model.InvestigationResultRequestModel;
import com.valtatra.sipps.business.vote.model.InvestigationResultUploadModel;
import com.valtatra.sipps.business.vote.model.VoteGoHandleModel;
import com.valtatra.sipps.business.vote.model.VoteGoHandleRequestModel;
import com.valtatra.sipps.business.vote.model.VoteSubmitModel;
import com.valtatra.sipps.business.vote.model.VoteSubmitRequestModel;

import result.BaseResult;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 业主决策、业委会选举、民意调查接口类
 */
public interface FaceCheckApi {

    /**
     * 业主决策：去表决（表决信息及历史表决）
     */
    @POST("EstateManagement/version/1/app/MtplOwnerVoteGoHandle")
    Call<VoteGoHandleModel> voteGoHandle(@Body VoteGoHandleRequestModel body);

    /**
     * 业主决策：投票选项列表
     */
    @POST("EstateManagement/version/1/app/MtplOwnerVoteOptionList")
    Call<DecisionsVoteSortModel> decisionVote(@Body DecisionVoteRequestModel body);

    /**
     * 业主决策：提交表决
     */
    @POST("EstateManagement/version/1/app/MtplOwnerVoteSubmit")
    Call<VoteSubmitModel> voteSubmit(@Body VoteSubmitRequestModel body);

    /**
     * 人脸识别结果提交
     */
    @POST("EstateManagement/version/1/app/MtplOwnerVoteFaceCheck")
    Call<FaceCheckModel> faceCheck(@Body FaceCheckRequestModel body);

    /**
     * 业主决策：决策详情
     */
    @POST("EstateManagement/version/1/app/MtplOwnerVoteAppDetail")
    Call<DecisionsDetailModel> getDecisionsDetail(@Body DecisionsDetailRequestModel body);

    /**
     * 业主决策：分摊情况
     */
    @POST("EstateManagement/version/1/app/MtplOwnerVoteInventoryList")
    Call<DecisionInventoryModel> getDecisionInventory(@Body DecisionInventoryRequestModel body);

    /**
     * 业委会选举：选举信息及候选人
     */
    @POST("EstateManagement/version/1/app/MtplElectionGoHandle")
    Call<ElectionGoHandleModel> electionGoHandle(@Body VoteGoHandleRequestModel body);

    /**
     * 业委会选举：提交选举及签名
     */
    @POST("EstateManagement/version/1/app/MtplElectionSubmit")
    Call<VoteSubmitModel> submitElectionSign(@Body ElectionSignRequestModel body);

    /**
     * 业主决策：决策列表（type "0" 待完成，"1" 已完成）
     */
    @POST("EstateManagement/version/1/app/MtplOwnerVoteAppList")
    Call<DecisionsModel> queryDecisions(@Body DecisionsRequestModel body);

    /**
     * 业委会选举：选举列表
     */
    @POST("EstateManagement/version/1/app/MtplElectionAppList")
    Call<ElectionModel> queryElections(@Body DecisionsRequestModel body);

    /**
     * 民意调查：调查列表
     */
    @POST("EstateManagement/version/1/app/MtplInvestigationAppList")
    Call<InvestigationModel> queryInvestigations(@Body InvestigationRequestModel body);

    /**
     * 民意调查：参与调查前校验
     */
    @POST("EstateManagement/version/1/app/MtplInvestigationCheck")
    Call<BaseResult> checkInvestigationRate(@Body InvestigationRateToRequestModel body);

    /**
     * 民意调查：问卷内容
     */
    @POST("EstateManagement/version/1/app/MtplInvestigationAppDetail")
    Call<InvestigationResultModel> getInvestigationResult(@Body InvestigationResultRequestModel body);

    /**
     * 民意调查：问卷结果统计
     */
    @POST("EstateManagement/version/1/app/MtplInvestigationReplyDetail")
    Call<InvestigationQuestionnaireReplyModel> getQuestionnaireReply(@Body InvestigationQuestionnaireReplyRequestModel body);

    /**
     * 民意调查：提交问卷
     */
    @POST("EstateManagement/version/1/app/MtplInvestigationReplySubmit")
    Call<BaseResult> submitResult(@Body InvestigationResultUploadModel body);

    /**
     * 民意调查：房屋列表
     */
    @POST("EstateManagement/version/1/app/MtplInvestigationHouseList")
    Call<IncestigationRateHouseModel> queryHouses(@Body InvestigationCommunityRequestModel body);
}
