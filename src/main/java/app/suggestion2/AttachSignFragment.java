/*
 * Collects picture attachments and a handwritten signature and sends both, with a record id, in
 * one request. Pictures enter through a grid whose last cell adds a picture. That cell either
 * opens the picker at once or first asks for camera/storage permission through a consent dialog,
 * and each picked image reaches onImageReady as a base64 JPEG attachment. Tapping the signature
 * area starts SignActivity with request code 1, and its base64 result is what lets the next button
 * submit. setTableId supplies the record id, and a successful reply moves the host
 * SuggestionContentActivity to step 2.
 */
package app.suggestion2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.suggestion2.api.FaceService;

import app.fragment.BaseImagePickerFragment;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.suggestion.AttachUploadAdapter;
import app.util2.BitmapUtil;
import app.util2.DialogHelper;
import app.util2.DialogUtil;
import app.util2.PermissionChecker;
import app.util2.ToastUtils;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.suggestion.activity.SuggestionContentActivity;
import com.valtatra.sipps.business.suggestion.body.SuggestSaveAttachRequestBody;
import com.valtatra.sipps.business.suggestion.model.SuggestSaveBasicModel;
import com.valtatra.sipps.business.vote.activity.SignActivity;

import listener.ChildClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 倡议-上传附件和签字
 */
public class AttachSignFragment extends BaseImagePickerFragment {
    public RecyclerView attachRecyclerView;
    public TextView signTipsText;
    public ImageView signView;
    public Button nextButton;

    public AttachUploadAdapter attachAdapter;
    /**
     * The same list object is handed to the adapter in initView and placed on the request in
     * submit.
     */
    public List<SuggestSaveAttachRequestBody.Attachement> attachments = new ArrayList<>();
    /**
     * Set only from SignActivity's result in onActivityResult; the next button refuses to submit
     * while this is null or empty.
     */
    public String signBase64;
    /**
     * One request body per fragment: setTableId, onActivityResult and submit each write fields
     * into it before it is sent.
     */
    public SuggestSaveAttachRequestBody requestBody = new SuggestSaveAttachRequestBody();

    private void submit() {
        DialogUtil.showProgressDialogRes(getContext(), R.string.loading);
        requestBody.setSmAttachements(attachments);
        // The signature sent is re-encoded from a capture of what signView shows at submit time,
        // replacing the base64 that onActivityResult stored.
        requestBody.setHomeownerSign(BitmapUtil.toBase64(BitmapUtil.captureView(signView)));
        ServiceProvider.getService(FaceService.class)
                .request(requestBody)
                .enqueue(new ResponseCallback<SuggestSaveBasicModel>() {
                    @Override
                    public void onSuccess(SuggestSaveBasicModel model) {
                        DialogUtil.dismissProgressDialog();
                        // A null model ends here with the progress dialog already dismissed and no
                        // message shown.
                        if (model == null) return;
                        // On an ok reply the host activity is cast to SuggestionContentActivity
                        // and shown step 2 with the returned table id; a detached fragment skips
                        // this.
                        if (model.isOk()) {
                            // 成功
                            if (getActivity() == null) return;
                            ((SuggestionContentActivity)getActivity())
                                .showStep(2, model.getTableId());
                        } else {
                            ToastUtils.showShort(model.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        DialogUtil.dismissProgressDialog();
                        ToastUtils.showShort(errorMsg);
                    }
                });
    }

    private void bindListeners() {
        attachAdapter.setClickListener(new ChildClickListener() {
            @Override
            public void onChildClick(int position, int viewId) {
                super.onChildClick(position, viewId);
                if (viewId == R.id.image) {
                    // The last adapter position is treated as the add cell, so only a tap there
                    // starts adding a picture; taps on other image cells do nothing here.
                    if (position == attachAdapter.getItemCount() - 1) {
                        //点击添加的item
                        if (PermissionChecker.getInstance().hasPermissions(
                                AttachSignFragment.this,
                                getActivity(),
                                PermissionChecker.CAMERA_STORAGE_PERMISSIONS)) {
                            // Permission is already held, so the picker opens here, as
                            // AttachPermissionListener does after a grant.
                            showPickerDialog(0);
                        } else {
                            // Without the permissions a consent dialog comes first, and the system
                            // request only starts from its confirm button.
                            showPermissionDialog();
                        }
                    }
                } else if (viewId == R.id.delete_img) {
                    //点击删除图片
                    attachAdapter.getData().remove(position);
                    attachAdapter.notifyItemRemoved(position);
                    // After a removal leaves fewer than 10 cells the last cell is shown again,
                    // undoing the hide that onImageReady applies at 10.
                    if (attachAdapter.getItemCount() < 10) {
                        attachRecyclerView.findViewHolderForAdapterPosition(attachAdapter.getItemCount() - 1)
                                .itemView
                                .setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        signView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1 is the value onActivityResult checks before reading the
                // signature.
                startActivityForResult(SignActivity.createIntent(getContext()),
                        1);
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // signBase64 is filled only by a returned signature, so tapping next before
                // signing shows a prompt instead of submitting.
                if (TextUtils.isEmpty(signBase64)){
                    ToastUtils.showShort("请点击签字区签字");
                    return;
                }
                submit();
            }
        });
    }

    public Dialog dialog;

    public void showPermissionDialog() {
        dialog = DialogHelper.createTwoButtonDialog(
                (Activity) getActivity(),
                (CharSequence) null,
                "提交倡议的图片,将需要您授权相机/存储权限," +
                        "您可以在使用后通过系统解除授权.",
                "取消",
                "同意并确认",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogHelper.dismissDialog(dialog);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // After dismissing, the request is made with an AttachPermissionListener,
                        // which opens the picker on a grant or a settings dialog on a denial.
                        DialogHelper.dismissDialog(dialog);
                        PermissionChecker.getInstance().requestPermissions(AttachSignFragment.this,
                                getActivity(),
                                PermissionChecker.CAMERA_STORAGE_PERMISSIONS,
                                new AttachPermissionListener(AttachSignFragment.this));
                    }
                });
        DialogHelper.showDialog(dialog);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful SignActivity result carrying data is used; a cancelled signing keeps
        // any earlier signature.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            signBase64 = data.getStringExtra("base64");
            requestBody.setHomeownerSign(signBase64);
            signView.setImageBitmap(BitmapUtil.decodeBase64(signBase64));
            signTipsText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The raw permission result is passed to PermissionChecker together with the activity.
        PermissionChecker.getInstance().handlePermissionResult(getActivity(),
                requestCode,
                permissions,
                grantResults);
    }

    /**
     * Supplies the record id the attachments are filed under; submit itself never sets it.
     */
    public void setTableId(long tableId) {
        requestBody.setTableId(tableId);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        attachRecyclerView = (RecyclerView)view.findViewById(R.id.attach_rv);
        signView = (ImageView) view.findViewById(R.id.sign_view);
        signTipsText= (TextView)view.findViewById(R.id.tv_sign_tips);
        nextButton = (Button) view.findViewById(R.id.next_step_btn);

        attachRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        attachRecyclerView.setNestedScrollingEnabled(false);
        attachAdapter = new AttachUploadAdapter(getContext(), attachments);
        attachRecyclerView.setAdapter(attachAdapter);

        bindListeners();
    }

    @Override
    public void onImageReady(Bitmap bitmap, int position) {
        // The position argument is not used; each ready picture is appended as a new attachment.
        SuggestSaveAttachRequestBody.Attachement attachement =
                new SuggestSaveAttachRequestBody.Attachement();
        attachement.setFileStr(BitmapUtil.toBase64(bitmap));
        attachement.setFileExt(".jpg");
        // The file name is the current time in milliseconds as a digit string, with the extension
        // kept separately as ".jpg".
        attachement.setFileName(System.currentTimeMillis() + "");
        attachAdapter.addItems(Collections.singletonList(attachement));
        // Once the append brings the count to 10 or more, the last cell, which is the add cell, is
        // hidden, so no further pictures can be added until one is deleted.
        if (attachAdapter.getItemCount() >= 10) {
            attachRecyclerView.findViewHolderForAdapterPosition(attachAdapter.getItemCount() - 1)
                    .itemView
                    .setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_attach_sign;
    }
}
