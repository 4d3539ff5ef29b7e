/*
 * Shows either the tenants (type 1) or the family members (any other type) registered to one room,
 * and lets the user remove them or approve pending ones. onCreate reads the type and room id from
 * the Intent, builds the views and listeners, then loadData fills personList from FamilyApi and
 * switches between the list and the empty-state layout. Removal starts from a swipe-menu action on
 * one row or, in edit mode, from checked rows plus a confirmation dialog. Each successful delete
 * or approval call ends by calling loadData again, so the screen always re-syncs with the server
 * after a change.
 */
package com.valtatra.sipps.business.personal.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.personal.model.request.DeleFamilayAndZkRequestModel;
import com.valtatra.sipps.business.personal.model.request.FamilayAndZkRequestModel;
import com.valtatra.sipps.business.personal.model.request.ToBeCnFamilyAndZkRequestModel;
import com.valtatra.sipps.business.personal.model.result.PersonZkAndFaimalyData;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;
import com.valtatra.sipps.framework.base.activity.title.DefaultTitle;
import com.valtatra.sipps.framework.widget.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import personal.adapter.FamilyMemberAdapter;
import api.FamilyApi;
import result.BaseResult;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import swipemenu.SwipeMenu;
import app.util2.ActivityUtil;
import app.util2.DialogHelper;
import app.util2.UiUtil;
import app.util2.ToastUtils;

/**
 * 我的租客和我的家庭成员页面
 */
public class PersonZkAndFaimalyActivity extends BaseTitleActivity implements View.OnClickListener {


    /**
     * Swipeable list whose menu action deletes a single row; item clicks either open the review
     * dialog or toggle selection, depending on editMode.
     */
    public SwipeMenuListView listView;
    /**
     * Holds whichever confirm or review dialog is currently shown; both dialog builders dismiss
     * the previous one before replacing it.
     */
    public Dialog progressDialog;
    public Dialog confirmDialog;
    public FamilyMemberAdapter adapter;
    public TextView delTxt;
    public CheckBox selectAllBox;

    public RelativeLayout selectDelLayout;
    /**
     * 1 selects tenants; any other value, including the default 0 when the extra is missing,
     * selects family members.
     */
    public int personType = 0;
    public long roomId = 0L;
    /**
     * Assigned just before a dialog message is built, so it is null until the first such message.
     */
    public String personTypeName;
    /**
     * Stays null until onTitleInitialized runs, which is why deleteRecords checks it before
     * toggling the title icons.
     */
    public DefaultTitle title;
    public FamilyApi personApi;
    public LinearLayout noDataLayout;
    public int pageState = 1;
    /**
     * True while the multi-select bar is shown; it decides whether a row click toggles selection
     * or opens the review dialog.
     */
    public boolean editMode = false;
    /**
     * The same list instance is given to the adapter, and loadData clears and refills it in place
     * rather than replacing it.
     */
    public List<PersonZkAndFaimalyData.SmPersonRegisterListBean> personList = new ArrayList<>();

    @Override
    public int getContentLayoutId() {
        // Layout resource supplied to the base activity for the page content.
        return R.layout.activity_person_zk_and_faimaly;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        // Keys "type" and "roomId" must match the extras written by start().
        personType = getIntent().getIntExtra("type", 0);
        roomId = getIntent().getLongExtra("roomId", 0);
        if (personType == 1) {
            setTitleText("我的租客");
        } else {
            setTitleText("我的家庭成员");
        }

        // Views are looked up first because initListeners attaches listeners to listView and
        // selectAllBox.
        initViews();
        initListeners();

        // The API must exist before loadData runs, since loadData uses it immediately.
        personApi = ServiceProvider.getService(FamilyApi.class);
        loadData();
    }


    private void initViews() {
        listView = findViewById(R.id.message_listView);
        delTxt = findViewById(R.id.del_txt);
        noDataLayout = findViewById(R.id.no_data_layout);
        selectDelLayout = findViewById(R.id.select_del_layout);
        selectDelLayout.setVisibility(View.GONE);
        selectAllBox = findViewById(R.id.select_all_cb);
        adapter = new FamilyMemberAdapter(this, personList, false);
        listView.setAdapter(adapter);
        delTxt.setOnClickListener(this);

    }


    @Override
    public void onTitleInitialized(final DefaultTitle title) {
        super.onTitleInitialized(title);
        this.title = title;
        // 15 dp is converted to pixels so both title icons get the same touch padding on every
        // screen density.
        int paddingSize = UiUtil.dpToPx(15);
        final ImageView rightImageView = new ImageView(this);
        rightImageView.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
        rightImageView.setImageResource(R.mipmap.ic_del_1);
        rightImageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Enters edit mode: hides the delete icon (right view 0), shows the close icon (right view
        // 1), reveals the select bar and starts with nothing selected.
        rightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                title.setRightViewVisible(0, false);
                title.setRightViewVisible(1, true);
                selectDelLayout.setVisibility(View.VISIBLE);
                adapter.setSelectable(true);
                adapter.clearSelection();
                editMode = true;
                selectAllBox.setChecked(false);
            }
        });

        final ImageView closeImg = new ImageView(this);
        closeImg.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
        closeImg.setImageResource(R.mipmap.ic_x);
        closeImg.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Leaves edit mode by reversing every step of the delete icon's handler, so the two
        // handlers must be kept in step.
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                title.setRightViewVisible(0, true);
                title.setRightViewVisible(1, false);
                selectDelLayout.setVisibility(View.GONE);
                adapter.setSelectable(false);
                adapter.clearSelection();
                selectAllBox.setChecked(false);
                editMode = false;
            }
        });
        // Right view 0 is the delete icon and 1 is the close icon; only one of them is visible at
        // a time, starting with the delete icon.
        title.setRightView(rightImageView, closeImg);
        title.setRightViewVisible(1, false);
    }

    private void initListeners() {
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Marks the swiped row as selected, then sends only that row's tableId, so a swipe
                // removes one record without the confirmation dialog.
                adapter.setSelectedPosition(position);
                deleteRecords(Collections.singletonList(adapter.getItem(position).getTableId()));
                return false;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!editMode) {
                    // Only rows whose state is "2" open the review dialog; a click on any other
                    // row does nothing outside edit mode.
                    if ("2".equals(adapter.getItem(position).getState())) {
                        String message = adapter.getItem(position).getName();
                        if (personType == 1) {
                            personTypeName = "租客";
                        } else {
                            personTypeName = "家庭成员";
                        }
                        String message2 = "为您的" + personTypeName + "!";
                        String message3 = "请核实并确认用户" + message + message2;
                        SpannableStringBuilder builder = new SpannableStringBuilder(message3);
                        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                        ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
                        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#00A0E9"));
                        // Offset 8 is the length of the fixed prefix "请核实并确认用户", so the name
                        // starts right after it.
                        builder.setSpan(blackSpan, 0, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        // Example: for the name 张三 (length 2), blue covers 8 to 10; for a tenant
                        // the full message is 16 characters and the final grey span runs from 10
                        // to 15.
                        builder.setSpan(blueSpan, 8, 8 + message.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 8 + message.length(), message3.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        showReviewDialog(builder, adapter.getItem(position).getTableId());
                    }

                } else {
                    // In edit mode a click toggles that row, then the select-all box is re-synced:
                    // it is checked only when the selected count equals the list size.
                    if (adapter.isSelectable()) {
                        adapter.toggleItemAt(position);
                        if (adapter.getSelectedItems().size() != personList.size()) {
                            selectAllBox.setChecked(false);
                        } else {
                            selectAllBox.setChecked(true);
                        }
                    }
                }
            }
        });


        // Uses the box's new checked state after the click to select every row or clear the
        // selection.
        selectAllBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectAllBox.isChecked()) {
                    adapter.selectAll();
                } else {
                    adapter.clearSelection();
                }
            }
        });


    }


    /**
     * Fetches the records for the current type and room, then replaces the contents of personList.
     */
    private void loadData() {

        FamilayAndZkRequestModel model = new FamilayAndZkRequestModel();
        // The type is sent as a string, for example 1 becomes "1".
        model.setPersonType(personType + "");
        model.setRoomId(roomId);
        personApi.listFamilyMembers(model).enqueue(new ResponseCallback<PersonZkAndFaimalyData>() {
            @Override
            public void onSuccess(PersonZkAndFaimalyData data) {
                data.toString();
                // A non-OK result leaves the old list on screen and only shows the server's info
                // text.
                if (data.isOk()) {
                    personList.clear();
                    List<PersonZkAndFaimalyData.SmPersonRegisterListBean> personList1 = data.getSmPersonRegisterList();
                    // When the server returns null or an empty list, personList stays cleared and
                    // notifyDataSetChanged is not called here; the empty-state layout below is
                    // shown instead.
                    if (personList1 != null && personList1.size() > 0) {
                        personList.addAll(data.getSmPersonRegisterList());
                        adapter.notifyDataSetChanged();
                    }
                    // Toggles between the list and the no-data layout based on the refilled list,
                    // so exactly one of them is visible.
                    if (personList.size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    } else {
                        noDataLayout.setVisibility(View.GONE);
                        listView.setVisibility(View.VISIBLE);
                    }

                } else {
                    ToastUtils.showShort(data.getInfo());
                }
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showShort(message);
            }
        });

    }


    /**
     * Deletes every id in tableIds in one request, for both the single swipe path and the
     * multi-select path, with a loading dialog shown until the callback.
     */
    private void deleteRecords(List<Long> tableIds) {
        showLoadingDialog("正在删除...");
        DeleFamilayAndZkRequestModel deleteModel = new DeleFamilayAndZkRequestModel(tableIds);
        personApi.deleteFamilyMember(deleteModel).enqueue(new ResponseCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                // The loading dialog is dismissed first on both success and failure, so it never
                // stays open after the call returns.
                scheduleDismissDialog();
                if (data.isOk()) {
                    ToastUtils.showShort("删除成功");
                    // Removes the selected rows locally so the list updates before the reload
                    // finishes.
                    personList.removeAll(adapter.getSelectedItems());
                    // If rows remain in edit mode, the page stays in edit mode with the box
                    // unchecked. Otherwise it goes back to showing the delete icon. title is null
                    // until onTitleInitialized has run.
                    if (editMode && adapter.getItems().size() > 0) {
                        if (title != null) {
                            title.setRightViewVisible(0, false);
                            title.setRightViewVisible(1, true);
                            selectDelLayout.setVisibility(View.VISIBLE);
                            selectAllBox.setChecked(false);
                        }
                    } else {
                        if (title != null) {
                            title.setRightViewVisible(0, true);
                            title.setRightViewVisible(1, false);
                            selectDelLayout.setVisibility(View.GONE);
                            selectAllBox.setChecked(false);
                        }

                    }
                    adapter.notifyDataSetChanged();
                    // Reloads from the server so the list and empty-state view match the server
                    // after the delete.
                    loadData();

                } else {
                    ToastUtils.showShort(data.getInfo());
                }
            }

            @Override
            public void onFailure(String message) {
                scheduleDismissDialog();
                ToastUtils.showShort(message);
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Only the delete text is routed through this listener; clicks on other views are ignored.
        if (view.getId() == R.id.del_txt) {
            List<PersonZkAndFaimalyData.SmPersonRegisterListBean> selectedItems = adapter.getSelectedItems();
            // Nothing selected gives a toast and no request.
            if (selectedItems.size() == 0) {
                ToastUtils.showShort("请选择信息");
            } else {
                if (personType == 1) {
                    personTypeName = "租客";
                } else {
                    personTypeName = "家庭成员";
                }
                List<Long> tableIds = new ArrayList<>();
                String message2 = "";
                // Collects ids in selection order and joins names with "、" and no trailing
                // separator, for example 张三 and 李四 become "张三、李四".
                for (int i = 0; i < selectedItems.size(); i++) {
                    tableIds.add(selectedItems.get(i).getTableId());
                    if (i == selectedItems.size() - 1) {
                        message2 = message2 + selectedItems.get(i).getName();
                    } else {
                        message2 = message2 + selectedItems.get(i).getName() + "、";
                    }
                }
                // For tenants this prefix is 9 characters, so with "张三、李四" (5 characters) the blue
                // span covers 9 to 14 and grey resumes at 14.
                String message3 = "您正在进行解除" + personTypeName;
                String message4 = message3 + message2 + "请确定是否继续?";
                SpannableStringBuilder builder = new SpannableStringBuilder(message4);
                //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
                ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#00A0E9"));

                builder.setSpan(blackSpan, 0, message3.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                builder.setSpan(blueSpan, message3.length(), message3.length() + message2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), message3.length() + message2.length(), message4.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                showConfirmDialog(builder, tableIds);
            }

        }
    }

    /**
     * Builds the delete confirmation from the shared vote layout; only the confirm button starts
     * deleteRecords, and cancel just closes the dialog.
     */
    private void showConfirmDialog(SpannableStringBuilder many, final List<Long> tableIds) {
        // Returns without doing anything if the activity can no longer show a dialog.
        if (ActivityUtil.isActivityUnusable(this)) {
            return;
        }
        // Any dialog still held in progressDialog is dismissed before the field is overwritten, so
        // the old one is never left open without a reference.
        DialogHelper.dismissDialog(progressDialog);
        progressDialog = new Dialog(this, R.style.Dialog_Customer);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.layout_vote_summit);
        Window dialogWindow = progressDialog.getWindow();
        if (null != dialogWindow) {
            // A transparent window background lets the custom layout's own shape show.
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        }


        TextView sureTxt = progressDialog.findViewById(R.id.tv_sure);
        TextView cancleTxt = progressDialog.findViewById(R.id.tv_cancle);
        TextView msgTxt = progressDialog.findViewById(R.id.title);
        ImageView img = progressDialog.findViewById(R.id.top_img);
        img.setImageResource(R.mipmap.dialog_propmt_top);
        sureTxt.setText("确定");
        cancleTxt.setText("取消");
        msgTxt.setText(many);

        sureTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.dismissDialog(progressDialog);
                // The dialog is dismissed before the request starts, so the loading dialog from
                // deleteRecords is not stacked under it.
                deleteRecords(tableIds);
            }
        });

        cancleTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogHelper.dismissDialog(progressDialog);
            }
        });

        DialogHelper.showDialog(progressDialog);
    }

    /**
     * Builds a two-button dialog through DialogHelper and stores it in confirmDialog so that both
     * click handlers can dismiss it; personTypeName must already be set, or the prefix text will
     * contain "null".
     */
    private void showLibConfirmDialog(SpannableStringBuilder many, final List<Long> tableIds) {
        confirmDialog = DialogHelper.createDeleteTwoButtonDialog(this, "提示", many, "请确定是否继续", "您正在进行解除" + personTypeName, "确定", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogHelper.dismissDialog(confirmDialog);
                deleteRecords(tableIds);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.dismissDialog(confirmDialog);
            }
        });
        DialogHelper.showDialog(confirmDialog);

    }


    /**
     * Builds the review dialog for one pending record with the same layout as the delete
     * confirmation, but with the cancel button relabelled 驳回 (reject).
     */
    private void showReviewDialog(SpannableStringBuilder many, final long tableId) {
        if (ActivityUtil.isActivityUnusable(this)) {
            return;
        }
        DialogHelper.dismissDialog(progressDialog);
        progressDialog = new Dialog(this, R.style.Dialog_Customer);
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.layout_vote_summit);
        Window dialogWindow = progressDialog.getWindow();
        if (null != dialogWindow) {
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        }


        TextView sureTxt = progressDialog.findViewById(R.id.tv_sure);
        TextView cancleTxt = progressDialog.findViewById(R.id.tv_cancle);
        TextView msgTxt = progressDialog.findViewById(R.id.title);
        ImageView img = progressDialog.findViewById(R.id.top_img);
        img.setImageResource(R.mipmap.dialog_propmt_top);
        sureTxt.setText("确定");
        cancleTxt.setText("驳回");
        msgTxt.setText(many);

        sureTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.dismissDialog(progressDialog);
                // Confirm sends approval status "1" for this record.
                submitToBeCn(tableId, "1");
            }
        });

        cancleTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper.dismissDialog(progressDialog);
                // Reject sends approval status "0"; both choices close the dialog first and then
                // call the server.
                submitToBeCn(tableId, "0");
            }
        });
        DialogHelper.showDialog(progressDialog);
    }

    /**
     * Sends the approve or reject decision for a single record, then reloads the list on success
     * so the handled row shows its new state.
     */
    private void submitToBeCn(long tableIds, String approvalStatus) {
        showLoadingDialog("正在加载中");
        ToBeCnFamilyAndZkRequestModel deleteModel = new ToBeCnFamilyAndZkRequestModel(tableIds, approvalStatus);
        personApi.handleFamilyMember(deleteModel).enqueue(new ResponseCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                // The loading dialog is dismissed on every callback path, success or failure.
                scheduleDismissDialog();
                if (data.isOk()) {
                    ToastUtils.showShort("请求成功!");
                    loadData();

                } else {
                    ToastUtils.showShort(data.getInfo());
                }
            }

            @Override
            public void onFailure(String message) {
                scheduleDismissDialog();
                ToastUtils.showShort(message);
            }
        });
    }

    /**
     * 打开此Activity的方法
     */
    public static void start(Context context, int personType, long roomId) {
        // The extras written here use the same "type" and "roomId" keys that onCreate reads.
        Intent starter = new Intent(context, PersonZkAndFaimalyActivity.class);
        if (!(context instanceof Activity)) {
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity, such as an application or service context.
            starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("type", personType);
        starter.putExtra("roomId", roomId);
        context.startActivity(starter);
    }


}
