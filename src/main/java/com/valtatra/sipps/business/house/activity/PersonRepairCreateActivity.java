/*
 * Lets the user file a repair report for one piece of equipment, identified by the tableId and
 * sortECode that start() puts into the launch intent. onCreate reads those extras, builds the date
 * picker and then the views, and initViews ends by calling loadRepairInfo, which fills in the
 * equipment name and address from the server. Photos picked from the gallery (request 2) or taken
 * with the camera (request 3) are appended to selectedImagePaths, and gridImages is rebuilt from
 * that list after every change. The submit button validates the form, then submitRepair sends the
 * text fields and the Base64-encoded photos to saveRepairApply. photoPath is shared by
 * createPhotoUri and onActivityResult, and it is kept in the saved instance state.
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
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import personal.adapter.RepairPicAdapter;
import api3.EstateApi;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.house.model.SheBei;
import com.valtatra.sipps.business.house.model.result.BaoXiuLoadData;
import com.valtatra.sipps.business.personal.activity.PersonMyRepairActivity;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;
import com.valtatra.sipps.framework.base.activity.title.DefaultTitle;
import app.network.config.AppEnvironment;
import gallery.ImageListAdapter;
import image.ImageLoader;
import app.house.listeners.PersonRepairCreateListener;
import loading.LoadingHelper;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import result.BaseResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import app.util2.DialogHelper;
import app.util2.FileUtil;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.PermissionChecker;
import app.util2.FormatUtil;
import app.util2.ToastUtils;
import app.util2.UiUtil;
import com.bigkoo.pickerview.view.TimePickerView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonRepairCreateActivity extends BaseTitleActivity {

    public LoadingHelper loadingHelper;
    public View submitButton;
    public TimePickerView timePickerView;

    public RecyclerView imageRecycler;
    /**
     * What the photo grid adapter displays: the selected paths in order, optionally followed by
     * the literal marker "btn", which is not a file path and stands for the add tile.
     */
    public List<String> gridImages = new ArrayList<>();
    /**
     * The list that decides which photos are attached, in order of selection. gridImages is always
     * rebuilt from it, and buildResourceList encodes it at submit time.
     */
    public List<String> selectedImagePaths = new ArrayList<>();
    public RepairPicAdapter imageGridAdapter;
    public ImageListAdapter imageListAdapter;
    /**
     * Prefix used by loadImageGrid, which appends each attachment id to it to form a full image
     * URL.
     */
    public String imageBaseUrl = AppEnvironment.PRODUCT.getApiBaseUrl() + "/EstateManagement/version/1/SmAttachments?alfrescoFileUuid=";

    public TextView detailTitleView;
    public TextView addressView;
    public EditText contentEdit;
    public TextView timeView;
    public EditText contactEdit;
    public EditText mobileEdit;

    public Dialog messageDialog;
    public Dialog photoChoiceDialog;
    /**
     * Absolute path of the last chosen image. createPhotoUri sets it before the camera starts, and
     * request 3 in onActivityResult reads it back, because the camera returns no path. The gallery
     * branch overwrites it too.
     */
    public String photoPath;

    public Dialog     permissionDialog;

    /**
     * From the launch extras, -1 if absent. It is sent as tableId when loading and as
     * equipmentTableId when submitting.
     */
    public long      tableId;
    public String    sortECode;
    public String    projectEcode;
    public String    projectName;
    /**
     * Filled from getEquipmentInfoApp() when the load call succeeds with an OK result.
     */
    public SheBei equipment = null;

    /**
     * Reads and Base64-encodes every selected file on each call, so repeated calls redo all the
     * file work. The result is empty, not null, when no photo is selected.
     */
    private List<String> buildResourceList() {
        List<String> resourceList = new ArrayList<>();
        for (int i = 0; i < selectedImagePaths.size(); i++) {
            resourceList.add(FileUtil.fileToBase64(selectedImagePaths.get(i)));
        }
        return resourceList;
    }


    /**
     * Builds the camera output file as the Pictures folder under the external storage root, named
     * by the current millisecond count, for example ".../Pictures/1712345678901.jpg". Returns null
     * if the storage root is missing and cannot be created.
     */
    private Uri createPhotoUri() {
        File target = null;
        try {
            File photoStorage = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
            if (!photoStorage.exists() && !photoStorage.mkdirs()) {
                return null;
            }
            target = new File(photoStorage.getPath() + File.separator + "Pictures/" + System.currentTimeMillis() + ".jpg");
            // Stored before the camera starts so the result handler knows which file was written.
            photoPath = target.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(
                    getContext(), getContext().getApplicationContext().getPackageName() + ".provider", target);
        } else {
            return Uri.fromFile(target);
        }
    }


    /**
     * Limits choices to between one day and ten years after the moment the picker is built. For
     * example, a picker built at 14:30 allows nothing earlier than 14:30 the next day. A confirmed
     * choice is written into timeView through formatDate.
     */
    private void initTimePicker() {
        Calendar      beginCal  = Calendar.getInstance();
        Calendar      endCal    = Calendar.getInstance();

        beginCal.add(Calendar.DAY_OF_MONTH, 1);
        endCal.add(Calendar.YEAR, 10);

        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                timeView.setText(formatDate(date));
            }
        }).setRangDate(beginCal, endCal).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).isDialog(true).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("pvTime", "onCancelClickListener");
            }
        }).setItemVisibleCount(5).setLineSpacingMultiplier(2.0f).isAlphaGradient(true).build();

        // In dialog mode the picker is made full width and anchored to the bottom, with a slide
        // animation and a 30% background dim.
        Dialog mDialog = timePickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }


    /**
     * Must run after initTimePicker, because the time field's click handler shows timePickerView.
     * It prefills the contact fields and ends with loadRepairInfo, so the network call starts only
     * once the views it fills have been found.
     */
    private void initViews() {
        submitButton = findViewById(R.id.submit_btn);
        imageRecycler = findViewById(R.id.rvList);
        detailTitleView = findViewById(R.id.person_repair_detail_title);
        addressView = findViewById(R.id.person_repair_detail_address);
        contentEdit = findViewById(R.id.person_repair_detail_content);
        timeView = findViewById(R.id.person_repair_detail_time);
        contactEdit = findViewById(R.id.person_repair_detail_lxr);
        mobileEdit = findViewById(R.id.person_repair_detail_mobile);

        // Keep the fault description within 10 lines by dropping the character just typed
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // If the cursor is a single caret inside the text, the character just before it is
                // removed. For example, with the caret at 57 the text keeps indices 0–55 and 57
                // onward, dropping index 56. Otherwise the last character is removed. setText
                // fires this watcher again, so trimming repeats while the text still exceeds ten
                // lines, and the caret then moves to the end.
                if (contentEdit.getLineCount() > 10) {
                    String str = s.toString();
                    String newS = "";
                    int cursorPos = contentEdit.getSelectionStart();
                    if (cursorPos == contentEdit.getSelectionEnd() && cursorPos < str.length() && cursorPos >= 1) {
                        String pre_str = s.toString().substring(0, cursorPos - 1);
                        String next_str = s.toString().substring(cursorPos);
                        newS = pre_str + next_str;
                    } else newS = s.toString().substring(0, s.length() - 1);
                    contentEdit.setText(newS);
                    contentEdit.setSelection(contentEdit.getText().length());
                }
            }
        });

        // The grid starts with only the add marker, since no photo is selected yet.
        gridImages.add("btn");
        imageGridAdapter = new RepairPicAdapter(this, gridImages, 1);
        imageGridAdapter.setPicActionListener(new RepairPicAdapter.PicActionListener() {
            @Override
            public void onAddPhotoClick() {
                // Taps are ignored once the grid holds ten entries. The marker counts toward that
                // size.
                if (gridImages.size() >= 10) {
                    return;
                }
                // Permissions are checked on every tap, so if they were never granted or have
                // since been revoked, the explanation dialog is shown instead of the picker.
                if (PermissionChecker.getInstance().hasPermissions(PersonRepairCreateActivity.this, PermissionChecker.CAMERA_STORAGE_PERMISSIONS)) {
                    showPhotoChoiceDialog();
                } else {
                    showCameraPermissionDialog();
                }
            }

            @Override
            public void onDeleteClick(int pos) {
                // pos indexes the photo entries, which sit first in the grid in the same order as
                // selectedImagePaths. After removal the marker is always re-added, so the add tile
                // returns even when the grid had been full.
                selectedImagePaths.remove(pos);
                gridImages.clear();
                gridImages.addAll(selectedImagePaths);
                gridImages.add("btn");
                imageGridAdapter.setItems(gridImages);
            }
        });

        imageRecycler.setAdapter(imageGridAdapter);
        imageRecycler.setNestedScrollingEnabled(false);
        // Three columns. Nested scrolling is off so the grid scrolls with the surrounding layout
        // rather than on its own.
        imageRecycler.setLayoutManager(new GridLayoutManager(this, 3));

        timeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePickerView.show(v);
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: the description must not be
                // blank; a filled-in mobile number must pass FormatUtil.isPhoneNumber; at least
                // one photo is required; and UiUtil.isLongClickAllowed must return true. The
                // contact name and the time may be left empty.
                if (contentEdit.getText().toString().trim().equals("")) {
                    ToastUtils.showShort("请输入故障现象");
                    return;
                }
                if (!"".equals(mobileEdit.getText().toString().trim()) && !FormatUtil.isPhoneNumber(mobileEdit.getText().toString().trim())) {
                    ToastUtils.showShort("请输入正确的手机号码");
                    return;
                }
                if (buildResourceList() == null || buildResourceList().size() == 0) {
                    ToastUtils.showShort("请上传图片");
                    return;
                }
                if (!UiUtil.isLongClickAllowed()) {
                    return;
                }

                submitRepair();
            }
        });

        // Prefills the contact name and phone from the inherited themeHelper; the user can still
        // edit both.
        contactEdit.setText(themeHelper.getUserName());
        mobileEdit.setText(themeHelper.getPhoneNumber());

        loadRepairInfo();
    }

    /**
     * Sends sortECode, tableId and the same fixed interfaceVersion value that submitRepair uses.
     * The loading dialog is dismissed on success, on a not-OK reply and on failure alike. On
     * failure the title and address keep their layout text, and submitRepair sends that text.
     */
    private void loadRepairInfo() {
        showLoadingDialog("正在加载中...");
        Map<String, Object> data = new HashMap<>();
        data.put("sortECode", sortECode);
        data.put("tableId", tableId);
        data.put("interfaceVersion", 19000101);
        LogUtil.d(GsonUtil.toJson2(data));
        ServiceProvider.getService(EstateApi.class).getRepairLoad(data).enqueue(new ResponseCallback<BaoXiuLoadData>() {
            @Override
            public void onSuccess(BaoXiuLoadData data) {
                LogUtil.d(GsonUtil.toJson2(data));
                scheduleDismissDialog();
                // Only an OK result fills the views. Otherwise the server's info message is shown
                // as a toast.
                if (data.isOk()) {
                    equipment =data.getEquipmentInfoApp();
                    detailTitleView.setText(data.getEquipmentInfoApp().getDeviceName());
                    addressView.setText(data.getEquipmentInfoApp().getAddress());
                } else {
                    ToastUtils.showShort(data.getInfo());
                }
            }

            @Override
            public void onFailure(String errorEvent) {
                scheduleDismissDialog();
                ToastUtils.showShort(errorEvent);
            }
        });
    }

    /**
     * The chooser dialog is created on first use and reused afterwards. A click dismisses it, then
     * R.id.xiangce opens the gallery and R.id.xiangji the camera.
     */
    public void showPhotoChoiceDialog() {
        if (photoChoiceDialog == null) {
            photoChoiceDialog = DialogHelper.createPictureSelectDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    photoChoiceDialog.dismiss();
                    if (v.getId() == R.id.xiangce) {
                        openGallery();
                    } else if (v.getId() == R.id.xiangji) {
                        takePhoto();
                    }
                }
            });
            photoChoiceDialog.show();
        } else {
            photoChoiceDialog.show();
        }
    }

    /**
     * EXTRA_OUTPUT makes the camera write the full image to the URI from createPhotoUri, which
     * also sets photoPath. The result arrives as request code 3.
     */
    private void takePhoto() {
        Intent openCameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, createPhotoUri());
        openCameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, 3);
    }

    /**
     * The equipment name and address are read back from the views that loadRepairInfo filled.
     * reportRepairTime is the picker text, or empty if no time was chosen, and repairType is
     * always "choice". On an OK reply the type 1 dialog is shown, whose confirm button opens
     * PersonMyRepairActivity and closes this screen.
     */
    private void submitRepair() {
        showLoadingDialog("正在加载中...");
        Map<String, Object> data = new HashMap<>();
        data.put("sortECode", sortECode);
        data.put("repairType", "choice");
        data.put("projectECode", projectEcode);
        data.put("projectName", projectName);
        data.put("equipmentTableId", tableId);
        data.put("equipmentName", detailTitleView.getText().toString().trim());
        data.put("address", addressView.getText().toString().trim());
        data.put("reportRepairIllustrate", contentEdit.getText().toString().trim());
        data.put("reportRepairTime", timeView.getText().toString().trim());
        data.put("reportRepairPerson", contactEdit.getText().toString().trim());
        data.put("reportRepairPhone", mobileEdit.getText().toString().trim());
        data.put("interfaceVersion", 19000101);
        data.put("resourceList", buildResourceList());
        LogUtil.d(GsonUtil.toJson2(data));
        ServiceProvider.getService(EstateApi.class).saveRepairApply(data).enqueue(new ResponseCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                LogUtil.d(GsonUtil.toJson2(data));
                scheduleDismissDialog();
                if (data.isOk()) {
                    showResultDialog("提交成功，感谢您的报修！请耐心等待报修处理！", 1);
                } else {
                    ToastUtils.showShort(data.getInfo());
                }
            }

            @Override
            public void onFailure(String errorEvent) {
                scheduleDismissDialog();
                ToastUtils.showShort(errorEvent);
            }
        });
    }

    /**
     * Asks any app that handles ACTION_PICK for one image from external media. The result arrives
     * as request code 2.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, 2);
    }

    // Request code 2 is the gallery pick, 3 the camera capture
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored and leave the photo list unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                // The returned content URI is turned into a file path through the MediaStore DATA
                // column. If there is no cursor, no row or no such column, the pick is dropped
                // without changing anything.
                Uri selectedImage = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                if (cursor == null) {
                    return;
                }
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                photoPath = cursor.moveToFirst() && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
                cursor.close();
                if (photoPath == null) {
                    return;
                }
                selectedImagePaths.add(photoPath);
                gridImages.clear();
                gridImages.addAll(selectedImagePaths);
                // The marker is added only while the grid holds fewer than nine entries. For
                // example, an eighth photo gives eight entries plus the marker, while a ninth
                // gives nine entries and no add tile.
                if (gridImages.size() < 9) {
                    gridImages.add("btn");
                }
                if (photoChoiceDialog != null) {
                    photoChoiceDialog.dismiss();
                }
                imageGridAdapter.setItems(gridImages);
            } else if (requestCode == 3) {
                // Relies on photoPath having been set by createPhotoUri before the camera started,
                // or restored in onCreate if the activity was recreated meanwhile.
                selectedImagePaths.add(photoPath);
                gridImages.clear();
                gridImages.addAll(selectedImagePaths);
                if (gridImages.size() < 9) {
                    gridImages.add("btn");
                }
                imageGridAdapter.setItems(gridImages);
                if (photoChoiceDialog != null) {
                    photoChoiceDialog.dismiss();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
        }
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("报修");
        tableId = getIntent().getLongExtra("tableId", -1L);
        sortECode = getIntent().getStringExtra("sortECode");
        projectEcode = getIntent().getStringExtra("projectEcode");
        projectName = getIntent().getStringExtra("projectName");

        initTimePicker();
        initViews();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pending camera output path so request 3 can still find the file after the
        // activity is recreated.
        outState.putString("photoPath", photoPath);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is passed on to PermissionChecker, which reports to the
        // PersonRepairCreateListener given in showCameraPermissionDialog.
        PermissionChecker.getInstance().handlePermissionResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Explains why the camera and storage permissions are needed. Cancel only closes the dialog,
     * while confirm closes it and starts the system request through PermissionChecker.
     */
    public void showCameraPermissionDialog() {

        permissionDialog = DialogHelper.createTwoButtonDialog(this, null, "提交或拍摄用于报修的图片,将需要您授权相机/存储权限,您可以在使用后通过系统解除授权.", "取消", "同意并确认", v -> {
            DialogHelper.dismissDialog(permissionDialog);

        }, v -> {
            DialogHelper.dismissDialog(permissionDialog);
            PermissionChecker.getInstance().requestPermissions(this, PermissionChecker.CAMERA_STORAGE_PERMISSIONS, new PersonRepairCreateListener(this));
        });

        DialogHelper.showDialog(permissionDialog);
    }

    /**
     * Type 0 is the abandon prompt from the back arrow, where confirm simply finishes. Type 1 is
     * the success message, which passes no cancel text, and confirm opens the repair list before
     * finishing. The first button only ever dismisses.
     */
    private void showResultDialog(String text, int type) {
        messageDialog = DialogHelper.createTwoButtonDialog(this, null, text, type == 0 ? "取消" : "", "确定",
                new View.OnClickListener() {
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
     * Starting an activity from a context that is not an Activity requires FLAG_ACTIVITY_NEW_TASK.
     * The extra keys must match those onCreate reads.
     */
    public static void start(Context context, long tableId, String sortECode, String projectEcode, String projectName) {
        Intent intent = new Intent(context, PersonRepairCreateActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("tableId", tableId);
        intent.putExtra("sortECode", sortECode);
        intent.putExtra("projectEcode", projectEcode);
        intent.putExtra("projectName", projectName);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_house_repair_create;
    }

    @Override
    public void onTitleInitialized(DefaultTitle title) {
        super.onTitleInitialized(title);
        title.getLeftArrow().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showResultDialog("是否放弃报修？", 0);
            }
        });
    }

    /**
     * Turns each attachment id into a full URL using imageBaseUrl, with a null list giving an
     * empty one. The resulting ImageListAdapter is set as the photo grid's item click listener,
     * and it loads each URL with the house placeholder image and no title.
     */
    private void loadImageGrid(List<String> imgUrls) {
        List<String> imgUrlList = new ArrayList<>();
        if (imgUrls != null) {
            for (int i = 0; i < imgUrls.size(); i++) {
                imgUrlList.add(imageBaseUrl + imgUrls.get(i));
            }
        }
        imageListAdapter = new ImageListAdapter<>(getContext(), imgUrlList, new ImageListAdapter.ImageBinder() {

            @Override
            public void bindImage(Object data, ImageView imageView) {
                ImageLoader.load(getContext(), data.toString(), imageView, R.mipmap.ic_house_img_item);
            }

            @Override
            public String getTitle(Object data, int pos) {
                return null;
            }
        });

        imageGridAdapter.setItemClickListener(imageListAdapter);
    }

    /**
     * Formats to minute precision, "yyyy-MM-dd HH:mm", in the default time zone, matching the
     * picker with its seconds column hidden. submitRepair sends this text unchanged as
     * reportRepairTime.
     */
    private String formatDate(Date date) {
        long current = date.getTime();
        Log.d("getTime()", "choice date millis: " + current);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return formatter.format(date);
    }
}
