/*
 * Shows one election candidate's profile from a CandiDataBean passed as a Serializable intent
 * extra under "candiDataBean". onCreate binds the views in initViews, then showCandidateInfo
 * copies the bean's fields into them and loads the head photo. When the bean carries files,
 * showCandidateInfo also lists them in a RecyclerView, and tapping an item opens a PDF viewer or
 * an image viewer. The static start method writes the extra under the same key that
 * showCandidateInfo reads, and a missing bean finishes the activity at once.
 */
package com.valtatra.sipps.business.vote.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.PdfLoaderActivity;
import com.valtatra.sipps.business.vote.adapter.ElectionRelatedAdapter;
import com.valtatra.sipps.business.vote.model.ElectionGoHandleModel;
import com.valtatra.sipps.business.vote.model.FileListBean;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import java.util.List;

import app.network.config.FileServer;
import app.util2.UiUtil;
import image.ImageLoader;
import app.util2.DateUtils;
import app.util2.ToastUtils;

/**
 * 候选人详细信息
 */
public class CandidatedetailsActivity extends BaseTitleActivity {

    /**
     * View fields are assigned in initViews and written only by showCandidateInfo, so they are
     * null until initViews has run.
     */
    public TextView buildingView;
    public TextView roomCodeView;
    public TextView nameView;
    public TextView sexView;
    public TextView birthdayView;
    public TextView politicalView;
    public TextView organizationView;
    public TextView workUnitView;
    public TextView positionView;
    public TextView introduceView;
    public LinearLayout relatedPromptLayout;
    public RelativeLayout relatedContentLayout;
    public RecyclerView materialsList;
    public ImageView headImageView;
    /**
     * Candidate bean taken from the intent; it stays null when the extra is missing, and that ends
     * the activity.
     */
    public ElectionGoHandleModel.CandiDataBean candiData;
    public ElectionRelatedAdapter relatedAdapter;
    /**
     * Full head photo URL, after a relative path has been prefixed with the attachment server
     * base.
     */
    public String headPath;


    /**
     * Reads the bean and fills every view, or finishes the activity when no bean is available, so
     * nothing below runs on a null bean.
     */
    private void showCandidateInfo() {
        Intent intent = getIntent();
        if (intent != null) {
            candiData = (ElectionGoHandleModel.CandiDataBean) intent.getSerializableExtra("candiDataBean");
            if (candiData == null) {
                finish();
                return;
            }
            // Appending "" turns each getter result into a String for setText, whatever its
            // declared type.
            buildingView.setText(candiData.getConstructionNo()+"");
            roomCodeView.setText(candiData.getRoomId()+"");
            nameView.setText(candiData.getCandidateName()+"");
            // Gender codes: "0" shows male and "1" shows female; a null, empty or any other value
            // leaves the sex view untouched, so it keeps its layout text.
            if (candiData.getGender()!=null&&!"".equals(candiData.getGender())){
                if ("0".equals(candiData.getGender())){
                    sexView.setText("男");
                }else if ("1".equals(candiData.getGender())){
                    sexView.setText("女");
                }
            }
            // DateUtils.formatDate turns the birthday value into display text before it is shown.
            birthdayView.setText(DateUtils.formatDate(candiData.getBirthday())+"");
            // Defaults to an empty string, so a missing political status name shows nothing.
            String politicalStatus = "";
            if (!TextUtils.isEmpty(candiData.getPoliticalStatusName())){
                politicalStatus = candiData.getPoliticalStatusName();
            }
            politicalView.setText(politicalStatus+"");
            organizationView.setText(candiData.getPartyMemberRelations()+"");
            workUnitView.setText(candiData.getCompany()+"");
            positionView.setText(candiData.getCandidatePosition()+"");
            introduceView.setText(candiData.getRemark()+"");
            headPath = candiData.getHeadPath();
            if (headPath != null && !"".equals(headPath)) {
                // Any path without "http" is treated as relative and gets the attachment server
                // base in front, e.g. "head/1.jpg" becomes base + "head/1.jpg"; full URLs pass
                // through unchanged. A null or empty path skips loading entirely.
                if (!headPath.contains("http")) {
                    headPath = FileServer.ATTACHMENT.getUrl() + headPath;
                }
                // Draws the photo with 6 dp rounded corners and shows the house placeholder mipmap
                // until the image arrives.
                ImageLoader.loadRoundedImage(this, headPath, headImageView, UiUtil.dpToPx(6), R.mipmap.ic_house_img_item);
            }

            // Tapping the photo only shows a notice that it cannot be enlarged, for personal
            // information protection; no viewer is opened.
            headImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showShort("遵照国家相关网络安全法规要求，为保护个人信息，此个人照片无法放大查看!");
                }
            });

            // Declared final so the click listener can read it; the same list backs the adapter,
            // so an item position indexes it directly.
            final List<FileListBean> fileList = candiData.getCandidateFileList();
            if (fileList != null && fileList.size() > 0) {
                relatedPromptLayout.setVisibility(View.VISIBLE);
                relatedContentLayout.setVisibility(View.VISIBLE);
                // The prompt and content layouts become visible only when at least one file
                // exists.
                relatedAdapter = new ElectionRelatedAdapter(R.layout.election_item_related_materials_layout, fileList);
                materialsList.setAdapter(relatedAdapter);
                relatedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        FileListBean fileListBean = fileList.get(position);
                        // Any fileType containing "pdf" opens the PDF viewer. Every other type
                        // goes to the image path below.
                        if (fileListBean.getFileType().contains("pdf")){
                            // Same URL rule as the head photo: full URLs are passed on, and
                            // relative paths are prefixed with the attachment base. The viewer is
                            // titled "个人资料".
                            if (fileListBean.getFilePath().contains("http")) {
                                // 加载网络url
                                PdfLoaderActivity.start(getContext(),
                                        fileListBean.getFilePath(), "个人资料");
                            } else {
                                PdfLoaderActivity.start(getContext(),
                                        FileServer.ATTACHMENT.getUrl() + fileListBean.getFilePath(), "个人资料");
                            }
                        }else {
                            // Non-PDF files open as a single image at index 0, with a placeholder
                            // shown while it loads.
                            String imagePath = "";
                            if (fileListBean.getFilePath().contains("http")) {
                                imagePath = fileListBean.getFilePath();
                            } else {
                                imagePath = FileServer.ATTACHMENT.getUrl() + fileListBean.getFilePath();
                            }
                            if (imagePath != null && !"".equals(imagePath)) {
                                ImageLoader
                                        .getInstance()
                                        .setContext(getContext())
                                        .setPlaceholder(R.mipmap.xgcl_img_place_holder)
                                        .setIndex(0)
                                        .setImageUrl(imagePath)
                                        .start();
                            }
                        }

                    }
                });

            }else {
                // A null or empty file list hides both the prompt and the content area.
                relatedPromptLayout.setVisibility(View.GONE);
                relatedContentLayout.setVisibility(View.GONE);
            }
        }
        // candiData is still null here only when getIntent returned null, because the earlier
        // branch already returned for a missing extra.
        if (candiData == null) {
            finish();
        }
    }

    /**
     * Looks up the views by id in this screen's content layout, stores them in the fields, and
     * gives the materials list a vertical linear layout.
     */
    private void initViews() {
        buildingView = (TextView) findViewById(R.id.cd_building);
        roomCodeView = (TextView) findViewById(R.id.cd_room_code);
        nameView = (TextView) findViewById(R.id.cd_name);
        sexView = (TextView) findViewById(R.id.cd_sex);
        birthdayView = (TextView) findViewById(R.id.cd_birthday);
        politicalView = (TextView) findViewById(R.id.cd_political);
        organizationView = (TextView) findViewById(R.id.cd_belons_organization);
        workUnitView = (TextView) findViewById(R.id.cd_work_units);
        positionView = (TextView) findViewById(R.id.cd_position);
        introduceView = (TextView) findViewById(R.id.cd_introduce);
        headImageView = (ImageView) findViewById(R.id.cd_head);
        relatedPromptLayout = (LinearLayout) findViewById(R.id.cd_election_related_propmt);
        relatedContentLayout = (RelativeLayout) findViewById(R.id.cd_election_related_content);
        materialsList = (RecyclerView) findViewById(R.id.cd_related_materials_list);
        // 决策相关材料设置 线性布局
        materialsList.setLayoutManager(new LinearLayoutManager(CandidatedetailsActivity.this));
    }


    /**
     * Layout resource id for this screen's content, supplied to BaseTitleActivity.
     */
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_candidatedetails;
    }
    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar gets the shared background image and the candidate-details title.
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("候选人详细信息");

        initViews();
        // initViews must come first, since showCandidateInfo writes into the views it assigns.
        showCandidateInfo();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity. The bean travels as
     * a Serializable extra under the key read in showCandidateInfo.
     */
    public static void start(Context context, ElectionGoHandleModel.CandiDataBean candiDataBean) {
        Intent starter = new Intent(context, CandidatedetailsActivity.class);
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("candiDataBean", candiDataBean);
        context.startActivity(starter);
    }

}
