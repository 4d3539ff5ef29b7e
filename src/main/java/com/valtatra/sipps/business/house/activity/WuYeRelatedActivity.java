/*
 * Shows the contract files of one record passed in the launching Intent as a three-column grid,
 * and opens a tapped file, sending PDFs to PdfLoaderActivity and anything else to the image
 * viewer. openActivity stores the record under the "wuye" extra. onCreate reads it back in
 * initData before initList builds the adapter from its contract file list. The grid and the click
 * handler therefore index the same files.
 */
package com.valtatra.sipps.business.house.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.PdfLoaderActivity;
import com.valtatra.sipps.business.house.model.result.WuyeInfoResultModel;
import com.valtatra.sipps.business.vote.adapter.DecisionsRelatedAdapter;
import com.valtatra.sipps.business.vote.model.FileListBean;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import java.util.List;

import image.ImageLoader;
import app.network.config.FileServer;

public class WuYeRelatedActivity extends BaseTitleActivity {

    /**
     * Filled from wuye in initData; the click handler resolves a tapped position against this
     * list.
     */
    public List<FileListBean> contractFiles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("物业合同");
        // initData must run first: initList reads wuye to build the adapter, and its click handler
        // reads contractFiles.
        initData();
        initList();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_decisions_related;
    }

    public RecyclerView decisionsRelatedList;
    public DecisionsRelatedAdapter adapter;

    private void initList() {
        decisionsRelatedList = (RecyclerView) findViewById(R.id.decisions_related_list);
        // Three columns per row.
        decisionsRelatedList.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new DecisionsRelatedAdapter(R.layout.decisions_related_item_layout, wuye.getContractFiles());
        decisionsRelatedList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter was built from wuye.getContractFiles(), the same source as this
                // field, so adapter positions map straight onto it.
                FileListBean fileListBean = WuYeRelatedActivity.this.contractFiles.get(position);
                // The file type is matched by substring, so any type text containing "pdf" takes
                // the PDF viewer path.
                if (fileListBean.getFileType().contains("pdf")) {
                    // A path containing "http" is used as a full URL. Otherwise it is appended to
                    // the attachment server base, so "a/b.pdf" becomes
                    // FileServer.ATTACHMENT.getUrl() + "a/b.pdf".
                    if(fileListBean.getFilePath().contains("http")){
                        PdfLoaderActivity.start(getContext(), fileListBean.getFilePath(), "物业合同");
                    }else {
                        PdfLoaderActivity.start(getContext(), FileServer.ATTACHMENT.getUrl() + fileListBean.getFilePath(), "物业合同");
                    }
                } else {
                    // Relative paths are served from the attachment server
                    String url;
                    if(fileListBean.getFilePath().contains("http")){
                        url  = fileListBean.getFilePath();
                    }else {
                        url  = FileServer.ATTACHMENT.getUrl() + fileListBean.getFilePath();
                    }
                    // The image viewer opens at index 0 of a one-URL set, with a placeholder shown
                    // while loading.
                    if (url != null && !"".equals(url))
                        ImageLoader.getInstance().setContext(getContext()).setPlaceholder(R.mipmap.xgcl_img_place_holder).setIndex(0).setImageUrl(url).show();
                }

            }
        });
    }

    public WuyeInfoResultModel.Wuye wuye;

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The key must match the one openActivity writes; the cast expects the same
            // Serializable type.
            wuye = (WuyeInfoResultModel.Wuye) intent.getSerializableExtra("wuye");
            contractFiles = wuye.getContractFiles();
        }
    }

    public static void openActivity(Context context, WuyeInfoResultModel.Wuye wuye) {
        Intent intent = new Intent(context, WuYeRelatedActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK on
        // Android.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("wuye", wuye);
        context.startActivity(intent);
    }
}
