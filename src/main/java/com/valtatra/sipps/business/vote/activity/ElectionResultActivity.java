/*
 * Shows the result of one election vote item. start() puts the item model into an Intent; onCreate
 * styles the title bar, binds the views and calls loadResult. loadResult reads the model back and
 * sends a request built from its table id and owner vote opinion code through FaceCheckApi. The
 * async callback either shows the loading layout or fills the content layout, switches captions on
 * showOwnerNewBS and hands the candidates to ElectionResultAdapter. bindViews must run before
 * loadResult because the callback writes to the view fields it sets.
 */
package com.valtatra.sipps.business.vote.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.vote.adapter.ElectionResultAdapter;
import com.valtatra.sipps.business.vote.model.ElectionGoHandleModel;
import com.valtatra.sipps.business.vote.model.ElectionsListItemModel;
import com.valtatra.sipps.business.vote.model.VoteGoHandleRequestModel;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import java.util.List;

import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.util2.ActivityUtil;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import api.FaceCheckApi;
import image.ImageLoader;

/**
 * 业委会选举投票结果展示页面
 */
public class ElectionResultActivity extends BaseTitleActivity {

    /**
     * Read from the launching Intent in loadResult; when it is null the screen finishes before any
     * request is sent.
     */
    private ElectionsListItemModel itemModel;
    private TextView qszbText;
    private TextView mjzbText;
    private TextView pszbText;
    private TextView contentText;
    private TextView mjzbAreaText;
    /**
     * Set only when the response carries an owner vote model, and used as the adapter's data.
     */
    private List<ElectionGoHandleModel.CandiDataBean> candidates;
    private ElectionResultAdapter adapter;
    private RecyclerView resultList;
    private LinearLayout contentLayout;
    private RelativeLayout loadLayout;
    private LinearLayout newDataLayout;
    private View relatedLine;
    private ImageView loadIcon;


    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for a non-Activity context, since Android requires a
     * new task to start an activity from an application or service context.
     */
    public static void start(Context context, ElectionsListItemModel p_itemModel) {
        Intent intent = new Intent(context, ElectionResultActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // This key must match the one read in loadResult. The model travels as a Serializable
        // extra.
        intent.putExtra("item_model", p_itemModel);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_election_result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.my_title_bg);
        setTitleText("\u4e1a\u59d4\u4f1a\u9009\u4e3e\u7ed3\u679c");
        bindViews();
        loadResult();
    }

    private void bindViews() {
        this.contentText = ((TextView) findViewById(R.id.election_content));
        this.resultList = ((RecyclerView) findViewById(R.id.election_result_list));
        this.contentLayout = ((LinearLayout) findViewById(R.id.content_view));
        this.newDataLayout = ((LinearLayout) findViewById(R.id.election_is_new_data));
        this.relatedLine = ((View) findViewById(R.id.election_related_line));

        this.loadLayout = ((RelativeLayout) findViewById(R.id.load_view));
        this.loadIcon = ((ImageView) findViewById(R.id.load_icon));

        this.pszbText = ((TextView) findViewById(R.id.election_pszb));
        this.mjzbAreaText = ((TextView) findViewById(R.id.election_mjzb));

        this.qszbText = ((TextView) findViewById(R.id.qszb));
        this.mjzbText = ((TextView) findViewById(R.id.mjzb));
        // A default LinearLayoutManager gives a vertical list. The adapter is attached later only
        // when the response has candidates, so with none the list stays without an adapter.
        this.resultList.setLayoutManager(new LinearLayoutManager(this));
    }


    private void loadResult() {
        Intent startIntent = getIntent();
        if (startIntent != null) {
            this.itemModel = ((ElectionsListItemModel) startIntent.getSerializableExtra("item_model"));
        }
        // Covers both a missing Intent and a missing extra. finish() followed by return keeps the
        // request from being built from a null model.
        if (this.itemModel == null) {
            finish();
            return;
        }
        FaceCheckApi service = (FaceCheckApi) ServiceProvider.getService(FaceCheckApi.class);

        VoteGoHandleRequestModel voteGoHandleRequestModel = new VoteGoHandleRequestModel(itemModel.getTableId(), itemModel.getOwnerVoteOpinCode());
        service.electionGoHandle(voteGoHandleRequestModel).enqueue(new ResponseCallback<ElectionGoHandleModel>() {
            @Override
            public void onSuccess(ElectionGoHandleModel response) {
                // The response is logged before the lifecycle check, so it is logged even when the
                // screen is already gone.
                LogUtil.d(GsonUtil.toJson2(response));

                // The callback can arrive after the activity is finishing or destroyed, and in
                // that case no view is touched.
                if (ActivityUtil.isActivityUnusable(ElectionResultActivity.this)) {
                    return;
                }

                if (response != null && response.isOk()) {

                    // A "300" code shows the loading layout and its image instead of results. Any
                    // other code on an OK response goes on to read the vote model.
                    if (response.getCode() != null && "300".equals(response.getCode())) {
                        // 内容布局
                        loadLayout.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.GONE);
                        ImageLoader.with(ElectionResultActivity.this).load(R.mipmap.election_result_load_img).into(loadIcon);
                    } else {

                        ElectionGoHandleModel.OwnerVoteDataModel mtplOwnerVoteModel = response.getMtplOwnerVoteModel();

                        // With no vote model, only the content text is cleared and the method
                        // returns without changing either layout's visibility.
                        if (mtplOwnerVoteModel == null) {
                            contentText.setText("");
                            return;
                        }

                        // 内容布局
                        loadLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);

                        // 内容
                        contentText.setText("" + mtplOwnerVoteModel.getDecisionItem());

                        // 根据 showOwnerNewBS 切换展示内容
                        if ("1".equals(mtplOwnerVoteModel.getShowOwnerNewBS())) {
                            newDataLayout.setVisibility(View.VISIBLE);
                            relatedLine.setVisibility(View.VISIBLE);
                            qszbText.setText(mtplOwnerVoteModel.getPerProprotion() + "%");
                            mjzbText.setText(mtplOwnerVoteModel.getAreaProportion() + "%");
                            pszbText.setText("\u83b7\u5f97\u7968\u6570/\u53c2\u4e0e\u603b\u7968\u6570");
                            mjzbAreaText.setText("\u83b7\u5f97\u7968\u6570\u9762\u79ef/\u53c2\u4e0e\u603b\u9762\u79ef");
                        } else {
                            newDataLayout.setVisibility(View.GONE);
                            relatedLine.setVisibility(View.GONE);
                            pszbText.setText("\u5f97\u7968\u6743\u6570\u5360\u6bd4");
                            mjzbAreaText.setText("\u5f97\u7968\u9762\u79ef\u5360\u6bd4");
                        }


                        candidates = mtplOwnerVoteModel.getCandidateList();
                        if (candidates != null && candidates.size() > 0) {

                            // 设置列表
                            boolean addColor = false;
                            // addColor becomes true if any candidate's peopleType is not "0", and
                            // a null peopleType also counts. For example, types "0","0","2" give
                            // true, while all "0" gives false.
                            for (int i = 0; i < candidates.size(); i++) {
                                if (!"0".equals(candidates.get(i).getPeopleType())) {
                                    addColor = true;
                                }
                            }
                            // A new adapter is built on each successful response and given the
                            // colour flag and the model's candidate maximum before it is attached,
                            // so the list is first drawn with both settings in place.
                            adapter = new ElectionResultAdapter(R.layout.election_result_item_layout, candidates);
                            adapter.setColorByPeopleType(addColor);
                            adapter.setHighlightThreshold(mtplOwnerVoteModel.getCandidateMaxNum());
                            resultList.setAdapter(adapter);
                        }
                    }


                } else {
                    // A null or non-OK response clears the text and closes the screen.
                    contentText.setText("");
                    finish();
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                // Unlike the non-OK branch, a failure leaves the screen open with empty content
                // text, after the same lifecycle check as onSuccess.
                if (ActivityUtil.isActivityUnusable(ElectionResultActivity.this)) {
                    return;
                }
                contentText.setText("");
            }
        });

    }

}
