/*
 * Base fragment that wraps each subclass layout inside a shared frame container and can swap child
 * fragments into views of that layout. onCreateView inflates the wrapper, stores the account user
 * info in presenter, then inflates getLayoutId() into contentView and adds it to the wrapper.
 * onActivityCreated later passes that same view to initView and sets viewCreated. Child fragments
 * go through replaceChildFragment, which showChildFragment calls with no bundle and no back stack.
 */
package app.fragment;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import account.AccountManager;

import androidx.annotation.IdRes;

import com.valtatra.sipps.R;

import user.UserInfo;

public abstract class BaseContainerFragment extends Fragment {
    public View contentView;
    public boolean viewCreated;
    public UserInfo presenter;

    public void showChildFragment(Fragment fragment, @IdRes int containerViewId) {
        replaceChildFragment( fragment,  containerViewId, null,  false);
    }

    public abstract int getLayoutId();

    public abstract void initView(View view, Bundle savedInstanceState);


    public void replaceChildFragment(Fragment fragment, @IdRes int containerViewId,
                                        Bundle bundle, boolean addToBackStack) {
        // Does nothing unless the fragment is currently added to its activity, so no transaction
        // is even begun.
        if (!isAdded()) return;
        // 添加 childFragment
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        // 设置 bundle 参数
        if (bundle != null) {
            fragment.setArguments(bundle);
        }

        // 替换
        transaction.replace(containerViewId, fragment);

        // 是否加入返回栈
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }

        // 当前 fragment 没有处于 detached 状态则提交
        if (!isDetached()) {
            // When the fragment is detached, the transaction is built but never committed, so the
            // replace simply does not happen.
            transaction.commit();
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // contentView is null only if onCreateView did not run through this class; then initView
        // is skipped and viewCreated stays false, which BaseLazyFragment reads to block loading.
        if (contentView != null) {
            initView(contentView, savedInstanceState);
            viewCreated = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout wrapper = (FrameLayout) inflater.inflate(R.layout.layout_common_fragment_container_base, container, false);
        //初始化presenter
        presenter = AccountManager.getInstance().getUserInfo();
        // The wrapper is given as parent only for layout params with attachToRoot false, which is
        // why the view is added to it explicitly on the next line.
        contentView = inflater.inflate(getLayoutId(), wrapper, false);
        wrapper.addView(contentView);
        return wrapper;
    }
}
