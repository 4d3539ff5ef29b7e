/*
 * Shows one election ballot. It reads the list item and page type passed by start, asks the server
 * for the election's details, and fills the screen with the decision text, any related files, and
 * one selectable row per candidate. loadData runs once from onCreate after initViews, so every
 * view it writes to is already bound. Selection state is held both on each row view (isSelected)
 * and in the shared counters checkedCount and selectedNum, which drive the coloured prompt and the
 * upper limit. The commit button gathers the selected rows and passes them, with the counters, to
 * the staging screen.
 */
package com.valtatra.sipps.business.vote.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.PdfLoaderActivity;
import com.valtatra.sipps.business.vote.adapter.ElectionRelatedAdapter;
import com.valtatra.sipps.business.vote.model.ElectionGoHandleModel;
import com.valtatra.sipps.business.vote.model.ElectionsListItemModel;
import com.valtatra.sipps.business.vote.model.FileListBean;
import com.valtatra.sipps.business.vote.model.VoteGoHandleRequestModel;
import com.valtatra.sipps.business.vote.view.ElectionMultipleItemView;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import api.FaceCheckApi;
import app.network.config.FileServer;
import image.ImageLoader;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.util2.ActivityUtil;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.ToastUtils;
import app.util2.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the click listener itself, so the commit button and the expand arrow both arrive in
 * onClick and are told apart by view id.
 */
public class GoToElectionActivity extends BaseTitleActivity implements View.OnClickListener {


    /**
     * Set from the "item_model" extra in loadData; if it is null the screen finishes before any
     * request is sent. onClick later reads its table id and opinion code when committing.
     */
    public ElectionsListItemModel electionItem;
    /**-------------------控件-------------------*/
    public TextView contentText;
    public CardView card;
    public TextView promptText;
    public LinearLayout candidateListLayout;
    public Button commitButton;
    public RelativeLayout relatedPromptLayout;
    public LinearLayout relatedContentLayout;
    public RecyclerView relatedList;//相关材料列表
    /**
     * Created only when the response carries a non-empty file list. The expand arrow in onClick
     * passes its state to this adapter.
     */
    public ElectionRelatedAdapter relatedAdapter;
    public ImageView moreImage;
    /**--------------------变量---------------------*/
    public String promptHtml = "";
    /**
     * Stays 0 until the response arrives, so the first prompt shows 0 candidates.
     */
    public int candidateNum = 0;
    /**
     * Comes from the response. A value of 0 or less turns off the limit check in the row click
     * handler.
     */
    public int maxNum = 0;
    public int selectedNum = 0;
    /**
     * Running count of selected rows: raised once for each pre-checked row while the list is
     * built, then moved up or down by each toggle. selectedNum is copied from it for the prompt
     * and for commit.
     */
    public int checkedCount = 0;
    public List<String> codeList = new ArrayList<>();
    /**
     * Rows keep references to these items as their view tags, so setIsChecked on an item and the
     * row's tag refer to the same object.
     */
    public List<ElectionGoHandleModel.CandiDataBean> candidates;
    /**
     * Read from the "mPageType" extra (default 0) and passed unchanged to the staging screen.
     */
    public int pageType;

    /**
     * Flipped by the expand arrow; false means the related-material list is collapsed.
     */
    public boolean isVisableMore =false;

    /**
     * Packs the list item and page type into extras under the keys that loadData reads back.
     */
    public static void start(Context context, ElectionsListItemModel item, int mPageType) {
        Intent intent = new Intent(context, GoToElectionActivity.class);
        // Starting an activity from a non-Activity context, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK. An Activity context can start it in its own task.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("item_model", item);
        intent.putExtra("mPageType", mPageType);

        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_go_to_election;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.my_title_bg);
        // The title stays empty until the response supplies the decision subject.
        setTitleText("");
        initViews();
        loadData();
    }

    private void initViews() {
        contentText = (TextView) findViewById(R.id.election_content);
        card = (CardView) findViewById(R.id.card);
        promptText = (TextView) findViewById(R.id.election_propmt);
        candidateListLayout = (LinearLayout) findViewById(R.id.election_list);
        candidateListLayout = (LinearLayout) findViewById(R.id.election_list);
        relatedPromptLayout = findViewById(R.id.cd_election_related_propmt);
        relatedContentLayout = findViewById(R.id.cd_election_related_content);
        relatedList = findViewById(R.id.cd_related_materials_list);
        // Related files are shown as a vertical list whose size does not depend on its contents.
        relatedList.setLayoutManager(new LinearLayoutManager(this));
        relatedList.setHasFixedSize(true);


        commitButton = (Button) findViewById(R.id.btn_commit);
        moreImage = (ImageView) findViewById(R.id.isvisable_more);

        // Both listeners route to this activity's onClick.
        commitButton.setOnClickListener(this);
        moreImage.setOnClickListener(this);
    }

    private void loadData() {
        Intent intent = getIntent();
        if (intent != null) {
            electionItem = (ElectionsListItemModel) intent.getSerializableExtra("item_model");
            pageType = intent.getIntExtra("mPageType",0);
        }
        // Without an election item there is no table id or opinion code for the request, so the
        // screen closes.
        if (electionItem == null) {
            finish();
            return;
        }
        // The prompt is rendered as HTML so the three numbers show in colour. At this point all
        // three counters are still 0.
        promptHtml = "温馨提示:请在以下<font color=\"#00A0E9\">" + candidateNum + "</font>位候选人(按楼幢,室号排序)中,选举出您心目中合适的候选人,最多不能超过<font color=\"#00A0E9\">" + maxNum + "</font>位," +
                "您当前已选择<font color=\"#00A0E9\">" + selectedNum + "</font>位候选人";
        promptText.setText(Html.fromHtml(promptHtml));
        showLoading();
        // The request is keyed by the election's table id and the owner's opinion code, and the
        // callback fills the screen.
        ServiceProvider.getService(FaceCheckApi.class).electionGoHandle(new VoteGoHandleRequestModel(electionItem.getTableId(), electionItem.getOwnerVoteOpinCode()))
                .enqueue(new ResponseCallback<ElectionGoHandleModel>() {
                    @Override
                    public void onSuccess(final ElectionGoHandleModel model) {
                        // The loading dialog is dismissed before the activity check, so it is
                        // cleared even if the screen is already going away.
                        scheduleDismissDialog();
                        LogUtil.d(GsonUtil.toJson2(model));
                        // A late response must not touch views of a finished or destroyed
                        // activity.
                        if (ActivityUtil.isActivityUnusable(GoToElectionActivity.this)) {
                            return;
                        }
                        if (model != null && model.isOk()) {
                            final ElectionGoHandleModel.OwnerVoteDataModel mtplOwnerVoteModel = model.getMtplOwnerVoteModel();
                            // A successful response without vote data leaves the content blank and
                            // skips building files and candidates.
                            if (mtplOwnerVoteModel == null) {
                                contentText.setText("");
                                return;
                            }
                            // Concatenating with an empty string converts the decision item to
                            // text for the content view.
                            contentText.setText("" + mtplOwnerVoteModel.getDecisionItem());
                            setTitleText("" + mtplOwnerVoteModel.getDecisionSubject(), 2);

                            final List<FileListBean> fileList = mtplOwnerVoteModel.getFileList();
                            // The related-files section is shown only when at least one file
                            // exists; otherwise both of its layouts are hidden.
                            if (fileList != null && fileList.size() > 0) {
                                relatedPromptLayout.setVisibility(View.VISIBLE);
                                relatedContentLayout.setVisibility(View.VISIBLE);
                                relatedAdapter = new ElectionRelatedAdapter(R.layout.election_item_related_materials_layout, fileList);
                                relatedList.setAdapter(relatedAdapter);
                                relatedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Looks up the clicked file in the captured list by
                                        // adapter position.
                                        FileListBean bean = fileList.get(position);
                                        // Files whose type contains "pdf" open in the PDF viewer;
                                        // all other files are shown through ImageLoader as images.
                                        if (bean.getFileType().contains("pdf")) {
                                            // A path containing "http" is used as is. Otherwise it
                                            // is relative, so "docs/a.pdf" becomes the attachment
                                            // server's base URL followed by "docs/a.pdf".
                                            if (bean.getFilePath().contains("http")) {
                                                PdfLoaderActivity.start(getContext(), bean.getFilePath(), "个人资料");
                                            } else {
                                                PdfLoaderActivity.start(getContext(), FileServer.ATTACHMENT.getUrl() + bean.getFilePath(), "个人资料");
                                            }

                                        } else {
                                            String url = "";
                                            if (bean.getFilePath().contains("http")) {
                                                url = bean.getFilePath();
                                            } else {
                                                url = FileServer.ATTACHMENT.getUrl() + bean.getFilePath();
                                            }
                                            // Guards the image load against an empty URL.
                                            if (url == null || "".equals(url)) {
                                                return;
                                            }
                                            ImageLoader.getInstance()
                                                    .with(getContext())
                                                    .placeholder(R.mipmap.xgcl_img_place_holder)
                                                    .error(0)
                                                    .load(url)
                                                    .show();
                                        }

                                    }
                                });
                            } else {
                                relatedPromptLayout.setVisibility(View.GONE);
                                relatedContentLayout.setVisibility(View.GONE);
                            }
                            // The limits from the response replace the zeros, and the prompt is
                            // re-rendered with them.
                            candidateNum = mtplOwnerVoteModel.getCandidateNum();
                            maxNum = mtplOwnerVoteModel.getCandidateMaxNum();
                            promptHtml = "温馨提示:请在以下<font color=\"#00A0E9\">" + candidateNum + "</font>位候选人(按楼幢,室号排序)中,选举出您心目中合适的候选人,最多不能超过<font color=\"#00A0E9\">" + maxNum
                                    + "</font>位,您当前已选择<font color=\"#00A0E9\">"
                                    + selectedNum + "</font>位候选人";
                            promptText.setText(Html.fromHtml(promptHtml));

                            // Kept in a field because the row click handler checks it when
                            // enforcing the limit.
                            candidates = mtplOwnerVoteModel.getCandidateList();

                            // 加载选择的人员
                            List<String> selectionList = mtplOwnerVoteModel.getSelectionList();
                            // Marks the owner's earlier choices. Codes are compared as strings, so
                            // a candidate whose code is 12 matches the entry "12", and every
                            // matching candidate gets isChecked "1".
                            if (selectionList != null && selectionList.size() > 0) {
                                if (candidates != null && candidates.size() > 0) {
                                    for (int i = 0; i < selectionList.size(); i++) {
                                        for (int j = 0; j < candidates.size(); j++) {
                                            if (selectionList.get(i).equals("" + candidates.get(j).getCode())) {
                                                candidates.get(j).setIsChecked("1");
                                            }
                                        }
                                    }
                                }
                            }
                            if (candidates != null && candidates.size() > 0) {
                                // Clears earlier rows before adding one row per candidate in list
                                // order.
                                candidateListLayout.removeAllViews();
                                candidateListLayout.setPadding(0, UiUtil.dpToPx(5.0F), 0, UiUtil.dpToPx(5.0F));
                                for (int i = 0; i < candidates.size(); i++) {
                                    final ElectionMultipleItemView view = ElectionMultipleItemView.inflate(candidateListLayout);
                                    view.setText(candidates.get(i).getPosition());
                                    view.setNameText(candidates.get(i).getCandidateName());
                                    view.setHeadImage(candidates.get(i).getHeadPath());
                                    view.setDangyuanVisable(candidates.get(i).getPoliticalStatus());
                                    // The tag links the row to its candidate.
                                    // getSelectedCandidates and the detail screen both read it
                                    // back.
                                    view.setTag(candidates.get(i));
                                    // Only isChecked "1" counts as selected. Both the view's
                                    // selected state and its visual selection are set so that they
                                    // agree.
                                    if ("1".equals(candidates.get(i).getIsChecked())) {
                                        view.setSelected(true);
                                        view.setViewSelected(true);
                                    } else {
                                        view.setSelected(false);
                                        view.setViewSelected(false);
                                    }
                                    // Counts each pre-checked row, so with two earlier choices
                                    // checkedCount is 2 once all rows are built.
                                    if (view.isSelected()) {
                                        checkedCount++;
                                    }
                                    view.setClicklistener(new ElectionMultipleItemView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(View view2, int viewId) {
                                            // Tapping "more" opens the detail screen for the
                                            // candidate tagged on the clicked view's parent row.
                                            if (viewId == R.id.election_more) {
                                                CandidatedetailsActivity.start(GoToElectionActivity.this, (ElectionGoHandleModel.CandiDataBean) ((View) view2.getParent()).getTag());
                                            } else if (viewId == R.id.iv_image_parent) {
                                                // Blocks only new selections once the limit is
                                                // reached. With maxNum 3 and checkedCount 3, tapping
                                                // an unselected row shows a toast, while tapping a
                                                // selected row still deselects it and lowers the
                                                // count to 2.
                                                if (!view.isSelected() && candidates != null && maxNum > 0 && checkedCount >= maxNum) {
                                                    ToastUtils.showShort("最多可以选择" + maxNum + "个选项!");
                                                    return;
                                                }
                                                // Finds the row whose tag's string form equals that
                                                // of the clicked view's parent tag, then toggles
                                                // that row.
                                                for (int i = 0; i < candidateListLayout.getChildCount(); i++) {
                                                    View childAt = candidateListLayout.getChildAt(i);
                                                    if (childAt instanceof ElectionMultipleItemView) {
                                                        if (TextUtils.equals(childAt.getTag().toString(), ((View) view2.getParent()).getTag().toString())) {

                                                            // The branch uses the captured row's selected state
                                                            // before the toggle, then raises or lowers
                                                            // checkedCount to match the new state.
                                                            if (!view.isSelected()) {
                                                                ((ElectionMultipleItemView) childAt).setViewSelected(true);
                                                                ((ElectionMultipleItemView) childAt).setSelected(true);
                                                                checkedCount++;
                                                            } else {
                                                                checkedCount--;
                                                                ((ElectionMultipleItemView) childAt).setViewSelected(false);
                                                                ((ElectionMultipleItemView) childAt).setSelected(false);
                                                            }

                                                            // Refreshes the prompt after every toggle so that
                                                            // the shown count follows checkedCount.
                                                            selectedNum = checkedCount;
                                                            promptHtml = "温馨提示:请在以下<font color=\"#00A0E9\">" + candidateNum + "</font>位候选人(按楼幢,室号排序)中,选举出您心目中合适的候选人,最多不能超过<font color=\"#00A0E9\">" + maxNum + "</font>位," +
                                                                    "您当前已选择<font color=\"#00A0E9\">" + selectedNum + "</font>位候选人";
                                                            promptText.setText(Html.fromHtml(promptHtml));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    });
                                    candidateListLayout.addView(view);
                                }
                                // Once all rows are built, the prompt shows how many were
                                // pre-selected.
                                selectedNum = checkedCount;
                                promptHtml = "温馨提示:请在以下<font color=\"#00A0E9\">" + candidateNum + "</font>位候选人(按楼幢,室号排序)中,选举出您心目中合适的候选人,最多不能超过<font color=\"#00A0E9\">" + maxNum + "</font>位," +
                                        "您当前已选择<font color=\"#00A0E9\">" + selectedNum + "</font>位候选人";
                                promptText.setText(Html.fromHtml(promptHtml));
                            }
                        } else {
                            // A failed or non-OK response leaves the content blank and builds no
                            // candidate rows.
                            contentText.setText("");
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        // On failure the activity check runs before the dialog is dismissed, so an
                        // unusable screen is left untouched.
                        if (ActivityUtil.isActivityUnusable(GoToElectionActivity.this)) {
                            return;
                        }
                        scheduleDismissDialog();
                        contentText.setText("");
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                // Selection is read from the row views rather than from isChecked on the
                // candidates, because toggles change only the views.
                List<ElectionGoHandleModel.CandiDataBean> selectedCandidates = getSelectedCandidates();

                // The staging screen receives the chosen candidates, the election keys, the three
                // counters and the page type.
                ElectionStagingActivity.launch(this, selectedCandidates, "" + electionItem.getTableId(), electionItem.getOwnerVoteOpinCode(), candidateNum, maxNum, selectedNum, pageType);
                break;
            case R.id.isvisable_more:
                // Each tap swaps the arrow image and flips isVisableMore. The adapter then expands
                // or collapses to match.
                if(!isVisableMore){
                    moreImage.setBackgroundResource(R.mipmap.election_garee_more);
                    isVisableMore = true;
                }else{
                    moreImage.setBackgroundResource(R.mipmap.election_no_more);
                    isVisableMore = false;
                }
                relatedAdapter.setExpanded(isVisableMore);

                break;
        }
    }

    /**
     * Walks the candidate rows in display order, casting each child to a candidate row, and
     * collects the tag of every row whose view is selected. An empty list means nothing is chosen.
     */
    public List<ElectionGoHandleModel.CandiDataBean> getSelectedCandidates() {
        List<ElectionGoHandleModel.CandiDataBean> selectedCandidates = new ArrayList<>();
        for (int i = 0; i < candidateListLayout.getChildCount(); i++) {
            ElectionMultipleItemView childAt = (ElectionMultipleItemView) candidateListLayout.getChildAt(i);
            if (childAt.isSelected()) {
                selectedCandidates.add((ElectionGoHandleModel.CandiDataBean) childAt.getTag());
            }
        }
        return selectedCandidates;
    }
}
