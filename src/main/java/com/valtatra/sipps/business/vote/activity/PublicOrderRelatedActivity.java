/*
 * Shows the publicity materials of an owner vote in a three-column grid and opens a tapped item
 * either in the PDF viewer or as an image. start() puts the vote model into the Intent, and
 * onCreate reads it back through readIntentExtras() before it builds the adapter. The adapter
 * shows ownerVoteModel.getPublicityList(), and the click handler looks items up in fileList, which
 * comes from the same getter. Relative file paths are prefixed with the attachment server base
 * URL, and paths that contain "http" are used as they are.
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
import com.valtatra.sipps.business.PdfLoaderActivity;
import com.valtatra.sipps.business.vote.adapter.DecisionsRelatedAdapter;
import com.valtatra.sipps.business.vote.model.DecisionsDetailModel;
import com.valtatra.sipps.business.vote.model.FileListBean;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import java.util.List;

import app.network.config.FileServer;
import image.ImageLoader;

/**
 * 电子投票公示单页面
 */

public class PublicOrderRelatedActivity extends BaseTitleActivity {
public RecyclerView relatedList;

public DecisionsRelatedAdapter relatedAdapter;

/**
 * Indexed by adapter position in the click handler, so it must hold the same items, in the same
 * order, that the adapter displays.
 */
public List<FileListBean> fileList;

    /**
     * Deserialized from the "OwnerVoteModel" extra; stays null until readIntentExtras() runs.
     */
    public DecisionsDetailModel.OwnerVoteModel ownerVoteModel;

    /**
     * The key "OwnerVoteModel" must match the one read back in readIntentExtras(). A context that
     * is not an Activity has no task to start in, so NEW_TASK is added for that case.
     */
    public static void start(Context context, DecisionsDetailModel.OwnerVoteModel ownerVoteModel) {
        Intent intent = new Intent(context, PublicOrderRelatedActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("OwnerVoteModel", ownerVoteModel);

        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_decisions_related;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("公示单相关材料");

        // Must run before the adapter is built below, because the adapter's data comes from
        // ownerVoteModel, which is filled here.
        readIntentExtras();

        relatedList = findViewById(R.id.decisions_related_list);
        // The span count of 3 fixes the grid at three items per row.
        relatedList.setLayoutManager(new GridLayoutManager(this, 3));

        //R.layout.相关材料（Grid）
        relatedAdapter = new DecisionsRelatedAdapter(R.layout.decisions_related_item_layout, ownerVoteModel.getPublicityList());
        relatedList.setAdapter(relatedAdapter);

        relatedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position refers to the adapter's list, and fileList is read at the same
                // position because both lists come from getPublicityList().
                FileListBean FLBean = fileList.get(position);
                //判断是否是pdf
                if (FLBean.getFileType().contains("pdf")) {
                    // Any path containing "http" anywhere is treated as a full URL. Otherwise the
                    // attachment base URL is prepended, so a relative "a/b.pdf" becomes base +
                    // "a/b.pdf".
                    if (FLBean.getFilePath().contains("http")) {
                        PdfLoaderActivity.start(getContext(),FLBean.getFilePath(), "公示单材料");
                    } else {
                        PdfLoaderActivity.start(getContext(),FileServer.ATTACHMENT.getUrl() + FLBean.getFilePath(), "公示单材料");
                    }
                } else {
                    // Every file type that does not contain "pdf" is handled as an image, and its
                    // URL is built with the same http rule as the PDF branch.
                    String imgPath;
                    if (FLBean.getFilePath().contains("http")) {
                        imgPath = FLBean.getFilePath();
                    } else {
                        imgPath = FileServer.ATTACHMENT.getUrl() + FLBean.getFilePath();
                    }
                    if (imgPath == null || "".equals(imgPath)) {
                        ImageLoader
                                .getInstance()
                                .setContext(getContext())
                                .setIndex(0)
                                .setPlaceholder(R.mipmap.xgcl_img_place_holder)
                                .load(imgPath)
                                .start();
                    } else {
                        // The builder chain sets the context, index 0 and the placeholder shown
                        // while loading, then start() begins loading the single resolved URL.
                        ImageLoader
                                .getInstance()
                                .setContext(getContext())
                                .setIndex(0)
                                .setPlaceholder(R.mipmap.xgcl_img_place_holder)
                                .load(imgPath)
                                .start();
                    }
                }

            }
        });

    }

    /**
     * 获取传递值的过程，同start()的顺序一致
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // The cast relies on start() having stored an OwnerVoteModel under this key.
            ownerVoteModel = (DecisionsDetailModel.OwnerVoteModel) intent.getSerializableExtra("OwnerVoteModel");
            // Taken from the same getter that the adapter is built with, so that click positions
            // line up with the displayed items.
            fileList = ownerVoteModel.getPublicityList();
        }
    }

}
