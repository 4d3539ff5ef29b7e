/*
 * Lets the user pick one entry from a server-loaded list at one of four levels, then hands the
 * chosen code and name back to the caller as an activity result. The type extra picks the level,
 * from 0 to 3. It sets the title, decides which HouseApi call runs, and decides which map keys are
 * read when an item is tapped. The code extra is the parent entry's code and is sent with every
 * request except the level-0 one. Each load shows a loading dialog, fills the shared adapter on
 * success, and schedules the dialog's dismissal on both success and failure.
 */
package com.valtatra.sipps.business.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.personal.model.request.SelectNumRequestModel;
import com.valtatra.sipps.business.personal.model.request.SelectUnitRequestModel;
import com.valtatra.sipps.business.personal.model.request.SelectZhuangRequestModel;
import com.valtatra.sipps.business.personal.model.result.PesonSelectAreaData;
import com.valtatra.sipps.business.personal.model.result.PesonSelectNumData;
import com.valtatra.sipps.business.personal.model.result.PesonSelectUnitData;
import com.valtatra.sipps.business.personal.model.result.PesonSelectZhuangData;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import java.util.Map;

import personal.adapter.SelectDataAdapter;
import api.HouseApi;
import listener.OnItemClickListener;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import request.AreaRequestModel;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.ToastUtils;

public class PersonSelectDataActivity extends BaseTitleActivity {

	public SelectDataAdapter adapter;
	public View emptyView;
	/**
	 * Level of the list, read from the type extra. Values 0 to 3 are handled; any other value
	 * leaves the title unset, loads nothing and makes a tap return empty strings.
	 */
	public int type = 0;
	public String code;//项目号，或楼幢或单元或户号
	public RecyclerView recyclerView;

	/**
	 * Level 0 sends an AreaRequestModel with no fields set, so it does not use code. In onSuccess
	 * the items go to the adapter before isOk is checked, so a response that is not ok still fills
	 * the list with whatever it carries and then shows its info text as a toast.
	 */
	private void loadProjects() {

		showLoadingDialog("正在加载中...");
		AreaRequestModel requestModel = new AreaRequestModel();
		HouseApi service = ServiceProvider.getService(HouseApi.class);

		service.listUnjoinedProjects(requestModel).enqueue(new ResponseCallback<PesonSelectAreaData>() {
			@Override
			public void onSuccess(PesonSelectAreaData result) {
				LogUtil.d(GsonUtil.toJson2(result));
				hideProjectLoading(PersonSelectDataActivity.this);
				adapter.setItems(result.getEmpjProjectInfoList());

				if (!result.isOk()) {
					ToastUtils.showShort(result.getInfo());
					return;
				}
				// The empty view is only ever hidden, and only when the list has at least one
				// item; nothing in this class makes it visible, so its starting state comes from
				// the layout.
				if (result.getEmpjProjectInfoList() != null && result.getEmpjProjectInfoList().size() > 0) {
					emptyView.setVisibility(View.GONE);
				}
			}

			@Override
			public void onFailure(String message) {
				hideProjectLoading(PersonSelectDataActivity.this);
				ToastUtils.showShort(message);
			}
		});
	}

	/**
	 * Same flow as loadProjects, but the request carries code as the project code, so code must
	 * hold the value returned by a level-0 pick. loadUnits and loadRooms chain the same way with
	 * the building and unit codes.
	 */
	private void loadBuildings() {
		showLoadingDialog("正在加载中...");
		SelectZhuangRequestModel requestModel = new SelectZhuangRequestModel();
		requestModel.setProjecteCode(code);
		// The same fixed interface version is set on the level 1 to 3 requests.
		requestModel.setInterfaceVersion(19000101L);
		HouseApi service = ServiceProvider.getService(HouseApi.class);

		service.listUnjoinedBuildings(requestModel).enqueue(new ResponseCallback<PesonSelectZhuangData>() {
			@Override
			public void onSuccess(PesonSelectZhuangData result) {
				LogUtil.d(GsonUtil.toJson2(result));
				hideBuildingLoading(PersonSelectDataActivity.this);
				adapter.setItems(result.getEmpjBuildingInfoList());

				if (!result.isOk()) {
					ToastUtils.showShort(result.getInfo());
					return;
				}
				if (result.getEmpjBuildingInfoList() != null && result.getEmpjBuildingInfoList().size() > 0) {
					emptyView.setVisibility(View.GONE);
				}
			}

			@Override
			public void onFailure(String message) {
				hideBuildingLoading(PersonSelectDataActivity.this);
				ToastUtils.showShort(message);
			}
		});
	}

	private void loadUnits() {
		showLoadingDialog("正在加载中...");
		SelectUnitRequestModel requestModel = new SelectUnitRequestModel();
		requestModel.setBuildingeCode(code);
		requestModel.setInterfaceVersion(19000101L);
		HouseApi service = ServiceProvider.getService(HouseApi.class);

		service.listUnjoinedUnits(requestModel).enqueue(new ResponseCallback<PesonSelectUnitData>() {
			@Override
			public void onSuccess(PesonSelectUnitData result) {
				LogUtil.d(GsonUtil.toJson2(result));
				hideUnitLoading(PersonSelectDataActivity.this);
				adapter.setItems(result.getEmpjUnitInfoList());

				if (!result.isOk()) {
					ToastUtils.showShort(result.getInfo());
					return;
				}
				if (result.getEmpjUnitInfoList() != null && result.getEmpjUnitInfoList().size() > 0) {
					emptyView.setVisibility(View.GONE);
				}
			}

			@Override
			public void onFailure(String message) {
				hideUnitLoading(PersonSelectDataActivity.this);
				ToastUtils.showShort(message);
			}
		});
	}

	private void loadRooms() {
		showLoadingDialog("正在加载中...");
		SelectNumRequestModel requestModel = new SelectNumRequestModel();
		requestModel.setUniteCode(code);
		requestModel.setInterfaceVersion(19000101L);
		HouseApi service = ServiceProvider.getService(HouseApi.class);

		service.listUnjoinedHouseNums(requestModel).enqueue(new ResponseCallback<PesonSelectNumData>() {
			@Override
			public void onSuccess(PesonSelectNumData result) {
				LogUtil.d(GsonUtil.toJson2(result));
				hideRoomLoading(PersonSelectDataActivity.this);
				adapter.setItems(result.getEmpjHouseInfoList());

				if (!result.isOk()) {
					ToastUtils.showShort(result.getInfo());
					return;
				}
				if (result.getEmpjHouseInfoList() != null && result.getEmpjHouseInfoList().size() > 0) {
					emptyView.setVisibility(View.GONE);
				}
			}

			@Override
			public void onFailure(String message) {
				hideRoomLoading(PersonSelectDataActivity.this);
				ToastUtils.showShort(message);
			}
		});
	}


	/**
	 * Builds the adapter with no items and the current type, wires the tap handler, then starts
	 * the load for the current level. type must already be read from the intent, which onCreate
	 * does before calling this.
	 */
	private void initViews() {
		recyclerView = (RecyclerView) findViewById(R.id.rvList);
		emptyView = findViewById(R.id.no_data_include);

		adapter = new SelectDataAdapter(this, null, type);
		recyclerView.setAdapter(adapter);
		recyclerView.setNestedScrollingEnabled(false);
		recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

		adapter.setItemListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				// Items are read as Maps, and each item must carry both keys for the current
				// level, because toString is called on each looked-up value. For example, at level
				// 2 a tapped item's uniteCode and unitName become the returned codeString and
				// nameString.
				Map item = (Map) adapter.getItem(position);
				String code = "";
				String name = "";
				if (getType(PersonSelectDataActivity.this) == 0) {
					code = item.get("projecteCode").toString();
					name = item.get("projectName").toString();
				} else if (getType(PersonSelectDataActivity.this) == 1) {
					code = item.get("buildingeCode").toString();
					name = item.get("buildingName").toString();
				} else if (getType(PersonSelectDataActivity.this) == 2) {
					code = item.get("uniteCode").toString();
					name = item.get("unitName").toString();
				} else if (getType(PersonSelectDataActivity.this) == 3) {
					code = item.get("roomeCode").toString();
					name = item.get("roomName").toString();
				}

				Intent intent = new Intent();
				intent.putExtra("codeString", code);
				intent.putExtra("nameString", name);
				// This is the only result set here; backing out instead leaves the default
				// cancelled result with no extras.
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		});

		if (type == 0) {
			setTitleText("选择小区");
			loadProjects();
		} else if (type == 1) {
			setTitleText("选择楼幢");
			loadBuildings();
		} else if (type == 2) {
			setTitleText("选择单元");
			loadUnits();
		} else if (type == 3) {
			setTitleText("选择室号");
			loadRooms();
		}
	}

	private static int getType(PersonSelectDataActivity instance) {
		return instance.type;
	}

	/**
	 * Each of the four hide helpers only calls scheduleDismissDialog, so every load ends its
	 * loading dialog the same way whether the call succeeded or failed.
	 */
	private static void hideProjectLoading(PersonSelectDataActivity instance) {
		instance.scheduleDismissDialog();
	}

	private static void hideBuildingLoading(PersonSelectDataActivity instance) {
		instance.scheduleDismissDialog();
	}

	private static void hideUnitLoading(PersonSelectDataActivity instance) {
		instance.scheduleDismissDialog();
	}

	private static void hideRoomLoading(PersonSelectDataActivity instance) {
		instance.scheduleDismissDialog();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBarColor(R.color.color_app_theme);

		// Both extras are read before initViews, because it uses them to build the adapter and the
		// request. A missing type defaults to level 0, and a missing code stays null.
		type = getIntent().getIntExtra("type", 0);
		code = getIntent().getStringExtra("code");

		initViews();


	}

	@Override
	public int getContentLayoutId() {
		return R.layout.layout_person_select_data;
	}

	/**
	 * Only an Activity gets the result back; any other context starts the picker in a new task and
	 * requestCode is unused.
	 */
	public static void start(Context context, int type, String code, int requestCode) {
		Intent intent = new Intent(context, PersonSelectDataActivity.class);
		if (!(context instanceof Activity)) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		intent.putExtra("type", type);
		intent.putExtra("code", code);
		if (context instanceof Activity) {
			((Activity) context).startActivityForResult(intent, requestCode);
		} else {
			context.startActivity(intent);
		}
	}

}
