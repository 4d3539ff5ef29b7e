/*
 * Shows the suggestions the user has started in a pull-to-refresh list with load-more turned off.
 * loadData triggers the refresh header, whose listener calls loadSuggestions, and a detail screen
 * that returns RESULT_OK triggers a direct reload. Each load sends type "0" plus the current
 * filterKey, replaces the adapter's items on an ok response, and shows either the list or the
 * empty-state layout depending on whether items came back.
 */
package app.suggestion2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.suggestion.activity.SuggestionDetailActivity;
import com.valtatra.sipps.business.suggestion.body.SuggestionListRequestBody;
import com.valtatra.sipps.business.suggestion.model.SuggestionListModel;

import app.fragment.BaseLazyFragment;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.suggestion.SuggestionItemDetailAdapter;
import app.util2.ToastUtils;

import app.suggestion2.api.FaceService;

public class SuggestionListFragment extends BaseLazyFragment {
    public FaceService suggestionService;
    public ListView listView;
    public SmartRefreshLayout refreshLayout;
    public SuggestionItemDetailAdapter adapter;
    public LinearLayout noDataLayout;
    public TextView noDataText;
    /**
     * Read on every load, so changing it has no effect until the next refresh or reload.
     */
    public String filterKey;

    public void setFilterKey(String filterKey) {
        this.filterKey = filterKey;
    }

    @Override
    public void loadData() {
        // autoRefresh animates the header and fires the OnRefreshListener, which calls
        // loadSuggestions.
        refreshLayout.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_refresh_list;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        noDataLayout = (LinearLayout) view.findViewById(R.id.no_data_layout);
        listView = (ListView) view.findViewById(R.id.data_lv);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        noDataText = (TextView) view.findViewById(R.id.no_data_txt);
        noDataText.setText("您还没有发起倡议的议题，您可以选择右上角发起或响应相关议题");
        // Only pull-down refresh is used, since each request returns the whole list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader((RefreshHeader) new ClassicsHeader(getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadSuggestions();
            }
        });
        suggestionService = ServiceProvider.getService(FaceService.class);
        // Starts with no items until the first ok response calls setItems.
        adapter = new SuggestionItemDetailAdapter(getContext(), null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Request code 1 matches the check in onActivityResult, so a RESULT_OK return
                // refreshes the list.
                SuggestionDetailActivity.launchFromFragment(SuggestionListFragment.this, adapter.getItem(position).getTableId(), 1);
            }
        });
    }

    public void loadSuggestions() {
        // Type "0" selects the list of suggestions the user started; ResponseListFragment sends
        // "1" on the same call.
        suggestionService.getSuggestionList(new SuggestionListRequestBody("0",filterKey)).enqueue(new ResponseCallback<SuggestionListModel>() {
            @Override
            public void onSuccess(SuggestionListModel data) {
                // Ends the refresh animation before any early return, so a null body or failure
                // never leaves the spinner running.
                refreshLayout.finishRefresh();
                if (data == null) {
                    return;
                }
                if (data.isOk()) {
                    adapter.setItems(data.getSmSuggestList());
                } else {
                    // A non-ok response keeps the previous items, yet visibility below is still
                    // judged by the new response's list.
                    ToastUtils.showShort(data.getInfo());
                }
                // Shows the list for one or more items and the empty message for a null or empty
                // list.
                if (data.getSmSuggestList() != null && data.getSmSuggestList().size() > 0) {
                    listView.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    listView.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(String error) {
                refreshLayout.finishRefresh();
                ToastUtils.showShort(error);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Reloads without the header animation so edits made on the detail screen appear on
            // return.
            loadSuggestions();
        }
    }
}
