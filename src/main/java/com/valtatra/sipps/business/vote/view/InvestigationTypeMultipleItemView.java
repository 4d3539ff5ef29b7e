/*
 * Option row for a multiple-choice question, showing a checkbox image, a description and an
 * optional percentage. The percentage view is hidden as soon as the row is inflated and appears
 * only after setPercent. setViewSelected and resetSelection change only the text colour and
 * checkbox image and store no selection state, so callers track choices themselves.
 */
package com.valtatra.sipps.business.vote.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valtatra.sipps.R;

import app.util2.ImageDecoder;

public class InvestigationTypeMultipleItemView extends LinearLayout {

    public ImageView imageView;
    public TextView descriptionView;
    public TextView percentView;

    public InvestigationTypeMultipleItemView(Context context) {
        super(context);
    }

    public InvestigationTypeMultipleItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InvestigationTypeMultipleItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates layout_vote_investigation_type_multiple_item through ImageDecoder and casts the
     * result, so that layout's root must be this class.
     */
    public static InvestigationTypeMultipleItemView inflate(ViewGroup parent) {
        InvestigationTypeMultipleItemView view = (InvestigationTypeMultipleItemView) ImageDecoder
                .inflate(parent, R.layout.layout_vote_investigation_type_multiple_item);
        return view;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public TextView getDescriptionView() {
        return descriptionView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        imageView = (ImageView) findViewById(R.id.iv_image);
        descriptionView = (TextView) findViewById(R.id.tv_description);
        percentView = (TextView) findViewById(R.id.tv_percent);
        // Hidden by default; setPercent is the only method that shows it, and nothing here hides
        // it again.
        percentView.setVisibility(View.GONE);
    }

    public void setViewSelected(boolean selected) {
        // Selected gives blue text #009FE8 and a checked icon; unselected gives black text and an
        // unchecked icon.
        descriptionView.setTextColor(Color.parseColor(selected ? "#009FE8" : "#000000"));
        imageView.setImageResource(selected ? R.mipmap.ic_login_checked : R.mipmap.ic_login_unchecked);
    }

    public void resetSelection() {
        // Differs from setViewSelected(false): the text turns grey #c3c3c3 instead of black, with
        // the same unchecked icon.
        descriptionView.setTextColor(Color.parseColor("#c3c3c3"));
        imageView.setImageResource(R.mipmap.ic_login_unchecked);
    }

    public void setPercent(String percent) {
        // Makes the view visible on every call and shows the string as given, e.g.
        // setPercent("40%") displays 40%.
        percentView.setVisibility(View.VISIBLE);
        percentView.setText(percent);
    }

    public void setText(String text) {
        descriptionView.setText(text);
    }
}
