/*
 * Lists equipment categories for one project, given by the projectECode and projectName extras.
 * The page keeps two lists, a three-column grid of used sorts and a vertical list of equipment
 * sorts, and loadUsedAndEquipmentSorts fills both when the screen opens. A search icon added to
 * the title bar toggles a keyword box. Its button hides contentLayout and calls
 * loadEquipmentSortList, which refills only the second list by keyword, and closing the box clears
 * the keyword and reloads both lists. After each load, noDataView and scrollView swap visibility
 * depending on what came back.
 */
package com.valtatra.sipps.business.house.activity;

import app.house.adapter.EquipmentSheBeiAdapter;
import app.house.adapter.MoreEquipmentAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api3.EstateApi;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.house.model.request.SheBeiSheShiRequestModel;
import com.valtatra.sipps.business.house.model.result.SheBeiSheShiListData;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;
import com.valtatra.sipps.framework.base.activity.title.DefaultTitle;

import app.network.ResponseCallback;
import app.network.ServiceProvider;

import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.UiUtil;
import app.util2.ToastUtils;

public class HouseSheBeiSheShiActivity extends BaseTitleActivity{

	@Override
    public int getContentLayoutId() {
        return R.layout.layout_house_sbss;
    }

	public RecyclerView usedSortRecyclerView;
	public RecyclerView equipmentSortRecyclerView;
	/**
	 * Fed from getUseredSortInfoList, and only by the full load; the keyword search never changes
	 * it.
	 */
	public EquipmentSheBeiAdapter usedSortAdapter;
	/**
	 * Fed from getEquipmentSortInfoList by both the full load and the keyword search.
	 */
	public MoreEquipmentAdapter equipmentSortAdapter;
	public View noDataView;
	public View scrollView;
	public View contentLayout;
	/**
	 * Sent as the project code in every request this screen makes.
	 */
	public String projectECode;
	/**
	 * Handed to both adapters when they are built; this class does not use it otherwise.
	 */
	public String projectName;
	public View searchLayout;
	/**
	 * Its text is the keyword for both requests, including the first full load.
	 */
	public EditText searchInput;
	public View searchButton;
	
 	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("设施设备");
        projectECode = getIntent().getStringExtra("projectECode");
        projectName = getIntent().getStringExtra("projectName");
        initViews();
	}
 	private void initViews(){
 		noDataView = findViewById(R.id.no_data_include);
 		scrollView = findViewById(R.id.nsview);
 		contentLayout = findViewById(R.id.cy_linear);
 		searchLayout = findViewById(R.id.search_linear);
 		searchInput = (EditText) findViewById(R.id.search_input);
 		searchButton = findViewById(R.id.search_btn);
 		//第一个列表
        usedSortRecyclerView = (RecyclerView) findViewById(R.id.rvList);
        // Both adapters start with no items and get them through setItems when a response arrives.
        usedSortAdapter = new EquipmentSheBeiAdapter(this, null,projectName);
        usedSortRecyclerView.setAdapter(usedSortAdapter);
        // Nested scrolling is turned off on both lists so scrolling is not driven by each list on
        // its own.
        usedSortRecyclerView.setNestedScrollingEnabled(false);
        // Three used sorts per row.
        GridLayoutManager gridlayoutManager = new GridLayoutManager(getContext(), 3);
        usedSortRecyclerView.setLayoutManager(gridlayoutManager);
        //第二个列表
        equipmentSortRecyclerView = (RecyclerView) findViewById(R.id.gdrvList);
        equipmentSortAdapter = new MoreEquipmentAdapter(this, null,projectName);
        equipmentSortRecyclerView.setAdapter(equipmentSortAdapter);
        equipmentSortRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,
        		false);
        equipmentSortRecyclerView.setLayoutManager(linearLayoutManager);
        //加载页面信息
        loadUsedAndEquipmentSorts();
        
        //点击搜索按钮
        searchButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The content section is hidden before the request starts, so it stays hidden even
				// if the search fails. It reappears only when the search box is closed from the
				// title bar.
				contentLayout.setVisibility(View.GONE);
				loadEquipmentSortList();
			}
		});
	}
 	
 /************************************************加载搜索按钮之前的列表**************************************************/
 	private void loadUsedAndEquipmentSorts(){
 		showLoadingDialog("正在加载中...");
 		SheBeiSheShiRequestModel requestModel = new SheBeiSheShiRequestModel();
		requestModel.setProjectECode(projectECode);
		// When this load comes from closing the search box the input was just cleared, so the
		// request goes out with an empty keyword.
		requestModel.setKeyWord(searchInput.getText().toString());
 		ServiceProvider.getService(EstateApi.class).getEquipmentSortList(requestModel)
                .enqueue(new ResponseCallback<SheBeiSheShiListData>() {
			        @Override
			        public void onSuccess(SheBeiSheShiListData data) {
			            LogUtil.d(GsonUtil.toJson2(data));
			            // The loading dialog is scheduled for dismissal first, in both the success
			            // and the failure path.
			            scheduleDismissDialog();
			            if (data.isOk()) {
			            	usedSortAdapter.setItems(data.getUseredSortInfoList());
			            	equipmentSortAdapter.setItems(data.getEquipmentSortInfoList());
			            	// No-data is shown only when both lists are null or empty. For
			            	// example, an empty used list with three equipment sorts still shows
			            	// the scroll view.
			            	if ((data.getEquipmentSortInfoList() == null || data.getEquipmentSortInfoList().size() == 0)
					        		 && (data.getUseredSortInfoList() == null ||data.getUseredSortInfoList().size() == 0) ) {
								noDataView.setVisibility(View.VISIBLE);
								scrollView.setVisibility(View.GONE);
							}else {
								noDataView.setVisibility(View.GONE);
								scrollView.setVisibility(View.VISIBLE);
							}
					    } else {
					    	// When isOk is false the adapters and visibility stay as they were and
					    	// only the server's info text is shown.
					    	ToastUtils.showShort(data.getInfo());
					    }
			        }

			        @Override
			        public void onFailure(String message) {
			            scheduleDismissDialog();
			            ToastUtils.showShort(message);
			        }
			    });
}

/*****************************************加载搜索按钮之后下面的列表******************************************************/
	private void loadEquipmentSortList(){
		showLoadingDialog("正在加载中...");
 		SheBeiSheShiRequestModel requestModel = new SheBeiSheShiRequestModel();
		requestModel.setProjectECode(projectECode);
		requestModel.setKeyWord(searchInput.getText().toString());
		ServiceProvider.getService(EstateApi.class).getEquipmentSortByKeyword(requestModel)
	                .enqueue(new ResponseCallback<SheBeiSheShiListData>() {
			 	    @Override
				    public void onSuccess(SheBeiSheShiListData data) {
			            LogUtil.d(GsonUtil.toJson2(data));
			            scheduleDismissDialog();
			            if (data.isOk()) {
			            	contentLayout.setVisibility(View.GONE);
			            	// Only the equipment-sort list is replaced here; usedSortAdapter keeps
			            	// the items from the last full load.
			            	equipmentSortAdapter.setItems(data.getEquipmentSortInfoList());
			            	// Unlike the full load, here an empty or null equipment list alone is
			            	// enough to show the no-data view.
			            	if (data.getEquipmentSortInfoList() == null || data.getEquipmentSortInfoList().size() <= 0) {
								noDataView.setVisibility(View.VISIBLE);
								scrollView.setVisibility(View.GONE);
							}else {
								noDataView.setVisibility(View.GONE);
								scrollView.setVisibility(View.VISIBLE);
							}
					    } else {
					    	ToastUtils.showShort(data.getInfo());
					    }
			        }

			        @Override
			        public void onFailure(String message) {
			            scheduleDismissDialog();
			            // A failed search leaves the previous equipment items in place, and
			            // contentLayout stays hidden because the click handler already hid it.
			            ToastUtils.showShort(message);
			        }
			    });
	}


 /******************************************标题栏右边图标*************************************************************/
 	@Override
    public void onTitleInitialized(DefaultTitle title) {
        super.onTitleInitialized(title);
        // A 40dp square icon view with 10dp padding on each side leaves a 20dp area for the search
        // image.
        int padding = UiUtil.dpToPx(10.0F);
        int itemWidth = UiUtil.dpToPx(40.0F);
        ImageView itemView = new ImageView(this);
        itemView.setPadding(padding, padding, padding, padding);
        itemView.setImageResource(R.mipmap.search_new_1);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, itemWidth);
        itemView.setLayoutParams(lp);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	//点击搜索按钮打开搜索框，再点关闭之后回到搜索按钮之前加载的页面
            	searchInput.setText("");
            	// The input is cleared on every tap before this check, so the box always opens
            	// empty. Closing it also brings back contentLayout and reloads both lists with
            	// that empty keyword.
            	if (searchLayout.getVisibility() == View.VISIBLE) {
            		searchLayout.setVisibility(View.GONE);
            		contentLayout.setVisibility(View.VISIBLE);
            		searchInput.setText("");
            		loadUsedAndEquipmentSorts();
				}else {
					searchLayout.setVisibility(View.VISIBLE);
				}
            }
        });

        title.setRightView(itemView);

    }


/******************************************跳转*************************************************************/
	 public static void launch(Context context, String projectECode, String projectName) {
	        Intent intent = new Intent(context, HouseSheBeiSheShiActivity.class);
	        if (!(context instanceof Activity)) {
	            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        }
	        intent.putExtra("projectECode",projectECode);
	        intent.putExtra("projectName",projectName);
	        context.startActivity(intent);
	    }


}
