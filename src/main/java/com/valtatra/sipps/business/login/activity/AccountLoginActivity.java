/*
 * Builds the login screen in onCreate and keeps its segment tabs and pager in step: selecting a
 * tab moves the pager, and swiping the pager selects the tab. Both static start methods build
 * their intent through newIntent, which adds the new-task flag when the caller is not an activity;
 * startWithPhone also passes a phone number extra.
 */
package com.valtatra.sipps.business.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valtatra.sipps.R;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import java.util.Arrays;

import app.fragment.BaseLazyFragment;
import app.login.LoginFragment;
import app.login.PhoneLoginFragment;
import ui.adapter.FragmentListAdapter;

/**
 * The login screen: password login (LoginFragment) on the first page, SMS-code login
 * (PhoneLoginFragment) on the second. The pager's adapter marks the page shown as visible, which
 * is when PhoneLoginFragment fetches its image code.
 */
public class AccountLoginActivity extends BaseTitleActivity {

    public String[] tabTitles = {"密码登录", "验证码登录"};
    public SegmentTabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleText("登录");
        setBackArrowVisible(false);
        tabLayout = findViewById(R.id.login_tab);
        viewPager = findViewById(R.id.login_pager);
        // The page order must match tabTitles, index 0 the password page and 1 the SMS-code page,
        // because tab and page positions are passed to each other unchanged.
        viewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(),
                Arrays.asList(new BaseLazyFragment[]{new LoginFragment(), new PhoneLoginFragment()})));
        tabLayout.setTabData(tabTitles);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab positions map straight to pages; reselecting the current tab does nothing.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the user swipes between pages instead of
                // tapping a tab.
                tabLayout.setCurrentTab(position);
            }
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_account_login;
    }

    public static void start(Context context) {
        context.startActivity(newIntent(context));
    }

    /**
     * Opens the login screen with the phone number filled in (LoginFragment reads "phoneNumber").
     */
    public static void startWithPhone(Context context, String phoneNumber) {
        Intent intent = newIntent(context);
        intent.putExtra("phoneNumber", phoneNumber);
        context.startActivity(intent);
    }

    private static Intent newIntent(Context context) {
        Intent intent = new Intent(context, AccountLoginActivity.class);
        // A context that isn't an activity, such as the application, has no task to launch into,
        // so startActivity needs FLAG_ACTIVITY_NEW_TASK there or it throws.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
