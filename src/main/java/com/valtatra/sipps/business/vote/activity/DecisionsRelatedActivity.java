/*
 * Shows the material files attached to a decision as a three-column grid and opens each one when
 * it is tapped. start() puts an OwnerVoteModel into the intent. onCreate() reads it back in
 * readIntentExtras() and then builds the grid in initRecyclerView(), which needs the model to be
 * loaded already. A tapped entry whose file type contains "pdf" opens in PdfLoaderActivity, and
 * any other entry goes to ImageLoader as an image. Before either one opens, a relative path is
 * turned into a full address on the attachment server.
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
import com.valtatra.sipps.business.vote.adapter.DecisionsRelatedAdapter;
import com.valtatra.sipps.business.vote.model.DecisionsDetailModel;
import com.valtatra.sipps.business.vote.model.FileListBean;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import java.util.List;

import app.network.config.FileServer;

/*
* 决策相关材料的列表页面
* */
public class DecisionsRelatedActivity extends BaseTitleActivity {


    private DecisionsDetailModel.OwnerVoteModel ownerVoteModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("决策相关材料");
        // Must run before initRecyclerView(), which dereferences ownerVoteModel and reads
        // fileList.
        readIntentExtras();
        initRecyclerView();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_decisions_related;
    }


    private RecyclerView relatedRecyclerView;
    private DecisionsRelatedAdapter relatedAdapter;

    private List<FileListBean> fileList;


/*
* 读取传入的决策数据及其相关材料列表
* */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            ownerVoteModel = (DecisionsDetailModel.OwnerVoteModel) intent.getSerializableExtra("OwnerVoteModel");
            // The click handler indexes this list by adapter position, and the adapter is built
            // from the same getter.
            fileList = ownerVoteModel.getFileList();
        }
    }



  /*
* 初始化 RecyclerView相关信息
* */
    private void initRecyclerView() {
        // 决策相关材料的recyclerview
        relatedRecyclerView = findViewById(R.id.decisions_related_list);
        // Three files per row, so seven files fill three rows and the last row holds one.
        relatedRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        relatedAdapter = new DecisionsRelatedAdapter(R.layout.decisions_related_item_layout,ownerVoteModel.getFileList());
        relatedRecyclerView.setAdapter(relatedAdapter);

        relatedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FileListBean fileListBean = fileList.get(position);

                if (fileListBean.getFileType().contains("pdf") == true) {    //pdf文件
                    // A path containing "http" is used as it is. Any other path is appended to the
                    // attachment server base, so "docs/a.pdf" becomes that base followed by
                    // "docs/a.pdf".
                    if(fileListBean.getFilePath().contains("http")){//判断是否为全路径或者是部分路径
                        PdfLoaderActivity.start(getContext(), fileListBean.getFilePath(), "决策相关材料");
                    }else {
                        PdfLoaderActivity.start(getContext(), FileServer.ATTACHMENT.getUrl() + fileListBean.getFilePath(), "决策相关材料");
                    }
                } else {//图片文件
                    // Any file type without "pdf" is treated as an image. Its address follows the
                    // same "http" rule, and it opens at index 0 with the placeholder drawable.
                    String formatImg = "";
                    if(fileListBean.getFilePath().contains("http")){
                        formatImg = fileListBean.getFilePath();
                    }else {
                        formatImg = FileServer.ATTACHMENT.getUrl() + fileListBean.getFilePath();
                    }
                    if (formatImg == null || "".equals(formatImg)) {
                        ImageLoader.getInstance().setContext(getContext()).setIndex(0).setPlaceholder(R.mipmap.xgcl_img_place_holder).setImageUrl(formatImg).start();
                    } else {
                        ImageLoader.getInstance().setContext(getContext()).setIndex(0).setPlaceholder(R.mipmap.xgcl_img_place_holder).setImageUrl(formatImg).start();
                    }
                }
            }
        });
    }


/*
* 通过intent跳转进来
* */
    public static void start(Context context, DecisionsDetailModel.OwnerVoteModel ownerVoteModel) {
        Intent starter = new Intent(context, DecisionsRelatedActivity.class);
        // A non-Activity context, such as the application, has no task to join, so the new screen
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The key must match the one read in readIntentExtras(), and the model travels as a
        // Serializable extra.
        starter.putExtra("OwnerVoteModel", ownerVoteModel);
        context.startActivity(starter);
    }
}
