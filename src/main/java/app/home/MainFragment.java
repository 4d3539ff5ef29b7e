/*
 * Drives the home screen. initView binds a rotating banner, a set of entry text views and a
 * non-scrolling policy list, and sends every entry click to onClick. Content arrives from outside
 * through updateHomeData (banner, policies, survey badge) and setUnreadCount, because loadData
 * does nothing. Most entries first read the current user from LoginManager: with no user they open
 * NotLoginActivity, and with the wrong owner or tenant state they open
 * PersonRenZhengTiShiActivity. Project-scoped entries take projects from HomeActivity or from a
 * house-list request, launch directly for one project and open ProjectSelectDialog for several.
 */
package app.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import ui.adapter.ListBackedAdapter;

import api3.EstateApi;

import app.config.ApiConfig;
import app.fragment.BaseLazyFragment;
import app.home.list.HomePolicyAdapter;
import image.ImageLoader;
import listener.OnItemClickListener;
import com.baidu.location.LocationClient;
import request.AreaRequestModel;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.PermissionChecker;
import app.util2.ToastUtils;
import user.UserInfo;
import user.session.LoginManager;
import decoration.DividerItemDecoration;
import ui.dialog.ProjectSelectDialog;

import com.jude.rollviewpager.RollPagerView;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.HtmlActivity;
import com.valtatra.sipps.business.home.activity.HomeActivity;
import com.valtatra.sipps.business.home.activity.ParkNewsActivity;
import com.valtatra.sipps.business.home.activity.PolicyDetailActivity;
import com.valtatra.sipps.business.home.activity.PolicyListActivity;
import com.valtatra.sipps.business.home.model.HomeDataModel;
import com.valtatra.sipps.business.home.model.RollPage;
import com.valtatra.sipps.business.house.activity.HouseSheBeiSheShiActivity;
import com.valtatra.sipps.business.house.activity.HouseWuyeActivity;
import com.valtatra.sipps.business.house.activity.YezhuUnionActivity;
import com.valtatra.sipps.business.house.model.EmpjProjectInfoApp;
import com.valtatra.sipps.business.house.model.result.HouseListData;
import com.valtatra.sipps.business.personal.activity.NotLoginActivity;
import com.valtatra.sipps.business.personal.activity.PersonRenZhengTiShiActivity;
import com.valtatra.sipps.business.personal.activity.PersonWxzjActivity;
import com.valtatra.sipps.business.suggestion.activity.SuggestionActivity;
import com.valtatra.sipps.business.vote.activity.DecisionsActivity;
import com.valtatra.sipps.business.vote.activity.InvestigationRateCommunityActivity;
import com.valtatra.sipps.framework.base.activity.BaseActivity;
import com.valtatra.sipps.framework.widget.BadgeView;

import java.util.List;

public class MainFragment extends BaseLazyFragment implements View.OnClickListener {

    private RollPagerView rollPagerView;
    /**
     * Banner adapter. It starts with a null list and is filled only by updateHomeData with the
     * attachment list; its createView reads items back by position.
     */
    private ListBackedAdapter<RollPage> rollPagerAdapter;
    private RelativeLayout publicSurveyLayout;
    private TextView repairTxt;
    private TextView wuyeManageTxt;
    private TextView yezhuDecisionTxt;
    private TextView repairFundTxt;
    private TextView changyiTxt;
    private TextView yeweihuiTxt;
    private TextView operateGuideTxt;
    private TextView decisionsUnreadCountTxt;
    private TextView visitorsTxt;
    private TextView policyGuideTxt;
    private TextView morePolicyGuideTxt;
    private RecyclerView policyGuideRv;
    private HomePolicyAdapter policyAdapter;
    /**
     * Last value passed to setUnreadCount.
     */
    private int unreadCount;
    /**
     * Badge overlaid on the survey entry. Its count comes from the examine number in
     * updateHomeData.
     */
    private BadgeView badgeView;
    /**
     * Projects from the most recent successful house-list response in loadHouseList. It is
     * overwritten on each such response.
     */
    private List<EmpjProjectInfoApp> projectList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    /**
     * Does nothing, so the banner and policy list stay empty until updateHomeData is called.
     */
    @Override
    public void loadData() {
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Each cast must match the view type declared for that id in fragment_main, or it throws
        // ClassCastException. Every later method that touches these fields needs initView to have
        // run first.
        rollPagerView = (RollPagerView) view.findViewById(R.id.roll_pager_view);
        publicSurveyLayout = (RelativeLayout) view.findViewById(R.id.public_survey_layout);
        repairTxt = (TextView) view.findViewById(R.id.repair_txt);
        wuyeManageTxt = (TextView) view.findViewById(R.id.wuye_manage_txt);
        yezhuDecisionTxt = (TextView) view.findViewById(R.id.yezhu_decision_txt);
        repairFundTxt = (TextView) view.findViewById(R.id.repair_fund_txt);
        changyiTxt = (TextView) view.findViewById(R.id.changyi_txt);
        yeweihuiTxt = (TextView) view.findViewById(R.id.yeweihui_txt);
        operateGuideTxt = (TextView) view.findViewById(R.id.operate_guide_txt);
        visitorsTxt = (TextView) view.findViewById(R.id.visitors_txt);
        policyGuideTxt = (TextView) view.findViewById(R.id.policy_guide_txt);
        morePolicyGuideTxt = (TextView) view.findViewById(R.id.more_policy_guide_txt);
        policyGuideRv = (RecyclerView) view.findViewById(R.id.policy_guide_rv);
        decisionsUnreadCountTxt = (TextView) view.findViewById(R.id.tv_decisions_unread_count);

        // Created before any data arrives. updateHomeData later sets its count.
        badgeView = new BadgeView(getContext());
        badgeView.setTargetView(publicSurveyLayout);
        badgeView.setHideOnNull(true);

        // All ten clickable views share this fragment as their listener, and onClick tells them
        // apart by view id. A new entry needs both a registration here and a case there.
        publicSurveyLayout.setOnClickListener(this);
        repairTxt.setOnClickListener(this);
        wuyeManageTxt.setOnClickListener(this);
        yezhuDecisionTxt.setOnClickListener(this);
        repairFundTxt.setOnClickListener(this);
        changyiTxt.setOnClickListener(this);
        yeweihuiTxt.setOnClickListener(this);
        operateGuideTxt.setOnClickListener(this);
        visitorsTxt.setOnClickListener(this);
        morePolicyGuideTxt.setOnClickListener(this);

        // Built with a null list, so no pages exist until updateHomeData supplies items. Each page
        // is a full-size FrameLayout holding one image stretched with FIT_XY.
        rollPagerAdapter = new ListBackedAdapter<RollPage>(null) {
            @Override
            public View createView(ViewGroup parent, int position) {
                FrameLayout frameLayout = new FrameLayout(parent.getContext());
                frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                ImageView imageView = new ImageView(parent.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(params);
                frameLayout.addView(imageView);

                // The image URL is getTheLink of the item at this page position. The placeholder
                // shows until ImageLoader finishes.
                ImageLoader.load(parent.getContext(), rollPagerAdapter.getItem(position).getTheLink(), imageView, 15, false, R.mipmap.img_place_holder);

                return frameLayout;
            }
        };
        rollPagerView.setAdapter(rollPagerAdapter);
        // Pages advance automatically after 3000 ms.
        rollPagerView.setPlayDelay(3000);
        rollPagerView.setOnItemClickListener(new com.jude.rollviewpager.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only the banner at position 0 reacts to a tap, by opening ParkNewsActivity. Taps
                // on any other position fall through the switch and do nothing.
                switch (position) {
                    case 0://园区新闻
                        ParkNewsActivity.start((Context) getActivity());
                        break;
                }
            }
        });

        // Like the banner, the policy list starts with no items until updateHomeData supplies
        // them.
        policyAdapter = new HomePolicyAdapter(getContext(), null);
        policyGuideRv.setAdapter(policyAdapter);
        // Nested scrolling is off and the layout manager refuses vertical scrolling, so the list
        // never scrolls by itself. Scrolling is left to its parent.
        policyGuideRv.setNestedScrollingEnabled(false);
        policyGuideRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        policyGuideRv.addItemDecoration(new DividerItemDecoration(0, R.color.color_transparent, 1));

        // Opening a policy detail needs only a logged-in user, with no owner or tenant state
        // check. The detail screen receives the tapped item's table id.
        policyAdapter.setItemListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                UserInfo userInfo = LoginManager.getInstance().getCurrentUser();
                if (userInfo == null) {
                    NotLoginActivity.start(view.getContext());
                } else {
                    PolicyDetailActivity.start(getContext(), policyAdapter.getItem(position).getTableId());
                }
            }
        });
    }

    /**
     * A null model is ignored. An OK model replaces the policy list, the banner items and the
     * badge count together. Any other model only shows its info text as a short toast, so the
     * current content stays on screen.
     */
    public void updateHomeData(HomeDataModel model) {

        if (model == null) {
            return;
        }

        if (model.isOk()) {
            policyAdapter.setItems(model.getSmPolicyRecordList());
            rollPagerAdapter.setItems(model.getSmAttachmentsList());

            //问卷调查 新增badge(未读信息)
            badgeView.setBadgeCount(model.getExamineNum());
        } else {
            ToastUtils.showShort(model.getInfo());
        }
    }

    @Override
    public void onClick(View v) {
        // Read once per click. A null user means not logged in for every gated case below.
        UserInfo userInfo = LoginManager.getInstance().getCurrentUser();

        switch (v.getId()) {
            case R.id.more_policy_guide_txt: //更多政策指南
                PolicyListActivity.start(getContext());
                break;
            case R.id.public_survey_layout: //问卷调查
                if (userInfo == null) {
                    NotLoginActivity.start(v.getContext());
                } else {
                    // The survey accepts a user whose owner state or tenant state is 1. Only when
                    // both differ from 1 is the user sent to PersonRenZhengTiShiActivity.
                    if (userInfo.getOwnerState() != 1 && userInfo.getTenantState() != 1) {
                        PersonRenZhengTiShiActivity.start(getContext());
                    } else {
                        InvestigationRateCommunityActivity.start(getContext());
                    }
                }
                break;
            // Same gate as the survey, but the gate uses return to stop before navigateToModule is
            // reached. The same pattern repeats for the property and yeweihui entries.
            case R.id.repair_txt: //设备设施报修

                if (userInfo == null) {
                    NotLoginActivity.start(getContext());
                    return;
                } else {
                    if (userInfo.getOwnerState() != 1 && userInfo.getTenantState() != 1) {
                        PersonRenZhengTiShiActivity.start(getContext());
                        return;
                    }
                }

                // Projects come from HomeActivity's owner projects rather than from a new request.
                navigateToModule(R.id.repair_txt);
                break;
            case R.id.wuye_manage_txt: //物业管理

                if (userInfo == null) {
                    NotLoginActivity.start(getContext());
                    return;
                } else {
                    if (userInfo.getOwnerState() != 1 && userInfo.getTenantState() != 1) {
                        PersonRenZhengTiShiActivity.start(getContext());
                        return;
                    }
                }

                navigateToModule(R.id.wuye_manage_txt);
                break;
            case R.id.yeweihui_txt: //业委会

                if (userInfo == null) {
                    NotLoginActivity.start(getContext());
                    return;
                } else {
                    if (userInfo.getOwnerState() != 1 && userInfo.getTenantState() != 1) {
                        PersonRenZhengTiShiActivity.start(getContext());
                        return;
                    }
                }

                navigateToModule(R.id.yeweihui_txt);
                break;
            // Unlike the entries above, this entry checks the owner state alone. A tenant state of
            // 1 is not enough to reach DecisionsActivity. Repair fund and visitors use the same
            // owner-only rule.
            case R.id.yezhu_decision_txt: //业主决策
                if (userInfo == null) {
                    NotLoginActivity.start(getContext());
                } else {
                    if (userInfo.getOwnerState() != 1) {
                        PersonRenZhengTiShiActivity.start(getContext());
                    } else {
                        DecisionsActivity.start(getContext());
                    }
                }
                break;
            case R.id.repair_fund_txt: //维修基金
                if (userInfo == null) {
                    NotLoginActivity.start(getContext());
                } else {
                    if (userInfo.getOwnerState() != 1) {
                        PersonRenZhengTiShiActivity.start(getContext());
                    } else {
                        PersonWxzjActivity.start(getContext());
                    }
                }
                break;
            // Owner-only gate, after which projects are fetched over the network by loadHouseList
            // instead of being taken from HomeActivity.
            case R.id.changyi_txt: //倡议

                if (userInfo == null) {
                    NotLoginActivity.start(getContext());
                    return;
                } else {
                    if (userInfo.getOwnerState() != 1) {
                        PersonRenZhengTiShiActivity.start(getContext());
                        return;
                    }
                }

                loadHouseList(R.id.changyi_txt);
                break;
            case R.id.operate_guide_txt: //操作指南
                // This entry only shows a fixed toast and never navigates.
                ToastUtils.showShort("该功能暂时维护中,给您带来的不便非常抱歉!");
                break;
            case R.id.visitors_txt: //访客管理
                if (userInfo == null) {
                    NotLoginActivity.start(getContext());
                } else {
                    if (userInfo.getOwnerState() != 1) {
                        PersonRenZhengTiShiActivity.start(getContext());
                    } else {
                        // Opens an in-app web page built from ApiConfig.baseUrl plus a fixed path,
                        // passing the user's account and the screen title.
                        HtmlActivity.start(getContext(), 0L, "访客管理", userInfo.getTheAccount(), ApiConfig.baseUrl + "//txzh5/#/pages/visitor/index", null);
                    }
                }
                break;
        }
    }

    /**
     * Casts the host to HomeActivity, so the fragment must be hosted there or this throws
     * ClassCastException. A null or empty project list returns silently with no message. With
     * exactly one project the module opens for it directly. With, say, three projects a
     * ProjectSelectDialog lists them and the module opens for the one picked. moduleId is final
     * because the anonymous listener reads it later.
     */
    private void navigateToModule(final int moduleId) {
        HomeActivity homeActivity = (HomeActivity) getActivity();
        List<EmpjProjectInfoApp> projectInfoApps = homeActivity.getOwnerProjects();
        if (projectInfoApps == null || projectInfoApps.size() == 0) {
            return;
        }
        if (projectInfoApps.size() == 1) {
            // The case ids mirror the ones onClick passes in. An id not listed here opens nothing.
            switch (moduleId) {
                case R.id.repair_txt:
                    HouseSheBeiSheShiActivity.launch(getContext(), projectInfoApps.get(0).geteCode(), projectInfoApps.get(0).getTheName());
                    break;
                case R.id.wuye_manage_txt:
                    HouseWuyeActivity.start(getContext(), projectInfoApps.get(0).geteCode());
                    break;
                case R.id.yeweihui_txt:
                    YezhuUnionActivity.openActivity(getContext(), projectInfoApps.get(0).geteCode());
                    break;
                case R.id.changyi_txt:
                    SuggestionActivity.start(getContext(), projectInfoApps.get(0).geteCode());
                    break;
            }
        } else {
            // The selection callback runs after the dialog closes, using the chosen project's
            // code, and its name for the repair screen.
            new ProjectSelectDialog(getContext(), projectInfoApps, new ProjectSelectDialog.OnProjectSelectedListener() {
                @Override
                public void onProjectSelected(EmpjProjectInfoApp projectInfo) {
                    switch (moduleId) {
                        case R.id.repair_txt:
                            HouseSheBeiSheShiActivity.launch(getContext(), projectInfo.geteCode(), projectInfo.getTheName());
                            break;
                        case R.id.wuye_manage_txt:
                            HouseWuyeActivity.start(getContext(), projectInfo.geteCode());
                            break;
                        case R.id.yeweihui_txt:
                            YezhuUnionActivity.openActivity(getContext(), projectInfo.geteCode());
                            break;
                        case R.id.changyi_txt:
                            SuggestionActivity.start(getContext(), projectInfo.geteCode());
                            break;
                    }
                }
            }).show();

        }
    }

    /**
     * Sends a house-list request with a fresh AreaRequestModel and handles the reply
     * asynchronously. A null model, a non-OK model, or an empty project list all end silently.
     * Otherwise the list goes into projectList and follows the same one-versus-many branching as
     * navigateToModule. A failed request shows its message as a toast.
     */
    private void loadHouseList(final int moduleId) {
        ServiceProvider.getService(EstateApi.class).getHouseList(new AreaRequestModel()).enqueue(new ResponseCallback<HouseListData>() {
            @Override
            public void onSuccess(HouseListData model) {
                if (model == null) {
                    return;
                }
                // Logs the whole response as JSON at debug level before it is checked.
                LogUtil.debug(GsonUtil.toJson2(model));
                if (model.isOk()) {
                    // Stored in the field, so projectList reflects the latest OK response even
                    // when that list is empty.
                    projectList = model.getEmpjProjectInfoAppList();
                    if (projectList == null || projectList.size() == 0) {
                        return;
                    }
                    // A single project skips the dialog.
                    if (projectList.size() == 1) {
                        switch (moduleId) {
                            case R.id.repair_txt:
                                HouseSheBeiSheShiActivity.launch(getContext(), projectList.get(0).geteCode(), projectList.get(0).getTheName());
                                break;
                            case R.id.wuye_manage_txt:
                                HouseWuyeActivity.start(getContext(), projectList.get(0).geteCode());
                                break;
                            case R.id.yeweihui_txt:
                                YezhuUnionActivity.openActivity(getContext(), projectList.get(0).geteCode());
                                break;
                            case R.id.changyi_txt:
                                SuggestionActivity.start(getContext(), projectList.get(0).geteCode());
                                break;
                        }
                    } else {
                        // The callback runs after this fragment's click handling has finished, so
                        // getContext is read again when a project is picked.
                        new ProjectSelectDialog(getContext(), projectList, new ProjectSelectDialog.OnProjectSelectedListener() {
                            @Override
                            public void onProjectSelected(EmpjProjectInfoApp projectInfo) {
                                switch (moduleId) {
                                    case R.id.repair_txt:
                                        HouseSheBeiSheShiActivity.launch(getContext(), projectInfo.geteCode(), projectInfo.getTheName());
                                        break;
                                    case R.id.wuye_manage_txt:
                                        HouseWuyeActivity.start(getContext(), projectInfo.geteCode());
                                        break;
                                    case R.id.yeweihui_txt:
                                        YezhuUnionActivity.openActivity(getContext(), projectInfo.geteCode());
                                        break;
                                    case R.id.changyi_txt:
                                        SuggestionActivity.start(getContext(), projectInfo.geteCode());
                                        break;
                                }
                            }
                        }).show();

                    }
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * Zero hides the counter and any other value shows it. For example, 5 shows "5", while 150
     * first sets "150" and then "99", so the text never exceeds 99. A negative value is shown as
     * is. This needs initView to have run, because the counter view is assigned there.
     */
    public void setUnreadCount(int count) {
        unreadCount = count;
        if (unreadCount == 0) {
            decisionsUnreadCountTxt.setVisibility(View.GONE);
        } else {
            decisionsUnreadCountTxt.setVisibility(View.VISIBLE);
            decisionsUnreadCountTxt.setText("" + unreadCount);
            if (unreadCount >= 99) {
                decisionsUnreadCountTxt.setText("99");
            }
        }
    }

    private void showGpsDialog() {
        // The positive button opens the system location-source settings with request code 0, and
        // the neutral button only dismisses the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle("请打开GPS连接")
                .setIcon(R.mipmap.ic_position)
                .setMessage("为了提高定位的准确度，更好的为您服务，请打开GPS")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 0);
                    }
                }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
        // The buttons are recolored after show() because AlertDialog creates its buttons only once
        // the dialog is shown.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#00A0E9"));
        alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(Color.parseColor("#00A0E9"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The location client is a static field on BaseActivity. Stopping it here therefore
        // affects more than this fragment. The null check covers the case where it was never
        // created.
        LocationClient locationClient = BaseActivity.locationClient;
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // After the default handling, results are forwarded to the PermissionChecker singleton
        // together with the host activity.
        PermissionChecker.getInstance().onRequestPermissionsResult(getActivity(), requestCode, permissions, grantResults);
    }
}
