/*
 * Hosts the suggestion-writing flow as a three-page pager that the user cannot swipe. The first
 * page is a write fragment built from the "eCode" extra, followed by an attach-sign step and a
 * face-identify step. Pages change through showStep, which also restyles the two step indicators
 * and hands the given key to the step fragment. Tapping the back arrow asks for confirmation
 * before the screen finishes.
 */
package com.valtatra.sipps.business.suggestion.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import ui.adapter.FragmentListAdapter;

import com.valtatra.sipps.R;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;
import com.valtatra.sipps.framework.base.activity.title.DefaultTitle;
import com.valtatra.sipps.framework.widget.FixedViewPager;

import java.util.Arrays;

import app.suggestion2.AttachSignFragment;
import app.suggestion2.FaceIdentifyFragment;
import app.suggestion2.SuggestWriteFragment;

import app.util2.DialogHelper;

/**
 * 建议入口-建议内容
 */
public class SuggestionContentActivity extends BaseTitleActivity {
    public FixedViewPager stepPager;
    public Dialog confirmDialog;
    public ImageView step1Icon;
    public TextView step1Label;
    public ImageView step2Icon;
    public TextView step2Label;

    public String eCode;
    /**
     * Both step fragments are kept in fields so showStep can hand them the key after the pager has
     * been built.
     */
    public AttachSignFragment stepOneFragment;
    public FaceIdentifyFragment stepTwoFragment;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_suggestion_content;
    }



    private void initViews() {
        step1Icon = findViewById(R.id.mid_1_img);
        step1Label = findViewById(R.id.attach_sign_txt);
        step2Icon = findViewById(R.id.mid_2_img);
        step2Label = findViewById(R.id.face_identify_txt);
        stepPager = findViewById(R.id.step_view_pager);
        // The eCode is read before the pages are created because the first page is built from it;
        // it is null if the launcher passed no extra.
        eCode = getIntent().getStringExtra("eCode");
        stepPager.setCanScroll(false);
        stepOneFragment = new AttachSignFragment();
        stepTwoFragment = new FaceIdentifyFragment();
        // Page order is fixed: index 0 is the write page, 1 the attach-sign step and 2 the
        // face-identify step, matching the step numbers showStep accepts.
        final FragmentListAdapter navigatorAdapter = new FragmentListAdapter(getSupportFragmentManager(),
                Arrays.asList(
                        SuggestWriteFragment.newInstance(eCode),
                        stepOneFragment,
                        stepTwoFragment));
        stepPager.setAdapter(navigatorAdapter);

    }

    @Override
    public void onTitleInitialized(DefaultTitle title) {
        super.onTitleInitialized(title);
        title.setTitle(R.string.suggestion_content);
        title.getLeftArrow().setOnClickListener(v -> {
            // 确定放弃对话框
            confirmDialog = DialogHelper.createTwoButtonDialog((Activity) getContext(), null, "确定放弃发起倡议吗?", "取消",
                    "确定", v12 -> DialogHelper.dismissDialog(confirmDialog), v13 -> finish());
            // A new dialog is created on every tap and stored in confirmDialog so the cancel
            // button's listener can dismiss that same instance.
            DialogHelper.showDialog(confirmDialog);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        initViews();
    }

    /**
     * Moves the pager to the given index, then updates indicators only for steps 1 and 2. For
     * example, showStep(1, 42) marks step one done, marks step two pending and passes 42 to the
     * attach-sign fragment. Any other step only moves the pager and ignores fKey.
     */
    public void showStep(int step, long fKey) {
        stepPager.setCurrentItem(step);
        if (step == 1) {
            step1Icon.setImageResource(R.mipmap.icon_renzheng_wcbs_new);
            step1Label.setBackgroundResource(R.mipmap.color_mingxi_bg_new);
            step1Label.setTextColor(Color.parseColor("#FFFFFF"));
            step2Icon.setImageResource(R.mipmap.ic_renzheng_wwcbs_new);
            stepOneFragment.setTableId(fKey);
        } else if (step == 2) {
            step2Icon.setImageResource(R.mipmap.icon_renzheng_wcbs_new);
            step2Label.setBackgroundResource(R.mipmap.color_mingxi_bg_new_round);
            step2Label.setTextColor(Color.parseColor("#FFFFFF"));
            stepTwoFragment.setTableId(fKey);
        }
    }

    /**
     * From an Activity the screen is started for a result; from any other context it needs a new
     * task and no result comes back.
     */
    public static void launchForResult(Context context, String eCode, int requestCode) {
        Intent intent = new Intent(context, SuggestionContentActivity.class);
        intent.putExtra("eCode", eCode);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
