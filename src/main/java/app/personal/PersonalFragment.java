/*
 * Runs the personal account screen. It paints the head picture and the real-name and owner badges
 * from the cached account, then asks the server for fresh account data each time the fragment
 * resumes or is shown again. Most menu entries check `presenter` first: a null value sends the
 * user to the not-logged-in screen, and many entries also require owner state 1 before opening
 * their target. Tapping the head picture goes through a permission prompt and then a photo-choice
 * dialog. That dialog picks or captures an image, which is Base64-encoded and uploaded, and the
 * returned picture id replaces the cached and displayed one.
 */
package app.personal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.HtmlActivity;
import com.valtatra.sipps.business.HtmlNewActivity;
import com.valtatra.sipps.business.house.model.EmpjProjectInfoApp;
import com.valtatra.sipps.business.house.model.result.HouseListData;
import com.valtatra.sipps.business.login.activity.AccountLoginActivity;
import com.valtatra.sipps.business.personal.activity.MyAuthorizationCodeActivity;
import com.valtatra.sipps.business.personal.activity.MyTenantsActivity;
import com.valtatra.sipps.business.personal.activity.NotLoginActivity;
import com.valtatra.sipps.business.personal.activity.PersonHouseActivity;
import com.valtatra.sipps.business.personal.activity.PersonKfzxActivity;
import com.valtatra.sipps.business.personal.activity.PersonMyRepairActivity;
import com.valtatra.sipps.business.personal.activity.PersonRenZhengActivity;
import com.valtatra.sipps.business.personal.activity.PersonRenZhengTiShiActivity;
import com.valtatra.sipps.business.personal.activity.PersonWxzjActivity;
import com.valtatra.sipps.business.personal.activity.PersonYszcActivity;
import com.valtatra.sipps.business.personal.activity.PersonZanWeiKaiFangActivity;
import com.valtatra.sipps.business.personal.model.request.UpdateHeadPicRequestModel;
import com.valtatra.sipps.business.renzheng.model.result.UpdateResultModel;
import com.valtatra.sipps.business.suggestion.activity.SuggestionActivity;
import com.valtatra.sipps.business.vote.activity.DecisionsActivity;

import java.io.File;
import java.util.List;

import api.HouseApi;
import api3.EstateApi;
import account.AccountManager;
import app.activity.ActivityStack;
import app.config.ApiConfig;
import app.AppContext;
import ui.dialog.ProjectSelectDialog;
import app.fragment.BaseLazyFragment;
import image.ImageLoader;
import request.AreaRequestModel;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.network.config.AppEnvironment;
import app.util2.DialogHelper;
import app.util2.FileUtil;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.PermissionChecker;
import app.util2.ToastUtils;
import user.session.callback.LogoutCallback;
import user.UserInfo;
import user.session.LoginManager;

/**
 * `presenter`, `loadingDialog` and the lazy-loading lifecycle come from `BaseLazyFragment`. Here
 * `presenter` holds the current `UserInfo` and is null when no account is cached.
 */
public class PersonalFragment extends BaseLazyFragment {
    public View kfzxLayout;
    public View authorizationCodeLayout;
    public View myHouseLayout;
    public View dzpassLayout;
    public View wdzhLayout;
    public View wdljLayout;
    public View wdsqLayout;
    public View certificationLayout;
    public View maintenanceFundLayout;
    public View logoutLayout;
    public View memberLayout;
    public View tenantLayout;
    public View repairLayout;
    public View visitorLayout;

    public ImageView headImage;
    public TextView smLabel;
    public TextView yzLabel;
    public View suggestionLayout;
    public View decisionLayout;
    public View privacyLayout;
    public View toolsLayout;
    public ImageView smIcon;
    public ImageView yzIcon;
    /**
     * Evaluated once per instance against the PRODUCT environment's base URL. Each head picture
     * URL is this prefix with the picture id appended, so an id of "abc" gives the prefix followed
     * by "abc".
     */
    public String headPictureUrlPrefix = AppEnvironment.PRODUCT.getApiBaseUrl() + "/EstateManagement/version/1/SmAttachments?alfrescoFileUuid=";
    /**
     * The last full head picture URL computed here. The enlarge option of the photo dialog reads
     * it, so it must be kept in step with the image shown in `headImage`.
     */
    public String headPictureUrl;
    /**
     * Built on first use by `showPhotoChoiceDialog` and then reused, so its click listener is only
     * ever attached once.
     */
    public Dialog photoChoiceDialog;
    public Dialog permissionDialog;
    /**
     * Written by `createImageUri` before the camera starts and read when the capture result
     * arrives. It holds the file path rather than the content URI because the upload needs a
     * readable path.
     */
    public String cameraImagePath;

    /**
     * Starts the system image picker on images in external media with request code 2. The call
     * goes through the host activity, so the result is delivered to that activity.
     */
    private void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        getActivity().startActivityForResult(intent, 2);
    }

    /**
     * Builds a new JPEG path under the external storage root and returns a URI the camera app can
     * write to. A timestamp of 12345 ms gives "<root>/Pictures/12345.jpg". It returns null if the
     * root directory is missing and cannot be created.
     */
    private Uri createImageUri() {
        File file = null;
        try {
            File directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
            // The root is created only when it does not exist. If creation fails, the method
            // returns early and `cameraImagePath` keeps its previous value.
            if (!directory.exists() && !directory.mkdirs()) {
                return null;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(directory.getPath());
            sb.append(File.separator);
            sb.append("Pictures/");
            sb.append(System.currentTimeMillis());
            sb.append(".jpg");
            file = new File(sb.toString());
            // Recorded here because the camera result intent is not read for a path. The upload
            // takes the file from this field instead.
            cameraImagePath = file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= 24) {
            return FileProvider.getUriForFile(getContext(), getContext().getApplicationContext().getPackageName() + ".provider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * The click handler first dismisses the dialog and then branches on the tapped view id.
     * "xiangce" picks from the gallery, "xiangji" opens the camera, and "scale_img" shows the
     * current head picture full size.
     */
    public void showPhotoChoiceDialog() {
        if (photoChoiceDialog == null) {
            photoChoiceDialog = DialogHelper.createHousePictureDialog(getActivity(), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PersonalFragment.this.photoChoiceDialog.dismiss();
                    if (view.getId() == R.id.xiangce) {
                        PersonalFragment.this.pickFromGallery();
                    } else if (view.getId() == R.id.xiangji) {
                        PersonalFragment.this.openCamera();
                    } else if (view.getId() == R.id.scale_img) {
                        // Opens the image viewer on `headPictureUrl` at index 0, with the head
                        // placeholder shown if loading fails.
                        ImageLoader.getInstance().setContext(PersonalFragment.this.getContext()).setIndex(0).error(R.mipmap.person_head_img_holder).setImageUrl(PersonalFragment.this.headPictureUrl).show();
                    }
                }
            });
            photoChoiceDialog.show();
            return;
        }
        photoChoiceDialog.show();
    }

    /**
     * The intent that is actually started carries the output URI under the "output" key, which is
     * the value of `MediaStore.EXTRA_OUTPUT`. The camera therefore writes the full image to the
     * file behind `cameraImagePath` and returns request code 3.
     */
    private void openCamera() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        Intent intent2 = new Intent("android.media.action.IMAGE_CAPTURE");
        intent2.putExtra("output", createImageUri());
        intent.addFlags(2);
        getActivity().startActivityForResult(intent2, 3);
    }

    /**
     * Paints only from the cached `presenter` and makes no network call. When the user is logged
     * out it does nothing, leaving the head image and badges as they are.
     */
    private void refreshUserInfoView() {
        if (presenter != null) {
            headPictureUrl = headPictureUrlPrefix + presenter.getHeadPicture();
            ImageLoader.loadImage(getContext(), headPictureUrlPrefix + presenter.getHeadPicture(), headImage, R.mipmap.ic_house_img_item);
            // Only a state of exactly 1 shows a badge; any other value, including 0, hides it. The
            // owner badge below follows the same rule.
            if (presenter.getRealNameState() == 1) {
                smIcon.setVisibility(View.VISIBLE);
            } else {
                smIcon.setVisibility(View.GONE);
            }
            if (presenter.getOwnerState() == 1) {
                yzIcon.setVisibility(View.VISIBLE);
            } else {
                yzIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void dismissLoading() {
        DialogHelper.dismissDialog(loadingDialog);
    }

    /**
     * Left empty on purpose: data is loaded from `onResume` and `onHiddenChanged` through
     * `loadUserInfo`.
     */
    @Override
    public void loadData() {

    }

    /**
     * Loads the cached account and paints it straight away, then, only if an account exists, asks
     * the server for fresh data. On a successful reply the badges and head picture are repainted,
     * and the reply is saved and becomes the new `presenter`.
     */
    public void loadUserInfo() {
        presenter = AccountManager.getInstance().getUserInfo();
        refreshUserInfoView();
        if (presenter != null) {
            // An empty `AreaRequestModel` is sent; the server resolves the user from the session.
            ServiceProvider.getService(HouseApi.class).refreshUserInfo(new AreaRequestModel()).enqueue(new ResponseCallback<UserInfo>() {
                @Override
                public void onSuccess(UserInfo userInfo) {
                    if (userInfo != null) {
                        // The whole reply is logged as JSON at debug level.
                        LogUtil.d(GsonUtil.toJson2(userInfo));
                        if (userInfo.isOk()) {
                            // Another account is now bound to this session: force a new login
                            if (PersonalFragment.this.presenter.getPhoneNumber() != null && !PersonalFragment.this.presenter.getPhoneNumber().equals(userInfo.getPhoneNumber())) {
                                // Every activity is finished before the login screen starts, so
                                // the back button cannot return to screens of the old account. The
                                // login screen is started from the application context because
                                // this fragment's activity is being finished.
                                ActivityStack.getInstance().finishAll();
                                AccountLoginActivity.start(AppContext.getContext());
                                return;
                            }
                            // Same badge rule as `refreshUserInfoView`, applied to the server's
                            // values rather than the cached ones.
                            if (userInfo.getRealNameState() == 1) {
                                PersonalFragment.this.smIcon.setVisibility(View.VISIBLE);
                            } else {
                                PersonalFragment.this.smIcon.setVisibility(View.GONE);
                            }
                            if (userInfo.getOwnerState() == 1) {
                                PersonalFragment.this.yzIcon.setVisibility(View.VISIBLE);
                            } else {
                                PersonalFragment.this.yzIcon.setVisibility(View.GONE);
                            }
                            PersonalFragment.this.headPictureUrl = PersonalFragment.this.headPictureUrlPrefix + userInfo.getHeadPicture();
                            // The placeholder here is the person head image, whereas
                            // `refreshUserInfoView` and the upload path use the house item image.
                            ImageLoader.loadImage(PersonalFragment.this.getContext(), PersonalFragment.this.headPictureUrlPrefix + userInfo.getHeadPicture(), PersonalFragment.this.headImage, R.mipmap.person_head_img_holder);
                            // The refreshed info is persisted and also replaces presenter, so
                            // later saves of presenter keep the refreshed fields.
                            AccountManager.getInstance().saveUserInfo(userInfo);
                            PersonalFragment.this.presenter = userInfo;
                        } else {
                            // On a reply that is not OK, only a toast is shown: the cached account
                            // and the current view stay unchanged.
                            ToastUtils.showShort(userInfo.getInfo());
                        }
                    }
                }

                @Override
                public void onFailure(String message) {
                    ToastUtils.showShort(message);
                }
            });
        }
    }

    /**
     * Handles two request codes. Code 20 resolves a picked content URI to a file path, and code 30
     * uploads the file the camera wrote to `cameraImagePath`.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled pickers and cameras fall through with no effect.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20) {
                Uri data = intent.getData();
                // `_data` is the MediaStore column that holds the file's path on disk. Providers
                // that do not expose it lead to a null path, and the method then returns without
                // uploading.
                String[] projection = {"_data"};
                Cursor query = getActivity().getContentResolver().query(data, projection, null, null, null);
                if (query == null) {
                    return;
                }
                int index = query.getColumnIndex(projection[0]);
                // A path is taken only if the cursor has a first row and the column exists; an
                // empty cursor or a missing column yields null.
                String imagePath = query.moveToFirst() && index >= 0 ? query.getString(index) : null;
                // The cursor is closed before the null check, so it is released on both the upload
                // path and the early return.
                query.close();
                if (imagePath == null) {
                    return;
                }
                uploadHeadPicture(imagePath);
                // The photo dialog is dismissed after the upload request has been queued;
                // `uploadHeadPicture` itself reopens it.
                photoChoiceDialog.dismiss();
            } else if (requestCode == 30) {
                // No data is read from the result intent here: the image is at the path chosen
                // earlier by `createImageUri`.
                uploadHeadPicture(cameraImagePath);
                photoChoiceDialog.dismiss();
            }
        }
    }

    /**
     * Fragments switched with show and hide transactions do not get `onResume` again, so the
     * account is reloaded here each time the fragment becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Console trace to tell this refresh apart from the one in `onResume`.
            System.out.println("1-----");
            loadUserInfo();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results, along with the host activity, to the shared
        // `PermissionChecker`.
        PermissionChecker.getInstance().onRequestPermissionsResult(getActivity(), requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        System.out.println("3-----");
        // Reloads on every resume, so changes made on other screens, such as a new login or a
        // finished certification, show up here.
        loadUserInfo();
    }

    /**
     * Builds a new two-button dialog on each call, replacing the previous one in
     * `permissionDialog`. Cancel only closes it. Confirm closes it and then asks for the camera
     * and storage permission group, handing the result to `PermissionCallback`.
     */
    public void showPermissionDialog() {
        this.permissionDialog = DialogHelper.createTwoButtonDialog((Activity) getActivity(), (CharSequence) null, (CharSequence) "提交或拍摄用于个性头像的图片,将需要您授权相机/存储权限,您可以在使用后通过系统解除授权.", "取消", "同意并确认", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogHelper.dismissDialog(PersonalFragment.this.permissionDialog);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogHelper.dismissDialog(PersonalFragment.this.permissionDialog);
                PermissionChecker.getInstance().requestPermissions(PersonalFragment.this, PersonalFragment.this.getActivity(), PermissionChecker.CAMERA_STORAGE_PERMISSIONS, new PermissionCallback(PersonalFragment.this));
            }
        });
        DialogHelper.showDialog(this.permissionDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal;
    }

    /**
     * Binds every menu view and attaches its click handler, then paints the cached account at the
     * end so the badges are correct before the first server refresh. Most gated entries check a
     * null `presenter` first and then the owner state, in that order.
     */
    @Override
    public void initView(View view, Bundle bundle) {
        this.kfzxLayout = view.findViewById(R.id.person_kfzx_linear);
        this.authorizationCodeLayout = view.findViewById(R.id.person_my_sq_linear);

        this.myHouseLayout = view.findViewById(R.id.person_wdfw_linear);
        this.dzpassLayout = view.findViewById(R.id.person_dzpass_linear);

        this.smIcon = (ImageView) view.findViewById(R.id.person_sm_icon);
        this.yzIcon = (ImageView) view.findViewById(R.id.person_yz_icon);
        this.wdzhLayout = view.findViewById(R.id.person_wdzh_linear);
        this.wdljLayout = view.findViewById(R.id.person_wdlj_linear);
        this.wdsqLayout = view.findViewById(R.id.person_wdsq_linear);
        this.certificationLayout = view.findViewById(R.id.person_wdrz_linear);
        this.maintenanceFundLayout = view.findViewById(R.id.person_wxzj_linear);
        this.logoutLayout = view.findViewById(R.id.person_tcdl_linear);
        this.memberLayout = view.findViewById(R.id.person_cy_linear);
        this.tenantLayout = view.findViewById(R.id.person_zk_linear);
        this.suggestionLayout = view.findViewById(R.id.person_wdfq_linear);
        this.decisionLayout = view.findViewById(R.id.person_wdjc_linear);
        this.privacyLayout = view.findViewById(R.id.person_yszc_linear);
        this.toolsLayout = view.findViewById(R.id.person_jyqgj_linear);
        // Requires login and owner state 1, then fetches the user's projects for suggestions. An
        // empty or null list does nothing. One project opens the suggestion screen directly with
        // its eCode, and several projects show a picker first.
        this.suggestionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PersonalFragment.this.presenter == null) {
                    NotLoginActivity.start(PersonalFragment.this.getContext());
                } else if (PersonalFragment.this.presenter.getOwnerState() != 1) {
                    PersonRenZhengTiShiActivity.start(PersonalFragment.this.getContext());
                } else {
                    ServiceProvider.getService(EstateApi.class).getHouseListBySuggest(new AreaRequestModel()).enqueue(new ResponseCallback<HouseListData>() {
                        @Override
                        public void onSuccess(HouseListData houseListData) {
                            if (houseListData != null) {
                                LogUtil.d(GsonUtil.toJson2(houseListData));
                                if (houseListData.isOk()) {
                                    List<EmpjProjectInfoApp> empjProjectInfoAppList = houseListData.getEmpjProjectInfoAppList();
                                    // A null or empty project list ends the click silently, with
                                    // no toast and no screen.
                                    if (empjProjectInfoAppList != null && empjProjectInfoAppList.size() != 0) {
                                        if (empjProjectInfoAppList.size() == 1) {
                                            SuggestionActivity.start(PersonalFragment.this.getContext(), empjProjectInfoAppList.get(0).geteCode());
                                        } else {
                                            new ProjectSelectDialog(PersonalFragment.this.getContext(), empjProjectInfoAppList, new ProjectSelectDialog.OnProjectSelectedListener() {
                                                @Override
                                                public void onProjectSelected(EmpjProjectInfoApp empjProjectInfoApp) {
                                                    SuggestionActivity.start(PersonalFragment.this.getContext(), empjProjectInfoApp.geteCode());
                                                }
                                            }).show();
                                        }
                                    }
                                } else {
                                    // When the reply is not OK, the server's message is shown as a
                                    // toast.
                                    ToastUtils.showShort(houseListData.getInfo());
                                }
                            }
                        }

                        @Override
                        public void onFailure(String message) {
                            ToastUtils.showShort(message);
                        }
                    });
                }
            }
        });
        // Opens the decisions screen for logged-in owners only; others are sent to login or to the
        // certification prompt.
        this.decisionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PersonalFragment.this.presenter == null) {
                    NotLoginActivity.start(PersonalFragment.this.getContext());
                } else if (PersonalFragment.this.presenter.getOwnerState() != 1) {
                    PersonRenZhengTiShiActivity.start(PersonalFragment.this.getContext());
                } else {
                    DecisionsActivity.start(PersonalFragment.this.getContext());
                }
            }
        });

        this.tenantLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(PersonalFragment.this.presenter == null) {
                    NotLoginActivity.start(PersonalFragment.this.getContext());

                } else if (PersonalFragment.this.presenter.getOwnerState() != 1){
                    PersonRenZhengTiShiActivity.start(PersonalFragment.this.getContext());
                } else {
                    // The same screen is opened with mode 1 here and with mode 2 from the member
                    // entry below.
                    MyTenantsActivity.start(PersonalFragment.this.getContext(), 1);
                }
            }
        });

        this.memberLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PersonalFragment.this.presenter == null) {
                    NotLoginActivity.start(PersonalFragment.this.getContext());

                } else if (PersonalFragment.this.presenter.getOwnerState() != 1){
                    PersonRenZhengTiShiActivity.start(PersonalFragment.this.getContext());
                } else {
                    MyTenantsActivity.start(PersonalFragment.this.getContext(), 2);
                }
            }
        });

        this.repairLayout = view.findViewById(R.id.person_wdbx_linear);
        this.repairLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PersonalFragment.this.presenter == null) {
                    NotLoginActivity.start(PersonalFragment.this.getContext());
                } else if (PersonalFragment.this.presenter.getOwnerState() != 1 && PersonalFragment.this.presenter.getTenantState() != 1){
                    PersonRenZhengTiShiActivity.start(PersonalFragment.this.getContext());
                }  else {
                    PersonMyRepairActivity.start(PersonalFragment.this.getContext());
                }
            }
        });

        this.visitorLayout = view.findViewById(R.id.person_vs_linear);
        this.visitorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PersonalFragment.this.presenter == null) {
                    NotLoginActivity.start(PersonalFragment.this.getContext());
                } else if (PersonalFragment.this.presenter.getOwnerState() != 1 && PersonalFragment.this.presenter.getTenantState() != 1){
                    PersonRenZhengTiShiActivity.start(PersonalFragment.this.getContext());
                }  else {
                    // Opens the visitor page of the H5 site in the web container, passing the
                    // account name. The same owner-or-tenant rule as repairs applies.
                    HtmlActivity.start(PersonalFragment.this.getContext(), 0L, "访客管理", PersonalFragment.this.presenter.getTheAccount(), ApiConfig.BASE_URL + "/txzh5/#/pages/visitor/index", null);
                }
            }
        });

        this.headImage = (ImageView) view.findViewById(R.id.houseImage);
        this.smLabel = (TextView) view.findViewById(R.id.person_sm_label);
        this.yzLabel = (TextView) view.findViewById(R.id.person_yz_label);
        // The customer service entry opens without any login check.
        this.kfzxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonKfzxActivity.start(PersonalFragment.this.getContext());
            }
        });
        // Logged-out users go to the login prompt. Logged-in users get the photo dialog if the
        // camera and storage permissions are already granted, otherwise the explanation dialog
        // that leads to the permission request.
        this.headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PersonalFragment.this.presenter == null) {
                    NotLoginActivity.start(PersonalFragment.this.getContext());
                } else if (PermissionChecker.getInstance().hasPermissions((Fragment) PersonalFragment.this, PersonalFragment.this.getActivity(), PermissionChecker.CAMERA_STORAGE_PERMISSIONS)) {
                    PersonalFragment.this.showPhotoChoiceDialog();
                } else {
                    PersonalFragment.this.showPermissionDialog();
                }
            }
        });
        this.myHouseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PersonalFragment.this.presenter == null) {
                    NotLoginActivity.start(PersonalFragment.this.getContext());
                } else if (PersonalFragment.this.presenter.getOwnerState() != 1) {
                    PersonRenZhengTiShiActivity.start(PersonalFragment.this.getContext());
                } else {
                    PersonHouseActivity.startPersonHouse(PersonalFragment.this.getContext(), 0);
                }
            }
        });
        // This entry only shows a maintenance notice toast and opens nothing.
        this.dzpassLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showShort("该功能暂时维护中,给您带来的不便非常抱歉!");
            }
        });
        // These three entries open the same placeholder screen with indexes 0, 2 and 1, and none
        // checks login.
        this.wdzhLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonZanWeiKaiFangActivity.start(PersonalFragment.this.getContext(), 0);
            }
        });
        this.wdljLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonZanWeiKaiFangActivity.start(PersonalFragment.this.getContext(), 2);
            }
        });
        this.wdsqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonZanWeiKaiFangActivity.start(PersonalFragment.this.getContext(), 1);
            }
        });
        // Certification needs only a login and no owner state, since this is the screen where that
        // state is obtained.
        this.certificationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PersonalFragment.this.presenter == null) {
                    NotLoginActivity.start(PersonalFragment.this.getContext());
                } else {
                    PersonRenZhengActivity.start(PersonalFragment.this.getContext());
                }
            }
        });
        // Opens the maintenance fund screen for logged-in owners only.
        this.maintenanceFundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PersonalFragment.this.presenter == null) {
                    NotLoginActivity.start(PersonalFragment.this.getContext());
                } else if (PersonalFragment.this.presenter.getOwnerState() != 1) {
                    PersonRenZhengTiShiActivity.start(PersonalFragment.this.getContext());
                } else {
                    PersonWxzjActivity.start(PersonalFragment.this.getContext());
                }
            }
        });
        // Requires login only; the tools page opens in `HtmlNewActivity`, not `HtmlActivity`.
        this.toolsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(PersonalFragment.this.presenter == null) {
                    NotLoginActivity.start(PersonalFragment.this.getContext());
                    return;
                }

                HtmlNewActivity.start(PersonalFragment.this.getContext(), 0L, "家园区工具", PersonalFragment.this.presenter.getTheAccount(), ApiConfig.BASE_URL + "/webH5/tools/toolmain.html", null);
            }
        });
        // The privacy policy entry opens without any login check.
        this.privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonYszcActivity.start(PersonalFragment.this.getContext());
            }
        });
        // Logs out with no callback and then clears every activity before opening the login
        // screen. The toast uses the global toast helper, so it still shows after this activity
        // has gone.
        this.logoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginManager.getInstance().logout((LogoutCallback) null);
                ActivityStack.getInstance().finishAll();
                AccountLoginActivity.start(AppContext.getContext());
                ToastUtils.showShort("退出成功！");
            }
        });

        // Opens the authorization code screen for logged-in owners; other users are sent to login
        // or to the certification prompt.
        this.authorizationCodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (PersonalFragment.this.presenter == null) {
                    NotLoginActivity.start(PersonalFragment.this.getContext());
                } else if (PersonalFragment.this.presenter.getOwnerState() != 1) {
                    PersonRenZhengTiShiActivity.start(PersonalFragment.this.getContext());
                } else {
                    MyAuthorizationCodeActivity.launch(PersonalFragment.this.getContext());
                }
            }
        });
        // Paints from the cached account as soon as the views exist, before any server reply.
        refreshUserInfoView();
    }

    /**
     * Reads the file at `path` as Base64 and sends it as the new head picture. On success the
     * returned picture id is written into `presenter`, saved, and used to rebuild `headPictureUrl`
     * and reload the image. `presenter` is dereferenced on success, so this relies on being
     * reached only after the login check on the head image.
     */
    private void uploadHeadPicture(String path) {
        UpdateHeadPicRequestModel updateHeadPicRequestModel = new UpdateHeadPicRequestModel();
        updateHeadPicRequestModel.setHeadPicture(FileUtil.fileToBase64(path));
        LogUtil.d("base开始--------");
        // The full Base64 payload is written to the debug log between the two markers.
        LogUtil.d(updateHeadPicRequestModel.getHeadPicture());
        updateHeadPicRequestModel.setInterfaceVersion(19000101L);
        LogUtil.d("base结束--------");
        showLoading("图片上传中...");
        // Reopens the photo dialog; `onActivityResult` dismisses it again right after this method
        // returns.
        showPhotoChoiceDialog();
        ServiceProvider.getService(HouseApi.class).updateHeadPic(updateHeadPicRequestModel).enqueue(new ResponseCallback<UpdateResultModel>() {
            @Override
            public void onSuccess(UpdateResultModel updateResultModel) {
                PersonalFragment.this.dismissLoading();
                // Anything other than an OK result shows only the failure toast and leaves the
                // cached account untouched.
                if (updateResultModel.isOk()) {
                    ToastUtils.showShort("修改成功");
                    PersonalFragment.this.presenter.setHeadPicture(updateResultModel.getHeadPicture());
                    // `presenter` is saved after its head picture is changed in place, so other
                    // screens reading the account see the new picture.
                    AccountManager.getInstance().saveUserInfo(PersonalFragment.this.presenter);
                    PersonalFragment.this.headPictureUrl = PersonalFragment.this.headPictureUrlPrefix + updateResultModel.getHeadPicture();
                    ImageLoader.loadImage(PersonalFragment.this.getContext(), PersonalFragment.this.headPictureUrlPrefix + updateResultModel.getHeadPicture(), PersonalFragment.this.headImage, R.mipmap.ic_house_img_item);
                    return;
                }
                ToastUtils.showShort("修改失败");
            }

            @Override
            public void onFailure(String message) {
                // The loading dialog is closed on both success and failure before any toast is
                // shown.
                PersonalFragment.this.dismissLoading();
                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * The progress dialog is created only once, with the message of the first call. Later calls
     * reshow it, and the message passed to them is not applied.
     */
    @Override
    public void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = DialogHelper.createProgressDialog(getActivity(), message);
        }
        DialogHelper.showDialog(loadingDialog);
    }
}
