/*
 * Collects a repair report (device name, location, fault description, a chosen time, contact name,
 * phone and at least one photo) and posts it to the estate service. launch stores the sort code,
 * project code and project name as extras, and onCreate reads them before it builds the time
 * picker and wires the views. Photos come from the gallery (request code 2) or the camera (request
 * code 3). onActivityResult appends each path to selectedPaths and rebuilds displayImages, the
 * adapter's list, with a trailing "btn" marker for the add tile. On submit the fields are checked
 * in order, buildResourceList Base64-encodes the photos, submitReport sends everything, and a
 * showMessage dialog then leaves the screen.
 */
package com.valtatra.sipps.business.house.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import personal.adapter.RepairPicAdapter;
import api3.EstateApi;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.personal.activity.PersonMyRepairActivity;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;
import com.valtatra.sipps.framework.base.activity.title.DefaultTitle;
import app.network.config.AppEnvironment;
import image.ImageLoader;
import gallery.ImageListAdapter;
import app.house.listeners.AddPersonRepairCreateListener;
import result.BaseResult;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import upload.UploadHelper;
import app.util2.DialogHelper;
import app.util2.FileUtil;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.PermissionChecker;
import app.util2.FormatUtil;
import app.util2.ToastUtils;
import app.util2.UiUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 报修详情
 */

public class AddPersonRepairCreateActivity extends BaseTitleActivity {
    public EditText equipmentNameEdit;
    public EditText addressEdit;
    public EditText contentEdit;
    public TextView timeView;
    public EditText contactEdit;
    public EditText mobileEdit;
    public RecyclerView imageList;
    public RepairPicAdapter imageAdapter;
    /**
     * Filled from the intent extras in onCreate and sent unchanged in the request map; each is
     * null when the launcher did not supply that extra, since getStringExtra returns null for a
     * missing key.
     */
    public String sortCode;
    public String projectCode;
    public String projectName;
    public ImageListAdapter previewAdapter;
    public View submitButton;
    public UploadHelper uploadHelper;
    public TimePickerView timePicker;
    public Dialog messageDialog;
    public Dialog permissionDialog;
    public Dialog photoDialog;
    /**
     * Shared by the camera and gallery flows. createPhotoUri sets it before the camera starts so
     * the request-code-3 result can read it back, and the gallery result overwrites it with the
     * queried file path.
     */
    public String photoPath;
    /**
     * Backing list for the photo grid: the selected paths in order, followed by the literal "btn"
     * marker while there is still room for another photo.
     */
    public List<String> displayImages = new ArrayList<>();
    /**
     * Local file paths of the chosen photos, in the order added. displayImages is always rebuilt
     * from this list, and buildResourceList encodes it for upload.
     */
    public List<String> selectedPaths = new ArrayList<>();
    /**
     * Prefix to which an attachment id is appended in loadImagePreviews; it is built once, from
     * the production environment's API base URL.
     */
    public String imageBaseUrl = AppEnvironment.PRODUCT.getApiBaseUrl() + "/EstateManagement/version/1/SmAttachments?alfrescoFileUuid=";

    /**
     * Stores the three values under the keys that onCreate reads. The key spellings differ in case
     * ("sortECode", "projectEcode") and must stay identical to those reads, or the values arrive
     * as null.
     */
    public static void launch(Context context, String sortCode, String projectCode, String projectName) {
        Intent intent = new Intent(context, AddPersonRepairCreateActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the application, and throws without it.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("sortECode", sortCode);
        intent.putExtra("projectEcode", projectCode);
        intent.putExtra("projectName", projectName);
        context.startActivity(intent);
    }

    private Uri createPhotoUri() {
        File photoFile = null;
        try {
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
            if (!file.exists())
                if (!file.mkdirs())
                    return null;
            // Example: when currentTimeMillis is 12345, the file becomes <storage
            // root>/Pictures/12345.jpg, so each shot gets its own name unless two fall in the same
            // millisecond.
            photoFile = new File(file.getPath() + File.separator + "Pictures/" + System.currentTimeMillis() + ".jpg");
            photoPath = photoFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri photoUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(getContext(),
                    getContext().getApplicationContext().getPackageName() + ".provider", photoFile);
        } else {
            photoUri = Uri.fromFile(photoFile);
        }
        return photoUri;
    }

    /**
     * Builds the picker once; initViews later makes the time field show it. The selectable range
     * runs from exactly one day after now to ten years after now, so a picker opened on the 5th
     * offers the 6th at the current clock time as its earliest choice.
     */
    private void initTimePicker() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        startDate.add(Calendar.DAY_OF_MONTH, 1);
        endDate.add(Calendar.YEAR, 10);
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                timeView.setText(formatDate(date));
            }
        });
        //时间选择器
        timePicker = timePickerBuilder.setRangDate(startDate, endDate)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // Docks the picker full-width at the bottom of the window, with a slide animation and a
        // light dim behind it.
        Dialog mDialog = timePicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Binds the form views, limits the description to ten lines, sets up the three-column photo
     * grid and installs the submit checks. It relies on timePicker having been built already by
     * initTimePicker.
     */
    private void initViews() {
        submitButton = findViewById(R.id.submit_btn);
        imageList = findViewById(R.id.rvList);
        equipmentNameEdit = findViewById(R.id.person_repair_detail_title);
        addressEdit = findViewById(R.id.person_repair_detail_address);
        contentEdit = findViewById(R.id.person_repair_detail_content);
        timeView = findViewById(R.id.person_repair_detail_time);
        contactEdit = findViewById(R.id.person_repair_detail_lxr);
        mobileEdit = findViewById(R.id.person_repair_detail_mobile);

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //超过10行时删掉刚输入的字符
                if (contentEdit.getLineCount() > 10) {
                    String str = s.toString();
                    int index = contentEdit.getSelectionStart();
                    if (index == contentEdit.getSelectionEnd() && index < str.length() && index >= 1)
                        str = str.substring(0, index - 1) + str.substring(index);
                    else
                        str = str.substring(0, s.length() - 1);
                    contentEdit.setText(str);
                    contentEdit.setSelection(contentEdit.getText().length());
                }
            }
        });
        //占位的添加图片按钮
        displayImages.add("btn");
        imageAdapter = new RepairPicAdapter(this, displayImages, 1);
        imageAdapter.setPicActionListener(new RepairPicAdapter.PicActionListener() {
            @Override
            public void onAddPhotoClick() {
                // Adding is offered only while the grid holds fewer than ten entries, the "btn"
                // marker included.
                if (displayImages.size() < 10) {
                    // When camera and storage permissions are already granted, the chooser opens
                    // directly; otherwise the consent dialog comes first.
                    if (PermissionChecker.getInstance().hasPermissions(AddPersonRepairCreateActivity.this, PermissionChecker.CAMERA_STORAGE_PERMISSIONS)) {
                        showPhotoChooser();
                    } else {
                        showCameraPermissionDialog();
                    }
                }
            }

            @Override
            public void onDeleteClick(int position) {
                selectedPaths.remove(position);
                displayImages.clear();
                displayImages.addAll(selectedPaths);
                displayImages.add("btn");
                imageAdapter.setItems(displayImages);
            }
        });
        imageList.setAdapter(imageAdapter);
        imageList.setNestedScrollingEnabled(false);
        imageList.setLayoutManager(new GridLayoutManager(this, 3));
        timeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePicker.show(v);
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order device name, location, description, phone; the first one
                // that fails shows its toast and stops the submit.
                if (equipmentNameEdit.getText().toString().trim().equals("")) {
                    ToastUtils.showShort("\u8bf7\u8f93\u5165\u8bbe\u5907\u540d\u79f0");
                    return;
                }
                if (addressEdit.getText().toString().trim().equals("")) {
                    ToastUtils.showShort("\u8bf7\u8f93\u5165\u8bbe\u5907\u4f4d\u7f6e");
                    return;
                }
                if (contentEdit.getText().toString().trim().equals("")) {
                    ToastUtils.showShort("\u8bf7\u8f93\u5165\u6545\u969c\u73b0\u8c61");
                    return;
                }
                // The mobile number is optional. An empty field passes; a non-empty one must pass
                // FormatUtil.isValidMobile.
                if ("".equals(mobileEdit.getText().toString().trim())) {

                } else if (!FormatUtil.isValidMobile(mobileEdit.getText().toString().trim())) {
                    ToastUtils.showShort("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\u7801");
                    return;
                }
                // An empty encoded list means no photo has been picked, so at least one photo is
                // required before anything is sent.
                if (buildResourceList() == null || buildResourceList().size() == 0) {
                    ToastUtils.showShort("\u8bf7\u4e0a\u4f20\u56fe\u7247");
                } else {
                    // When UiUtil.isLongClickAllowed returns false, the tap is dropped and no
                    // request is made.
                    if (!UiUtil.isLongClickAllowed()) return;
                    submitReport();
                }
            }
        });
    }

    /**
     * The chooser is created on first use and reused after that. Its listener closes it, then
     * routes R.id.xiangce to pickFromGallery and R.id.xiangji to captureImage.
     */
    public void showPhotoChooser() {
        if (photoDialog == null) {
            photoDialog = DialogHelper.createPictureSelectDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    photoDialog.dismiss();
                    if (v.getId() == R.id.xiangce) {
                        pickFromGallery();
                    } else if (v.getId() == R.id.xiangji) {
                        captureImage();
                    }
                }
            });
            photoDialog.show();
        } else {
            photoDialog.show();
        }
    }

    /**
     * Asks a camera app to write the full-size photo to the URI from createPhotoUri. Request code
     * 3 makes onActivityResult add photoPath, which that same call has just set.
     */
    private void captureImage() {
        Intent intentImg = new Intent("android.media.action.IMAGE_CAPTURE");
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, createPhotoUri());
        intentImg.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, 3);
    }

    /**
     * 提交报修
     */
    private void submitReport() {
        // The loading dialog is closed by scheduleDismissDialog on both the success and failure paths.
        showLoadingDialog("\u6b63\u5728\u52a0\u8f7d\u4e2d...");
        // The map carries the launch values, the fixed repairType "handput", the constant
        // interfaceVersion, each trimmed form field and the Base64 photo list. A contact, phone or
        // time left blank is sent as an empty string.
        Map<String, Object> paramsList = new HashMap<>();
        paramsList.put("sortECode", sortCode);
        paramsList.put("projectECode", projectCode);
        paramsList.put("projectName", projectName);
        paramsList.put("repairType", "handput");
        paramsList.put("equipmentName", equipmentNameEdit.getText().toString().trim());
        paramsList.put("address", addressEdit.getText().toString().trim());
        paramsList.put("reportRepairIllustrate", contentEdit.getText().toString().trim());
        paramsList.put("reportRepairTime", timeView.getText().toString().trim());
        paramsList.put("reportRepairPerson", contactEdit.getText().toString().trim());
        paramsList.put("reportRepairPhone", mobileEdit.getText().toString().trim());
        paramsList.put("interfaceVersion", 19000101);
        paramsList.put("resourceList", buildResourceList());
        LogUtil.d(GsonUtil.toJson2(paramsList));
        ServiceProvider.getService(EstateApi.class)
                .saveRepairApply(paramsList)
                .enqueue(new ResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult response) {
                        LogUtil.d(GsonUtil.toJson2(response));
                        scheduleDismissDialog();
                        // An ok result opens the type-1 success dialog. Otherwise the server's
                        // info text is toasted and the form stays filled, so it can be sent again.
                        if (response.isOk()) {
                            showMessage("\u63d0\u4ea4\u6210\u529f\uff0c\u611f\u8c22\u60a8\u7684\u62a5\u4fee\uff01\u8bf7\u8010\u5fc3\u7b49\u5f85\u62a5\u4fee\u5904\u7406\uff01", 1);
                        } else {
                            ToastUtils.showShort(response.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // The message handed over by ResponseCallback is toasted and the form is
                        // kept as entered.
                        scheduleDismissDialog();
                        ToastUtils.showShort(message);
                    }
                });
    }

    /**
     * Shows a consent dialog before the system permission prompt, building a new dialog on each
     * call. Cancel just closes it; confirm closes it and asks PermissionChecker for the camera and
     * storage set, with AddPersonRepairCreateListener as the receiver.
     */
    public void showCameraPermissionDialog() {
        permissionDialog = DialogHelper.createTwoButtonDialog(this, null,
                "\u4f7f\u7528\u4eba\u8138\u8bc6\u522b\u8c03\u7528\u76f8\u673a\u5e76\u50a8\u5b58\u56fe\u7247,\u5c06\u9700\u8981\u60a8\u6388\u6743\u76f8\u673a/\u5b58\u50a8\u6743\u9650,\u60a8\u53ef\u4ee5\u5728\u4f7f\u7528\u540e\u901a\u8fc7\u7cfb\u7edf\u89e3\u9664\u6388\u6743.",
                "\u53d6\u6d88", "\u540c\u610f\u5e76\u786e\u8ba4",
                v -> {
                    DialogHelper.dismissDialog(permissionDialog);
                },
                v -> {
                    DialogHelper.dismissDialog(permissionDialog);
                    // The outcome comes back through onRequestPermissionsResult, which hands it to
                    // PermissionChecker under this request code.
                    PermissionChecker
                            .getInstance()
                            .requestPermissions(this, PermissionChecker.CAMERA_STORAGE_PERMISSIONS, new AddPersonRepairCreateListener(this));
                });
        DialogHelper.showDialog(permissionDialog);
    }

    /**
     * 拿到图片字符串
     */
    private List<String> buildResourceList() {
        // Encodes each selected file with FileUtil.fileToBase64 in selection order, so the i-th
        // entry matches the i-th photo. With nothing selected it returns an empty list rather than
        // null.
        List<String> resourceList = new ArrayList<>();
        List<String> paths = selectedPaths;
        for (int i = 0; i < paths.size(); i++) {
            String imgUrl = FileUtil.fileToBase64(paths.get(i));
            resourceList.add(imgUrl);

        }
        return resourceList;
    }

    /**
     * Opens the system picker for images on external media; request code 2 sends the chosen
     * content URI to the gallery branch of onActivityResult.
     */
    private void pickFromGallery() {
        Intent intentImg = new Intent(Intent.ACTION_PICK, null);
        intentImg.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intentImg.setType("image/*");
        startActivityForResult(intentImg, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled camera or gallery leaves both
        // lists unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {
                // The content URI is turned into a file path through the DATA column, because
                // buildResourceList reads photos by path. A null cursor, an empty cursor or a
                // missing column ends the pick without adding anything.
                Uri uri = data.getData();
                String[] filePathColumns = new String[]{MediaStore.Images.Media.DATA};
                Cursor c = getContentResolver().query(uri, filePathColumns, null, null, null);
                if (c == null) {
                    return;
                }
                int columnIndex = c.getColumnIndex(filePathColumns[0]);
                photoPath = c.moveToFirst() && columnIndex >= 0 ? c.getString(columnIndex) : null;
                c.close();
                if (photoPath == null) {
                    return;
                }
                selectedPaths.add(photoPath);
                displayImages.clear();
                displayImages.addAll(selectedPaths);
                // The marker is re-added only while fewer than nine photos are held. After the
                // ninth photo the list is nine paths with no marker, so the add tile disappears;
                // after the eighth it is eight paths plus the marker.
                if (displayImages.size() < 9) {
                    displayImages.add("btn");
                }
                photoDialog.dismiss();
                imageAdapter.setItems(displayImages);
            } else if (requestCode == 3) {
                // photoPath here is the file that createPhotoUri reserved just before the camera
                // started.
                selectedPaths.add(photoPath);
                displayImages.clear();
                displayImages.addAll(selectedPaths);
                if (displayImages.size() < 9) {
                    displayImages.add("btn");
                }
                imageAdapter.setItems(displayImages);
                photoDialog.dismiss();
            }
        }
    }

    /**
     * The extras are read first. initTimePicker must run before initViews so that the time field's
     * click handler has a picker to show.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("\u62a5\u4fee\u8be6\u60c5");
        sortCode = getIntent().getStringExtra("sortECode");
        projectCode = getIntent().getStringExtra("projectEcode");
        projectName = getIntent().getStringExtra("projectName");
        initTimePicker();
        initViews();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_add_house_repair_create;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionChecker.getInstance().handlePermissionResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onTitleInitialized(DefaultTitle title) {
        super.onTitleInitialized(title);
        title.getLeftArrow().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessage("\u662f\u5426\u653e\u5f03\u62a5\u4fee\uff1f", 0);
            }
        });
    }

    /**
     * Turns attachment ids into download URLs by appending each id to imageBaseUrl, so id "abc"
     * becomes the base ending in "...FileUuid=abc". It then sets an ImageListAdapter as the photo
     * grid's item click listener. A null list yields an adapter with no URLs.
     */
    private void loadImagePreviews(List<String> images) {
        List<String> urls = new ArrayList<>();
        if (images != null) {
            for (int i = 0; i < images.size(); i++) {
                urls.add(imageBaseUrl + images.get(i));
            }
        }

        previewAdapter = new ImageListAdapter<>(getContext(), urls, new ImageListAdapter.ImageBinder() {
            @Override
            public void bindImage(Object obj, ImageView imageView) {
                ImageLoader.load(getContext(), obj.toString(), imageView, R.mipmap.ic_house_img_item);
            }

            @Override
            public String getTitle(Object obj, int pos) {
                return null;
            }
        });
        imageAdapter.setItemClickListener(previewAdapter);
    }

    /**
     * Type 0 is the leave confirmation, with a cancel button; type 1 is the success notice, whose
     * cancel text is empty and whose confirm button opens PersonMyRepairActivity before finishing.
     * For any other type, confirm does nothing and the dialog stays open.
     */
    private void showMessage(String message, int type) {
        //******************弹框
        messageDialog = DialogHelper.createTwoButtonDialog(this, null, message,
                type == 0 ? "\u53d6\u6d88" : "", "\u786e\u5b9a", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogHelper.dismissDialog(messageDialog);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type == 0) {
                            finish();
                        } else if (type == 1) {
                            PersonMyRepairActivity.start(getContext());
                            finish();
                        }
                    }
                });
        DialogHelper.showDialog(messageDialog);
    }

    /**
     * Formats to minute precision, so a choice at 9:05 renders with the time part "09:05".
     * submitReport sends this same text as reportRepairTime.
     */
    private String formatDate(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }
}
