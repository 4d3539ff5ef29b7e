/*
 * Shows a screen of three tappable rows, each opening a different activity, with a status icon
 * beside each row. The rows are wired once in onCreate through initViews. The icons are refreshed
 * on every onResume from three themeHelper states, so a change made in a launched screen shows up
 * when the user returns here. The static start method is the entry point from any Context.
 */
package com.valtatra.sipps.business.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.renzheng.activity.RenZhengRealNameActivity;
import com.valtatra.sipps.business.renzheng.activity.RenZhengYeZhuActivity;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

public class PersonRenZhengActivity extends BaseTitleActivity {

	public View yzrzLayout, fyzrzLayout, smrzLayout;
	public ImageView yzrzTypeImg, fyzrzTypeImg, smrzTypeImg;

	/**
	 * Runs from onCreate after the base class setup. Each listener only starts another activity
	 * and never finishes this one, so the user comes back here afterwards.
	 */
	private void initViews() {
		yzrzLayout = findViewById(R.id.person_renzheng_yzrz_linear);
		fyzrzLayout = findViewById(R.id.person_renzheng_fyzrz_linear);
		smrzLayout = findViewById(R.id.person_renzheng_smrz_linear);

		smrzTypeImg = findViewById(R.id.person_renzheng_smrz_typeimg);
		yzrzTypeImg = findViewById(R.id.person_renzheng_yzrz_typeimg);
		fyzrzTypeImg = findViewById(R.id.person_renzheng_fyzrz_typeimg);

		yzrzLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RenZhengYeZhuActivity.startRenZhengYeZhuActivity(getContext());
			}
		});

		fyzrzLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				PersonFeiYeZhuListActivity.start(getContext());
			}
		});

		smrzLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RenZhengRealNameActivity.launch(getContext());
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleBar.setBackgroundResource(R.mipmap.title_bg);
		setTitleText("我的认证");

		initViews();

	}


	/**
	 * Each state is compared with 1. Only 1 selects that row's own completed icon, and any other
	 * value, including 0, falls back to the shared ic_person_wrz_img icon. Doing this in onResume
	 * rather than onCreate refreshes the icons each time the screen returns to the foreground.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if(themeHelper.getRealNameState() == 1){
			smrzTypeImg.setImageResource(R.mipmap.sm_yrz_icon);
		}else {
			smrzTypeImg.setImageResource(R.mipmap.ic_person_wrz_img);
		}

		if(themeHelper.getOwnerState() == 1){
			yzrzTypeImg.setImageResource(R.mipmap.yzhu_yrz);
		}else {
			yzrzTypeImg.setImageResource(R.mipmap.ic_person_wrz_img);
		}

		if(themeHelper.getTenantState() == 1){
			fyzrzTypeImg.setImageResource(R.mipmap.fyzhu_yrz);
		}else {
			fyzrzTypeImg.setImageResource(R.mipmap.ic_person_wrz_img);
		}
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.layout_person_renzheng;
	}

	/**
	 * A non-Activity context has no task to join, so FLAG_ACTIVITY_NEW_TASK is added in that case
	 * only.
	 */
	public static void start(Context context) {
		Intent intent = new Intent(context, PersonRenZhengActivity.class);
		if (!(context instanceof Activity)) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

}
