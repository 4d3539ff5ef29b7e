/*
 * A five-star satisfaction rating row in which each star is a three-state star view, so the row
 * holds a score from 0 to 10 that is the sum of the stars' values. After inflation,
 * onFinishInflate binds the description text, the start text, the five star views and their five
 * tappable containers, and attaches a click listener to each container. When interactive is true,
 * a tap on container N goes through applyStars to setStarValue, which fills the stars before N,
 * clears those after it and cycles star N. updateStars sets a given score directly and also
 * decides whether taps are accepted, while getStarValue reads the score back.
 */
package com.valtatra.sipps.business.vote.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valtatra.sipps.R;

import app.util2.ImageDecoder;

public class InvestigationTypeSatisfactionItemView extends LinearLayout
{
    public InvestigationTypeSatisfactionItemStarView starView1;
    public InvestigationTypeSatisfactionItemStarView starView2;
    public InvestigationTypeSatisfactionItemStarView starView3;
    public InvestigationTypeSatisfactionItemStarView starView4;
    public InvestigationTypeSatisfactionItemStarView starView5;
    /**
     * Index i holds star i+1; setStarValue, getStarValue and updateStars reach the stars only
     * through this array, so it must be filled in onFinishInflate before any of them runs.
     */
    public InvestigationTypeSatisfactionItemStarView[] starViews = new InvestigationTypeSatisfactionItemStarView[5];

    /**
     * The tap targets; each click listener below maps its container to a fixed star position from
     * 1 to 5.
     */
    public ViewGroup starContainer1;
    public ViewGroup starContainer2;
    public ViewGroup starContainer3;
    public ViewGroup starContainer4;
    public ViewGroup starContainer5;

    public TextView descriptionView;
    public TextView startTextView;

    public void setStartText(String startText)
    {
        this.startTextView.setText(startText);
    }

    public void setStartTextIsVisable(boolean isVisable)
    {
        // GONE rather than INVISIBLE, so a hidden start text takes no layout space.
        if (isVisable)
        {
            startTextView.setVisibility(VISIBLE);
        }
        else
        {
            startTextView.setVisibility(GONE);
        }
    }

    public InvestigationTypeSatisfactionItemView(Context context)
    {
        super(context);
    }

    public InvestigationTypeSatisfactionItemView(
            Context context,
            @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public InvestigationTypeSatisfactionItemView(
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

        descriptionView = (TextView) this.findViewById(R.id.tv_description);

        starView1 = (InvestigationTypeSatisfactionItemStarView) this.findViewById(R.id.sv_start_1);

        starView2 = (InvestigationTypeSatisfactionItemStarView) this.findViewById(R.id.sv_start_2);

        starView3 = (InvestigationTypeSatisfactionItemStarView) this.findViewById(R.id.sv_start_3);

        starView4 = (InvestigationTypeSatisfactionItemStarView) this.findViewById(R.id.sv_start_4);
        starView5 = (InvestigationTypeSatisfactionItemStarView) this.findViewById(R.id.sv_start_5);
        startTextView = (TextView) this.findViewById(R.id.sv_text);

        // A missing container id yields null, and the setOnClickListener calls below would then
        // throw NullPointerException.
        starContainer1 = (ViewGroup) this.findViewById(R.id.ll_start_1_container);
        starContainer2 = (ViewGroup) this.findViewById(R.id.ll_start_2_container);
        starContainer3 = (ViewGroup) this.findViewById(R.id.ll_start_3_container);
        starContainer4 = (ViewGroup) this.findViewById(R.id.ll_start_4_container);
        starContainer5 = (ViewGroup) this.findViewById(R.id.ll_start_5_container);

        starViews[0] = starView1;
        starViews[1] = starView2;
        starViews[2] = starView3;
        starViews[3] = starView4;
        starViews[4] = starView5;

        // Each listener reads interactive at click time, not when attached, so a later updateStars
        // call with false disables taps on listeners that are already set.
        starContainer1.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (interactive)
                {
                    applyStars(InvestigationTypeSatisfactionItemView.this, 1);
                }
            }
        });

        starContainer2.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (interactive)
                {
                    applyStars(InvestigationTypeSatisfactionItemView.this, 2);
                }
            }
        });

        starContainer3.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (interactive)
                {
                    applyStars(InvestigationTypeSatisfactionItemView.this, 3);
                }
            }
        });

        starContainer4.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (interactive)
                {
                    applyStars(InvestigationTypeSatisfactionItemView.this, 4);
                }
            }
        });

        starContainer5.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (interactive)
                {
                    applyStars(InvestigationTypeSatisfactionItemView.this, 5);
                }
            }
        });
    }

    /**
     * Defaults to true, so taps change the rating until updateStars passes false.
     */
    public boolean interactive = true;

    public static boolean isInteractive(InvestigationTypeSatisfactionItemView view)
    {
        return view.interactive;
    }

    public void setText(String text)
    {
        descriptionView.setText(text);
    }

    public static InvestigationTypeSatisfactionItemView inflate(ViewGroup parent)
    {
        return (InvestigationTypeSatisfactionItemView) ImageDecoder.inflate(parent, R.layout.layout_vote_investigation_type_satisfaction_item);
    }

    /* *
     * 点亮X颗星
     *
     * @param clickStarValue 点击的星星位置
     */
    public static void applyStars(InvestigationTypeSatisfactionItemView view, int clickStarValue)
    {
        // Entry point used by the click listeners; it only forwards to the private setStarValue.
        view.setStarValue(clickStarValue);
    }

    /**
     * The argument is a 1-based position. For example, tapping star 3 on an empty row makes stars
     * 1 and 2 equal 2, cycles star 3 from 0 to 1 and clears stars 4 and 5, so getStarValue returns
     * 5; further taps on star 3 cycle it to 2, 1, 0, giving 6, 5, 4. A value of 0 clears every
     * star, and anything above 5 sets all five to 2 without cycling any.
     */
    private void setStarValue(int starValue)
    {
        for (int i = 0; i < starViews.length; i++)
        {
            if (i < starValue - 1)
            {
                starViews[i].selectMiddle();
            }
            else if (i > starValue - 1)
            {
                starViews[i].clearSelection();
            }
            else
            {
                starViews[i].cycleValue();
            }
        }
    }

    public int getStarValue()
    {
        // Each star contributes 0, 1 or 2, so the total runs from 0 to 10; for example stars
        // valued 2, 2, 1, 0, 0 give 5.
        int starValueTotal = 0;
        for (int i = 0; i < starViews.length; i++)
        {
            starValueTotal += starViews[i].getStarValue();
        }
        return starValueTotal;
    }

    /**
     * For result 0 every star is cleared. For a result 2n the first n stars are set to 2, for 2n+1
     * star n+1 is also set to 1, and the rest are cleared, so getStarValue then returns result.
     * Values below 0 or above 10 match no branch and leave the stars unchanged.
     */
    public void updateStars(int result, boolean interactive)
    {
        // Stored before the branches, so it takes effect even when result matches none of them.
        this.interactive = interactive;
        // This is a separate if, not part of the else-if chain below; for 0 the chain then matches
        // nothing, so only this block runs.
        if (result == 0)
        {
            starViews[0].clearSelection();
            starViews[1].clearSelection();
            starViews[2].clearSelection();
            starViews[3].clearSelection();
            starViews[4].clearSelection();
        }
        if (result == 1)
        {
            // Clearing first makes cycleValue start from 0, so the star ends at 1 with its
            // direction set upward, and a later tap on that star moves it to 2.
            starViews[0].clearSelection();
            starViews[0].cycleValue();
            starViews[1].clearSelection();
            starViews[2].clearSelection();
            starViews[3].clearSelection();
            starViews[4].clearSelection();
        }
        else if (result == 2)
        {
            starViews[0].selectMiddle();
            starViews[1].clearSelection();
            starViews[2].clearSelection();
            starViews[3].clearSelection();
            starViews[4].clearSelection();
        }
        else if (result == 3)
        {
            starViews[0].selectMiddle();
            starViews[1].clearSelection();
            starViews[1].cycleValue();
            starViews[2].clearSelection();
            starViews[3].clearSelection();
            starViews[4].clearSelection();
        }
        else if (result == 4)
        {
            starViews[0].selectMiddle();
            starViews[1].selectMiddle();
            starViews[2].clearSelection();
            starViews[3].clearSelection();
            starViews[4].clearSelection();
        }
        else if (result == 5)
        {
            starViews[0].selectMiddle();
            starViews[1].selectMiddle();
            starViews[2].clearSelection();
            starViews[2].cycleValue();
            starViews[3].clearSelection();
            starViews[4].clearSelection();
        }
        else if (result == 6)
        {
            starViews[0].selectMiddle();
            starViews[1].selectMiddle();
            starViews[2].selectMiddle();
            starViews[3].clearSelection();
            starViews[4].clearSelection();
        }
        else if (result == 7)
        {
            starViews[0].selectMiddle();
            starViews[1].selectMiddle();
            starViews[2].selectMiddle();
            starViews[3].clearSelection();
            starViews[3].cycleValue();
            starViews[4].clearSelection();
        }
        else if (result == 8)
        {
            starViews[0].selectMiddle();
            starViews[1].selectMiddle();
            starViews[2].selectMiddle();
            starViews[3].selectMiddle();
            starViews[4].clearSelection();
        }
        else if (result == 9)
        {
            starViews[0].selectMiddle();
            starViews[1].selectMiddle();
            starViews[2].selectMiddle();
            starViews[3].selectMiddle();
            starViews[4].clearSelection();
            starViews[4].cycleValue();
        }
        else if (result == 10)
        {
            starViews[0].selectMiddle();
            starViews[1].selectMiddle();
            starViews[2].selectMiddle();
            starViews[3].selectMiddle();
            starViews[4].selectMiddle();
        }
    }
}
