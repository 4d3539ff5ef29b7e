/*
 * Recycler row for an election entry with the same children as the decision row: an image, a top
 * area, a point marker, TextViews for type, state, subject, project name, vote date, investigation
 * link and result, and three LinearLayout containers. Callers fill the texts and show or hide the
 * containers through the getters. Unlike the decision row, onFinishInflate only looks up the
 * children and sets no background on the state label, so its look comes entirely from the layout.
 */
package com.valtatra.sipps.business.vote.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valtatra.sipps.R;

import ui.recycler.ItemView;

import app.util2.ImageDecoder;
import app.util2.UiUtil;

/**
 * Implements ItemView so a recycler adapter can reach the row through getView.
 */
public class ElectionRecyclerItemView extends RelativeLayout implements ItemView {
    /**
     * All fields are public and also returned by getters; they stay null until onFinishInflate
     * runs, so a row created with a constructor alone cannot be bound.
     */
    public ImageView image;
    public TextView tv_decision_type;
    public TextView tv_decision_state;
    public TextView tv_decision_subject;
    public TextView tv_project_name;
    public TextView tv_vote_date;
    public TextView tv_goto_investigation;
    public TextView tv_decision_result;
    public LinearLayout ll_goto_investigation;//去调查按钮布局
    public LinearLayout ll_view_details;//查看详情按钮布局
    public LinearLayout ll_decision_result;//决议结果
    public RelativeLayout rl_top;
    public View point_view;

    public ElectionRecyclerItemView(Context context) {
        super(context);
    }

    public ElectionRecyclerItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ElectionRecyclerItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates layout_election_recycler_item through ImageDecoder and casts the result, so that
     * layout's root must be this class or ClassCastException is thrown.
     */
    public static ElectionRecyclerItemView inflate(ViewGroup parent) {
        ElectionRecyclerItemView view = (ElectionRecyclerItemView) ImageDecoder
                .inflate(parent, R.layout.layout_election_recycler_item);
        return view;
    }

    public ImageView getImageView() {
        return image;
    }

    public TextView getDecisionResultView() {
        return tv_decision_result;
    }

    public TextView getDecisionTypeView() {
        return tv_decision_type;
    }

    public TextView getDecisionStateView() {
        return tv_decision_state;
    }

    public TextView getDecisionSubjectView() {
        return tv_decision_subject;
    }

    public TextView getProjectNameView() {
        return tv_project_name;
    }

    public TextView getVoteDateView() {
        return tv_vote_date;
    }

    public TextView getGotoInvestigationView() {
        return tv_goto_investigation;
    }

    public LinearLayout getDecisionResultContainerView() {
        return ll_decision_result;
    }

    public LinearLayout getGotoInvestigationContainerView() {
        return ll_goto_investigation;
    }

    public LinearLayout getViewDetailsContainerView() {
        return ll_view_details;
    }

    public View getRlTopView() {
        return rl_top;
    }

    public View getPointView() {
        return point_view;
    }

    @Override
    public void onFinishInflate() {
        // Each child is looked up by id once; a missing id leaves its field null, and a view of
        // another type at an id throws ClassCastException here.
        super.onFinishInflate();
        image = (ImageView) findViewById(R.id.image);
        rl_top = (RelativeLayout) findViewById(R.id.rl_top);
        point_view = findViewById(R.id.point_view);
        tv_decision_type = (TextView) findViewById(R.id.tv_decision_type);
        tv_decision_state = (TextView) findViewById(R.id.tv_decision_state);
        tv_decision_subject = (TextView) findViewById(R.id.tv_decision_subject);
        tv_project_name = (TextView) findViewById(R.id.tv_project_name);
        tv_vote_date = (TextView) findViewById(R.id.tv_vote_date);
        tv_vote_date = (TextView) findViewById(R.id.tv_vote_date);

        tv_goto_investigation = (TextView) findViewById(R.id.tv_goto_investigation);
        ll_goto_investigation = (LinearLayout) findViewById(R.id.ll_goto_investigation);
        ll_view_details = (LinearLayout) findViewById(R.id.ll_view_details);

        tv_decision_result = (TextView) findViewById(R.id.tv_decision_result);
        ll_decision_result = (LinearLayout) findViewById(R.id.ll_decision_result);

    }

    @Override
    public View getView() {
        // The row serves as its own item view for the recycler.
        return this;
    }


    private GradientDrawable createRoundedDrawable(int radiusDp, int bgColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(UiUtil.dpToPx((float) radiusDp));
        drawable.setColor(bgColor);
        return drawable;
    }
}
