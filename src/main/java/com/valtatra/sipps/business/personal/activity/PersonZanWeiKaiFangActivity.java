/*
 * Shows a placeholder layout under an image title bar, with a title chosen from the type extra
 * given to start.
 */
package com.valtatra.sipps.business.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import personal.adapter.HousingResourceAdapter;

public class PersonZanWeiKaiFangActivity extends BaseTitleActivity {

	public int type = 0;

	public View contentView;
	public ImageView iconView;
	public TextView titleText;
	public TextView subtitleText;
	public TextView hintText;
	public TextView actionText;

	public View emptyView;
	public RecyclerView recyclerView;
	public HousingResourceAdapter adapter;


	/**
	 * Stores type as an int extra that onCreate reads back. A non-Activity context gets
	 * FLAG_ACTIVITY_NEW_TASK, since it has no task to join.
	 */
	public static void start(Context context, int type) {
		Intent intent = new Intent(context, PersonZanWeiKaiFangActivity.class);
		if (!(context instanceof Activity)) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}

		intent.putExtra("type", type);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleBar.setBackgroundResource(R.mipmap.title_bg);

		// A missing extra reads as 0. Values 0, 1 and 2 each pick their own title, and any other
		// value, such as 5, falls back to 暂未开放.
		type = getIntent().getIntExtra("type", 0);
		if (type == 0) {
			setTitleText("我的账户");
		} else if (type == 1) {
			setTitleText("我的社区");
		} else if (type == 2) {
			setTitleText("我的邻居");
		} else {
			setTitleText("暂未开放");
		}

	}

	@Override
	public int getContentLayoutId() {
		return R.layout.layout_person_zanweikaifang;
	}


}
