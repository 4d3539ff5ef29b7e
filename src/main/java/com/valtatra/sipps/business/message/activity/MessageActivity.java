/*
 * Shows a paged message list with pull-to-refresh, load-more, keyword search, swipe-to-delete and
 * a multi-select delete mode. loadMessages sends the current search text and pageNumber through
 * MessageService and merges the page into messages, which the adapter displays. Refresh, search
 * and delete reset the page, and load-more advances it. Delete and cancel icons in the title bar
 * switch the adapter into and out of edit mode, showing the select-all bar and disabling refresh
 * while selecting. Tapping an item outside edit mode opens MessageDetailActivity and marks the
 * item read locally.
 */
package com.valtatra.sipps.business.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.message.body.MessageDelRequestBody;
import com.valtatra.sipps.business.message.body.MessageListRequestBody;
import com.valtatra.sipps.business.message.model.Message;
import com.valtatra.sipps.business.message.model.MessageListModel;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;
import com.valtatra.sipps.framework.base.activity.title.DefaultTitle;
import com.valtatra.sipps.framework.widget.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import adapter.MessageAdapter;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import result.BaseResult;
import api.MessageService;
import swipemenu.SwipeMenu;
import swipemenu.SwipeMenuCreator;
import swipemenu.SwipeMenuItem;
import app.util2.UiUtil;
import app.util2.ToastUtils;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Handles clicks for the in-layout search icon and the delete text; the title-bar icons built in
 * onTitleInitialized have their own listeners.
 */
public class MessageActivity extends BaseTitleActivity implements View.OnClickListener {

    public MessageAdapter adapter;
    public MessageService messageService;
    /**
     * 1-based page to request next. It is reset to 1 on refresh, on a search or closing the search
     * bar, and after a delete, and replaced
     * by the server's page number after each successful load.
     */
    public int pageNumber = 1;
    /**
     * This instance is handed to MessageAdapter, and loadMessages clears and appends to it in
     * place before calling notifyDataSetChanged.
     */
    public List<Message> messages = new ArrayList<>();
    public SmartRefreshLayout refreshLayout;
    public EditText searchEdit;
    public ImageView searchImage;
    public LinearLayout searchLayout;

    public SwipeMenuListView messageListView;
    public TextView deleteText;
    public RelativeLayout selectDeleteLayout;
    public CheckBox selectAllCheckBox;
    public LinearLayout noDataLayout;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_message;
    }

    private void initViews() {
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        searchEdit = (EditText) findViewById(R.id.search_edt);
        searchImage = (ImageView) findViewById(R.id.search_img);
        searchLayout = (LinearLayout) findViewById(R.id.search_layout);
        // Hidden at start; the title-bar search icon toggles it.
        searchLayout.setVisibility(View.GONE);
        messageListView = (SwipeMenuListView) findViewById(R.id.message_listView);
        selectAllCheckBox = (CheckBox) findViewById(R.id.select_all_cb);
        deleteText = (TextView) findViewById(R.id.del_txt);
        selectDeleteLayout = (RelativeLayout) findViewById(R.id.select_del_layout);
        // Hidden at start; it is shown only in edit mode, by the title-bar delete icon.
        selectDeleteLayout.setVisibility(View.GONE);

        noDataLayout = (LinearLayout) findViewById(R.id.no_data_layout);

        refreshLayout.setRefreshHeader((RefreshHeader) new ClassicsHeader(getContext()));
        refreshLayout.setRefreshFooter((RefreshFooter) new ClassicsFooter(getContext()));

        adapter = new MessageAdapter(this, messages, false);
        messageListView.setAdapter(adapter);
    }

    /**
     * Both callbacks finish the refresh and load-more animations first, so the indicators stop
     * whether or not the server reports success.
     */
    private void loadMessages() {
        messageService.request(new MessageListRequestBody(searchEdit.getText().toString().trim(), pageNumber)).enqueue(new ResponseCallback<MessageListModel>() {
            @Override
            public void onSuccess(MessageListModel result) {
                scheduleDismissDialog();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (result.isOk()) {
                    // Page 1 replaces the list, which is what makes refresh, search and delete
                    // show fresh data; any later page appends.
                    if (pageNumber == 1) messages.clear();

                    // A page past the total, or a null list, is treated as the end. For example,
                    // with totalPage 3, a load-more that requests page 4 appends nothing and marks
                    // the footer as having no more data.
                    if (result.getTotalPage() >= pageNumber && result.getCommonMessageList() != null) {
                        messages.addAll(result.getCommonMessageList());
                        adapter.notifyDataSetChanged();
                        // Clears an earlier no-more-data state once a page actually returns items.
                        refreshLayout.getRefreshFooter().setNoMoreData(false);
                    } else {
                        refreshLayout.getRefreshFooter().setNoMoreData(true);
                    }

                    // Swaps in the empty-state layout when no messages remain after this page,
                    // including after a search with no hits.
                    if (messages.size() == 0){
                        noDataLayout.setVisibility(View.VISIBLE);
                        messageListView.setVisibility(View.GONE);
                    }else {
                        noDataLayout.setVisibility(View.GONE);
                        messageListView.setVisibility(View.VISIBLE);
                    }

                    pageNumber = result.getPageNumber();
                } else {
                    ToastUtils.showShort(result.getInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                // Undoes the increment made by onLoadMore so the next load-more asks for the same
                // page again. A failed request for page 3 drops pageNumber to 2, and the retry
                // requests 3. Page 1 is left as it is.
                if (pageNumber > 1) pageNumber--;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                scheduleDismissDialog();
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * Shows a loading dialog and deletes by table id. On success it reloads from page 1 so the
     * list reflects the server; on failure the list is left unchanged.
     */
    private void deleteMessages(List<Long> tableIds) {
        showLoadingDialog("正在删除...");
        messageService.request(new MessageDelRequestBody(tableIds)).enqueue(new ResponseCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                scheduleDismissDialog();
                if (result.isOk()) {
                    ToastUtils.showShort("删除成功");
                    pageNumber = 1;
                    loadMessages();
                } else {
                    ToastUtils.showShort(result.getInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                scheduleDismissDialog();
                ToastUtils.showShort(msg);
            }
        });
    }

    private void initListeners() {

        searchImage.setOnClickListener(this);

        deleteText.setOnClickListener(this);

        // Swipe delete marks the swiped row checked in the adapter and then sends only that row's
        // table id.
        messageListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                adapter.checkItem(position);
                deleteMessages(Collections.singletonList(adapter.getItem(position).getTableId()));
                return false;
            }
        });
        messageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In edit mode only items whose getIsReader() is 1 can be toggled. Select-all is
                // checked when the checked count equals the number of such items. With 5 messages
                // of which 3 are read, checking all 3 checks it, and unchecking one clears it.
                if (adapter.isEditMode()){
                    adapter.getItem(position).getIsReader();
                    if (adapter.getItem(position).getIsReader() == 1){
                        adapter.toggleItem(position);
                        int count = 0;
                        for (int i = 0; i < messages.size(); i++){
                            if (messages.get(i).getIsReader() == 1)count++;
                        }
                        if (adapter.getCheckedItems().size() != count){
                            selectAllCheckBox.setChecked(false);
                        }else {
                            selectAllCheckBox.setChecked(true);
                        }
                    }
                }else {
                    // Marks the item read only in the local list; the detail screen is launched
                    // with its table id.
                    MessageDetailActivity.launch(getContext(),adapter.getItem(position).getTableId());
                    adapter.getItem(position).setIsReader(1);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        selectAllCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isChecked already reflects the new state by the time the click listener runs.
                if (selectAllCheckBox.isChecked())
                    adapter.selectAll();
                else
                    adapter.clearSelection();
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            // pull to refresh: reload from the first page
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNumber = 1;
                loadMessages();
            }

            // load more: fetch the next page
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the request; onFailure in loadMessages rolls it back.
                pageNumber++;
                loadMessages();
            }
        });
    }

    private void initSwipeMenu() {
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem item = new SwipeMenuItem(MessageActivity.this);
                item.setBackground(R.drawable.right_buttom_top_shape_dele);
                item.setIcon(R.mipmap.ic_del_3);
                // The width is three times the icon's intrinsic width: a 24 px icon gives a 72 px
                // item.
                item.setWidth(item.getIcon().getIntrinsicWidth() * 3);
                menu.addMenuItem(item);
            }
        };
        messageListView.setMenuCreator(creator);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Reloads from the first page. The search text is read inside loadMessages.
            case R.id.search_img:
                showLoading();
                pageNumber = 1;
                loadMessages();
                break;
            case R.id.del_txt:
                List<Message> checkedMessage = adapter.getCheckedItems();
                // An empty selection shows a prompt and sends no request.
                if (checkedMessage.size() == 0){
                    ToastUtils.showShort("请选择消息");
                    return;
                }
                List<Long> tableIds = new ArrayList<>();
                for (Message message: checkedMessage) {
                    tableIds.add(message.getTableId());
                }
                deleteMessages(tableIds);
                // The ids were already copied into tableIds, so clearing the selection right away
                // does not change what the pending request deletes. The UI resets without waiting
                // for the server.
                adapter.clearSelection();
                selectAllCheckBox.setChecked(false);
                break;
        }
    }

    /**
     * initViews must run before initListeners, because the listeners attach to the views it
     * finds. messageService has to be assigned before the first loadMessages.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        initViews();
        initSwipeMenu();
        initListeners();
        messageService = ServiceProvider.getService(MessageService.class);
        loadMessages();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required when the caller is not an Activity.
     */
    public static void start(Context ctx) {
        Intent intent = new Intent(ctx, MessageActivity.class);
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
    }

    @Override
    public void onTitleInitialized(DefaultTitle title) {
        super.onTitleInitialized(title);
        titleBar.setTitle(R.string.message_centre);
        // This is 15 dp of padding in pixels, shared by all three title icons.
        int padding = UiUtil.dpToPx(15.0F);

        ImageView deleteImage = new ImageView(this);
        deleteImage.setPadding(padding, padding, padding, padding);
        deleteImage.setImageResource(R.mipmap.ic_del_1);
        deleteImage.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Enters edit mode. It hides the search and delete icons, shows cancel, hides the search
        // bar, and disables refresh and load-more so the list is not reloaded while items are
        // being selected.
        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                title.setRightViewVisible(0, false);
                title.setRightViewVisible(1, false);
                title.setRightViewVisible(2, true);
                searchLayout.setVisibility(View.GONE);
                selectDeleteLayout.setVisibility(View.VISIBLE);
                adapter.setEditMode(true);
                adapter.clearSelection();
                selectAllCheckBox.setChecked(false);
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableLoadMore(false);
            }
        });

        // This local variable shadows the searchImage field. The field is the in-layout icon
        // routed to onClick; this one is the title-bar icon.
        ImageView searchImage = new ImageView(this);
        searchImage.setPadding(padding, padding, padding, padding);
        searchImage.setImageResource(R.mipmap.search_white);
        searchImage.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap shows the search bar. The next tap hides it, clears the text and
                // reloads page 1, so the list returns to unfiltered results.
                if (searchLayout.getVisibility() != View.VISIBLE){
                    searchLayout.setVisibility(View.VISIBLE);
                }else {
                    searchLayout.setVisibility(View.GONE);
                    searchEdit.setText("");
                    pageNumber = 1;
                    loadMessages();
                }
            }
        });

        ImageView cancelImage = new ImageView(this);
        cancelImage.setPadding(padding, padding, padding, padding);
        cancelImage.setImageResource(R.mipmap.ic_x);
        cancelImage.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Leaves edit mode by reversing every change the delete icon made, including re-enabling
        // refresh and load-more.
        cancelImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                title.setRightViewVisible(0, true);
                title.setRightViewVisible(1, true);
                title.setRightViewVisible(2, false);
                selectDeleteLayout.setVisibility(View.GONE);
                adapter.setEditMode(false);
                adapter.clearSelection();
                selectAllCheckBox.setChecked(false);
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(true);
            }
        });

        // Cancel, the third right view, stays hidden until edit mode is entered.
        title.setRightView(searchImage,deleteImage, cancelImage);
        title.setRightViewVisible(2, false);
    }
}
