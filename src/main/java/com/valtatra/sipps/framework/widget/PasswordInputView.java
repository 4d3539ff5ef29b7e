/*
 * Shows a six-slot password entry: characters typed into the et_input_password field reveal one
 * indicator image per character, and once exactly six are present the text is handed to the
 * registered InputWatcher. Views are looked up and the text listener is installed only in
 * onFinishInflate, so the view must come from a layout that contains these ids; the constructors
 * alone leave every field except dotViews unset.
 */
package com.valtatra.sipps.framework.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.valtatra.sipps.R;

import app.util2.ImageDecoder;
import app.util2.UiUtil;

public class PasswordInputView extends LinearLayout {

    private View[] dotViews = new View[6];

    private EditText passwordEdit;

    private ImageView dot1, dot2, dot3, dot4, dot5, dot6;

    private InputWatcher inputWatcher;

    public PasswordInputView(Context context) {
        super(context);
    }

    public PasswordInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PasswordInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static PasswordInputView inflate(ViewGroup parent) {
        // The cast requires the root element of layout_vote_password_input_dialog to be a
        // PasswordInputView; any other root throws ClassCastException.
        PasswordInputView view = (PasswordInputView) ImageDecoder.inflate(parent, R.layout.layout_vote_password_input_dialog);
        return view;
    }

    public interface InputWatcher{
        void onComplete(String result);
    }

    public void setInputWatcher(InputWatcher inputWatcher){
        this.inputWatcher = inputWatcher;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        passwordEdit = findViewById(R.id.et_input_password);
        dot1 = findViewById(R.id.iv_password_1);
        dot2 = findViewById(R.id.iv_password_2);
        dot3 = findViewById(R.id.iv_password_3);
        dot4 = findViewById(R.id.iv_password_4);
        dot5 = findViewById(R.id.iv_password_5);
        dot6 = findViewById(R.id.iv_password_6);
        // dotViews gives the listener indexed access to the six indicators, with slot i standing
        // for character i.
        dotViews[0] = dot1;
        dotViews[1] = dot2;
        dotViews[2] = dot3;
        dotViews[3] = dot4;
        dotViews[4] = dot5;
        dotViews[5] = dot6;
        passwordEdit.requestFocus();
        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(editable == null){
                    return;
                }
                // Shows one indicator per entered character and hides the rest; with three
                // characters, slots 0 to 2 become VISIBLE and 3 to 5 GONE. Both loops rely on the
                // text never being longer than six characters, the size of dotViews.
                for (int i = 0; i < editable.length(); i++){
                    dotViews[i].setVisibility(VISIBLE);
                }
                for (int i = editable.length(); i < 6; i++){
                    dotViews[i].setVisibility(GONE);
                }
                // The watcher fires only at exactly six characters, and fires again for any later
                // edit that leaves the text at six.
                if(editable.length() != 6){
                    return;
                }
                if(inputWatcher != null){
                    inputWatcher.onComplete(editable.toString());
                }
            }
        });
        UiUtil.requestFocusAndShowKeyboard(passwordEdit);
    }
}
