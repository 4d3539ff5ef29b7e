/*
 * Shows one repair record's budget, settlement and payment details, along with two progress
 * markers. onCreate reads the deviceCode and confirmEcode extras that start puts in, then
 * initViews binds the views, sets up two tap handlers and finally calls loadDetail. loadDetail
 * posts both codes and receives the record asynchronously. On an ok reply it keeps the record in
 * repairDetail, fills the text views and colours the markers by busiState. A not-ok reply or a
 * failed call only shows a toast. The related-materials tap reads repairDetail, so it only acts
 * after a successful load has stored it.
 */
package com.valtatra.sipps.business.house.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.house.model.RepairWxzjDetail;
import com.valtatra.sipps.business.house.model.result.RepairWxzjDetailData;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import java.util.HashMap;
import java.util.Map;

import api3.EstateApi;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.util2.FormatUtil;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.ToastUtils;

public class HouseRepairWxzjActivity extends BaseTitleActivity {
    /**
     * deviceCode and confirmEcode are taken from the launching intent. They are sent unchanged in
     * the detail request and passed on to the screens opened from here.
     */
    private String deviceCode;
    private String confirmEcode;
    //    加载成功后解析后的数据
    private RepairWxzjDetail repairDetail;
    private TextView budgetPlanNoText;//预算方案号
    private TextView budgetPlanNameText;//预算方案名称
    private TextView maintenanceUnitText;//维修单位
    private TextView budgetAmountText;//预算金额
    private TextView maintainTypeText;//维修类型

    private TextView finalAccountsNoText;//结算方案号
    private TextView finalAccountsNameText;//结算方案名称
    private TextView finalAccountsAmountText;//结算金额
    private TextView bondAmountText;//保证金金额
    private TextView disburseText;//已支用金额
    /**
     * statusImage1/statusText1 and statusImage2/statusText2 form two step markers. They keep their
     * layout appearance unless busiState comes back as "2" or "3".
     */
    private ImageView statusImage1;
    private TextView statusText1;
    private ImageView statusImage2;
    private TextView statusText2;

    private View thirdPartyLayout;//第三方机构
    private View relatedMaterialsLayout;//关联材料信息

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("维修详情");
        deviceCode = getIntent().getStringExtra("deviceCode");
        confirmEcode = getIntent().getStringExtra("confirmEcode");
        // Must run after both extras are read, because initViews ends by calling loadDetail, which
        // puts confirmEcode and deviceCode into the request.
        initViews();
    }

    //        加载详情
    private void loadDetail() {
        // Dismissed on both the success and failure paths, so the dialog never outlives the call.
        showLoadingDialog("正在加载中...");
        Map<String, Object> requestModel = new HashMap<>();
        requestModel.put("confirmEcode", confirmEcode);
        requestModel.put("deviceCode", deviceCode);
        // A fixed value sent with every detail request; the two codes above are the only
        // per-record inputs.
        requestModel.put("interfaceVersion", 19000101);
        LogUtil.d(GsonUtil.toJson2(requestModel));
        ServiceProvider.getService(EstateApi.class).getRepairWxzjDetail(requestModel).enqueue(new ResponseCallback<RepairWxzjDetailData>() {
            @Override
            public void onSuccess(RepairWxzjDetailData data) {
                LogUtil.d(GsonUtil.toJson2(data));
                dismissLoading();
                // When isOk is false, the views keep their layout contents and repairDetail stays
                // as it was, which is null on the first load.
                if (data.isOk()) {
                    // Stored first so that the related-materials tap can later read
                    // getFinalAccountsNo from it.
                    repairDetail = data.getMtplRecordApplyInfo();
                    budgetPlanNoText.setText(data.getMtplRecordApplyInfo().getBudgetPlanNo());
                    budgetPlanNameText.setText(data.getMtplRecordApplyInfo().getBudgetPlanName());
                    maintenanceUnitText.setText(data.getMtplRecordApplyInfo().getMaintenanceUnit());
                    // The (Object) cast binds each amount to a formatMoney overload taking Object.
                    // The same formatting is used for all four amount fields.
                    budgetAmountText.setText(FormatUtil.formatMoney((Object) data.getMtplRecordApplyInfo().getBudgetAmountSum()));
                    maintainTypeText.setText(data.getMtplRecordApplyInfo().getMaintainPlanDecType());
                    finalAccountsNoText.setText(data.getMtplRecordApplyInfo().getFinalAccountsNo());
                    finalAccountsNameText.setText(data.getMtplRecordApplyInfo().getFinalAccountsName());
                    finalAccountsAmountText.setText(FormatUtil.formatMoney((Object) data.getMtplRecordApplyInfo().getFinalAccountsAmount()));
                    bondAmountText.setText(FormatUtil.formatMoney((Object) data.getMtplRecordApplyInfo().getBondAmount()));
                    disburseText.setText(FormatUtil.formatMoney((Object) data.getMtplRecordApplyInfo().getDisburse()));
                    // For "2", only the first step is drawn as reached: its icon changes, its
                    // label gets a background and white text, and the second step changes only its
                    // icon. Any state other than "2" or "3" leaves both markers as laid out.
                    if ("2".equals(data.getMtplRecordApplyInfo().getBusiState())) {
                        statusImage1.setImageResource(R.mipmap.icon_renzheng_wcbs_new);
                        statusText1.setBackgroundResource(R.mipmap.color_mingxi_bg_new);
                        statusText1.setTextColor(Color.parseColor("#FFFFFF"));
                        statusImage2.setImageResource(R.mipmap.ic_renzheng_wwcbs_new);
                    } else if ("3".equals(data.getMtplRecordApplyInfo().getBusiState())) {
                        statusImage1.setImageResource(R.mipmap.icon_renzheng_wcbs_new);
                        statusText1.setBackgroundResource(R.mipmap.color_mingxi_bg_new);
                        statusText1.setTextColor(Color.parseColor("#FFFFFF"));
                        statusImage2.setImageResource(R.mipmap.icon_renzheng_wcbs_new);
                        statusText2.setBackgroundResource(R.mipmap.color_mingxi_bg_new_round);
                        statusText2.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                } else {
                    ToastUtils.showShort(data.getInfo());
                }

            }

            @Override
            public void onFailure(String error) {
                dismissLoading();
                ToastUtils.showShort(error);
            }
        });
    }

    private void initViews() {
        budgetPlanNoText = findViewById(R.id.house_repair_wxzj_ysfah);
        budgetPlanNameText = findViewById(R.id.house_repair_wxzj_ysfamc);
        maintenanceUnitText = findViewById(R.id.house_repair_wxzj_wxdw);
        budgetAmountText = findViewById(R.id.house_repair_wxzj_ysje);
        maintainTypeText = findViewById(R.id.house_repair_wxzj_wxlx);
        finalAccountsNoText = findViewById(R.id.house_repair_wxzj_jsfah);
        finalAccountsNameText = findViewById(R.id.house_repair_wxzj_jsfamc);
        finalAccountsAmountText = findViewById(R.id.house_wxzj_jsje);
        bondAmountText = findViewById(R.id.house_wxzj_bzjje);
        disburseText = findViewById(R.id.house_wxzj_yzyje);
        statusImage1 = findViewById(R.id.img1);
        statusImage2 = findViewById(R.id.img2);
        statusText1 = findViewById(R.id.tv1);
        statusText2 = findViewById(R.id.tv2);
        thirdPartyLayout = findViewById(R.id.dsfjgqk_linear);
        relatedMaterialsLayout = findViewById(R.id.xgcl_linear);
        // Needs only confirmEcode, so it works even before the detail has loaded or if loading
        // failed.
        thirdPartyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HouseDiSanFangActivity.start(HouseRepairWxzjActivity.this.getContext(), confirmEcode);
            }
        });
        relatedMaterialsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the final accounts number from the loaded detail; until a load has
                // succeeded, the tap does nothing.
                if (repairDetail == null) {
                    return;
                }
                HouseRelationCaiLiaoActivity.start(getContext(), deviceCode, confirmEcode, repairDetail.getFinalAccountsNo());
            }
        });
        // Called last, because onSuccess writes into every field bound above and the tap handlers
        // must already be set.
        loadDetail();

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_house_repair_wxzj;
    }


    /**
     * Parameters come in the order confirmEcode then deviceCode, but the extras go under named
     * keys, so only the keys matter to onCreate. A non-Activity context gets
     * FLAG_ACTIVITY_NEW_TASK because Android requires a new task when starting an activity from
     * outside an Activity.
     */
    public static void start(Context context, String confirmEcode, String deviceCode) {
        Intent intent = new Intent(context, HouseRepairWxzjActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("deviceCode", deviceCode);
        intent.putExtra("confirmEcode", confirmEcode);
        context.startActivity(intent);
    }
}
