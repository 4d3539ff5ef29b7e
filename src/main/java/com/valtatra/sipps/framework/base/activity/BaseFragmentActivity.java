/*
 * Fragment-hosting base activity. onCreate registers the activity with ActivityStack, sets the
 * layout from getLayoutId and applies the status bar style. showFragment then replaces whatever
 * sits in R.id.fragment_container. Unlike BaseActivity, it sets up no location or font-scale
 * handling.
 */
package com.valtatra.sipps.framework.base.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.valtatra.sipps.R;

import app.fragment.BaseContainerFragment;
import app.activity.ActivityStack;
import statusbar.StatusBarUtil;

public class BaseFragmentActivity extends AppCompatActivity {
    public BaseContainerFragment loadingView;

    public void showFragment(Fragment fragment, Bundle args, boolean addToBackStack) {
        // Skips the work for a finishing activity or a null fragment; args, when given, are set
        // before the transaction and replace any earlier arguments.
        if (isFinishing() || fragment == null) {
            return;
        }
        if (null != args) {
            fragment.setArguments(args);
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);

        if (addToBackStack) {
            // A null name lets Back pop this replacement and restore the earlier fragment.
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    public void showFragment(Fragment fragment) {
        showFragment(fragment, null, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //加入activity堆栈管理
        ActivityStack.getInstance().push(this);

        setContentView(getLayoutId());
        setupStatusBar();
    }

    public void setupStatusBar() {
        StatusBarUtil.setStatusBar(this, true, 0, false, false);
    }

    public int getLayoutId() {
        return R.layout.layout_base_fragment_activity;
    }

}
