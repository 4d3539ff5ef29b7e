/*
 * Adapter for a list of LegalPersonBean rows built on BaseQuickAdapter, which inflates layoutResId
 * for each row and calls convert to bind it; convert here is empty, so every row shows its layout
 * exactly as inflated.
 */
package com.valtatra.sipps.business.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtatra.sipps.business.home.model.LegalPersonBean;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 法人登记Adapter
 */

public class LegalPersonAdapter extends BaseQuickAdapter<LegalPersonBean, BaseViewHolder> {

    public LegalPersonAdapter(int layoutResId, @Nullable List<LegalPersonBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, LegalPersonBean item) {

    }
}
