/*
 * Shows one suggestion, loaded by id through FaceService, filling in title, explanation, dates,
 * state, response count and an attachment grid. Attachment thumbnails and the base64 signature can
 * be enlarged in viewers that are built on first tap. When bindDetail reveals the take-back
 * button, it opens RevokeSuggestionActivity with request code 1. A RESULT_OK reply reloads the
 * detail and sets RESULT_OK for this screen's own caller, so that caller can refresh too.
 */
package com.valtatra.sipps.business.suggestion.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.suggestion.body.SuggestionDetailRequestBody;
import com.valtatra.sipps.business.suggestion.model.SuggestionAttach;
import com.valtatra.sipps.business.suggestion.model.SuggestionDetail;
import com.valtatra.sipps.business.suggestion.model.SuggestionDetailModel;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;
import com.valtatra.sipps.framework.base.activity.title.DefaultTitle;

import app.network.config.FileServer;

import app.suggestion2.api.FaceService;

import image.ImageLoader;

import java.util.Collections;
import java.util.List;

import listener.OnItemClickListener;

import app.network.ResponseCallback;
import app.network.ServiceProvider;

import gallery.ImageListAdapter;

import app.apply.status.ApplyStatus;

import app.suggestion.SuggestionAttachAdapter;

import app.util2.BitmapUtil;
import app.util2.DateUtils;
import app.util2.ToastUtils;

/**
 * 我的倡议-查看倡议
 */
public class SuggestionDetailActivity extends BaseTitleActivity {
    /**
     * Read from the "id" extra in onCreate, defaulting to 0, and sent in every detail request.
     */
    public long suggestionId;

    public TextView titleText;
    public TextView introText;

    public TextView releaseTimeText;
    public TextView endTimeText;
    public TextView stateText;
    public TextView responseCountText;

    public ImageView signImage;
    public SuggestionAttachAdapter attachAdapter;
    public RecyclerView attachList;
    public LinearLayout attachLayout;
    /**
     * Both viewers stay null until their first tap and are then reused for later taps.
     */
    public ImageListAdapter<SuggestionAttach> attachViewer;
    public ImageListAdapter<String> signViewer;

    public LinearLayout takeBackReasonLayout;
    public FrameLayout takeBackLayout;
    public TextView takeBackReasonText;
    public Button takeBackButton;

    /**
     * Stays null until a successful load; the click listeners read it, so the signature tap
     * returns early before data arrives.
     */
    public SuggestionDetail detail;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_suggestion_detail;
    }

    private void initViews() {
        titleText = findViewById(R.id.title_txt);
        introText = findViewById(R.id.intro_txt);
        releaseTimeText = findViewById(R.id.release_time_txt);
        endTimeText = findViewById(R.id.end_time_txt);
        stateText = findViewById(R.id.state_txt);
        responseCountText = findViewById(R.id.response_count_txt);
        attachList = findViewById(R.id.attach_rv);
        signImage = findViewById(R.id.sign_pic_img);
        takeBackButton = findViewById(R.id.take_back_btn);
        takeBackReasonText = findViewById(R.id.take_back_reason_txt);
        takeBackLayout = findViewById(R.id.take_back_layout);
        takeBackReasonLayout = findViewById(R.id.take_back_reason_layout);
        attachLayout = findViewById(R.id.is_visable_fj);

        // The grid shows four attachments per row. Nested scrolling is off so the grid moves with
        // the surrounding page instead of scrolling on its own.
        attachList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        attachList.setNestedScrollingEnabled(false);
        // The adapter starts with no items; bindDetail fills it once the response arrives.
        attachAdapter = new SuggestionAttachAdapter(getContext(), null);
        attachList.setAdapter(attachAdapter);
    }

    private void initListeners() {
        attachAdapter.setItemListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (attachViewer == null) {
                    attachViewer = new ImageListAdapter<>(getContext(), attachAdapter.getData(), new ImageListAdapter.ImageBinder<SuggestionAttach>() {
                        @Override
                        public void bindImage(SuggestionAttach attach, ImageView imageView) {
                            // Each full-size image URL is the attachment server base joined with
                            // the item's file path, with a placeholder shown while loading.
                            ImageLoader.load(getContext(), FileServer.ATTACHMENT.getUrl() + attach.getFileUrl(), imageView, R.mipmap.img_place_holder);
                        }

                        @Override
                        public String getTitle(SuggestionAttach attach, int position) {
                            return null;
                        }
                    });
                }
                attachViewer.show(position);
            }
        });
        signImage.setOnClickListener(v -> {
            if (detail == null) {
                return;
            }
            if (signViewer == null) {
                signViewer = new ImageListAdapter<>(getContext(), Collections.singletonList(detail.getHomeownerSign()), new ImageListAdapter.ImageBinder<String>() {
                    @Override
                    public void bindImage(String img, ImageView imageView) {
                        // The signature is stored as base64 text, so it is decoded into a bitmap
                        // here instead of being loaded from a URL.
                        imageView.setImageBitmap(BitmapUtil.decodeBase64(detail.getHomeownerSign()));
                    }

                    @Override
                    public String getTitle(String img, int position) {
                        return null;
                    }
                });
            }
            signViewer.show(0);
        });
        takeBackButton.setOnClickListener(v -> {
            // Request code 1 is the value onActivityResult checks before reloading.
            RevokeSuggestionActivity.start(getContext(), suggestionId, detail.getItemName(), 1);
        });
    }

    /**
     * Shows the loading indicator, then hides it on both the success and failure paths. A null
     * model is ignored silently. A model that is not ok shows its info text as a toast.
     */
    private void loadDetail() {
        showLoading();
        FaceService service = ServiceProvider.getService(FaceService.class);
        service.requestDetail(new SuggestionDetailRequestBody(suggestionId)).enqueue(new ResponseCallback<SuggestionDetailModel>() {
            @Override
            public void onSuccess(SuggestionDetailModel model) {
                hideLoading();
                if (model == null) {
                    return;
                }
                if (model.isOk()) {
                    bindDetail(model);
                } else {
                    ToastUtils.showShort(model.getInfo());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                hideLoading();
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        initViews();
        initListeners();

        Intent intent = getIntent();
        // Falls back to 0 when the launcher sent no "id".
        suggestionId = intent.getLongExtra("id", 0);
        loadDetail();
    }

    @Override
    public void onTitleInitialized(DefaultTitle title) {
        super.onTitleInitialized(title);
        title.setTitle(R.string.suggestion_detail);
    }


    /**
     * Chooses visibility from the state code and the delete flag. States 3, 5, 6 and 7 hide both
     * dates. State 4 shows the take-back reason taken from the remark. Only isDelete 1 together
     * with state 0 shows the take-back button. For example, state 0 with isDelete 1 keeps the
     * dates, hides the reason and shows the button.
     */
    private void bindDetail(SuggestionDetailModel model) {
        if (model == null) {
            return;
        }
        detail = model.getSmSuggestModel();
        List<SuggestionAttach> attachments = model.getSmAttachements();


        if (detail != null) {
            if (detail.getDtlState() == 3 || detail.getDtlState() == 5 || detail.getDtlState() == 6 ||detail.getDtlState() == 7) {
                releaseTimeText.setVisibility(View.GONE);
                endTimeText.setVisibility(View.GONE);
            } else {
                releaseTimeText.setVisibility(View.VISIBLE);
                endTimeText.setVisibility(View.VISIBLE);
            }
            titleText.setText(detail.getItemName());
            introText.setText(detail.getSugEplain());
            if (detail.getStartDate() != null && !"".equals(detail.getStartDate())) {
                // Reformats the full timestamp to its date part only; a null or empty value leaves
                // the text view unchanged.
                releaseTimeText.setText(DateUtils.formatDate(detail.getStartDate(), "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"));
            }
            // 截至日期
            if (detail.getEndDate() != null && !"".equals(detail.getEndDate())) {
                endTimeText.setText(DateUtils.formatDate(detail.getEndDate(), "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"));
            }
            stateText.setText(ApplyStatus.getText(detail.getDtlState()));
            responseCountText.setText(Integer.toString(detail.getRespondNum()));
            // 拿回原因
            if (detail.getDtlState() == 4) {
                takeBackReasonLayout.setVisibility(View.VISIBLE);
                takeBackReasonText.setText(detail.getRemark());
            } else {
                takeBackReasonLayout.setVisibility(View.GONE);
            }
            // 可拿回
            if (detail.getIsDelete() == 1 && detail.getDtlState() == 0) {
                takeBackLayout.setVisibility(View.VISIBLE);
            } else {
                takeBackLayout.setVisibility(View.GONE);
            }

        }

        // A null or empty list hides the attachment section without clearing the adapter.
        if (attachments != null && attachments.size() > 0) {
            attachAdapter.setItems(attachments);
            attachLayout.setVisibility(View.VISIBLE);
        } else {
            attachLayout.setVisibility(View.GONE);
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // The detail is reloaded after a take-back, because its state has changed.
                loadDetail();
                // Marking this screen OK lets the screen that opened it learn that the suggestion
                // changed.
                setResult(RESULT_OK);
            }
        }
    }

    public static void launchForResult(Context context, long sugId, int requestCode) {
        Intent intent = new Intent(context, SuggestionDetailActivity.class);
        intent.putExtra("id", sugId);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Starting through the fragment sends the result to that fragment's onActivityResult rather
     * than its activity's.
     */
    public static void launchFromFragment(Fragment fragment, long sugId, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), SuggestionDetailActivity.class);
        intent.putExtra("id", sugId);
        fragment.startActivityForResult(intent, requestCode);
    }
}
