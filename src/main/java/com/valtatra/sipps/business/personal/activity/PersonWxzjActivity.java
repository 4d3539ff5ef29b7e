/*
 * Hosts a WxzjFragment under an image title bar and, as the fragment's ResultListener, rewrites
 * the title with the count string it reports.
 */
package com.valtatra.sipps.business.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valtatra.sipps.R;
import com.valtatra.sipps.framework.base.activity.BaseTitleFragmentActivity;

import business.wxzj.WxzjFragment;

public class PersonWxzjActivity extends BaseTitleFragmentActivity implements WxzjFragment.ResultListener {

	public WxzjFragment wxzjFragment;

	public static void start(Context context) {

		Intent intent = new Intent(context, PersonWxzjActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		titleBar.setBackgroundResource(R.mipmap.title_bg);
		setTitleText("维修资金");
		wxzjFragment = new WxzjFragment(1);
		showFragment(wxzjFragment);
	}

	@Override
	public void onResult(String count) {
		if ("0".equals(count)) {
			titleBar.setTitle("维修资金");
		} else {
			titleBar.setTitle("维修资金（"+count+"条）");
		}
	}
}
