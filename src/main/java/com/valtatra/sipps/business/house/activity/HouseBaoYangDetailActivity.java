/*
 * Shows the details of one repair report, fetched by its table id. onCreate reads the id from the
 * intent, and initViews binds the text views and a four-column attachment grid before calling
 * loadData. On success, the attachment uuids are turned into image URLs and wired to the grid's
 * click handling. The text fields are filled only when the response reports ok; otherwise its info
 * message is toasted. start builds the launching intent and is the only place that puts the
 * tableId extra.
 */
package com.valtatra.sipps.business.house.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.personal.model.request.RepairDetailRequestModel;
import com.valtatra.sipps.business.personal.model.result.RepairDetailData;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

import app.network.config.AppEnvironment;
import api.HouseApi;
import gallery.ImageListAdapter;
import image.ImageLoader;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import personal.adapter.RepairPicAdapter;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.ToastUtils;

/**
 * 报修详情
 */

public class HouseBaoYangDetailActivity extends BaseTitleActivity {

    /**
     * Receives the facility or equipment name from the response's repair model; the other text
     * views below are filled from the same model.
     */
    public TextView titleView;
    //报修地址
    public TextView addressView;
    //报修内容
    public TextView contentView;
    //报修时间
    public TextView timeView;
    //联系人
    public TextView contactView;
    //联系人电话
    public TextView mobileView;

    /**
     * Attachment thumbnails, laid out four per row by the GridLayoutManager set in initViews.
     */
    public RecyclerView recyclerView;

    /**
     * Holds the raw attachment uuid list, while its item clicks go to the ImageListAdapter that
     * showImages builds from full URLs.
     */
    public RepairPicAdapter attachmentAdapter;

    /**
     * Set to -1 when the launching intent has no "tableId" extra, and that value is still sent to
     * the server as is.
     */
    public long tableId;
    public ImageListAdapter imageAdapter;
    /**
     * Built once from the PRODUCT environment's base URL; showImages appends each uuid, so uuid
     * "abc" becomes this prefix followed by "abc".
     */
    public String attachmentUrlPrefix = AppEnvironment.PRODUCT.getApiBaseUrl() + "/EstateManagement/version/1/SmAttachments?alfrescoFileUuid=";

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_house_baoyang_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor(R.color.color_app_theme);
        setTitleText("报修详情");
        tableId = getIntent().getLongExtra("tableId", -1L);
        // Must come after tableId is read, because initViews ends by calling loadData, which
        // sends it.
        initViews();
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.rvList);

        titleView = (TextView) findViewById(R.id.person_repair_detail_title);
        addressView = (TextView) findViewById(R.id.person_repair_detail_address);
        contentView = (TextView) findViewById(R.id.person_repair_detail_content);
        timeView = (TextView) findViewById(R.id.person_repair_detail_time);
        contactView = (TextView) findViewById(R.id.person_repair_detail_lxr);
        mobileView = (TextView) findViewById(R.id.person_repair_detail_mobile);


        // Starts with no items; the list arrives only in onSuccess.
        attachmentAdapter = new RepairPicAdapter(this, null, 0);
        recyclerView.setAdapter(attachmentAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        //加载列表数据
        loadData();
    }

    private void loadData() {
        showLoadingDialog("正在加载中...");

        RepairDetailRequestModel requestModel = new RepairDetailRequestModel();
        requestModel.setTableId(tableId);
        requestModel.setInterfaceVersion(19000101L);

        ServiceProvider.getService(HouseApi.class)
                .getRepairDetail(requestModel)
                .enqueue(new ResponseCallback<RepairDetailData>() {
                    @Override
                    public void onSuccess(RepairDetailData data) {
                        LogUtil.d(GsonUtil.toJson2(data));

                        // Dismissal is scheduled before the views are filled, so the dialog is
                        // released even if the calls below throw.
                        scheduleDismissDialog();

                        // Attachments are applied before the isOk check, so they are shown even
                        // when the response is not ok; a null list gives showImages an empty URL
                        // list.
                        showImages(data.getSmAttachementList());
                        attachmentAdapter.setItems(data.getSmAttachementList());

                        // When the response is not ok, the text views keep their layout defaults
                        // and only the info message is toasted.
                        if (data.isOk()) {
                            titleView.setText(data.getCommonRepairAppModel().getFacAndEquName());

                            addressView.setText(data.getCommonRepairAppModel().getAddress());
                            contentView.setText(data.getCommonRepairAppModel().getReportRepairIllustrate());
                            timeView.setText(data.getCommonRepairAppModel().getReportRepairTime());
                            contactView.setText(data.getCommonRepairAppModel().getReportRepairPerson());
                            mobileView.setText(data.getCommonRepairAppModel().getReportRepairPhone());
                        } else {
                            ToastUtils.showShort(data.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(String e) {
                        // A transport-level failure also releases the dialog and shows the error
                        // text it receives.
                        scheduleDismissDialog();
                        ToastUtils.showShort(e);
                    }
                });
    }

    public static void start(Context context, long tableId) {
        Intent starter = new Intent(context, HouseBaoYangDetailActivity.class);
        // Starting an activity from a non-Activity context such as an application or service
        // context requires FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);    //要设置一下flag
        }
        starter.putExtra("tableId", tableId);
        context.startActivity(starter);
    }



    /**
     * Maps each uuid to a full URL in its original order and replaces imageAdapter on every call,
     * so the grid's click listener always refers to the latest list.
     */
    private void showImages(List<String> imageList) {
        List<Object> list = new ArrayList<>();

        if (imageList != null) {
            for (int i = 0; i < imageList.size(); i++) {
                String uuid = imageList.get(i);
                list.add(attachmentUrlPrefix + uuid);
            }
        }

        imageAdapter = new ImageListAdapter(getContext(),
                list,
                new ImageListAdapter.ImageBinder() {

                    @Override
                    public void bindImage(Object item, ImageView imageView) {
                        // Each item is a String URL built above, so toString returns the URL
                        // itself.
                        ImageLoader.loadImage(getContext(),
                                item.toString(), imageView,
                                R.mipmap.ic_house_img_item);
                    }

                    @Override
                    public String getTitle(Object item, int dataSize) {
                        // Returning null gives images no title in the viewer.
                        return null;
                    }
                });
        attachmentAdapter.setItemClickListener(imageAdapter);
    }
}
