/*
 * Lets the user edit a nickname, a QQ ID and a WeChat ID and send them to the server. initViews
 * sets up focus highlighting on the three fields, a character filter and a length counter on the
 * nickname, and buttons that submit, change the password or open ZhaqActivity. It then fills the
 * fields from themeHelper. submitSettings posts the current text. Only after the server reports
 * success are the same values written back to themeHelper, saved through AccountManager, and
 * RESULT_OK returned to the caller.
 */
package com.valtatra.sipps.business.personal.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import account.AccountManager;
import api.HouseApi;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import result.BaseResult;
import app.util2.ToastUtils;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.personal.model.request.SettingRequestModel;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

public class SettingActivity extends BaseTitleActivity{

    public EditText nameEdit;
    public EditText qqEdit;
    public EditText weixinEdit;

    public LinearLayout nameStateParent;
    public LinearLayout qqStateParent;
    public LinearLayout weixinStateParent;

    public View updatePasswordLayout;
    public View submitView;
    public View zhaqView;

    private void initViews() {
        nameEdit = findViewById(R.id.setting_nc);
        qqEdit = findViewById(R.id.setting_qq);
        weixinEdit = findViewById(R.id.setting_weixin);

        nameStateParent = findViewById(R.id.necheng_state_parent);
        qqStateParent = findViewById(R.id.qq_state_parent);
        weixinStateParent = findViewById(R.id.weix_state_parent);

        updatePasswordLayout = findViewById(R.id.updatePasswordLinear);
        submitView = findViewById(R.id.setting_submit);
        zhaqView = findViewById(R.id.zhaqLinear);

        // Each field sits in a LinearLayout whose background switches between a focused image and
        // an unfocused image; the QQ and WeChat fields below use the same pattern.
        nameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    nameStateParent.setBackgroundResource(R.mipmap.login_edit_focus_bg);
                } else {
                    nameStateParent.setBackgroundResource(R.mipmap.login_edit_no_focus_bg);
                }
            }
        });
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher reads from the EditText rather than from s, so after a truncating
                // setText below it runs again on the shortened text.
                Editable editable = nameEdit.getText();
                // The text is trimmed, so leading and trailing spaces are neither counted nor kept
                // when the text is cut.
                String newStr = editable.toString().trim();
                int len = 0;
                int selEndIndex = Selection.getSelectionEnd(editable);
                // Counts a byte-like length: characters from space through 'z' add 1, and any
                // other character, such as a Chinese one, adds 2. For example, fifteen Latin
                // letters count 15; typing one Chinese character brings the count to 17 at index
                // 15, so the text is cut to substring(0, 15).
                for (int i = 0; i < newStr.length(); i++) {
                    char c = newStr.charAt(i);
                    // 中文占两个字节，英文占一个
                    if (c >= ' ' && c <= 'z') {
                        len++;
                    } else {
                        len += 2;
                    }
                    //输入中文字符后，检测文字是否大于16个字节，大于后替换掉edittext中我们多输入的文字
                    if (len > 16) {
                        // Keeps only the characters before the one that pushed the count past 16,
                        // dropping that character and everything after it.
                        String newStr2 = newStr.substring(0, i);

                        nameEdit.setText(newStr2);
                        // The Editable is fetched again after setText, so the cursor is placed in
                        // the current content and clamped to its length.
                        editable = nameEdit.getText();
                        //截取最新的字符串，当前长度
                        int newLen = editable.length();
                        //多输入的文字后，光标在文字最后面
                        if (selEndIndex > newLen) {
                            selEndIndex = editable.length();
                        }
                        // 设置新的光标所在位置
                        Selection.setSelection(editable, selEndIndex);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 只允许输入字母、数字、下划线和连字符
        nameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The whole inserted chunk is rejected, by returning "", when any character in it
                // is not a letter, digit, underscore or hyphen; returning null accepts the input
                // as typed. For example, pasting "ab c" inserts nothing because of the space.
                // Character.isLetterOrDigit counts Chinese characters as letters, so they pass
                // here and are then limited by the counter above.
                for (int i = start; i < end; i++) {
                    if (!Character.isLetterOrDigit(source.charAt(i)) && !Character.toString(source.charAt(i)).equals("_") && !Character.toString(source.charAt(i)).equals("-")) {
                        return "";
                    }
                }
                return null;
            }
        }});

        qqEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    qqStateParent.setBackgroundResource(R.mipmap.login_edit_focus_bg);
                } else {
                    qqStateParent.setBackgroundResource(R.mipmap.login_edit_no_focus_bg);
                }
            }
        });

        weixinEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    weixinStateParent.setBackgroundResource(R.mipmap.login_edit_focus_bg);
                } else {
                    weixinStateParent.setBackgroundResource(R.mipmap.login_edit_no_focus_bg);
                }
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitSettings();
            }
        });
        updatePasswordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdatePasswordActivity.start(getContext());
            }
        });

        zhaqView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZhaqActivity.launch(getContext());
            }
        });

        // These calls run after the watcher and filter are installed, so the stored nickname
        // passes through both: a stored name containing a space arrives empty, and one over 16
        // counted units is cut.
        nameEdit.setText(themeHelper.getTheName());
        qqEdit.setText(themeHelper.getQQ());
        weixinEdit.setText(themeHelper.getWeiXin());
    }

    private void submitSettings() {
        showLoadingDialog("数据提交中...");
        SettingRequestModel requestModel = new SettingRequestModel();
        // The values are sent as they appear in the fields, with no trimming or further checks
        // here.
        requestModel.setTheName(nameEdit.getText().toString());
        requestModel.setQQ(qqEdit.getText().toString());
        requestModel.setWeiXin(weixinEdit.getText().toString());
        requestModel.setInterfaceVersion(19000101L);
        ServiceProvider.getService(HouseApi.class)
                .updateSettings(requestModel)
                .enqueue(new ResponseCallback<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult baseResult) {
                        scheduleDismissDialog();
                        // On a result that is not ok, the screen stays open with the entered
                        // values and shows the server's message.
                        if (baseResult.isOk()) {
                            ToastUtils.showShort(baseResult.getInfo());
                            themeHelper.setTheName(nameEdit.getText().toString());
                            themeHelper.setQQ(qqEdit.getText().toString());
                            themeHelper.setWeiXin(weixinEdit.getText().toString());
                            // The local copy changes only after the server accepts it, and is then
                            // saved through AccountManager so the new values last beyond this
                            // screen.
                            AccountManager.getInstance().saveUserInfo(themeHelper);
                            // RESULT_OK reaches a caller only when start() used
                            // startActivityForResult, that is, when it was given an Activity.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtils.showShort(baseResult.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        scheduleDismissDialog();
                        ToastUtils.showShort(msg);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("设置");
        initViews();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_personal_setting;
    }

    /**
     * An Activity context opens this screen for a result under requestCode. Any other context
     * needs FLAG_ACTIVITY_NEW_TASK and cannot receive a result, so requestCode is ignored in that
     * case.
     */
    public static void start(Context context, int requestCode) {
        Intent intent = new Intent(context, SettingActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        ((Activity) context).startActivityForResult(intent, requestCode);
    }
}
