/*
 * Runs the app's main screen: five tab fragments share one container and a RadioGroup switches
 * between them, while the title bar's background, title and right-hand view change with the tab.
 * onCreate builds the views, reads the tourist flag from the Intent, adds every fragment and binds
 * the listeners. Binding the listeners checks the home tab, and onCreate then fetches a domain
 * prefix into ApiConfig. Each onResume reloads the home data into the message badge and home
 * fragment, may show a one-time update notice, and checks the version unless versionChecked is
 * set. The update dialog's download button asks for storage permissions, and showUpdateDownload
 * starts an APK download whose listener drives progressDialog and finishes the activity when it is
 * done.
 */
package com.valtatra.sipps.business.home.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.home.body.VersionRequestBody;
import com.valtatra.sipps.business.home.model.HomeDataModel;
import com.valtatra.sipps.business.home.model.VersionModel;
import com.valtatra.sipps.business.house.model.EmpjProjectInfoApp;
import com.valtatra.sipps.business.login.activity.AccountLoginActivity;
import com.valtatra.sipps.business.message.activity.MessageActivity;
import com.valtatra.sipps.business.personal.activity.NotLoginActivity;
import com.valtatra.sipps.business.personal.activity.SettingActivity;
import com.valtatra.sipps.business.renzheng.model.request.NationalRequestModel;
import com.valtatra.sipps.business.renzheng.model.result.NationalData;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;
import com.valtatra.sipps.framework.base.activity.title.DefaultTitle;
import com.valtatra.sipps.framework.widget.BadgeView;

import app.version.VersionUpdateListener;

import vote.VoteFragment;

import app.home.MainFragment;

import app.home.net.HomeApi;

import api2.EstateApi;

import app.network.ServiceProvider;

import app.network.ResponseCallback;

import app.personal.PersonalFragment;

import community.CommunityFragment;

import business.wxzj.WxzjFragment;

import app.activity.ActivityStack;

import app.exit.ExitGuard;

import user.session.LoginManager;

import app.AppContext;

import app.config.ApiConfig;

import request.AreaRequestModel;

import helper.UpdateUtils;

import storage.SpHelper;

import upgrade.Updater;

import app.util2.UiUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentTransaction;

import app.util2.DialogHelper;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.PermissionChecker;
import app.util2.PermissionGuard;
import app.util2.ToastUtils;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListenerAdapter;
import com.azhon.appupdate.manager.DownloadManager;

public class HomeActivity extends BaseTitleActivity {

    /**
     * Intent extra key that start(Context, boolean) writes and readIntentExtras reads; when the
     * extra is absent the flag defaults to false.
     */
    public static final String TOURIST_IDENTITY_KEY = "is_tourist_identity";

    public RadioGroup tabGroup;
    public RadioButton voteRadio;
    public RadioButton communityRadio;
    public RadioButton homeRadio;
    public RadioButton repairRadio;

    public RadioButton myRadio;
    public VoteFragment voteFragment;
    public CommunityFragment communityFragment;

    public MainFragment homeFragment;
    public WxzjFragment repairFragment;
    public PersonalFragment myFragment;

    public FrameLayout messageContainer;
    public BadgeView messageBadge;
    public ImageView settingIcon;

    public boolean isTouristIdentity;

    /**
     * Filled by initViews in the order vote, community, home, repair, my; updateTabStyle walks it
     * to size every tab's icon.
     */
    public List<RadioButton> radioButtons = new ArrayList<>();
    public Dialog versionDialog;
    public Dialog updateNoticeDialog;
    public Dialog dialog;

    /**
     * Overwritten with the owner vote count from each successful home-data response.
     */
    public int ownerVoteNum;
    /**
     * Set to true before a request starts, so a resume during a pending check does not send a
     * second one. It stays true only after a successful response with nowVersion 0; any other
     * outcome clears it and the next onResume asks again.
     */
    public boolean versionChecked = false;//判断是否检测版本
    public boolean unusedFlag = false;//暂时无用

    public boolean loginRequired=true;

    /**
     * Sends AppContext.version to HomeApi. The callback decides whether to show the forced update
     * dialog and whether later resumes check again.
     */
    private void checkVersion() {
        versionChecked = true;
        VersionRequestBody body = new VersionRequestBody(AppContext.version);
        ServiceProvider.getService(HomeApi.class).checkVersion(body).enqueue(
                new ResponseCallback<VersionModel>() {
                    @Override
                    public void onSuccess(VersionModel data) {
                        if (data != null && data.isOk()) {
                            // Only a nowVersion of exactly 0 opens the update dialog. Any other
                            // value, for example 1, clears the flag.
                            if (data.getNowVersion() == 0) {
                                versionChecked = true;
                                showVersionUpdateDialog(data);
                            } else {
                                versionChecked = false;
                            }
                        } else {
                            versionChecked = false;
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        versionChecked = false;
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // titleBar comes from the base class and is usable only after super.onCreate.
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        updater = new Updater();
        // Must run before bindListeners, which uses tabGroup, messageContainer and settingIcon,
        // and whose checked listener sets text sizes on every radio field.
        initViews();
        readIntentExtras();
        // Fragments are added with commitNow before bindListeners, because tabGroup.check there
        // fires the listener, which shows or hides whatever fragments the manager holds at that
        // moment.
        initFragments();
        bindListeners();
        loadNationalParams();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both dialogs are dismissed and dropped so neither stays attached to the destroyed
        // window.
        if (versionDialog != null) {
            versionDialog.dismiss();
            versionDialog = null;
        }
        if (updateNoticeDialog != null) {
            updateNoticeDialog.dismiss();
            updateNoticeDialog = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed while ExitGuard.shouldFinish() returns false. Only when it
        // returns true does the default back handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && !ExitGuard.shouldFinish()) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to PermissionGuard, where requestPermissions from
        // showVersionUpdateDialog registered its request.
        PermissionGuard.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Refreshes the vote tab whenever the activity comes back from the stopped state.
        if (voteFragment != null) {
            voteFragment.refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the message badge and home counts are fetched again each time
        // the screen returns.
        loadHomeData();
        // The notice appears on each resume, unless it is already showing, until its confirm
        // button stores "have" under "isvisable". After that it is never shown again.
        if (("").equals(SpHelper.getInstance().getString("isvisable", ""))
                && (updateNoticeDialog == null || !updateNoticeDialog.isShowing())) {
            updateNoticeDialog = DialogHelper.createTwoButtonDialog(this, "本次更新内容",
                    "1、业委会选举结果显示优化；\n2、优化了已知的一些问题；\n",
                    null, "确定",
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    },
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SpHelper.getInstance().putString("isvisable", "have");
                            DialogHelper.dismissDialog(updateNoticeDialog);

                        }
                    });
            DialogHelper.showDialog(updateNoticeDialog);
        }
        // This check sits after the notice block, so a pending or completed check is not repeated
        // on every resume.
        if (!versionChecked) {
            checkVersion();
        }
    }


    @Override
    public void onTitleInitialized(DefaultTitle title) {
        super.onTitleInitialized(title);
        setTitleBarColor(R.color.color_app_theme);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_home;
    }

    public boolean isLoginRequired() {
        return loginRequired;
    }

    public void setLoginRequired(boolean loginRequired) {
        this.loginRequired = loginRequired;
    }

    /**
     * Wires tab switching, the message icon and the settings icon, then selects the home tab.
     * Selecting it fires the listener once during onCreate.
     */
    private void bindListeners() {
        // Fragment tags are the RadioButton ids as strings, set in initFragments. The fragment
        // whose tag equals checkedId is shown; every other one is hidden.
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The loop visits every fragment the manager holds, not only the five tab fields.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                    if (TextUtils.equals(fragment.getTag(), String.valueOf(checkedId))) {
                        transaction.show(fragment);
                    } else {
                        transaction.hide(fragment);
                    }
                }
                // commit() schedules the show/hide; the title-bar changes below are applied at
                // once, before it runs.
                transaction.commit();
                // In each case the selected tab's text size is set to 0, so only its icon shows,
                // enlarged to 36dp by updateTabStyle. The other tabs keep 15 text with 20dp icons.
                switch (checkedId) {
                    case R.id.home_rb:
                        titleBar.setBackgroundResource(R.mipmap.title_bg);
                        titleBar.setRightViewVisible(0, true);
                        titleBar.setRightView(messageContainer);
                        titleBar.setTitle(R.string.home_page);
                        updateTabStyle(homeRadio);
                        homeRadio.setTextSize(0);
                        voteRadio.setTextSize(15);
                        communityRadio.setTextSize(15);
                        repairRadio.setTextSize(15);
                        myRadio.setTextSize(15);
                        break;
                    case R.id.community_rb:
                        titleBar.setBackgroundResource(R.mipmap.title_bg);
                        titleBar.setRightViewVisible(0, false);
                        // A positive count goes into the title; for example 3 gives "小区（3个）",
                        // while 0 falls back to the string resource.
                        int communityCount = communityFragment.getCommunityCount();
                        if (communityCount > 0) {
                            titleBar.setTitle("小区（" + communityCount + "个）");
                        } else {
                            titleBar.setTitle(R.string.community);
                        }
                        updateTabStyle(communityRadio);
                        communityRadio.setTextSize(0);
                        voteRadio.setTextSize(15);
                        homeRadio.setTextSize(15);
                        repairRadio.setTextSize(15);
                        myRadio.setTextSize(15);

                        break;
                    case R.id.repair_rb:

                        titleBar.setBackgroundResource(R.mipmap.title_bg);
                        titleBar.setRightViewVisible(0, false);
                        // Same pattern as the community tab; for example 12 items give
                        // "维修资金（12条）".
                        int repairCount = repairFragment.getItemCount();
                        if (repairCount > 0) {
                            titleBar.setTitle("维修资金（" + repairCount + "条）");
                        } else {
                            titleBar.setTitle(R.string.repair_money);
                        }
                        updateTabStyle(repairRadio);
                        repairRadio.setTextSize(0);
                        voteRadio.setTextSize(15);
                        homeRadio.setTextSize(15);
                        communityRadio.setTextSize(15);
                        myRadio.setTextSize(15);
                        break;
                    case R.id.my_rb:
                        //判断是否登陆，已登陆在进行页面跳转
                        if (themeHelper == null) {
                            ActivityStack.getInstance().finishAll();
                            AccountLoginActivity.start(getContext());
                        } else {
                            titleBar.setBackgroundResource(R.mipmap.my_title_bg);
                            titleBar.setRightViewVisible(0, true);
                            titleBar.setRightView(settingIcon);
                            if (LoginManager.getInstance().getCurrentUser() != null) {
                                titleBar.setTitle(LoginManager.getInstance().getCurrentUser().getTheName());
                            } else {
                                titleBar.setTitle(R.string.my);
                            }
                            updateTabStyle(myRadio);
                            myRadio.setTextSize(0);
                            voteRadio.setTextSize(15);
                            homeRadio.setTextSize(15);
                            communityRadio.setTextSize(15);
                            repairRadio.setTextSize(15);
                        }
                        break;
                    case R.id.vote_rb:
                        titleBar.setBackgroundResource(R.mipmap.title_bg);
                        titleBar.setRightViewVisible(0, false);
                        titleBar.setTitle(R.string.vote);
                        updateTabStyle(voteRadio);
                        voteRadio.setTextSize(0);
                        homeRadio.setTextSize(15);
                        communityRadio.setTextSize(15);
                        repairRadio.setTextSize(15);
                        myRadio.setTextSize(15);
                        break;
                }
            }
        });
        // Checking the home tab here fires the listener above, which shows the home fragment and
        // sets the first title, icon and text sizes.
        tabGroup.check(R.id.home_rb);
        messageContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same themeHelper null test as the "my" tab to choose between
                // NotLoginActivity and MessageActivity.
                if (themeHelper == null) {
                    NotLoginActivity.start(v.getContext());
                } else {
                    MessageActivity.start(getContext());
                }
            }
        });
        settingIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1000 is handled in onActivityResult, which refreshes the title with
                // the current user's name.
                SettingActivity.start(getContext(), 1000);
            }
        });

    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            // Without an Intent the flag keeps its default of false.
            isTouristIdentity = intent.getBooleanExtra(TOURIST_IDENTITY_KEY, false);
        }
    }

    /**
     * Each fragment's tag is its tab's RadioButton id as a string, which is how the checked
     * listener finds it. commitNow makes the fragments exist before this method returns.
     */
    private void initFragments() {
        voteFragment = new VoteFragment();
        communityFragment = new CommunityFragment();
        homeFragment = new MainFragment();
        repairFragment = new WxzjFragment();
        myFragment = new PersonalFragment();

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.container, voteFragment, String.valueOf(R.id.vote_rb))
                .add(R.id.container, communityFragment, String.valueOf(R.id.community_rb))
                .add(R.id.container, homeFragment, String.valueOf(R.id.home_rb))
                .add(R.id.container, repairFragment, String.valueOf(R.id.repair_rb))
                .add(R.id.container, myFragment, String.valueOf(R.id.my_rb))
                .commitNow();
    }

    /**
     * Looks up the tab buttons and builds two title-bar views in code: the message icon with its
     * badge, and the settings icon. The tab listener swaps these into the title bar's right-hand
     * slot.
     */
    private void initViews() {
        titleBar.setLeftArrowVisible(false);
        tabGroup = findViewById(R.id.tab_rg);
        voteRadio = findViewById(R.id.vote_rb);
        communityRadio = findViewById(R.id.community_rb);
        homeRadio = findViewById(R.id.home_rb);
        repairRadio = findViewById(R.id.repair_rb);
        myRadio = findViewById(R.id.my_rb);
        radioButtons.add(voteRadio);
        radioButtons.add(communityRadio);
        radioButtons.add(homeRadio);
        radioButtons.add(repairRadio);
        radioButtons.add(myRadio);
        // 15dp converted to pixels, used as padding on all four sides of both icons.
        int padding = UiUtil.dpToPx(15.0F);
        messageContainer = new FrameLayout(getContext());
        LinearLayout.LayoutParams containerLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        messageContainer.setLayoutParams(containerLp);
        ImageView messageImage = new ImageView(this);
        messageImage.setImageResource(R.mipmap.ic_message);
        messageImage.setPadding(padding, padding, padding, padding);
        messageContainer.addView(messageImage, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The badge attaches to the message image. With hide-on-null set, it can stay hidden when
        // there is no count.
        messageBadge = new BadgeView(getContext());
        messageBadge.setBadgeMargin(8);
        messageBadge.setHideOnNull(true);
        messageBadge.setTargetView(messageImage);

        settingIcon = new ImageView(getContext());
        settingIcon.setImageResource(R.mipmap.ic_setup_new);
        settingIcon.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        settingIcon.setPadding(padding, padding, padding, padding);
    }


    /**
     * Fetches the home data for an empty AreaRequestModel. On success it updates the badge, the
     * home fragment and ownerVoteNum.
     */
    private void loadHomeData() {
        AreaRequestModel areaRequestModel = new AreaRequestModel();
        ServiceProvider.getService(HomeApi.class).getHomeData(areaRequestModel).enqueue(new ResponseCallback<HomeDataModel>() {
            @Override
            public void onSuccess(HomeDataModel data) {
                LogUtil.d("main--" + GsonUtil.toJson2(data));
                // A null body is ignored silently. A body that is not ok shows its info text as a
                // toast, and so does a network failure.
                if (data == null) {
                    return;
                }
                if (data.isOk()) {
                    messageBadge.setBadgeCount(data.getMessageNum());
                    homeFragment.updateHomeData(data);
                    homeFragment.setUnreadCount(data.getOwnerVoteNum());
                    ownerVoteNum = data.getOwnerVoteNum();
                } else {
                    ToastUtils.showShort(data.getInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Creates the horizontal progress dialog that downloadListener later updates. It is not
     * cancelable, and its max of 11 is replaced by the first downloading callback.
     */
    public void showDownloadProgress() {
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Progress and max are shown as whole megabytes, because downloadListener divides byte
        // counts by 1024*1024.
        progressDialog.setProgressNumberFormat("%1dM/%2dM");
        progressDialog.setMessage("正在下载新版本:");
        progressDialog.setCancelable(false);
        progressDialog.setMax(11);
        progressDialog.show();
    }

    /**
     * Asks EstateApi for the DOMAIN_PREFIX parameter and stores the first value returned in
     * ApiConfig.domainPrefix.
     */
    public void loadNationalParams() {
        NationalRequestModel nationalRequestModel = new NationalRequestModel();
        nationalRequestModel.setFieldName("DOMAIN_PREFIX");
        nationalRequestModel.setInterfaceVersion(19000101L);
        ServiceProvider.getService(EstateApi.class).selectNational(nationalRequestModel).enqueue(new ResponseCallback<NationalData>() {
            @Override
            public void onSuccess(NationalData data) {
                LogUtil.d(GsonUtil.toJson2(data));
                // Calls the base class's scheduleDismissDialog before the response is checked.
                scheduleDismissDialog();
                if (data.isOk()) {
                    if (data.getSmParameterList() != null && data.getSmParameterList().size() > 0) {
                        // Only the first list element is used, cast to String. If it is empty, the
                        // previous ApiConfig.domainPrefix is kept.
                        String domainPrefix = (String) data.getSmParameterList().get(0);
                        if (!TextUtils.isEmpty(domainPrefix)) {
                            ApiConfig.domainPrefix = domainPrefix;
                        }
                    }
                } else {
                    ToastUtils.showShort(data.getInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Request 1000 refreshes the title for any result code. With RESULT_OK, requests 2 and 3 are
     * passed to myFragment as 20 and 30, and request 100 toasts the "result" extra. super runs
     * last.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 1000) {
            if (LoginManager.getInstance().getCurrentUser() != null) {
                titleBar.setTitle(LoginManager.getInstance().getCurrentUser().getTheName());
            } else {
                titleBar.setTitle(R.string.my);
            }
        }

        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                myFragment.onActivityResult(20, resultCode, data);
            } else if (requestCode == 3) {
                myFragment.onActivityResult(30, resultCode, data);
            } else if (requestCode == 100) {
                String result = data.getStringExtra("result");
                System.out.println(result);
                ToastUtils.showShort(data.getStringExtra("result"));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public List<EmpjProjectInfoApp> getOwnerProjects() {
        // Delegates to the community fragment, so it returns whatever list that fragment currently
        // holds.
        return communityFragment.getProjectList();
    }

    public static void start(Context context) {
        start(context, false);
    }

    /**
     * A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity. The
     * tourist flag always travels as an extra, even when false.
     */
    public static void start(Context context, boolean isTourist) {
        Intent intent = new Intent(context, HomeActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(TOURIST_IDENTITY_KEY, isTourist);
        context.startActivity(intent);
    }


    /**
     * Forced update prompt: "取消" dismisses the dialog and finishes the activity. "立即下载" requests
     * the storage permissions with a VersionUpdateListener built from this activity and the
     * version data.
     */
    public void showVersionUpdateDialog(VersionModel data) {
        versionDialog = DialogHelper.createTwoButtonDialog(this, null, "已有新的版本，请立即更新", "取消", "立即下载",
                new OnClickListener() {//取消
                    @Override
                    public void onClick(View v) {
                        DialogHelper.dismissDialog(versionDialog);
                        finish();
                    }
                }, new OnClickListener() {//立即下载
                    @Override
                    public void onClick(View v) {
                        PermissionGuard.getInstance().requestPermissions(HomeActivity.this, PermissionChecker.STORAGE_PERMISSIONS, new VersionUpdateListener(HomeActivity.this, data));
                    }
                });
        DialogHelper.showDialog(versionDialog);
    }

    /**
     * Resizes each tab's top drawable, which is index 1 of getCompoundDrawables: 36dp for the
     * given button and 20dp for all others. Each tab therefore needs a top drawable.
     * setCompoundDrawables is used because it keeps the bounds set here.
     */
    public void updateTabStyle(RadioButton radioButton) {
        if (radioButtons != null && radioButtons.size() > 0) {
            for (int i = 0; i < radioButtons.size(); i++) {
                if (radioButtons.get(i) == radioButton) {
                    Drawable[] compoundDrawables = radioButtons.get(i).getCompoundDrawables();
                    compoundDrawables[1].setBounds(0, 0, UiUtil.dpToPx(36), UiUtil.dpToPx(36));
                    radioButtons.get(i).setCompoundDrawables(null, compoundDrawables[1], null, null);
                } else {
                    Drawable[] compoundDrawables = radioButtons.get(i).getCompoundDrawables();
                    compoundDrawables[1].setBounds(0, 0, UiUtil.dpToPx(20), UiUtil.dpToPx(20));
                    radioButtons.get(i).setCompoundDrawables(null, compoundDrawables[1], null, null);
                }
            }
        }
    }

    /**
     * Converts byte counts to whole megabytes by integer division. For example, total 15,728,640
     * gives max 15 and current 5,000,000 gives progress 4. progressDialog must already exist,
     * created by showDownloadProgress.
     */
    public OnDownloadListenerAdapter downloadListener = new OnDownloadListenerAdapter() {
        @Override
        public void downloading(int total, int current) {
            progressDialog.setMax(total / (1024 * 1024));
            progressDialog.setProgress(current / (1024 * 1024));
        }

        @Override
        public void done(File file) {
            // When the download completes, the progress dialog closes and the activity finishes.
            super.done(file);
            progressDialog.dismiss();
            finish();
        }
    };

    public ProgressDialog progressDialog;
    public Updater updater;

    /**
     * Builds a forced-upgrade configuration with a notification and a jump to the install page,
     * attaches downloadListener, and downloads the APK from url into the path from
     * UpdateUtils.getSavePath.
     */
    public void showUpdateDownload(String url) {
        final Context context = this.getContext();
        final String saveDirPath = UpdateUtils.getSavePath(context, url, getResources().getString(R.string.app_name));

        final UpdateConfiguration options = new UpdateConfiguration()
                .setEnableLog(true)
                .setJumpInstallPage(true)
                .setDialogButtonColor(Color.parseColor("#E743DA"))
                .setDialogButtonTextColor(Color.parseColor("#FFFFFF"))
                .setShowNotification(true)
                .setShowBgdToast(false)
                .setForcedUpgrade(true)
                .setOnDownloadListener(downloadListener);
        DownloadManager.getInstance(this)
                .setDownloadPath(saveDirPath)
                .setApkUrl(url)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setShowNewerToast(true)
                .setConfiguration(options)
                .download();
    }

    /**
     * Reuses the versionDialog field, so onDestroy dismisses this dialog too. Cancel finishes the
     * activity. Retry starts showUpdateDownload with the same url, then dismisses the dialog.
     */
    private void showDownloadFailed(final String url) {
        versionDialog = DialogHelper.createTwoButtonDialog(this, null, "下版本下载失败", "取消", "重新下载",
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogHelper.dismissDialog(versionDialog);
                        finish();
                    }
                },
                new OnClickListener() {// 重新下载
                    @Override
                    public void onClick(View v) {
                        showUpdateDownload(url);
                        DialogHelper.dismissDialog(versionDialog);
                    }
                });
        DialogHelper.showDialog(versionDialog);
    }
}
