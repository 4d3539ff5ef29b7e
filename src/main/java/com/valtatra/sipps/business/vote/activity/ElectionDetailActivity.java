/*
 * Shows one election. It takes the list item passed in by start(), asks the server for its detail
 * through FaceCheckApi.electionGoHandle(), and fills the screen from the answer. The answer
 * supplies the election text, the title subject, an optional list of related material files and
 * the candidate list. Material files open as PDFs or images using a full-or-relative address rule,
 * and a more icon toggles whether the materials adapter is expanded. Candidate rows open
 * CandidatedetailsActivity only while the item's vote state is 未选举 or 选举中.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtatra.sipps.R;

import image.ImageLoader;
import com.valtatra.sipps.business.PdfLoaderActivity;
import com.valtatra.sipps.business.vote.adapter.ElectionRelatedAdapter;
import com.valtatra.sipps.business.vote.adapter.ElectionStagingAdapter;
import com.valtatra.sipps.business.vote.model.ElectionGoHandleModel;
import com.valtatra.sipps.business.vote.model.ElectionsListItemModel;
import com.valtatra.sipps.business.vote.model.FileListBean;
import com.valtatra.sipps.business.vote.model.VoteGoHandleRequestModel;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import java.util.List;

import api.FaceCheckApi;
import app.network.config.FileServer;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.util2.ActivityUtil;
import app.util2.GsonUtil;
import app.util2.LogUtil;

/*
 * 选举详情页面
 * */
public class ElectionDetailActivity extends BaseTitleActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setBackgroundResource(R.mipmap.my_title_bg);
        setTitleText("");
        // initViews() must come first: the request started in loadElectionDetail() writes to these
        // views when it answers.
        initViews();
        loadElectionDetail();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_election_detail;
    }

    private TextView electionContentView;
    private TextView candidateUnselectPrompt;
    private CardView cardView;
    private TextView warmPrompt;
    private RelativeLayout attachmentLayout;
    private LinearLayout attachmentContent;
    private ImageView moreIcon;
    private TextView candidatePrompt;
    private LinearLayout voteAreaTitle;

    private RecyclerView relatedMaterialsList;
    private RecyclerView electionList;
    private ElectionRelatedAdapter relatedAdapter;
    private ElectionStagingAdapter stagingAdapter;

    private ElectionsListItemModel itemModel;
    private int type;

    /*
    * 获取传进来的选举数据并请求选举详情
    * */
    private void loadElectionDetail() {
        // With no intent or no item there is nothing to request, so the screen closes itself
        // instead of showing empty views.
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        itemModel = (ElectionsListItemModel) intent.getSerializableExtra("item_model");
        // Defaults to 0 when the caller did not supply it.
        type = intent.getIntExtra("type", 0);
        if (itemModel == null) {
            finish();
            return;
        }
        // The loading indicator is hidden again in onSuccess() or in onFailure(), whichever the
        // call ends in.
        showLoading();
        // The request is keyed by the item's getTableId() and getOwnerVoteOpinCode(). The answer
        // arrives later through the callback.
        ServiceProvider.getService(FaceCheckApi.class)
                .electionGoHandle(new VoteGoHandleRequestModel(itemModel.getTableId(),itemModel.getOwnerVoteOpinCode()))
                .enqueue(new ResponseCallback<ElectionGoHandleModel>() {
                    @Override
                    public void onSuccess(ElectionGoHandleModel data) {
                            ElectionDetailActivity.this.hideLoading();
                            LogUtil.d(GsonUtil.toJson2(data));
                            // The answer can arrive after the user has left; once the activity can
                            // no longer be used, no view is touched.
                            if(ActivityUtil.isActivityUnusable(ElectionDetailActivity.this))return;
                            // A null answer, or one that is not ok, leaves the election text blank
                            // (see the else branch below).
                            if (data != null && data.isOk()) {
                                ElectionGoHandleModel.OwnerVoteDataModel mtplOwnerVoteModel = data.getMtplOwnerVoteModel();
                                // An ok answer without the vote data model also blanks the text
                                // and returns before materials and candidates are set up.
                                if(mtplOwnerVoteModel == null){
                                    electionContentView.setText("");
                                    return;
                                }
                                electionContentView.setText(""+mtplOwnerVoteModel.getDecisionItem());
                                setTitleText(""+mtplOwnerVoteModel.getDecisionSubject(),2);
                                // Kept in a field because the item click handler below reads
                                // entries from it by position.
                                fileList = mtplOwnerVoteModel.getFileList();
                                // The attachment header and content are shown only for a non-empty
                                // list. A null list or one with zero items hides both.
                                if(fileList!= null && fileList.size()>0){
                                    attachmentLayout.setVisibility(View.VISIBLE);
                                    attachmentContent.setVisibility(View.VISIBLE);
                                    relatedAdapter = new ElectionRelatedAdapter(R.layout.election_item_related_materials_layout, fileList);
                                    relatedMaterialsList.setAdapter(relatedAdapter);
                                    relatedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                                            FileListBean fileListBean = fileList.get(position);

                                            // A file type containing "pdf" opens in
                                            // PdfLoaderActivity. A path containing "http" is a
                                            // full address, and any other path is appended to the
                                            // attachment server base.
                                            if (fileListBean.getFileType().contains("pdf") == true) {    //pdf文件
                                                if(fileListBean.getFilePath().contains("http")){//判断是否为全路径或者是部分路径
                                                    PdfLoaderActivity.start(getContext(), fileListBean.getFilePath(), "个人资料");
                                                }else {
                                                    PdfLoaderActivity.start(getContext(), FileServer.ATTACHMENT.getUrl() + fileListBean.getFilePath(), "个人资料");
                                                }
                                            } else {//图片文件
                                                String formatImg = "";
                                                if(fileListBean.getFilePath().contains("http")){
                                                    formatImg = fileListBean.getFilePath();
                                                }else {
                                                    formatImg = FileServer.ATTACHMENT.getUrl() + fileListBean.getFilePath();
                                                }
                                                // The image viewer opens only when an address was
                                                // built.
                                                if (formatImg != null && !"".equals(formatImg)) {
                                                    ImageLoader.getInstance().setContext(getContext()).setPlaceholder(R.mipmap.xgcl_img_place_holder).setIndex(0).setImageUrl(formatImg).start();
                                                }
                                            }
                                        }
                                    });
                                }else {
                                    attachmentLayout.setVisibility(View.GONE);
                                    attachmentContent.setVisibility(View.GONE);
                                }
                                // Stored in a field so the candidate click handler can look up the
                                // tapped candidate by position.
                                candidateList = mtplOwnerVoteModel.getCandidateList();
                                stagingAdapter = new ElectionStagingAdapter(R.layout.election_staging_item_layout, candidateList);
                                electionList.setAdapter(stagingAdapter);
                                // Candidate details open only while the item's state is 未选举 or
                                // 选举中. In any other state the rows are still listed, but tapping
                                // them does nothing.
                                if("未选举".equals(itemModel.getVoteState())||"选举中".equals(itemModel.getVoteState())){
                                    stagingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                            CandidatedetailsActivity.start(ElectionDetailActivity.this,candidateList.get(position));
                                        }
                                    });
                                }
                            } else {
                                    electionContentView.setText("");
                            }
                    }

                    @Override
                    public void onFailure(String why) {
                        // Returns before touching any view if the activity can no longer be used.
                        if(ActivityUtil.isActivityUnusable(ElectionDetailActivity.this))return;
                        ElectionDetailActivity.this.hideLoading();
                        electionContentView.setText("");
                    }
                });
    }

    /**
     * Tracks whether the related materials list is expanded. It starts collapsed and flips on each
     * tap of the more icon.
     */
    private boolean moreExpanded = false;
    private List<ElectionGoHandleModel.CandiDataBean> candidateList;
    private List<ElectionGoHandleModel.CandiDataBean> candidateDataList;
    private List<FileListBean> fileList;

    /*
     * 初始化view
     * */
    private void initViews() {
        electionContentView = findViewById(R.id.election_content);
        candidateUnselectPrompt = findViewById(R.id.candidate_unselect_prompt);
        cardView = findViewById(R.id.card);
        warmPrompt = findViewById(R.id.warm_prompt);
        attachmentLayout = findViewById(R.id.attachment);
        attachmentContent = findViewById(R.id.attachment_content);
        moreIcon = findViewById(R.id.isvisable_more);
        candidatePrompt = findViewById(R.id.candidate_prompt);
        voteAreaTitle = findViewById(R.id.vote_area_title);
        relatedMaterialsList = findViewById(R.id.cd_related_materials_list);
        electionList = findViewById(R.id.election_list);

        // Both lists scroll vertically, and their adapters are attached only when the detail
        // answer arrives.
        relatedMaterialsList.setLayoutManager(new LinearLayoutManager(this));
        electionList.setLayoutManager(new LinearLayoutManager(this));

        // 点击展开相关材料列表
        moreIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.isvisable_more) {
            // While expanded the icon shows election_garee_more, and while collapsed it shows
            // election_no_more.
            if (!moreExpanded) {
                moreIcon.setBackgroundResource(R.mipmap.election_garee_more);
                moreExpanded = true;
            } else {
                moreIcon.setBackgroundResource(R.mipmap.election_no_more);
                moreExpanded = false;
            }
            // The adapter receives the new state: the first tap sends true, the second sends
            // false, and so on.
            relatedAdapter.setExpanded(moreExpanded);
        }
    }

    /*
     * 跳转进入页面
     * */
    public static void start(Context context, int type, ElectionsListItemModel model) {
        Intent starter = new Intent(context, ElectionDetailActivity.class);
        // A non-Activity context has no task to join, so the new screen needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The keys "item_model" and "type" must match the ones read in loadElectionDetail(); the
        // model travels as a Serializable extra.
        starter.putExtra("item_model", model);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }
}
