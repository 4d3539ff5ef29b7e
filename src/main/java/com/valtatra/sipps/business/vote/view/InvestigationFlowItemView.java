/*
 * Single option chip used inside a flow of choices: inflate builds it from
 * layout_vote_investigation_flow_item, and onFinishInflate binds the one TextView that setText and
 * setTextColor write to.
 */
package com.valtatra.sipps.business.vote.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valtatra.sipps.R;

import app.util2.ImageDecoder;

/**
 * 可选项按钮
 */
public class InvestigationFlowItemView extends LinearLayout {

    /**
     * Null until onFinishInflate, so setText and setTextColor need an inflated instance.
     */
    public TextView textView;

    public InvestigationFlowItemView(Context context) {
        super(context);
    }

    public InvestigationFlowItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InvestigationFlowItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static InvestigationFlowItemView inflate(ViewGroup parent) {
        InvestigationFlowItemView view = (InvestigationFlowItemView) ImageDecoder
                .inflate(parent, R.layout.layout_vote_investigation_flow_item);
        return view;
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * Takes an ARGB int such as Color.parseColor("#248fed"); selection state and background are
     * set by the caller, not here.
     */
    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        textView = (TextView) findViewById(R.id.tv_text);
    }
}
