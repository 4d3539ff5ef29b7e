/*
 * Lets the user pick a suggestion sub-item from a JSON list passed in the intent and write an
 * explanation for it. An optional second JSON value preselects one item and fills in its text.
 * Confirming with nothing selected returns OK with an empty Intent. Otherwise the first selected
 * item, carrying the trimmed explanation, is returned as JSON under "suggestion_sub_type". Each
 * row's view button opens the suggestion detail screen.
 */
package com.valtatra.sipps.business.suggestion.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.suggestion.model.SuggestionType;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;
import com.valtatra.sipps.framework.widget.OpenListView;

import java.util.List;
import java.util.Locale;

import listener.ItemActionListener;

import app.suggestion.SuggestionSubTypeAdapter;

import app.util2.GsonUtil;
import app.util2.ToastUtils;

/**
 * 建议入口-建议内容-建议分项
 */
public class SuggestionSubTypeActivity extends BaseTitleActivity {
    public OpenListView optionList;
    public SuggestionSubTypeAdapter optionAdapter;
    public EditText introEdit;
    public TextView inputCountText;
    public TextView confirmButton;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_suggestion_sub_type;
    }

    private void initListeners() {
        optionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only items in state 0 or 1 can be toggled; taps on rows in any other state do
                // nothing.
                int state = optionAdapter.getItem(position).getState();
                if (state == 0 || state == 1) {
                    optionAdapter.toggleItemAt(position);
                }
            }
        });
        optionAdapter.setListener(new ItemActionListener() {
            @Override
            public void onItemChildClick(int position, int actionId) {
                super.onItemChildClick(position, actionId);
                // Only the row's view button is handled; it opens that item's suggestion with
                // request code 1.
                if (actionId == R.id.go_see_txt) {
                    // 查看
                    SuggestionDetailActivity.launchForResult(getContext(), optionAdapter.getItem(position).getSuggestId(), 1);
                }
            }
        });
        introEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter reflects the current length after each edit; for example, 35
                // characters shows "35/1200字".
                inputCountText.setText(String.format(Locale.CHINESE, "%d/1200字", s.length()));
            }
        });
    }

    private void initViews() {
        optionList = findViewById(R.id.options_lv);
        introEdit = findViewById(R.id.intro_txt);
        inputCountText = findViewById(R.id.input_count_txt);
        confirmButton = findViewById(R.id.cy_confirm);
        String optionJson = getIntent().getStringExtra("optionJson");
        String selectOptionJson = getIntent().getStringExtra("selectOptionJson");
        List<SuggestionType> options = GsonUtil.fromJsonList(SuggestionType.class, optionJson);
        SuggestionType selectOption = GsonUtil.fromJson2(SuggestionType.class, selectOptionJson);
        optionAdapter = new SuggestionSubTypeAdapter(getContext(), options);
        optionList.setAdapter(optionAdapter);
        if (selectOption != null) {
            // The preselected item is found with SuggestionType's equals, since the parsed object
            // is a separate instance from those in the list.
            int selectIndex = options.indexOf(selectOption);
            optionAdapter.toggleItemAt(selectIndex);
            introEdit.setText(selectOption.getDtlInfo());
            // The counter is set by hand here because initListeners has not yet attached the text
            // watcher when this setText runs.
            inputCountText.setText(String.format(Locale.CHINESE, "%d/1200字", introEdit.length()));
        }
        confirmButton.setOnClickListener(v -> {
            List<SuggestionType> myOptions = optionAdapter.getSelectedItems();
            // With nothing selected the screen still returns OK, but without the
            // "suggestion_sub_type" extra.
            if (myOptions.size() == 0) {
                setResult(RESULT_OK, new Intent());
                finish();
                return;
            }
            // Only the first selected item is returned, even if more are selected.
            SuggestionType option = myOptions.get(0);
            option.setDtlInfo(introEdit.getText().toString().trim());
            // Because the text is trimmed first, whitespace-only input counts as empty and keeps
            // the screen open with a prompt.
            if (TextUtils.isEmpty(option.getDtlInfo())) {
                ToastUtils.showShort("请输入倡议说明");
                return;
            }
            // The item is sent back as JSON because the Intent carries it only as a string extra.
            String saveJson = GsonUtil.toJson2(option);
            setResult(RESULT_OK, new Intent().putExtra("suggestion_sub_type", saveJson));
            finish();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText("倡议分项");
        // initViews must run first, since initListeners uses the list, adapter and edit box it
        // creates.
        initViews();
        initListeners();

    }

    /**
     * @param optionJson 可能的分项，json数组格式
     * @param selectionJson 默认选中的分项，json格式
     * @param requestCode 请求编号
     */
    public static void launchForResult(Context context, String optionJson, String selectionJson, int requestCode) {
        Intent intent = new Intent(context, SuggestionSubTypeActivity.class);
        intent.putExtra("optionJson", optionJson);
        intent.putExtra("selectOptionJson", selectionJson);
        // From a non-Activity context the screen starts in a new task, and no result reaches the
        // caller.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
    /**
     * Starting through the fragment sends the chosen sub-item to that fragment's onActivityResult.
     */
    public static void launchFromFragment(Fragment fragment, String optionJson, String selectionJson, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), SuggestionSubTypeActivity.class);
        intent.putExtra("optionJson", optionJson);
        intent.putExtra("selectOptionJson", selectionJson);
        fragment.startActivityForResult(intent, requestCode);
    }
}
