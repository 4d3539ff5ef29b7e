/*
 * Collects a written reason for revoking a non-owner certification and sends it to the server. The
 * tableId and tishi extras identify the record and name it in the confirmation text. Submitting
 * first rejects an empty reason, then shows a confirmation dialog. Only that dialog's confirm
 * button calls submitRevoke, which closes the screen once the server reports success.
 */
package com.valtatra.sipps.business.personal.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.personal.model.request.CheXiaoRequestModel;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import api.HouseApi;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import result.BaseResult;
import app.util2.DialogHelper;
import app.util2.FormatUtil;
import app.util2.ToastUtils;

public class PersonCheXiaoActivity extends BaseTitleActivity {
    public EditText etReason;
    public View submitButton;
    public TextView tvCount;

    // 数据
    public long tableId;
    /**
     * Text from the "tishi" extra, inserted into the confirmation message; it is null when the
     * extra was not passed.
     */
    public String tishi;
    public LinearLayout inputLayout;
    /**
     * Built on the first submit and reused on later ones; its message text is rewritten every time
     * it is shown.
     */
    public Dialog confirmDialog;

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_personal_chexiao;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);

        // -1 stands in when the extra is missing, and submitRevoke sends the value unchanged.
        tableId = getIntent().getLongExtra("tableId", -1);
        tishi = getIntent().getStringExtra("tishi");

        setTitleText("撤销原因");
        initViews();

    }

    private void initViews() {
        etReason = findViewById(R.id.person_chexiao_edit);

        inputLayout = findViewById(R.id.shouquan);
        submitButton = findViewById(R.id.person_chexiao_submit);
        tvCount= findViewById(R.id.userExplainNumber);
        // The input container's background changes with focus: one drawable while the reason field
        // has focus, another once it loses focus.
        etReason.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    inputLayout.setBackgroundResource(R.drawable.bg_chexiao_no_focus_edit);
                } else {
                    inputLayout.setBackgroundResource(R.drawable.bg_chexiao_edit);
                }
            }
        });

        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 999, so 12 typed characters display as
                // "12/999字"; this listener only updates the counter.
                tvCount.setText(s.length()+"/999字");
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty reason shows a prompt and stops before the confirmation dialog opens.
                if (FormatUtil.isEmpty((Object) etReason.getText().toString())){
                    ToastUtils.showShort("请输入撤销原因");
                    return;
                }
                showConfirmDialog();
            }
        });


    }

    private void showConfirmDialog() {
        // The dialog and its button labels are set up only on the first call, and both branches
        // then show it.
        if (confirmDialog == null) {
            confirmDialog = DialogHelper.createDialogWithClickViews(R.layout.dialog_chexiao_tishi,
                    new int[]{
                            R.id.dialog_tishi_tv,
                            R.id.btn_dialog_sure,
                            R.id.btn_dialog_back
                    },
                    this,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A click on any registered view dismisses the dialog, but only the
                            // confirm button also submits.
                            if (v.getId() == R.id.btn_dialog_sure) {
                                submitRevoke();
                            }
                            confirmDialog.dismiss();
                        }
                    });

            ((TextView)confirmDialog.findViewById(R.id.btn_dialog_sure)).setText("确定");
            ((TextView)confirmDialog.findViewById(R.id.btn_dialog_back)).setText("返回");
            confirmDialog.show();
        } else {
            confirmDialog.show();
        }

        // The message is set after showing on every call, so it always reflects the current tishi.
        TextView loginOutDialogTv = confirmDialog.findViewById(R.id.dialog_tishi_tv);
        loginOutDialogTv.setText("您已经取消" + tishi+"的非业主认证，是否确认？");
    }

    /**
     * Sends tableId, the reason text and a fixed interface version to removeOwnerHouse, and shows
     * the server's info text in both cases. The screen finishes only on an ok result; otherwise
     * the typed reason stays in place for another attempt.
     */
    private void submitRevoke(){
        showLoadingDialog("数据提交中...");
        CheXiaoRequestModel requestModel = new CheXiaoRequestModel();
        requestModel.setTableId(tableId);
        requestModel.setResult(etReason.getText().toString());
        requestModel.setInterfaceVersion(19000101L);
        ServiceProvider.getService(HouseApi.class).removeOwnerHouse(requestModel).enqueue(new ResponseCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                scheduleDismissDialog();
                if (result.isOk()){
                    ToastUtils.showShort(result.getInfo());
                    finish();
                }else {
                    ToastUtils.showShort(result.getInfo());
                }
            }

            @Override
            public void onFailure(String error) {
                scheduleDismissDialog();
                ToastUtils.showShort(error);

            }
        });

    }

    /**
     * The id and tishi arguments become the "tableId" and "tishi" extras that onCreate reads.
     */
    public static void start(Context context, long id,String tishi) {
        Intent intent = new Intent(context, PersonCheXiaoActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("tableId", id);
        intent.putExtra("tishi",tishi);
        context.startActivity(intent);
    }
}
