/*
 * A selectable option row made of a check image, a description text and a percent label.
 * onFinishInflate binds the three children and hides the percent label, which stays hidden until
 * setPercent shows it with a value. setViewSelected switches the text color and the checked or
 * unchecked image together. resetToUnchecked also shows the unchecked image, but with a grey text
 * color that differs from the black used by setViewSelected(false).
 */
package com.valtatra.sipps.business.vote.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valtatra.sipps.R;

import app.util2.ImageDecoder;

public class InvestigationTypeSingleItemView extends LinearLayout
{
    public ImageView imageView;
    public TextView descriptionView;
    public TextView percentView;

    public InvestigationTypeSingleItemView(Context context)
    {
        super(context);
    }

    public void resetToUnchecked()
    {
        descriptionView.setTextColor(Color.parseColor("#c3c3c3"));
        imageView.setImageResource(R.mipmap.ic_login_unchecked);
    }

    public InvestigationTypeSingleItemView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public InvestigationTypeSingleItemView(
            Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public static InvestigationTypeSingleItemView inflate(ViewGroup parent)
    {
        // The layout's root must be this class, or the cast throws ClassCastException.
        return (InvestigationTypeSingleItemView) ImageDecoder.inflate(parent, R.layout.layout_vote_investigation_type_single_item);
    }

    public TextView getDescriptionView()
    {
        return descriptionView;
    }

    public ImageView getImageView()
    {
        return imageView;
    }

    @Override
    public void onFinishInflate()
    {
        super.onFinishInflate();


        imageView = (ImageView) this.findViewById(R.id.iv_image);
        descriptionView = (TextView) this.findViewById(R.id.tv_description);

        percentView = (TextView) this.findViewById(R.id.tv_percent);
        // Hidden at inflation so the label takes no space until setPercent is called; no method of
        // this class hides it again after that.
        percentView.setVisibility(GONE);


    }

    public void setPercent(String percent)
    {
        // Made visible on every call, so the label shows even when percent is an empty string.
        percentView.setVisibility(VISIBLE);
        percentView.setText(percent);
    }

    public void setText(String s)
    {
        descriptionView.setText(s);
    }

    public void setViewSelected(boolean isSelected)
    {
        // The color and the image follow the same flag, so a single call keeps them in step.
        descriptionView.setTextColor(Color.parseColor(isSelected ? "#009FE8" : "#000000"));
        imageView.setImageResource(isSelected ? R.mipmap.ic_login_checked : R.mipmap.ic_login_unchecked);

    }

}
