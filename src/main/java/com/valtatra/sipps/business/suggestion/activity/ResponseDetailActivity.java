/*
 * Shows the details of one suggestion response. It reads an id from the launching intent, requests
 * that record over the network, and fills text views, a four-column attachment grid and a
 * signature image from the reply. The last loaded record is kept in responseDetail, which stays
 * null until a reply succeeds; the take-back button and the signature viewer both read it. When
 * the take-back screen reports success through request code 1, the record is loaded again and
 * RESULT_OK is passed back to this screen's own caller.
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
import com.valtatra.sipps.business.suggestion.model.ResponseDetail;
import com.valtatra.sipps.business.suggestion.model.ResponseDetailModel;
import com.valtatra.sipps.business.suggestion.model.SuggestionAttach;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;
import com.valtatra.sipps.framework.base.activity.title.DefaultTitle;

import java.util.Collections;
import java.util.List;

import app.suggestion.SuggestionAttachAdapter;
import app.suggestion2.api.FaceService;
import app.network.config.FileServer;
import gallery.ImageListAdapter;
import image.ImageLoader;
import listener.OnItemClickListener;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.apply.status.ApplyStatus;
import app.apply.status.ResponseStatus;
import app.util2.BitmapUtil;
import app.util2.DateUtils;
import app.util2.ToastUtils;

public class ResponseDetailActivity extends BaseTitleActivity implements View.OnClickListener {

    public TextView titleTxt;
    public TextView introTxt;
    public TextView releaseTimeTxt;
    public TextView endTimeTxt;
    public TextView stateTxt;
    public TextView responseCountTxt;
    public TextView launcherNameTxt;
    public TextView launcherPhoneTxt;
    public TextView launcherHouseAddrTxt;
    public RecyclerView attachRv;
    public ImageView signPicImg;
    public TextView responseStateTxt;
    public TextView responseTimeTxt;
    public Button takeBackBtn;
    public TextView takeBackReasonTxt;
    public FrameLayout takeBackLayout;
    public LinearLayout takeBackReasonLayout;

    /**
     * Read from the "id" extra in onCreate and sent unchanged in every detail request; it is 0
     * when the extra is missing.
     */
    public long suggestionId;
    public SuggestionAttachAdapter attachAdapter;
    /**
     * Null until a reply carries a detail, and replaced on each reload; the click handlers check
     * it before use.
     */
    public ResponseDetail responseDetail;
    /**
     * Each picker is built on its first tap and then reused for later taps.
     */
    public ImageListAdapter<SuggestionAttach> attachPicker;
    public ImageListAdapter<String> signPicker;

    /**
     * Starting through the fragment delivers the result to the fragment's onActivityResult rather
     * than to the host activity's.
     */
    public static void start(Fragment fragment, long id, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), ResponseDetailActivity.class);
        intent.putExtra("id", id);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * An Activity context opens the screen for a result under requestCode. Any other context
     * cannot receive a result, so the screen is started in a new task, as Android requires outside
     * an Activity, and requestCode goes unused.
     */
    public static void start(Context context, long id, int requestCode) {
        Intent intent = new Intent(context, ResponseDetailActivity.class);
        intent.putExtra("id", id);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onTitleInitialized(DefaultTitle title) {
        super.onTitleInitialized(title);
        title.setTitle(R.string.response_detail);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_response_detail;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 is the request code that onClick passes to RevokeResponseActivity.start. On
        // success the record is refreshed to show its new state, and RESULT_OK tells this screen's
        // caller that something changed.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            loadDetail();
            setResult(RESULT_OK);
        }
    }

    @Override
    public void onClick(View v) {
        // This listener is attached in initViews. The tap does nothing until a record has loaded,
        // because the item name comes from responseDetail.
        if (v.getId() == R.id.take_back_btn) {
            // 撤回
            if (responseDetail != null) {
                RevokeResponseActivity.start(getContext(),
                        suggestionId,
                        responseDetail.getItemName(),
                        1);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);

        // initViews must run before initListeners, which attaches to attachAdapter and signPicImg
        // created there. The id must be read before loadDetail, because the request body is built
        // from it.
        initViews();
        initListeners();
        suggestionId = getIntent().getLongExtra("id", 0);
        loadDetail();
    }

    private void initViews() {
        titleTxt = findViewById(R.id.title_txt);
        introTxt = findViewById(R.id.intro_txt);
        releaseTimeTxt = findViewById(R.id.release_time_txt);
        endTimeTxt = findViewById(R.id.end_time_txt);
        stateTxt = findViewById(R.id.state_txt);
        responseCountTxt = findViewById(R.id.response_count_txt);
        launcherNameTxt = findViewById(R.id.launcher_name_txt);
        launcherPhoneTxt = findViewById(R.id.launcher_phone_txt);
        launcherHouseAddrTxt = findViewById(R.id.launcher_house_addr_txt);
        attachRv = findViewById(R.id.attach_rv);
        signPicImg = findViewById(R.id.sign_pic_img);
        responseStateTxt = findViewById(R.id.response_state_txt);
        responseTimeTxt = findViewById(R.id.response_time_txt);
        takeBackBtn = findViewById(R.id.take_back_btn);
        takeBackBtn.setOnClickListener(this);
        takeBackReasonTxt = findViewById(R.id.take_back_reason_txt);

        // With four columns, nine attachments fill three rows (4 + 4 + 1). Nested scrolling is
        // switched off so the grid does not scroll separately inside the page.
        attachRv.setLayoutManager(new GridLayoutManager(getContext(), 4));
        attachRv.setNestedScrollingEnabled(false);
        // The adapter starts with no items; bindDetail fills it only when the reply has a
        // non-empty list.
        attachAdapter = new SuggestionAttachAdapter(getContext(), null);
        attachRv.setAdapter(attachAdapter);
        takeBackLayout = findViewById(R.id.take_back_layout);
        takeBackReasonLayout = findViewById(R.id.take_back_reason_layout);
    }

    private void initListeners() {
        // 附件列表点击时放大
        attachAdapter.setItemListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The picker takes attachAdapter.getData() as it is at the first tap and opens at
                // the tapped grid position.
                if (attachPicker == null) {
                    attachPicker = new ImageListAdapter<>(getContext(),
                            attachAdapter.getData(), new ImageListAdapter.ImageBinder<SuggestionAttach>() {
                        @Override
                        public void bindImage(SuggestionAttach entity, ImageView iv) {
                            // Each image URL is the attachment server's base URL followed by the
                            // entity's file path, with a placeholder shown while it loads.
                            ImageLoader.load(getContext(),
                                    FileServer.ATTACHMENT.getUrl() + entity.getFileUrl(),
                                    iv,
                                    R.mipmap.img_place_holder);
                        }

                        @Override
                        public String getTitle(SuggestionAttach entity, int position) {
                            return null;
                        }
                    });
                }
                attachPicker.show(position);
            }
        });

        // 签名放大
        signPicImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (responseDetail == null) {
                    return;
                }
                // The list holds exactly one entry, so show(0) opens that single signature.
                if (signPicker == null) {
                    signPicker = new ImageListAdapter<>(getContext(),
                            Collections.singletonList(responseDetail.getHomeownerSign()),
                            new ImageListAdapter.ImageBinder<String>() {
                                @Override
                                public void bindImage(String entity, ImageView iv) {
                                    // This decodes the Base64 signature from the current
                                    // responseDetail field, not from the entity argument.
                                    iv.setImageBitmap(BitmapUtil.decodeBase64(responseDetail.getHomeownerSign()));
                                }

                                @Override
                                public String getTitle(String entity, int position) {
                                    return null;
                                }
                            });
                }
                // Taps after the first reuse the existing picker and show it again.
                signPicker.show(0);
            }
        });
    }

    private void loadDetail() {
        // The loading indicator is hidden in both callbacks, including when the reply is null.
        showLoading();
        ServiceProvider.getService(FaceService.class)
                .request(new SuggestionDetailRequestBody(suggestionId))
                .enqueue(new ResponseCallback<ResponseDetailModel>() {
            @Override
            public void onSuccess(ResponseDetailModel model) {
                hideLoading();

                // A null reply ends silently, with no message.
                if (model == null) {
                    return;
                }

                // If the server marks the reply as not OK, its info text is shown as a toast and
                // the screen keeps any earlier data.
                if (model.isOk()) {
                    bindDetail(model);
                } else {
                    ToastUtils.showShort(model.getInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                ToastUtils.showShort(msg);
            }
        });
    }

    private void bindDetail(ResponseDetailModel model) {
        if (model == null) {
            return;
        }

        // The detail and the attachment list arrive as separate parts of the model, and either may
        // be null.
        responseDetail = model.getSmSuggestModel();
        List<SuggestionAttach> attachList = model.getSmAttachements();

        // Without a detail, the text views keep whatever they showed before; attachments are still
        // bound below.
        if (responseDetail != null) {
            titleTxt.setText(responseDetail.getItemName());
            introTxt.setText(responseDetail.getSugEplain());
            releaseTimeTxt.setText(responseDetail.getStartDate());

            // 截止日期只保留年月日
            String endTime = DateUtils.formatDate(responseDetail.getEndDate(),
                    "yyyy/MM/dd HH:mm:ss",
                    "yyyy/MM/dd");
            endTimeTxt.setText(endTime);
            // ApplyStatus maps the numeric detail state to display text, and ResponseStatus does
            // the same for the response state below.
            stateTxt.setText(ApplyStatus.getText(responseDetail.getDtlState()));
            // Appending an empty string turns the count into text, so 3 becomes "3"; an int passed
            // to setText would be treated as a string resource id.
            responseCountTxt.setText(responseDetail.getRespondNum() + "");
            launcherNameTxt.setText(responseDetail.getUserName());
            launcherPhoneTxt.setText(responseDetail.getPhoneNumber());
            launcherHouseAddrTxt.setText(responseDetail.getPosition());

            responseStateTxt.setText(ResponseStatus.getText(responseDetail.getResState()));
            responseTimeTxt.setText(responseDetail.getResponseDate());

            // State 0 shows the take-back reason and hides the take-back button, and state 1 does
            // the reverse. Any other value leaves both layouts as they were.
            if (responseDetail.getResState() == 0) {
                takeBackReasonTxt.setText(responseDetail.getRecallEplain());
                takeBackReasonLayout.setVisibility(View.VISIBLE);
                takeBackLayout.setVisibility(View.GONE);
            } else if (responseDetail.getResState() == 1) {
                takeBackReasonLayout.setVisibility(View.GONE);
                takeBackLayout.setVisibility(View.VISIBLE);
            }
        }
        // A null or empty list leaves the adapter's current items in place, so a reload that
        // returns no attachments still shows the earlier ones.
        if (attachList != null && attachList.size() > 0) {
            attachAdapter.setItems(attachList);
        }
    }

}
