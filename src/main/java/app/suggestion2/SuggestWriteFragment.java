/*
 * Fills in and sends the basic information of a suggestion: phone number, house, chosen sub-types
 * and a start/end time. initView builds the views, the date picker and the type list, presets the
 * user's name and phone, and sets a default end time. loadData then fetches houses and types for
 * houseKey. Tapping a type with children opens SuggestionSubTypeActivity with request code 1. Its
 * result updates selectedTypes, which is keyed by parent item id, and selectedCount, which decides
 * whether the time row is needed. The next button validates the form and shows a confirmation
 * listing the chosen items; confirming submits, and success moves SuggestionContentActivity to
 * step 1.
 */
package app.suggestion2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import user.UserInfo;

import app.suggestion2.api.FaceService;

import app.fragment.BaseLazyFragment;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.suggestion.SuggestionTypeAdapter;
import app.util2.DateUtils;
import app.util2.DialogUtil;
import app.util2.GsonUtil;
import app.util2.FormatUtil;
import app.util2.ToastUtils;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.suggestion.activity.SuggestionContentActivity;
import com.valtatra.sipps.business.suggestion.activity.SuggestionSubTypeActivity;
import com.valtatra.sipps.business.suggestion.body.SuggestSaveBasicRequestBody;
import com.valtatra.sipps.business.suggestion.body.TypeAndHouseRequestBody;
import com.valtatra.sipps.business.suggestion.model.SuggestSaveBasicModel;
import com.valtatra.sipps.business.suggestion.model.SuggestionHouse;
import com.valtatra.sipps.business.suggestion.model.SuggestionType;
import com.valtatra.sipps.business.suggestion.model.SuggestionTypeAndHouseModel;
import com.valtatra.sipps.framework.widget.OpenListView;

import dialog.SuggestConfirmDialog;

import options.OptionsData;

import picker.PickerHolder;

import user.session.LoginManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 倡议-填写基本信息
 */
public class SuggestWriteFragment extends BaseLazyFragment implements View.OnClickListener {
    public OpenListView typeListView;
    public TextView userNameText;
    public EditText phoneEdit;
    public TextView houseText;
    public TextView startTimeText;
    public TextView endTimeText;
    public Button nextButton;
    public LinearLayout timeLayout;

    /**
     * Key of the house set that loadTypeAndHouses requests; newInstance sets it, and it is reread
     * from the arguments when null.
     */
    public String houseKey;

    public SuggestionTypeAdapter typeAdapter;
    public OptionsData<SuggestionHouse> houseOptionsData;
    public PickerHolder pickerHolder;
    public OptionsPickerView<SuggestionHouse> housePicker;
    public Dialog pickerDialog;
    /**
     * Built once in initView by showTimePicker; the end-time click only calls show on it, so
     * initView must have run first.
     */
    public TimePickerView timePicker;

    // 默认报事时间:
    // 报事开始时间 -- 当前时间
    // 报事结束时间 -- 七天之持后
    public SuggestSaveBasicRequestBody requestBody = new SuggestSaveBasicRequestBody();
    /**
     * Number of entries in selectedTypes whose state is 0, kept in step by onActivityResult; above
     * 0 the time row is shown and the end date becomes required.
     */
    public int selectedCount = 0;

    // 选中的报事的分类
    public Map<String, SuggestionType> selectedTypes = new HashMap<>();
    /**
     * Filled from the server reply; null until loadTypeAndHouses succeeds, and the house click
     * checks for that.
     */
    public List<SuggestionHouse> houseList;

    private void submit() {
        DialogUtil.showProgressDialogRes(getContext(), R.string.loading);

        ServiceProvider.getService(FaceService.class)
                .request(requestBody)
                .enqueue(new ResponseCallback<SuggestSaveBasicModel>() {
                    @Override
                    public void onSuccess(SuggestSaveBasicModel model) {
                        DialogUtil.dismissProgressDialog();
                        // A null model ends here with the progress dialog already dismissed and no
                        // message shown.
                        if (model == null) return;
                        // On an ok reply the host activity is moved to step 1 with the new table
                        // id; a detached fragment skips this.
                        if (model.isOk()) {
                            // 成功
                            if (getActivity() == null) return;
                            ((SuggestionContentActivity) getActivity())
                                .showStep(1, model.getTableId());
                        } else {
                            ToastUtils.showShort(model.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        DialogUtil.dismissProgressDialog();
                        ToastUtils.showShort(errorMsg);
                    }
                });
    }

    private void bindListeners() {
        houseText.setOnClickListener(this);
        startTimeText.setOnClickListener(this);
        endTimeText.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        typeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is recorded before launching, so onActivityResult can use
                // getSelectedItem to find which parent the returned sub-type belongs to.
                typeAdapter.setSelectedPosition(position);
                List<SuggestionType> subItems = typeAdapter.getItem(position).getChildrenList();
                // Only parents with children open the sub-type screen; a tap on a childless type
                // changes nothing else.
                if (subItems != null && subItems.size() > 0) {
                    // Any earlier choice for this parent is passed along as JSON, or null if there
                    // is none, so the sub-type screen receives the previous selection.
                    SuggestionType selectedItem = selectedTypes.get(typeAdapter.getItem(position).getItemId()); //获取当前条目的子条目
                    SuggestionSubTypeActivity.launchFromFragment(SuggestWriteFragment.this,
                            GsonUtil.toJson2(subItems),
                            selectedItem == null ? null : GsonUtil.toJsonObject(selectedItem).toString(),
                            1);
                }
            }
        });
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit is copied, trimmed, into the request body, and the next button
                // validates that copy rather than the EditText.
                requestBody.setPhoneNumber(editable.toString().trim());
            }
        });
    }

    private void showHousePicker() {
        // The picker is rebuilt on each call, so it always lists the current houseList.
        housePicker = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = houseList.get(options1).getRoomName();
                houseText.setText(tx);
                // Only the first option level is used: the chosen index selects both the shown
                // room name and the resource code sent with the request.
                String resourcCode = houseList.get(options1).getResourcCode();
                requestBody.setResourcCode(resourcCode);
            }
        }).setLayoutRes(R.layout.layout_options_selector, new CustomListener() {
            @Override
            public void customLayout(View v) {

                final TextView titleText = (TextView) v.findViewById(R.id.title_txt);
                final TextView confirmText = (TextView) v.findViewById(R.id.confirm_txt);
                final TextView cancleText = (TextView) v.findViewById(R.id.cancel_txt);
                titleText.setText("请选择房屋");


                //确定按钮
                confirmText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData hands the current selection to onOptionsSelect before the
                        // picker closes; cancel just closes and keeps the previous house.
                        housePicker.returnData();
                        housePicker.dismiss();
                    }
                });

                //取消按钮
                cancleText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        housePicker.dismiss();
                    }
                });
            }
        }).isDialog(true).setOutSideCancelable(false).build();


        housePicker.setPicker(houseList);
        housePicker.show();
    }

    private void fillUserInfo() {
        UserInfo user = LoginManager.getInstance().getCurrentUser();
        // With no current user both the fields and the request stay empty, and the next button
        // will then ask for a phone number.
        if (user != null) {
            userNameText.setText(user.getUserName());
            // Setting the text also fires the phone TextWatcher, which writes the same number into
            // the request again.
            phoneEdit.setText(user.getPhoneNumber());
            requestBody.setUserName(user.getUserName());
            requestBody.setPhoneNumber(user.getPhoneNumber());
        }
    }

    private void showTimePicker() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Selectable dates run from tomorrow to ten years ahead, with only year, month and day
        // wheels shown.
        startDate.add(Calendar.DAY_OF_MONTH, 1);
        endDate.add(Calendar.YEAR, 10);
        //时间选择器
        timePicker = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A picked date is written as yyyy-MM-dd, e.g. "2030-05-01" with no time, while
                // the initView default also carries hours and minutes.
                endTimeText.setText(formatDate(date));
            }
        }).setRangDate(startDate, endDate)// 设置开始结束时间范围
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)

                .build();
        // The dialog is null unless the picker was built in dialog mode; only then are the bottom
        // placement and slide animation applied.
        Dialog mTimeDialog = timePicker.getDialog(); //获取dialog

        if (mTimeDialog != null) {
            android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(
                    android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
                    android.widget.FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            // The container is given full width, zero side margins and bottom gravity.
            timePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mTimeDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * 加载对应的房屋和建议分类
     */
    private void loadTypeAndHouses() {
        // A fragment rebuilt by the system loses the field but keeps its arguments, so the key is
        // recovered from there.
        if (houseKey == null && getArguments() != null) {
            houseKey = getArguments().getString("houseKey");
        }
        DialogUtil.showProgressDialogRes(getContext(), R.string.loading);
        ServiceProvider.getService(FaceService.class)
                .request(new TypeAndHouseRequestBody(houseKey))
                .enqueue(new ResponseCallback<SuggestionTypeAndHouseModel>() {
                    @Override
                    public void onSuccess(SuggestionTypeAndHouseModel model) {
                        DialogUtil.dismissProgressDialog();
                        if (model == null) return;
                        if (model.isOk()) {
                            // The first house is taken as the default, so with a single house no
                            // picker is needed and the resource code is already set.
                            houseList = model.getEmpjHouseList();
                            typeAdapter.setItems(model.getSuggestTypeList());
                            if (houseList != null && houseList.size() > 0) {
                                houseText.setText(houseList.get(0).getRoomName());
                                requestBody.setResourcCode(houseList.get(0).getResourcCode());
                            }
                        } else {
                            ToastUtils.showShort(model.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        DialogUtil.dismissProgressDialog();
                        ToastUtils.showShort(errorMsg);
                    }
                });
    }

    @Override
    public void loadData() {
        //加载房屋和建议分类
        loadTypeAndHouses();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            // This is the parent recorded in onItemClick; suggestionItem is its previous sub-type
            // choice, or null.
            SuggestionType selectedItem = typeAdapter.getSelectedItem();
            SuggestionType suggestionItem = selectedTypes.get(selectedItem.getItemId());
            SuggestionType chosenItem = GsonUtil.fromJson2(SuggestionType.class, data.getStringExtra("suggestion_sub_type"));

            // A null choice clears this parent: it is removed from the map and unticked in the
            // adapter.
            if (chosenItem == null) {
                // 取消选择
                if (suggestionItem != null && suggestionItem.getState() == 0) {
                    // The count drops only if the cleared choice had state 0.
                    selectedCount--;
                }
                selectedTypes.remove(selectedItem.getItemId());
                // 重置父节点
                if (typeAdapter.isItemSelected(selectedItem)) {
                    // The parent is toggled only when it is still ticked, so the toggle always
                    // ends in the unticked state.
                    typeAdapter.toggleItemAt(typeAdapter.getSelectedPosition());
                }
            } else {
                // 选择
                if (chosenItem.getState() == 0) {
                    // The count changes only when the state-0 status changes. For example, no
                    // choice → state 0 gives +1, state 0 → state 0 gives no change, and state 0 →
                    // state 1 gives −1 in the branch below.
                    if (suggestionItem == null || suggestionItem.getState() != 0) {
                        selectedCount++;
                    }
                } else {
                    if (suggestionItem != null && suggestionItem.getState() == 0) {
                        selectedCount--;
                    }
                }
                // put replaces any earlier choice, so each parent holds at most one sub-type.
                selectedTypes.put(selectedItem.getItemId(), chosenItem);
                // 选中该节点
                if (!typeAdapter.isItemSelected(selectedItem)) {
                    typeAdapter.toggleItemAt(typeAdapter.getSelectedPosition());
                }
            }

            // The time row follows the count after every returned result, including a cleared one.
            if (selectedCount > 0) {
                // 有选中选项, 则必填
                timeLayout.setVisibility(View.VISIBLE);
            } else {
                // 无需输入时间
                timeLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.launcher_house_txt:
                // The picker opens only with more than one house; with one house it is already
                // preset, and with none the tap does nothing.
                if (houseList != null && houseList.size() > 1) {
                    showHousePicker();
                }

                break;
            // Clicks on startTimeText are registered too but have no case, so they fall to default
            // and do nothing.
            case R.id.end_time_txt:
                timePicker.show();
                break;
            case R.id.next_step_btn:
                // Checks run in order (phone present, phone format, house, dates, parent chosen,
                // sub-types present, one sub-type per ticked parent), and the first failure shows
                // a toast and stops.
                if (TextUtils.isEmpty(requestBody.getPhoneNumber())) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (!FormatUtil.isValidMobile(requestBody.getPhoneNumber())) {
                    ToastUtils.showShort("手机号格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(requestBody.getResourcCode())) {
                    ToastUtils.showShort("请选择房屋");
                    return;
                }
                // 需要填上结束日期
                if (selectedCount > 0) {
                    // With state-0 items the start is now and the end is whatever endTimeText
                    // shows, which is either the seven-day default or a date from the picker.
                    String startTime = DateUtils.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd HH:mm");
                    requestBody.setStartDate(startTime);
                    requestBody.setEndDate(endTimeText.getText().toString());
                    if (TextUtils.isEmpty(requestBody.getEndDate())) {
                        ToastUtils.showShort("请选择结束日期");
                        return;
                    }
                } else {
                    // Without state-0 items both start and end are set to the current time.
                    requestBody.setStartDate(DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm"));
                    requestBody.setEndDate(DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm"));
                }
                if (typeAdapter.getSelectedItems().size() == 0) {
                    ToastUtils.showShort("请选择倡议项");
                    return;
                }
                if (selectedTypes.size() == 0) {
                    ToastUtils.showShort("请选择倡议分项");
                    return;
                }
                // 选的分项要与当前选择的分类对上
                for (SuggestionType selected : typeAdapter.getSelectedItems()) {
                    // Each ticked parent needs an entry in selectedTypes; a ticked parent without
                    // a sub-type blocks submission.
                    if (selectedTypes.get(selected.getItemId()) == null) {
                        ToastUtils.showShort("请选择倡议分项");
                        return;
                    }
                }
                // 已选分项
                requestBody.setSuggestTypes(new ArrayList<>(selectedTypes.values()));

                // Items are grouped by state 0 and state 1; any other state is sent but not
                // listed. Each line is prefixed with a newline and "◆", and deleteCharAt(0) drops
                // the leading newline, so A and B give "◆A\n◆B".
                StringBuilder allForUnhandle = new StringBuilder();
                StringBuilder allForOther = new StringBuilder();
                for (SuggestionType item : requestBody.getSuggestTypes()) {
                    if (item.getState() == 0) {
                        allForUnhandle.append("\n");
                        allForUnhandle.append("◆");
                        allForUnhandle.append(item.getItemName());
                    } else if (item.getState() == 1) {
                        allForOther.append("\n");
                        allForOther.append("◆");
                        allForOther.append(item.getItemName());
                    }
                }
                // An empty group is passed as null, and submit runs only from the dialog's confirm
                // callback.
                new SuggestConfirmDialog(getContext(),
                        allForUnhandle.length() > 0 ? allForUnhandle.deleteCharAt(0).toString() : null,
                        allForOther.length() > 0 ? allForOther.deleteCharAt(0).toString() : null,
                        new SuggestConfirmDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                submit();
                            }
                        }).show();

                break;
            default:
                break;
        }

    }

    /**
     * Gives the yyyy-MM-dd text that the date picker writes into endTimeText.
     */
    private String formatDate(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    public static SuggestWriteFragment newInstance(String houseKey) {
        SuggestWriteFragment fragment = new SuggestWriteFragment();
        // The key is stored both in the field and in the arguments, so the arguments still carry
        // it if the field is lost.
        fragment.houseKey = houseKey;
        Bundle args = new Bundle();
        args.putString("houseKey", houseKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        typeListView = (OpenListView) view.findViewById(R.id.options_lv);
        userNameText = (TextView) view.findViewById(R.id.launcher_name_txt);
        phoneEdit = (EditText) view.findViewById(R.id.launcher_phone_txt);
        houseText = (TextView) view.findViewById(R.id.launcher_house_txt);
        startTimeText = (TextView) view.findViewById(R.id.start_time_txt);
        endTimeText = (TextView) view.findViewById(R.id.end_time_txt);
        nextButton = (Button) view.findViewById(R.id.next_step_btn);
        timeLayout = (LinearLayout) view.findViewById(R.id.time_layout);
        //初始化日期选择器
        showTimePicker();
        //属性列表
        typeAdapter = new SuggestionTypeAdapter(getContext(), null);
        typeListView.setAdapter(typeAdapter);
        bindListeners();
        //初始化用户信息
        fillUserInfo();
        // The default end is seven days from now in yyyy-MM-dd HH:mm, which the next button sends
        // as is unless a date is picked.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        String endTime = DateUtils.formatDate(calendar.getTime(), "yyyy-MM-dd HH:mm");
        endTimeText.setText(endTime);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_content_write;
    }
}
