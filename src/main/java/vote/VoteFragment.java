/*
 * Builds the voting tab: three entry rows and a label showing how many owner decisions are
 * waiting. The label comes from the home-data request sent by refresh, which runs once when the
 * view is built and can be called again later. Each tap first checks for a logged-in user, then
 * checks the user's owner or tenant state before opening the matching screen or the verification
 * prompt.
 */
package vote;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.home.model.HomeDataModel;
import com.valtatra.sipps.business.personal.activity.NotLoginActivity;
import com.valtatra.sipps.business.personal.activity.PersonRenZhengTiShiActivity;
import com.valtatra.sipps.business.vote.activity.DecisionsActivity;
import com.valtatra.sipps.business.vote.activity.ElectionActivity;
import com.valtatra.sipps.business.vote.activity.InvestigationRateCommunityActivity;

import app.fragment.BaseContainerFragment;
import app.home.net.HomeApi;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import request.AreaRequestModel;
import user.UserInfo;
import user.session.LoginManager;

/**
 * 投票首页（HomeActivity 的“投票”页）：业主决策、业委会选举、民意调查三个入口，业主决策显示待表决数。
 * 决策和选举只对已认证业主开放，民意调查对业主或租户开放（与 MainFragment 的入口相同）。
 */
public class VoteFragment extends BaseContainerFragment implements View.OnClickListener {

    /**
     * Bound in initView; refresh writes into it, so refresh must not run before initView has set
     * it.
     */
    public TextView decisionNumView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vote;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        decisionNumView = view.findViewById(R.id.vote_decision_num);
        view.findViewById(R.id.vote_decision_layout).setOnClickListener(this);
        view.findViewById(R.id.vote_election_layout).setOnClickListener(this);
        view.findViewById(R.id.vote_survey_layout).setOnClickListener(this);
        refresh();
    }

    /**
     * 重新加载待表决数（首页数据接口的 ownerVoteNum）。
     */
    public void refresh() {
        // The request carries a fresh AreaRequestModel, and its answer arrives asynchronously on
        // the callback.
        ServiceProvider.getService(HomeApi.class).getHomeData(new AreaRequestModel()).enqueue(new ResponseCallback<HomeDataModel>() {
            @Override
            public void onSuccess(HomeDataModel data) {
                // The answer may come after the fragment has been detached, so it is dropped then;
                // a null or refused answer leaves the label as it was.
                if (!isAdded() || data == null || !data.isOk()) {
                    return;
                }
                // ownerVoteNum 3 shows "待表决 3 项"; 0 or less clears the label.
                decisionNumView.setText(data.getOwnerVoteNum() > 0 ? "待表决 " + data.getOwnerVoteNum() + " 项" : "");
            }

            // A failed request is ignored, leaving any earlier count shown.
            @Override
            public void onFailure(String errorMsg) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        UserInfo userInfo = LoginManager.getInstance().getCurrentUser();
        // With no logged-in user, every entry leads to the not-logged-in screen before any state
        // check.
        if (userInfo == null) {
            NotLoginActivity.start(v.getContext());
            return;
        }
        switch (v.getId()) {
            case R.id.vote_decision_layout: //业主决策
                if (userInfo.getOwnerState() != 1) {
                    PersonRenZhengTiShiActivity.start(getContext());
                } else {
                    DecisionsActivity.start(getContext());
                }
                break;
            case R.id.vote_election_layout: //业委会选举
                if (userInfo.getOwnerState() != 1) {
                    PersonRenZhengTiShiActivity.start(getContext());
                } else {
                    ElectionActivity.start(getContext());
                }
                break;
            case R.id.vote_survey_layout: //民意调查
                // The survey opens when either state is 1, so a verified tenant who is not an
                // owner gets in; decisions and elections need ownerState 1.
                if (userInfo.getOwnerState() != 1 && userInfo.getTenantState() != 1) {
                    PersonRenZhengTiShiActivity.start(getContext());
                } else {
                    InvestigationRateCommunityActivity.start(getContext());
                }
                break;
        }
    }
}
