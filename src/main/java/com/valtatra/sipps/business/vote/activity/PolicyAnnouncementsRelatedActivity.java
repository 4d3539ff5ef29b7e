/*
 * Reads a Policy from the "policy" extra and lists its files through DecisionsRelatedAdapter. A
 * tap turns the file's path into a full URL, adding FileServer.ATTACHMENT's URL in front of
 * relative paths, and then picks the viewer from the file type. readIntentExtras must run before
 * initRecyclerView, because initRecyclerView reads policy to build the adapter.
 */
package com.valtatra.sipps.business.vote.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtatra.sipps.R;

import image.ImageLoader;
import com.valtatra.sipps.business.PdfLoaderActivity;
import com.valtatra.sipps.business.home.model.Policy;
import com.valtatra.sipps.business.vote.adapter.DecisionsRelatedAdapter;
import com.valtatra.sipps.business.vote.model.FileListBean;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import java.util.List;

import app.network.config.FileServer;

/**
 * Shows a policy's related files in a 3-column grid. PDFs open in PdfLoaderActivity and other
 * types are passed to the ImageLoader preview.
 */
public class PolicyAnnouncementsRelatedActivity extends BaseTitleActivity {
    public RecyclerView recyclerView;
    public Policy policy;
    public DecisionsRelatedAdapter adapter;
    /**
     * Taken from policy.getFileList(), the same call that supplies the adapter's data, so a click
     * position is looked up in this list.
     */
    public List<FileListBean> fileList;
    @Override
    public int getContentLayoutId() {
        return R.layout.activity_decisions_related;
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // If there is no intent, policy and fileList stay unset.
        if (intent != null) {
            policy = (Policy) intent.getSerializableExtra("policy");
            fileList = policy.getFileList();

        }
    }

    private void initRecyclerView() {
        recyclerView=findViewById(R.id.decisions_related_list);
        GridLayoutManager layoutManager = new GridLayoutManager(this,3);
        recyclerView.setLayoutManager(layoutManager);

        adapter=new DecisionsRelatedAdapter(R.layout.decisions_related_item_layout,policy.getFileList());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FileListBean fileListBean = fileList.get(position);
                // A case-sensitive substring test. A type such as "application/pdf" goes to the
                // PDF viewer, while "PDF" falls through to the image preview.
                if (fileListBean.getFileType().contains("pdf"))
                {
                    // A path containing "http", which also matches https, is used as it is. Any
                    // other path is appended to the ATTACHMENT URL, so "doc/a.pdf" becomes that
                    // URL followed by "doc/a.pdf".
                    if (fileListBean.getFilePath().contains("http"))
                        PdfLoaderActivity.start(getContext(), fileListBean.getFilePath(), "政策公告材料");
                    else
                        PdfLoaderActivity.start(getContext(), FileServer.ATTACHMENT.getUrl() + fileListBean.getFilePath(), "政策公告材料");
                }else {
                    String filePath = "";
                    if (fileListBean.getFilePath().contains("http")) {
                        filePath = fileListBean.getFilePath();
                    } else {
                        filePath = FileServer.ATTACHMENT.getUrl() + fileListBean.getFilePath();
                    }
                    if (!"".equals(filePath)) {
                        // Opens the preview for this single URL at index 0, showing the
                        // placeholder image while it loads.
                        ImageLoader.getInstance().setContext(getContext()).setIndex(0).setPlaceholder(R.mipmap.xgcl_img_place_holder).setImageUrl(filePath).start();
                    } else {
                        ImageLoader.getInstance().setContext(getContext()).setIndex(0).setPlaceholder(R.mipmap.xgcl_img_place_holder).setImageUrl("").start();
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("政策公告相关材料");
        readIntentExtras();
        initRecyclerView();
    }

    /**
     * Passes the Policy as a Serializable extra, which readIntentExtras reads back. A context that
     * is not an Activity needs FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(Context context, Policy policy) {
        Intent intent = new Intent(context, PolicyAnnouncementsRelatedActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("policy", policy);
        context.startActivity(intent);

    }


}
