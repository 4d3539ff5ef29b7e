/*
 * Recycler row for an investigation entry, with a container, a tips view, state, subject and date
 * TextViews, and two LinearLayout containers with their label TextViews that callers show or hide.
 * onFinishInflate finds each child once, then gives the state label an outlined rounded background
 * built in code. Callers reach the children through the getters, and the recycler reaches the row
 * through getView.
 */
package com.valtatra.sipps.business.vote.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valtatra.sipps.R;

import ui.recycler.ItemView;

import app.util2.ImageDecoder;
import app.util2.UiUtil;

public class InvestigationRecyclerItemView extends RelativeLayout implements ItemView {

    /**
     * Public fields also returned by getters; all are null until onFinishInflate has run.
     */
    public ViewGroup recycler_item_container;
    public View tips;
    public TextView tv_state;//状态按钮
    public TextView tv_subject;
    public TextView tv_date;
    public TextView tv_participate_investigation;
    public TextView tv_investigation_result;
    public LinearLayout ll_participate_investigation;//调查问卷按钮布局
    public LinearLayout ll_investigation_result;//调查结果布局

    public InvestigationRecyclerItemView(Context context) {
        super(context);
    }

    public InvestigationRecyclerItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InvestigationRecyclerItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates layout_vote_investigation_recycler_item through ImageDecoder and casts the result,
     * so that layout's root must be this class.
     */
    public static InvestigationRecyclerItemView inflate(ViewGroup parent) {
        InvestigationRecyclerItemView view = (InvestigationRecyclerItemView) ImageDecoder
                .inflate(parent, R.layout.layout_vote_investigation_recycler_item);
        return view;
    }

    public TextView getStateView() {
        return tv_state;
    }

    public TextView getSubjectView() {
        return tv_subject;
    }

    public TextView getDateView() {
        return tv_date;
    }

    public TextView getParticipateInvestigationView() {
        return tv_participate_investigation;
    }

    public TextView getInvestigationResultView() {
        return tv_investigation_result;
    }

    public LinearLayout getParticipateInvestigationContainerView() {
        return ll_participate_investigation;
    }

    public LinearLayout getInvestigationResultContainerView() {
        return ll_investigation_result;
    }

    public View getTipsView() {
        return tips;
    }

    public ViewGroup getContainerView() {
        return recycler_item_container;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onFinishInflate() {
        // tv_state has to be found before the background is applied at the end, or setBackground
        // would run on null.
        super.onFinishInflate();
        tips = findViewById(R.id.tips);
        recycler_item_container = (ViewGroup)findViewById(R.id.recycler_item_container);
        tv_state = (TextView) findViewById(R.id.tv_state);
        tv_subject = (TextView) findViewById(R.id.tv_subject);
        tv_date = (TextView) findViewById(R.id.tv_date);

        tv_participate_investigation = (TextView) findViewById(R.id.tv_participate_investigation);
        ll_participate_investigation = (LinearLayout) findViewById(R.id.ll_participate_investigation);

        tv_investigation_result = (TextView) findViewById(R.id.tv_investigation_result);
        ll_investigation_result = (LinearLayout) findViewById(R.id.ll_investigation_result);

        // 设置圆角和边框
        GradientDrawable drawable = createOutlinedDrawable(3, Color.parseColor("#f3b44c"));
        // Radius 3 dp with a #f3b44c border, replacing any background the layout gave the label.
        tv_state.setBackground(drawable);
    }

    /**
     * Draws only corners and a border; setColor is never called, so the inside stays unfilled and
     * the parent shows through. The stroke is 1 dp through UiUtil.dpToPx, independent of radiusDp.
     */
    private GradientDrawable createOutlinedDrawable(int radiusDp, int borderColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(UiUtil.dpToPx((float) radiusDp));
        drawable.setStroke(UiUtil.dpToPx(1.0F), borderColor);
        return drawable;
    }
}
