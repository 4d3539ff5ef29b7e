/*
 * Shows a prompt screen whose single button opens a dialog for choosing among three follow-up
 * screens. The dialog is created on the first tap, kept in the dialog field and shown again on
 * later taps. Its listener either starts the chosen activity or, on cancel, closes this screen as
 * well.
 */
package com.valtatra.sipps.business.personal.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.renzheng.activity.RenZhengFeiYeZhuActivity;
import com.valtatra.sipps.business.renzheng.activity.RenZhengRealNameActivity;
import com.valtatra.sipps.business.renzheng.activity.RenZhengYeZhuActivity;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import app.util2.DialogHelper;

public class PersonRenZhengTiShiActivity extends BaseTitleActivity {

	public View torenzhengButton;
	public Dialog dialog = null;


	private void initViews() {
		torenzhengButton = findViewById(R.id.renzheng_torenzenbt);
		torenzhengButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                showDialog();
			}
		});

	}
	/**
	 * The null check makes creation happen once; after that the same dialog and listener are
	 * reused, which is why both branches end in show.
	 */
	private void showDialog(){
		if (dialog == null) {
            dialog = DialogHelper.createRzfsNewDialog(PersonRenZhengTiShiActivity.this, new DialogHelper.AuthTypeListener() {
                @Override
                public void onSelect(Dialog dialog, int type) {
                    if (type == 1) {
                        RenZhengYeZhuActivity.startRenZhengYeZhuActivity(getContext());

                    } else if (type == 2) {
                        RenZhengFeiYeZhuActivity.start(getContext());
                    }else if (type == 3) {
						RenZhengRealNameActivity.launch(getContext());
					}
                    PersonRenZhengTiShiActivity.this.dialog.dismiss();
                }

                @Override
                public void onCancel(Dialog dialog) {
                    PersonRenZhengTiShiActivity.this.dialog.dismiss();
                    finish();
                }
            });
			dialog.show();
		} else {
			dialog.show();
		}



	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBarColor(R.color.color_app_theme);
		setTitleText("我的认证");

		initViews();
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.layout_person_zanweirenzheng;
	}

	public static void start(Context context) {
		Intent intent = new Intent(context, PersonRenZhengTiShiActivity.class);
		if (!(context instanceof Activity)) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

}
