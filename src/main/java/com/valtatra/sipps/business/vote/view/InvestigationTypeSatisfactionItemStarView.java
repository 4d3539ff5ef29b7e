/*
 * A single rating star that shows exactly one of its three child views, chosen by the index 0, 1
 * or 2 held in starValue. The three children are bound after inflation, and every setter goes
 * through setStarValue, which switches their visibility. cycleValue steps the index back and forth
 * between 0 and 2, with isIncrease remembering the direction, so repeated calls walk a star
 * through its states.
 */
package com.valtatra.sipps.business.vote.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.valtatra.sipps.R;

import app.util2.ImageDecoder;

public class InvestigationTypeSatisfactionItemStarView extends RelativeLayout
{
    public View star0;
    public View star1;
    public View star2;

    /**
     * Filled in onFinishInflate; calling setStarValue or any method that uses it before inflation
     * finishes would hit null entries.
     */
    public View[] starViews = new View[3];

    public int getStarValue()
    {
        return starValue;
    }

    public void selectMiddle()
    {
        setStarValue(2);
    }

    public void clearSelection()
    {
        setStarValue(0);
    }

    /**
     * Bounces rather than wraps: starting from 0 the sequence is 1, 2, 1, 0, 1, ... because the
     * direction flips only at the ends 0 and 2. With the default isIncrease of false, a value of 1
     * set directly steps down to 0.
     */
    public void cycleValue()
    {
        if (starValue == 0)
        {
            isIncrease = true;
        }
        if (starValue == 2)
        {
            isIncrease = false;
        }

        if (isIncrease)
        {
            starValue++;
        }
        else
        {
            starValue--;
        }
        setStarValue(starValue);
    }


    public int starValue;
    /**
     * Direction of the next cycleValue step; only cycleValue changes it, and only on reaching 0 or
     * 2.
     */
    public boolean isIncrease;

    public InvestigationTypeSatisfactionItemStarView(Context context)
    {
        super(context);
    }

    public InvestigationTypeSatisfactionItemStarView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public InvestigationTypeSatisfactionItemStarView(
            Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate()
    {
        super.onFinishInflate();
        star0 = this.findViewById(R.id.start_0);
        star1 = this.findViewById(R.id.start_1);
        star2 = this.findViewById(R.id.start_2);

        starViews[0] = star0;
        starViews[1] = star1;
        starViews[2] = star2;
    }

    public static InvestigationTypeSatisfactionItemStarView inflate(
            ViewGroup parent)
    {
        // The layout's root must be this class, or the cast throws ClassCastException.
        return (InvestigationTypeSatisfactionItemStarView) ImageDecoder.inflate(parent, R.layout.layout_vote_investigation_type_satisfaction_item_star);
    }

    /**
     * @param value 要显示的星星状态下标
     * 只显示下标等于 value 的星星视图
     */
    public void setStarValue(int value)
    {
        for (int i = 0; i < starViews.length; i++)
        {
            if (value == i)
            {
                starViews[i].setVisibility(VISIBLE);
            }
            else
            {
                starViews[i].setVisibility(GONE);
            }
        }
        // A value outside 0..2 hides all three children, yet it is still stored and returned by
        // getStarValue.
        starValue = value;
    }

}
