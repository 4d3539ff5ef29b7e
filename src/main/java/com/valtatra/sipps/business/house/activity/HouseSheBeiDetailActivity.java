/*
 * Shows the details of one equipment record, identified by the tableId and sortECode extras that
 * launch puts on the Intent. onCreate reads those extras, and bindViews looks up the views and
 * then starts loadDetail, whose response fills the text views and the five star images. Tapping
 * the call row passes two permission stages. First a PermissionChecker check opens an explanatory
 * dialog, then requestCallPermissionAndDial checks CALL_PHONE, and only after both does
 * showCallDialog offer to dial the maintenance number. onRequestPermissionsResult passes system
 * results back to PermissionChecker so its listener gets them.
 */
package com.valtatra.sipps.business.house.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import api3.EstateApi;

import androidx.annotation.NonNull;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.house.model.result.SheBeiDetailData;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import java.util.HashMap;
import java.util.Map;

import app.house.listeners.HouseSheBeiDetailListener;

import io.reactivex.functions.Consumer;

import app.network.ResponseCallback;
import app.network.ServiceProvider;

import app.util2.DateUtils;
import app.util2.DialogHelper;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.PermissionChecker;
import app.util2.PermissionHelper;
import app.util2.ToastUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class HouseSheBeiDetailActivity extends BaseTitleActivity{


	@Override
	public int getContentLayoutId() {
		return R.layout.layout_house_shebei_detail;
	}


	public TextView projectNameText;
	public TextView parentNameText;
	public TextView sortNameText;
	public TextView deviceNameText;
	public TextView devicePositionText;
	public TextView deviceNumberText;
	public TextView manufacturerText;
	public TextView maintenanceNameText;
	public TextView maintenanceContactsText;
	public TextView maintenanceTelText;
	public TextView lastMaintenanceDateText;
	public TextView maintenanceCycleText;
	public TextView nextInspectionDateText; 
	public TextView inspectionCycleText;
	public View callPhoneLayout;
	/**
	 * Read from the Intent in onCreate and sent unchanged as the sortECode request parameter.
	 */
	public String sortECode;
	/**
	 * Read from the Intent with a default of 0, so a launch without this extra still sends a
	 * request with tableId 0.
	 */
	public long tableId;
	public ImageView star1Image, star2Image, star3Image, star4Image, star5Image;
	/**
	 * Index i holds star i+1, filled in bindViews; the rating code in loadDetail indexes this
	 * array directly to paint stars from left to right.
	 */
	public ImageView[] starImages = new ImageView[5];
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleBar.setBackgroundResource(R.mipmap.title_bg);
		setTitleText("设施设备详情");
		sortECode = getIntent().getStringExtra("sortECode");
		tableId = getIntent().getLongExtra("tableId",0);
		// bindViews both binds the views and starts the detail request, so one request goes out
		// per onCreate.
		bindViews();
	} 
	private void bindViews( ) {
		projectNameText = (TextView) findViewById(R.id.shebei_xqmc);
		parentNameText = (TextView) findViewById(R.id.shebei_yjflmc);
		sortNameText = (TextView) findViewById(R.id.shebei_ejflmc);
		deviceNameText = (TextView) findViewById(R.id.shebei_wxdxmc);
		devicePositionText = (TextView) findViewById(R.id.shebei_address);
		deviceNumberText = (TextView) findViewById(R.id.shebei_sssbbh);
		manufacturerText = (TextView) findViewById(R.id.shebei_changjia);
		maintenanceNameText = (TextView) findViewById(R.id.shebei_wbdw);
		maintenanceContactsText = (TextView) findViewById(R.id.shebei_wbdwlxr);
		maintenanceTelText = (TextView) findViewById(R.id.shebei_wbdwphone);
		lastMaintenanceDateText = (TextView) findViewById(R.id.shebei_scwbsj);
		maintenanceCycleText = (TextView) findViewById(R.id.shebei_wbzq);
		nextInspectionDateText = (TextView) findViewById(R.id.shebei_xcnjrq);
		inspectionCycleText = (TextView) findViewById(R.id.shebei_xjzq);
		callPhoneLayout = findViewById(R.id.shebei_call_phone_linear);
		callPhoneLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When PHONE_PERMISSIONS are missing the tap only shows the explanation dialog and
				// does not dial; the separate CALL_PHONE check comes later in
				// requestCallPermissionAndDial.
				if(! PermissionChecker.getInstance().hasPermissions(HouseSheBeiDetailActivity.this, PermissionChecker.PHONE_PERMISSIONS)){
					showCallPermissionDialog();
				}else{
					// The number is whatever loadDetail last put into maintenanceTelText; an empty
					// value skips dialing altogether.
					if (maintenanceTelText.getText().toString() != null && !"".equals(maintenanceTelText.getText().toString())) {
						dialPhone(HouseSheBeiDetailActivity.this, maintenanceTelText.getText().toString());
					}
				}
			}
		});
		//头部星星控件
		star1Image = (ImageView) findViewById(R.id.xx1);
		star2Image = (ImageView) findViewById(R.id.xx2);
		star3Image = (ImageView) findViewById(R.id.xx3);
		star4Image = (ImageView) findViewById(R.id.xx4);
		star5Image = (ImageView) findViewById(R.id.xx5);
		// The array order must match star position, because the rating loop fills stars by index.
		starImages[0] = star1Image;
		starImages[1] = star2Image;
		starImages[2] = star3Image;
		starImages[3] = star4Image;
		starImages[4] = star5Image;
		// Loading starts only after starImages is filled, since the response handler writes into
		// that array.
		loadDetail();
	}
	
	private void loadDetail(){
		showLoadingDialog("正在加载中...");
		Map<String, Object> params = new HashMap<>();
		// interfaceVersion is a fixed value sent with each request, alongside the two identifiers
		// taken from the Intent.
		params.put("interfaceVersion",19000101);
		params.put("tableId",tableId);
		params.put("sortECode",sortECode);
		ServiceProvider.getService(EstateApi.class).getEquipmentDetail(params)
                .enqueue(new ResponseCallback<SheBeiDetailData>() {
                    @Override
                    public void onSuccess(SheBeiDetailData data) {
                        LogUtil.d(GsonUtil.toJson2(data));
                        // The fields below are filled inside dismissDialogThen's callback, not directly
                        // in onSuccess.
                        HouseSheBeiDetailActivity.this.dismissDialogThen(new BaseTitleActivity.Callback() {
                        	@Override
                        	public void onComplete() {
                        		// When isOk is false no view is changed and the server's info text
                        		// is shown as a toast instead.
                        		if(data.isOk()){
                    				projectNameText.setText(data.getEquipmentInfoApp().getProjectName());
                    				parentNameText.setText(data.getEquipmentInfoApp().getParentname());
                    				sortNameText.setText(data.getEquipmentInfoApp().getSortName());
                    				deviceNameText.setText(data.getEquipmentInfoApp().getDeviceName());
                    				devicePositionText.setText(data.getEquipmentInfoApp().getDevicePosition());
                    				deviceNumberText.setText(data.getEquipmentInfoApp().getDeviceNumber());
                    				manufacturerText.setText(data.getEquipmentInfoApp().getManufacturer());
                    				maintenanceNameText.setText(data.getEquipmentInfoApp().getMaintenanceName());
                    				maintenanceContactsText.setText(data.getEquipmentInfoApp().getMaintenanceContacts());
                    				maintenanceTelText.setText(data.getEquipmentInfoApp().getMaintenanceTel());
                    				lastMaintenanceDateText.setText(data.getEquipmentInfoApp().getLastTimeMaintenanceDate());
                    				maintenanceCycleText.setText(data.getEquipmentInfoApp().getMaintenanceCycle());
                    				// Only this date is passed through DateUtils.format with a
                    				// source and a target pattern; the other dates are shown
                    				// exactly as received.
                    				nextInspectionDateText.setText(DateUtils.format(data.getEquipmentInfoApp().getNextInspectionDate()
											,"yyyy/MM/dd HH:mm:ss","yyyy-MM-dd"));
                    				inspectionCycleText.setText(data.getEquipmentInfoApp().getInspectionCycle());
                    				// The level counts half stars: every 2 points fill one star
                    				// with ic_xx_xz, and an odd remainder marks the next star with
                    				// ic_xx_bkx. For example, 7 gives 7/2 = 3 full stars at
                    				// indexes 0 to 2 and 7%2 = 1 half star at index 3.
                    				int starlevel = data.getEquipmentInfoApp().getStarLevel();
                        			// A level of 0 or below leaves all five images as the layout
                        			// defines them.
                        			if(starlevel>0){
                        				int solidstarnum = starlevel/2;
                        				int halfstarnum  = starlevel%2;
                        				for(int i = 0 ; i<solidstarnum ; i++){
                        					starImages[i].setImageResource(R.mipmap.ic_xx_xz);
                        				}
                        				if(halfstarnum == 1){
                        					starImages[solidstarnum].setImageResource(R.mipmap.ic_xx_bkx);
                        				}
                        			}
								}else{
                        		    ToastUtils.showShort(data.getInfo());
                        		}
                        	}
                        });
                    }

                    @Override
                    public void onFailure(String message) {
                        HouseSheBeiDetailActivity.this.dismissDialogThen(new BaseTitleActivity.Callback() {
                        	@Override
                        	public void onComplete() {
                        		// On failure the detail views keep their current content and only
                        		// the message is shown.
                        		ToastUtils.showShort(message);
                        	}
                        });
                    }
                });
    	
	}


	/**
	 * Kept in a field so both button handlers, which run later, dismiss the same dialog instance
	 * that was shown.
	 */
	public Dialog callPermissionDialog;
	//去打电话
	public void showCallPermissionDialog() {
		// Cancel only closes the dialog. Agree closes it and asks PermissionChecker for
		// PHONE_PERMISSIONS, handing the outcome to a HouseSheBeiDetailListener built on this
		// activity.
		callPermissionDialog = DialogHelper.createTwoButtonDialog(this, (CharSequence) null,
				(CharSequence) "方便您直接跳转到电话页面联系,将需要您授权拨打电话权限,您可以在使用后通过系统解除授权.", "取消", "同意并确认", v -> {
					DialogHelper.dismissDialog(callPermissionDialog);
				}, v -> {
					DialogHelper.dismissDialog(callPermissionDialog);
					PermissionChecker.getInstance().requestPermissions(this, PermissionChecker.PHONE_PERMISSIONS,
							new HouseSheBeiDetailListener(this));
				});
		DialogHelper.showDialog(callPermissionDialog);
	}

	/**
	 * Static entry point that forwards to the private requestCallPermissionAndDial on the given
	 * activity; the call-row click handler uses it.
	 */
	public static void dialPhone(HouseSheBeiDetailActivity a, String phone) {
		a.requestCallPermissionAndDial(phone);
	}

	/**
	 * Static entry point that forwards to the private showCallDialog; the RxPermissions consumer
	 * uses it once CALL_PHONE is granted.
	 */
	public static void showCallDialogFor(HouseSheBeiDetailActivity a, String phone) {
		a.showCallDialog(phone);
	}

	public Dialog callDialog;

	/**
	 * Cancel just closes the dialog. Call closes it and starts ACTION_CALL with a tel: URI, which
	 * Android carries out only when CALL_PHONE is granted. Within this class the method is reached
	 * only after that permission is found or granted.
	 */
	private void showCallDialog(final String phone) {
		callDialog = DialogHelper.createTwoButtonDialog(this, (CharSequence) null, (CharSequence) phone, "取消", "呼叫", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DialogHelper.dismissDialog(callDialog);
			}
		}, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DialogHelper.dismissDialog(callDialog);
				Intent intent = new Intent(Intent.ACTION_CALL);
				Uri data = Uri.parse("tel:" + phone);
				intent.setData(data);
				startActivity(intent);
			}
		});
		DialogHelper.showDialog(callDialog);
	}

	/**
	 * The Disposable returned by subscribe is not kept, which is what the CheckResult suppression
	 * covers.
	 */
	@SuppressLint("CheckResult")
	private void requestCallPermissionAndDial(final String phone) {
		// If CALL_PHONE is already held the call dialog opens at once. Otherwise RxPermissions
		// asks for it and opens the dialog only when the result is true, so a denial does nothing
		// further.
		if (PermissionHelper.hasPermission(getContext(), Manifest.permission.CALL_PHONE)) {
			showCallDialog(phone);
		} else {
			new RxPermissions(this)
					.request(Manifest.permission.CALL_PHONE)
					.subscribe(new Consumer<Boolean>() {
						@Override
						public void accept(Boolean aBoolean) throws Exception {
							if (aBoolean) {
								showCallDialogFor(HouseSheBeiDetailActivity.this, phone);
							}
						}
					});
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwarding the result is what lets PermissionChecker deliver it to the listener passed
		// in showCallPermissionDialog.
		PermissionChecker.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
	}

	/**
	 * The extra keys here must match the ones onCreate reads. FLAG_ACTIVITY_NEW_TASK is added
	 * because Android requires it when an activity is started from a context that is not an
	 * Activity.
	 */
	public static void launch(Context context, long tableId,String sortECode) {
		Intent intent = new Intent(context, HouseSheBeiDetailActivity.class);
		if (!(context instanceof Activity)) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		intent.putExtra("tableId",tableId);
		intent.putExtra("sortECode",sortECode);
		context.startActivity(intent);
	}


}
