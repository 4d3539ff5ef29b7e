/*
 * Shows a "司法资讯" screen with a banner and four tappable sections. onCreate sets the title and
 * calls initViews. initViews finds the views, registers this activity as their click listener and
 * fills legalModels with three fixed entries. It then calls initBanner, which binds those entries
 * to BannerLegalAdapter. Tapping any banner item opens BrokenActivity.
 */
package com.valtatra.sipps.business.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.valtatra.sipps.R;
import com.valtatra.sipps.business.home.model.LegalConsulDataModel;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import app.home.list.BannerLegalAdapter;

import java.util.ArrayList;
import java.util.List;

public class LegalConsulActivity extends BaseTitleActivity implements View.OnClickListener {

    public Banner banner;
    public LinearLayout accusingLayout;
    public LinearLayout creditSearchLayout;
    public LinearLayout whitePaperLayout;
    public LinearLayout caseLayout;

    /**
     * Created and filled in initViews before initBanner passes it to the adapter.
     */
    public List<LegalConsulDataModel> legalModels;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_legal_consul;
    }

    /**
     * A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK to start an activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LegalConsulActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("司法资讯");
        initViews();
    }

    public void initBanner() {
        // The lifecycle observer ties the banner to this activity's lifecycle.
        banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(new BannerLegalAdapter(legalModels, this))
                .setIndicator(new CircleIndicator(this));
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // The item data and position are ignored, so every banner item opens the same
                // screen.
                BrokenActivity.start((Context) LegalConsulActivity.this);
            }
        });
    }

    private void initViews() {
        banner = findViewById(R.id.legal_banner);
        accusingLayout = findViewById(R.id.legal_accusing);
        creditSearchLayout = findViewById(R.id.legal_credit_search);
        whitePaperLayout = findViewById(R.id.legal_white_paper);
        caseLayout = findViewById(R.id.legal_case);

        accusingLayout.setOnClickListener(this);
        creditSearchLayout.setOnClickListener(this);
        whitePaperLayout.setOnClickListener(this);
        caseLayout.setOnClickListener(this);

        // The list must be complete before initBanner runs, since the adapter is built from it
        // there.
        legalModels = new ArrayList<>();

        LegalConsulDataModel legalModel = new LegalConsulDataModel();
        legalModel.setImgUrl(R.mipmap.ic_house_img_item);
        legalModel.setName("测试");
        legalModel.setCaseOf("34.89万元");
        legalModel.setAddress("某某省某某市某某区示例大道1号示例花园3号楼101室");
        legalModel.setIdCard("26472t586925692365925692");

        LegalConsulDataModel legalModel1 = new LegalConsulDataModel();
        legalModel1.setImgUrl(R.mipmap.court_test_head);
        legalModel1.setName("测试1");
        legalModel1.setCaseOf("63.89万元");
        legalModel1.setAddress("某某区示例大道1号示例花园3号楼101室");
        legalModel1.setIdCard("3497y5295y2958u525u");

        LegalConsulDataModel legalModel2 = new LegalConsulDataModel();
        legalModel2.setImgUrl(R.mipmap.court_logo);
        legalModel2.setName("测试2");
        legalModel2.setCaseOf("45.89万元");
        legalModel2.setAddress("示例花园3号楼101室");
        legalModel2.setIdCard("7528756298562562952");

        legalModels.add(legalModel);
        legalModels.add(legalModel1);
        legalModels.add(legalModel2);

        initBanner();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.legal_accusing:
                break;
            case R.id.legal_credit_search:
                break;
            case R.id.legal_white_paper:
                break;
            case R.id.legal_case:
                break;
        }
    }
}
