/*
 * Loads one repair request by the tableId passed in the intent and fills its text views and a
 * three-column picture grid from the response. The attachment ids go to RepairPicAdapter
 * unchanged. showPictures also turns them into full URLs under imageUrlPrefix for an
 * ImageListAdapter, which becomes the grid's item click listener. Tapping the mobile number opens
 * the dialer when PHONE_PERMISSIONS are held; otherwise an explanation dialog requests them with a
 * DialPermissionCallback. onRequestPermissionsResult passes the results back to PermissionChecker.
 */
package com.valtatra.sipps.business.personal.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.personal.model.request.RepairDetailRequestModel;
import com.valtatra.sipps.business.personal.model.result.RepairDetailData;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

import personal.adapter.RepairPicAdapter;

import api.HouseApi;

import app.network.config.AppEnvironment;

import gallery.ImageListAdapter;

import image.ImageLoader;

import app.network.ResponseCallback;
import app.network.ServiceProvider;

import permission.DialPermissionCallback;

import app.util2.DialogHelper;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.PermissionChecker;
import app.util2.ToastUtils;

/**
 * 报修详情页面
 */

public class PersonMyRepairDetailActivity extends BaseTitleActivity {

    /**
     * Holds -1 when the intent carries no "tableId" extra; the value is sent to the server
     * unchanged either way.
     */
    public long tableId;
    public RecyclerView pictureRecyclerView;
    public TextView titleView;
    public TextView addressView;
    public TextView contentView;
    public TextView timeView;
    public TextView contactView;
    public TextView mobileView;
    public RepairPicAdapter pictureAdapter;
    public ImageListAdapter imageGalleryAdapter;

    /**
     * Always built from the PRODUCT environment's base URL. An attachment id appended to it forms
     * an image URL; for example, id abc gives the prefix followed by abc.
     */
    public String imageUrlPrefix = AppEnvironment.PRODUCT.getApiBaseUrl() + "/EstateManagement/version/1/SmAttachments?alfrescoFileUuid=";

    /**
     * Despite its name, this holds the permission explanation dialog, kept in a field so its
     * lambdas can dismiss it.
     */
    public Dialog callDialog;

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_person_my_repair_detail;
    }

    /**
     * The id travels as the "tableId" long extra that onCreate reads back; NEW_TASK is added only
     * for non-Activity contexts.
     */
    public static void start(Context context, long tableId) {
        Intent starter = new Intent(context, PersonMyRepairDetailActivity.class);
        if (!(context instanceof Activity)) {
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("tableId", tableId);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("报修详情");
        tableId = getIntent().getLongExtra("tableId", -1);
        initViews();
    }

    private void initViews() {
        pictureRecyclerView = (RecyclerView) findViewById(R.id.rvList);
        titleView = (TextView) findViewById(R.id.person_repair_detail_title);
        addressView = (TextView) findViewById(R.id.person_repair_detail_address);
        contentView = (TextView) findViewById(R.id.person_repair_detail_content);
        timeView = (TextView) findViewById(R.id.person_repair_detail_time);
        contactView = (TextView) findViewById(R.id.person_repair_detail_lxr);
        mobileView = (TextView) findViewById(R.id.person_repair_detail_mobile);
        // Starts with null items and a third argument of 0; loadRepairDetail fills it through
        // setItems.
        pictureAdapter = new RepairPicAdapter(this, null,0);
        pictureRecyclerView.setAdapter(pictureAdapter);
        pictureRecyclerView.setNestedScrollingEnabled(false);
        // The grid has three columns.
        pictureRecyclerView.setLayoutManager(new GridLayoutManager(this,3));

        mobileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number comes from the view's text, so it is the loaded reportRepairPhone
                // once the detail has arrived.
                if (PermissionChecker.getInstance().hasPermissions(PersonMyRepairDetailActivity.this, PermissionChecker.PHONE_PERMISSIONS)) {
                    callPhone(PersonMyRepairDetailActivity.this.mobileView.getText().toString());
                } else {
                    showPermissionDialog();
                }
            }
        });

        loadRepairDetail();
    }

    private void loadRepairDetail() {
        showLoadingDialog("正在加载中...");

        RepairDetailRequestModel model=new RepairDetailRequestModel();
        model.setTableId(tableId);
        model.setInterfaceVersion(19000101L);
        ServiceProvider.getService(HouseApi.class)
                .getRepairDetail(model)
                .enqueue(new ResponseCallback<RepairDetailData>() {
            @Override
            public void onSuccess(RepairDetailData data) {

                LogUtil.d(GsonUtil.toJson2(data));

                scheduleDismissDialog();
                if (data.isOk()) {
                    // The attachment list is used twice: turned into URLs for the tap-through
                    // gallery, and passed as raw ids to the grid adapter.
                    showPictures(data.getSmAttachementList());
                    pictureAdapter.setItems(data.getSmAttachementList());
                    // All six fields are read from getCommonRepairAppModel(), called again for
                    // each line, and each one calls a getter on the returned object.
                    titleView.setText(data.getCommonRepairAppModel().getFacAndEquName());
                    addressView.setText(data.getCommonRepairAppModel().getAddress());
                    contentView.setText(data.getCommonRepairAppModel().getReportRepairIllustrate());
                    timeView.setText(data.getCommonRepairAppModel().getReportRepairTime());
                    contactView.setText(data.getCommonRepairAppModel().getReportRepairPerson());
                    mobileView.setText(data.getCommonRepairAppModel().getReportRepairPhone());

                } else {
                    // On a non-OK result the views keep their layout text and the server's info
                    // message is toasted.
                    ToastUtils.showShort(data.getInfo());
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                scheduleDismissDialog();
                ToastUtils.showShort(errorMsg);
            }
        });
    }

    /**
     * 权限请求后的回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        PermissionChecker.getInstance().
                handlePermissionResult(this, requestCode, permissions, grantResults);
    }

    public void showPermissionDialog() {
        callDialog = DialogHelper.createTwoButtonDialog(this,
                null,"方便您直接跳转到电话页面联系,将需要您授权拨打电话权限,您可以在使用后通过系统解除授权.", "取消", "同意并确认",
                doCancel -> DialogHelper.dismissDialog(callDialog),
                doSubmit -> {
                    DialogHelper.dismissDialog(callDialog);
                    // The callback is built from the activity alone; no number is passed to it.
                    PermissionChecker.getInstance().requestPermissions(this, PermissionChecker.PHONE_PERMISSIONS, new DialPermissionCallback(this));
                });
        DialogHelper.showDialog(callDialog);
    }


    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so it needs no CALL_PHONE
     * permission; the user still presses call.
     */
    public void callPhone(String number) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + number);
        intent.setData(data);
        startActivity(intent);
    }


    private void showPictures(List<String> picList) {
        List urls=new ArrayList();
        // For a null or empty list no gallery adapter is built and no item click listener is set
        // on the grid.
        if(picList!=null&&picList.size()>0){
            for(int i=0;i<picList.size();i++){
                // For example, ids [a, b] become [prefix+a, prefix+b], in the same order as the
                // ids handed to the grid adapter.
                urls.add(imageUrlPrefix+picList.get(i));
            }

            imageGalleryAdapter= new ImageListAdapter(getContext(), urls, new ImageListAdapter.ImageBinder() {
                @Override
                public void bindImage(Object data, ImageView imageView) {
                    // Each item is the URL string built above, and R.mipmap.ic_house_img_item is
                    // passed to ImageLoader as the default image.
                    ImageLoader.load(getContext(), data.toString(), imageView, R.mipmap.ic_house_img_item);
                }

                @Override
                public String getTitle(Object data, int position) {
                    // Returns no title for any position.
                    return null;
                }
            });

            // The gallery adapter itself serves as the grid's item click listener.
            pictureAdapter.setItemClickListener(imageGalleryAdapter);
        }


    }
}
