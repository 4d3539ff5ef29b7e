/*
 * Row view for a decision inventory list that holds eight TextViews for account, amount, address,
 * area and average values, which callers fill through the getters. The fields are looked up once
 * in onFinishInflate, so a row built with a constructor instead of from its layout keeps them all
 * null. Rows are obtained through inflate, and getView hands the row itself to the ItemView
 * recycler contract.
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

import ui.recycler.ItemView;

import app.util2.ImageDecoder;

public class DecisionInventoryRecyclerItemView extends LinearLayout implements ItemView {

    /**
     * Public and also returned by getters; all eight stay null until onFinishInflate has run.
     */
    public TextView tv_account_value;
    public TextView tv_available_amount_value;
    public TextView tv_usage_amount_value;
    public TextView tv_apportioned_amount_value;
    public TextView tv_raise_amount_value;
    public TextView tv_account_address;
    public TextView tv_available_area_value;//可用面积
    public TextView tv_average_amount_value;//平均金额

    public DecisionInventoryRecyclerItemView(Context context) {
        super(context);
    }

    public DecisionInventoryRecyclerItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DecisionInventoryRecyclerItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates layout_vote_decision_inventory_recycler_item through ImageDecoder against parent
     * and casts the result, so that layout's root must be this class or the cast throws
     * ClassCastException.
     */
    public static DecisionInventoryRecyclerItemView inflate(ViewGroup parent) {
        DecisionInventoryRecyclerItemView view = (DecisionInventoryRecyclerItemView) ImageDecoder
                .inflate(parent, R.layout.layout_vote_decision_inventory_recycler_item);
        return view;
    }

    public TextView getAccountView() {
        return tv_account_value;
    }

    public TextView getAvailableView() {
        return tv_available_amount_value;
    }

    public TextView getApportionedView() {
        return tv_apportioned_amount_value;
    }

    public TextView getUsedAmountView() {
        return tv_usage_amount_value;
    }

    public TextView getRaiseAmountView() {
        return tv_raise_amount_value;
    }

    public TextView getTv_account_address() {
        return tv_account_address;
    }

    public TextView getTv_available_area_value() {
        return tv_available_area_value;
    }

    public TextView getTv_average_amount_value() {
        return tv_average_amount_value;
    }

    @Override
    public void onFinishInflate() {
        // The framework calls this once the XML children are attached; findViewById returns null
        // for an id the layout lacks, and a cast fails if the view at an id is not a TextView.
        super.onFinishInflate();
        tv_account_value = (TextView) findViewById(R.id.tv_account_value);
        tv_available_amount_value = (TextView) findViewById(R.id.tv_available_amount_value);
        tv_apportioned_amount_value = (TextView) findViewById(R.id.tv_apportioned_amount_value);
        tv_usage_amount_value = (TextView) findViewById(R.id.tv_usage_amount_value);
        tv_raise_amount_value = (TextView) findViewById(R.id.tv_raise_amount_value);
        tv_account_address = (TextView) findViewById(R.id.tv_account_address);
        tv_available_area_value = (TextView) findViewById(R.id.tv_available_area_value);
        tv_average_amount_value = (TextView) findViewById(R.id.tv_average_amount_value);
    }

    @Override
    public View getView() {
        // The row is its own item view, so the recycler binds and displays this same object.
        return this;
    }
}
