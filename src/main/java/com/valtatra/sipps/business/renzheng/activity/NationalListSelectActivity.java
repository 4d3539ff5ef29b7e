/*
 * Shows a list of nationality names fetched from the server, sorted by first pinyin letter, and
 * returns the tapped name to the caller. onCreate calls initViews, which finds the views, attaches
 * a floating letter overlay to the window manager and calls setupNationalList; that sets the click
 * handler and starts loadNationals. The request callback rebuilds the shared nationals list and
 * letter set, hands the letters, list view and overlay to the side bar, and binds or refreshes the
 * adapter. The overlay added in initViews is removed in onDestroy.
 */
package com.valtatra.sipps.business.renzheng.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import api2.EstateApi;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.PinyinIndexComparator;
import app.util2.PinyinUtil;
import app.util2.ToastUtils;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.renzheng.model.National;
import com.valtatra.sipps.business.renzheng.model.request.NationalRequestModel;
import com.valtatra.sipps.business.renzheng.model.result.NationalData;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;
import com.valtatra.sipps.framework.widget.SideBar;

import adapter.NationalAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class NationalListSelectActivity extends BaseTitleActivity {

    public ListView listView;
    public SideBar sideBar;
    public TextView noDataView;
    public TextView positionTextView;

    public WindowManager windowManager;
    public RelativeLayout rootLayout;
    public NationalAdapter adapter;
    public String pendingCode;
    public String pendingName;
    public String pendingValue;
    /**
     * Rows shown by the list. They are rebuilt in place on each successful load, and a row's click
     * position indexes straight into this list.
     */
    public List<National> nationals = new ArrayList<>();
    /**
     * Distinct first letters of all names. As a TreeSet it iterates in ascending order, and that
     * order becomes the order of letters on the side bar.
     */
    public Set<String> pinyinIndexes = new TreeSet<>();

    private void setupNationalList() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is used directly as an index, so this list must stay in the
                // same order as the adapter's rows.
                National national = nationals.get(position);
                Intent intent = new Intent();
                // The caller reads the chosen name from the nationalName extra of the activity
                // result.
                intent.putExtra("nationalName", national.getValue());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        loadNationals();
    }

    private void initViews() {
        noDataView = findViewById(R.id.activity_contacts_nodata);

        sideBar = findViewById(R.id.activity_contacts_sideBar);
        //得到列表
        listView = findViewById(R.id.activity_contacts_lv);

        // Inflated with no parent because it is attached straight to the window manager, not to
        // the content layout.
        positionTextView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.textview_list_position, null);
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // A 240 by 240 pixel overlay that takes neither touches nor focus, so gestures still reach
        // the list and side bar beneath it.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                240,
                240,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );

        //浮层显示当前选中的首字母
        windowManager.addView(positionTextView, params);
        // Hidden at first; the side bar is given this view once data arrives.
        positionTextView.setVisibility(View.INVISIBLE);

        setupNationalList();
    }

    /**
     * 加载国籍列表
     */
    private void loadNationals() {
        // The dialog is dismissed in both onSuccess and onFailure, so each outcome clears it.
        showLoadingDialog("正在加载中...");
        NationalRequestModel model = new NationalRequestModel();
        model.setFieldName("NATIONALITY");
        model.setInterfaceVersion(19000101L);
        ServiceProvider.getService(EstateApi.class).selectNational(model)
                .enqueue(new ResponseCallback<NationalData>() {
                       @Override
                       public void onSuccess(NationalData responseData) {
                           LogUtil.d(GsonUtil.toJson2(responseData));
                           scheduleDismissDialog();
                           if (responseData.isOk()) {
                               // Both collections are emptied before refilling so that repeated
                               // loads do not stack duplicates. A not-ok response skips this and
                               // leaves them as they were.
                               nationals.clear();
                               pinyinIndexes.clear();
                               if (responseData.getSmParameterList() != null && responseData.getSmParameterList().size() > 0) {
                                   noDataView.setVisibility(View.GONE);
                                   for (int i = 0; i < responseData.getSmParameterList().size(); i++) {
                                       National national = new National();
                                       national.setValue(responseData.getSmParameterList().get(i));
                                       // Each name is tagged with its first pinyin letter, which
                                       // drives both the sort below and the side bar letters.
                                       String pinyinIndex = PinyinUtil.getFirstLetter(national.getValue());
                                       national.setPinyin_index(pinyinIndex);
                                       pinyinIndexes.add(pinyinIndex);
                                       nationals.add(national);
                                   }
                                   Collections.sort(nationals, new PinyinIndexComparator());
                                   /**
                                    * 获取首字母的集合
                                    */
                                   String x = "";
                                   // Joins the sorted distinct letters into one string. For
                                   // example, names whose first letters are Z, A, Z give a set
                                   // holding A and Z, so the side bar gets "AZ".
                                   for (String v : pinyinIndexes) {
                                       x += v;
                                   }
                                   char[] arr = x.toCharArray();
                                   sideBar.setLetters(arr);
                                   sideBar.setVisibility(View.VISIBLE);
                                   sideBar.setListView(listView);
                                   sideBar.setTextView(positionTextView);
                                   /**
                                    * 显示国籍列表,进行绑定数据源，指定Adapter
                                    */
                                   if (adapter == null) {
                                       // The adapter is built only on the first successful load
                                       // with data; later loads only notify the existing one.
                                       adapter = new NationalAdapter(getContext(), nationals);
                                       adapter.sort(nationals);
                                       listView.setAdapter(adapter);
                                   } else {
                                       adapter.notifyDataSetChanged();
                                   }
                               } else {
                                   // A missing or empty list hides the side bar and shows the
                                   // no-data text instead.
                                   sideBar.setVisibility(View.GONE);
                                   noDataView.setVisibility(View.VISIBLE);
                               }
                           } else {
                               // Server-reported failure: its message is shown and the current
                               // rows stay.
                               ToastUtils.showShort(responseData.getInfo());
                           }
                       }

                       @Override
                       public void onFailure(String msg) {
                           scheduleDismissDialog();
                           ToastUtils.showShort(msg);
                       }
                   }
                );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarColor(R.color.color_app_theme);
        setTitleText("选择国籍");

        initViews();
    }

    /**
     * 点击入口
     */
    public static void launch(Context context, int requestCode) {
        Intent intent = new Intent(context, NationalListSelectActivity.class);
        // Starting an activity from a non-Activity context needs the new-task flag, and no result
        // can come back, so requestCode is ignored on this path.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public void onDestroy() {
        // Detaches the overlay added in initViews. It belongs to the window manager rather than
        // the layout, so it is not removed along with the activity's views.
        windowManager.removeView(positionTextView);
        super.onDestroy();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_national_select;
    }
}
