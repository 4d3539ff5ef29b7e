/*
 * Collects a house address in four levels (area, building, unit and room), each picked through
 * PersonSelectDataActivity, and submits the chosen room code with HouseApi.addHouse. A click on a
 * level is refused with a toast until the level above has a code. onActivityResult stores each
 * picked code and clears every level below it, so the stored codes come from one pick sequence. A
 * successful submission sets the user's owner state to 1, saves the user info through
 * AccountManager and closes the screen.
 */
package com.valtatra.sipps.business.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.personal.model.request.PersonAddHouseRequestModel;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import account.AccountManager;
import api.HouseApi;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import result.BaseResult;
import user.UserInfo;
import app.util2.ToastUtils;

/**
 * 添加房屋
 *
 */

public class PersonHouseAddActivity extends BaseTitleActivity implements View.OnClickListener {

    public TextView areaNameText;
    public TextView buildingNumText;
    public TextView unitNumText;
    public TextView houseNumText;
    public View submitButton;
    public View houseLayout;
    public View buildingLayout;
    public View unitLayout;
    public View roomLayout;

    /**
     * Codes of the chosen levels; null means not chosen yet. Each one is passed as the parent code
     * when picking the next level down.
     */
    public String areaCode;
    public String buildingCode;
    public String unitCode;
    public String roomCode;

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_personal_house_add;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        //设置标题栏文字
        setTitleText("添加房屋");

        initViews();

    }

    private void initViews() {

        areaNameText = findViewById(R.id.person_house_add_areaname);
        buildingNumText = findViewById(R.id.person_house_add_zhuangnum);
        unitNumText = findViewById(R.id.person_house_add_unitnum);
        houseNumText = findViewById(R.id.person_house_add_num);
        submitButton = findViewById(R.id.person_house_add_submit);
        houseLayout = findViewById(R.id.houseLinear);
        buildingLayout = findViewById(R.id.lzLinear);
        unitLayout = findViewById(R.id.dyLinear);
        roomLayout = findViewById(R.id.shLinear);

        houseLayout.setOnClickListener(this);
        buildingLayout.setOnClickListener(this);
        unitLayout.setOnClickListener(this);
        roomLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        houseLayout = findViewById(R.id.houseLinear);
        buildingLayout = findViewById(R.id.lzLinear);
        unitLayout = findViewById(R.id.dyLinear);
        roomLayout = findViewById(R.id.shLinear);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks are ignored, which leaves the earlier choices in place.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 0) {
                // Picking an area resets the building, unit and room codes and labels; without
                // this, a room from the previously chosen area could still be submitted.
                areaCode = data.getStringExtra("codeString");
                buildingCode = null;
                unitCode = null;
                roomCode = null;
                areaNameText.setText(data.getStringExtra("nameString"));
                buildingNumText.setText("");
                unitNumText.setText("");
                houseNumText.setText("");
            } else if (requestCode == 1) {
                // A new building clears the unit and room below it, as the area branch does one
                // level up.
                buildingCode = data.getStringExtra("codeString");
                unitCode = null;
                roomCode = null;
                buildingNumText.setText(data.getStringExtra("nameString"));
                unitNumText.setText("");
                houseNumText.setText("");
            } else if (requestCode == 2) {
                unitCode = data.getStringExtra("codeString");
                roomCode = null;
                unitNumText.setText(data.getStringExtra("nameString"));
                houseNumText.setText("");
            } else if (requestCode == 3) {
                // Room is the lowest level, so nothing below it needs clearing.
                roomCode = data.getStringExtra("codeString");
                houseNumText.setText(data.getStringExtra("nameString"));
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.houseLinear:
                // The area level has no parent, so an empty parent code is passed. The numbers 0
                // to 3 passed for each level are the same values onActivityResult branches on.
                PersonSelectDataActivity.start(getContext(), 0, "", 0);
                break;

            case R.id.lzLinear:
                if (areaCode != null) {
                    PersonSelectDataActivity.start(getContext(), 1, areaCode, 1);
                } else {
                    ToastUtils.showShort("请先选择小区");
                }
                break;
            case R.id.dyLinear:
                if (buildingCode != null) {
                    PersonSelectDataActivity.start(getContext(), 2, buildingCode, 2);
                } else {
                    ToastUtils.showShort("请先选择楼幢");
                }
                break;
            case R.id.shLinear:
                if (unitCode != null) {
                    PersonSelectDataActivity.start(getContext(), 3, unitCode, 3);
                } else {
                    ToastUtils.showShort("请先选择单元");
                }
                break;
            case R.id.person_house_add_submit:
                // Any upper-level pick clears roomCode, so a non-null roomCode means the full
                // area, building, unit and room chain was picked in order.
                if (roomCode != null) {
                    submitHouse();
                } else {
                    ToastUtils.showShort("请先选择房屋信息");
                }
                break;

        }

    }

    private void submitHouse() {
        //提交信息
        showLoadingDialog("数据提交中...");
        // Only the room code goes into the request; the area, building and unit codes are used
        // only for picking.
        PersonAddHouseRequestModel model = new PersonAddHouseRequestModel();
        model.setRoomeCode(roomCode);
        model.setInterfaceVersion(19000101L);
        ServiceProvider.getService(HouseApi.class).addHouse(model)
                .enqueue(new ResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(final BaseResult baseResult) {
                        // The progress dialog is dismissed before either branch, and on failure
                        // the form stays filled for another try.
                        PersonHouseAddActivity.dismissProgress(PersonHouseAddActivity.this);
                        if (baseResult.isOk()) {
                            // getHouseInfo and getHouseInfoRef both return the same themeHelper
                            // field, so the object saved next is the one just marked with owner
                            // state 1.
                            getHouseInfo(PersonHouseAddActivity.this).setOwnerState(1);
                            AccountManager.getInstance().saveUserInfo(getHouseInfoRef(PersonHouseAddActivity.this));
                            ToastUtils.showShort(baseResult.getInfo());
                            // Closing returns to the previous screen; when that screen is
                            // PersonHouseActivity, its onResume reloads the list from page 1.
                            finish();
                        } else {
                            ToastUtils.showShort(baseResult.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        PersonHouseAddActivity.dismissProgress(PersonHouseAddActivity.this);
                        ToastUtils.showShort(message);
                    }
                });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PersonHouseAddActivity.class);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * These static wrappers let the anonymous response callback reach instance members.
     */
    public static void dismissProgress(PersonHouseAddActivity context) {
        context.scheduleDismissDialog();
    }

    public static UserInfo getHouseInfo(PersonHouseAddActivity context) {
        return context.themeHelper;
    }

    public static UserInfo getHouseInfoRef(PersonHouseAddActivity context) {
        return context.themeHelper;
    }
}
