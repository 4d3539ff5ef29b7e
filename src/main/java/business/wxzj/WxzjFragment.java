/*
 * Shows the signed-in user's house-account list, fetched ten per page from WxzjApi, with
 * pull-to-refresh and load-more driven by the SmartRefreshLayout. updateViewState picks one of
 * three states from the user info in AccountManager: the not-logged-in view, the verification
 * prompt, or a fresh first-page fetch. That check runs on loadData, on onResume and whenever the
 * fragment is unhidden, and the last two reset pageNumber to 1 first. refreshAccounts and
 * loadMoreAccounts share pageNumber and the accounts list. When type is 1, the count is reported
 * to the host activity through ResultListener after each successful fetch.
 */
package business.wxzj;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.login.activity.AccountLoginActivity;
import com.valtatra.sipps.business.personal.activity.PersonWxzjActivity;
import com.valtatra.sipps.business.renzheng.activity.RenZhengFeiYeZhuActivity;
import com.valtatra.sipps.business.renzheng.activity.RenZhengRealNameActivity;
import com.valtatra.sipps.business.renzheng.activity.RenZhengYeZhuActivity;
import com.valtatra.sipps.business.wxzj.model.YezhuAccount;
import com.valtatra.sipps.business.wxzj.model.request.WxzjRequestModel;
import com.valtatra.sipps.business.wxzj.model.result.WxzjData;

import app.activity.ActivityStack;
import app.adapter2.YezhuAccountAdapter;
import app.api.WxzjApi;
import app.fragment.BaseLazyFragment;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.util2.DialogHelper;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.ToastUtils;

import account.AccountManager;
import app.AppContext;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 业主房屋账户列表，支持下拉刷新和分页加载
 */
public class WxzjFragment extends BaseLazyFragment {

    public RecyclerView recyclerView;
    public YezhuAccountAdapter adapter;
    /**
     * Total number of accounts reported by the server; only refreshAccounts sets it, and
     * getItemCount and the listener both read it.
     */
    public int totalCount;
    public List<YezhuAccount> accounts;
    /**
     * 1 means the fragment sits in PersonWxzjActivity and reports totalCount to it; the default 0
     * reports nothing.
     */
    public int type = 0;
    public ResultListener listener;
    public View notLoginView, toLoginButton, tishiView, renZhengButton;

    public SmartRefreshLayout refreshLayout;

    /**
     * 1-based number of the page to request next; onRefresh, onResume and onHiddenChanged reset it
     * to 1, and onLoadMore increments it.
     */
    public int pageNumber = 1;

    /**
     * Requests the page held in pageNumber and appends it to the current list rather than
     * replacing it.
     */
    private void loadMoreAccounts() {
        WxzjRequestModel model = new WxzjRequestModel();
        model.setPageNumber(pageNumber);
        model.setCountPerPage(10);
        model.setInterfaceVersion(19000101L);
        ServiceProvider.getService(WxzjApi.class).getAccHouseAccountAppList(model).enqueue(new ResponseCallback<WxzjData>() {
            @Override
            public void onSuccess(WxzjData data) {
                LogUtil.d(GsonUtil.toJson2(data));
                // finishRefresh() and finishLoadMore() run on every outcome, including null data and failure.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (data != null) {
                    // A page past the server's total is ignored, e.g. totalPage 3 with pageNumber
                    // 4 appends nothing; a null list is skipped the same way.
                    if (data.getTotalPage() >= pageNumber && data.getAccHouseAccountList() != null) {
                        accounts.addAll(data.getAccHouseAccountList());
                        adapter.notifyDataSetChanged();
                    }

                    // The server's page number replaces the local one even when nothing was
                    // appended, so the next onLoadMore counts up from it.
                    pageNumber = data.getPageNumber();

                    // totalCount is not changed by load-more, so this repeats the value the last
                    // refresh stored.
                    if (type == 1)
                        listener.onResult("" + totalCount);
                }

            }

            @Override
            public void onFailure(String message) {
                pageNumber--;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * Requests the page in pageNumber, which every caller first sets to 1, and replaces the whole
     * list with the result.
     */
    private void refreshAccounts() {
        WxzjRequestModel model = new WxzjRequestModel();
        model.setPageNumber(pageNumber);
        model.setCountPerPage(10);
        model.setInterfaceVersion(19000101L);
        ServiceProvider.getService(WxzjApi.class).getAccHouseAccountAppList(model).enqueue(new ResponseCallback<WxzjData>() {
            @Override
            public void onSuccess(WxzjData data) {
                LogUtil.d(GsonUtil.toJson2(data));
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (data != null) {
                    accounts.clear();
                    // A null list from the server becomes an empty list, so the adapter never
                    // receives null here.
                    accounts = data.getAccHouseAccountList() != null ? data.getAccHouseAccountList() : new ArrayList<YezhuAccount>();
                    totalCount = data.getTotalCount();
                    adapter.setItems(accounts);

                    if (type == 1)
                        listener.onResult("" + totalCount);
                }

            }

            // On failure the previous list stays on screen and only the message is shown.
            @Override
            public void onFailure(String message) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * Must run after initView, because it touches views that initView looks up.
     */
    private void updateViewState() {
        presenter = AccountManager.getInstance().getUserInfo();
        if (presenter == null) {
            tishiView.setVisibility(View.GONE);
            notLoginView.setVisibility(View.VISIBLE);
        } else {
            // Only an owner state of 1 starts a fetch; any other value shows the verification
            // prompt and leaves the list as it was.
            if (presenter.getOwnerState() == 1) {
                refreshAccounts();
                tishiView.setVisibility(View.GONE);
                notLoginView.setVisibility(View.GONE);
            } else {
                tishiView.setVisibility(View.VISIBLE);
                notLoginView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Used with type 1 by PersonWxzjActivity so the count is sent back to it.
     */
    public WxzjFragment(int type) {
        this.type = type;
    }

    public WxzjFragment() {
    }

    /**
     * For type 1, initView later replaces whatever listener is set here with the host activity.
     */
    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wxzj;
    }

    @Override
    public void loadData() {
        updateViewState();
    }

    public interface ResultListener {
        void onResult(String totalCount);
    }

    /**
     * Returns the server's total count, not the adapter's row count, and gives 0 before initView
     * has created the adapter.
     */
    public int getItemCount() {
        return adapter != null ? totalCount : 0;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // The cast throws ClassCastException if a type-1 fragment is hosted by any other activity.
        if (type == 1)
            listener = (PersonWxzjActivity) getActivity();
        accounts = new ArrayList<>();
        accounts.clear();
        tishiView = view.findViewById(R.id.house_renzheng_tishi);
        renZhengButton = view.findViewById(R.id.renzheng_torenzenbt);
        recyclerView = view.findViewById(R.id.rvList);
        // The adapter starts with no items; refreshAccounts supplies them through setItems.
        adapter = new YezhuAccountAdapter(getContext(), null);
        recyclerView.setAdapter(adapter);
        // Nested scrolling is turned off so the list does not scroll on its own inside the refresh
        // layout.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        notLoginView = view.findViewById(R.id.not_login_include);
        toLoginButton = view.findViewById(R.id.notlogin_tologin);
        refreshLayout = view.findViewById(R.id.ll_refresh_layout);
        toLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAll runs before the login screen starts, and the start uses the
                // application context rather than this fragment's activity.
                ActivityStack.getInstance().finishAll();
                AccountLoginActivity.start(AppContext.getContext());
            }
        });
        renZhengButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRenZhengDialog();
            }
        });
        refreshLayout.setRefreshHeader(new ClassicsHeader(view.getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //重新从第一页开始刷新数据
                pageNumber = 1;
                refreshAccounts();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request and rolled back if the request
                // fails.
                pageNumber++;
                loadMoreAccounts();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible reloads; hiding the fragment does nothing beyond the super
        // call.
        if (hidden == false) {
            pageNumber = 1;
            updateViewState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        pageNumber = 1;
        updateViewState();
    }

    /**
     * Built on the first tap of the verification button and reused for every later tap.
     */
    public Dialog dialog = null;

    private void showRenZhengDialog() {
        if (dialog == null) {
            dialog = DialogHelper.createRzfsNewDialog(getActivity(), new DialogHelper.AuthTypeListener() {
                @Override
                public void onSelect(Dialog dialog, int authType) {
                    // authType 1, 2 and 3 open the owner, non-owner and real-name verification
                    // screens; any other value only closes the dialog.
                    if (authType == 1) {
                        RenZhengYeZhuActivity.startRenZhengYeZhuActivity(WxzjFragment.this.getContext());
                    } else if (authType == 2) {
                        RenZhengFeiYeZhuActivity.start(WxzjFragment.this.getContext());
                    } else if (authType == 3) {
                        RenZhengRealNameActivity.launch(WxzjFragment.this.getContext());
                    }
                    // Dismisses through the stored field, which here is the same dialog that was
                    // shown.
                    WxzjFragment.this.dialog.dismiss();
                }

                @Override
                public void onCancel(Dialog dialog) {
                    WxzjFragment.this.dialog.dismiss();
                }
            });
            dialog.show();
        } else
            dialog.show();
    }

}
