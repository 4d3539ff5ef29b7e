/*
 * Builds the app's modal dialogs on the platform Dialog, using the Dialog_Customer style and a
 * transparent window background so each layout's own shape shows. Every create method returns null
 * when the activity is null or finishing. Otherwise it returns an unshown dialog, which callers
 * pass to showDialog and later to dismissDialog; both accept null. Taps go either straight to a
 * caller's View.OnClickListener or through an internal listener that first checks a checkbox or
 * radio selection, then calls AgreementListener or AuthTypeListener. Two authentication dialogs
 * read the current user from LoginManager to decide which options to offer, and showBottomDialog
 * is the only method that shows its dialog itself.
 */
package app.util2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valtatra.sipps.R;

import app.AppContext;
import user.session.LoginManager;
import user.UserInfo;

/**
 * Holds only static methods and keeps no state of its own, so each returned Dialog belongs to the
 * caller, which decides when to show and dismiss it.
 */
public class DialogHelper {

    /**
     * Dismisses only a dialog that is currently showing. Null or already hidden dialogs are
     * ignored, so cleanup code may call this more than once.
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Shows the dialog unless it is null or already visible, so repeated calls do not stack. A
     * null returned by any create method can be passed in directly.
     */
    public static void showDialog(Dialog dialog) {
        // Any exception thrown by show(), such as the platform's error when the owning activity's
        // window is gone, is printed and swallowed, so the caller gets no signal that the dialog
        // did not appear.
        try {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 相册相机选择框
     * */
    public static Dialog createPictureSelectDialog(Activity activity, View.OnClickListener listener) {
        // Guard shared by every factory here: a finishing activity can no longer host a new
        // window, so null is returned instead and the caller must handle it.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        /*
         *  @mPhoto: 相册
         *  @mCamera: 相机
         *  @mCancel: 取消
         */
        Dialog dialog = new Dialog(activity, R.style.Dialog_Customer);
        // 隐藏标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The three ids read below must exist in this layout; each found view is cast and used
        // with no null check.
        dialog.setContentView(R.layout.layout_select_picture);

        //设置对话框显示在屏幕底部
        Window window = dialog.getWindow();
        // Full width with wrapped height, plus the bottom gravity set below, makes the dialog sit
        // as a sheet across the lower edge of the screen.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //设置显示位置
        window.setAttributes(wl);
        if (window != null) {
            // A transparent window background removes the default dialog frame, so only the
            // layout's own drawable is visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
        }

        TextView mPhoto = (TextView) dialog.findViewById(R.id.xiangce);
        TextView mCamera = (TextView) dialog.findViewById(R.id.xiangji);
        TextView mCancel = (TextView) dialog.findViewById(R.id.cancel);
        // One caller listener receives all three taps and must tell them apart by view id
        // (xiangce, xiangji, cancel). Tapping them does not close the dialog; the listener has to
        // dismiss it.
        mPhoto.setOnClickListener(listener);
        mCamera.setOnClickListener(listener);
        mCancel.setOnClickListener(listener);

        // Labels are set in code, replacing any text the layout declares for these views.
        mPhoto.setText("从相册选择");
        mCamera.setText("拍摄");
        mCancel.setText("取消");
        return dialog;
    }

    /**
     * 隐私政策查看对话框
     * */
    public static Dialog createPrivacyDialog(Activity activity, String title, String content, String subTitle, final AgreementListener agreementListener) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        // Declared final so the anonymous click listener can pass this same dialog to the
        // AgreementListener.
        final Dialog dialog = new Dialog(activity, R.style.Dialog_Customer);
        // 隐藏标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_look_privacyment);
        dialog.setCancelable(false);
        // Comes after setCancelable(false). In the platform Dialog, enabling outside-touch cancel
        // also turns cancelable back on, so a tap outside or the back key can close this dialog.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        final TextView agree = (TextView) dialog.findViewById(R.id.agree_no_confirm);
        TextView mVersionCode = (TextView) dialog.findViewById(R.id.yszc_version_code);
        TextView titleTextView = (TextView) dialog.findViewById(R.id.xieyi_title);
        TextView mContent = (TextView) dialog.findViewById(R.id.agreement_ccontent);

        LinearLayout checkParent = (LinearLayout) dialog.findViewById(R.id.dialog_confirm_check_parent);
        TextView yuedu = (TextView) dialog.findViewById(R.id.yuedu);
        // The version line is built once from AppContext.versionName when the dialog is created,
        // not each time it is shown.
        mVersionCode.setText("版本:v"+ AppContext.versionName);

        // Only an exact empty string keeps the layout's default text. A null is not equal to ""
        // and is passed to setText, which leaves the view blank; the same applies to content and
        // subTitle below.
        if (!"".equals(title)) {
            titleTextView.setText(title);
        }

        if (!"".equals(content)) {
            mContent.setText(content);
        }


        if (!"".equals(subTitle)) {
            yuedu.setText(subTitle);
        }

        // Only the agree_no_confirm view gets a listener, and its tap is reported as onReject.
        // This dialog never calls onAgree and leaves closing to the listener.
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.agree_no_confirm:
                        if (agreementListener != null) {
                            agreementListener.onReject(dialog);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        return dialog;
    }


    /**
     * Creates a dialog from the progress layout whose content view shows the given title. Unlike
     * the button dialogs, an empty or null title is set as-is rather than hiding the view.
     */
    public static Dialog createProgressDialog(Activity activity, String title) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        Dialog dialog = new Dialog(activity, R.style.Dialog_Customer);
        // 隐藏标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_common_round_corner_bg_with_progress_view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        TextView content = (TextView) dialog.findViewById(R.id.content);
        content.setText(title);
        return dialog;
    }
    /**
     * 选择房源图片
     * */
    public static Dialog createHousePictureDialog(Activity activity, View.OnClickListener listener) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        /*
         *  @mCheck: 放大
         *  @mPhoto: 相册
         *  @mCamera: 相机
         *  @mCancel: 取消
         */
        Dialog dialog = new Dialog(activity, R.style.Dialog_Customer);
        // 隐藏标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_select_house_picture);

        //设置对话框显示在屏幕底部
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //设置显示位置
        window.setAttributes(wl);

        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
        }
        TextView mCheck = (TextView) dialog.findViewById(R.id.scale_img);
        TextView mPhoto = (TextView) dialog.findViewById(R.id.xiangce);
        TextView mCamera = (TextView) dialog.findViewById(R.id.xiangji);
        TextView mCancel = (TextView) dialog.findViewById(R.id.cancel);
        // All four views share the caller's listener, so its click handling must switch on
        // scale_img as well as xiangce, xiangji and cancel.
        mCheck.setOnClickListener(listener);
        mPhoto.setOnClickListener(listener);
        mCamera.setOnClickListener(listener);
        mCancel.setOnClickListener(listener);

        mCheck.setText("查看大图");
        mPhoto.setText("从相册选择");
        mCamera.setText("拍摄");
        mCancel.setText("取消");
        return dialog;
    }
    /**
     * 两个按钮的对话框
     * @param activity
     * @param titleStr 标题
     * @param contentStr 内容
     * @param leftTxt 左边按钮文字内容
     * @param rightTxt 右边按钮文字内容
     * @param listener
     * @return 对话框
     */
    public static Dialog createTwoButtonDialog(Activity activity, CharSequence titleStr,
                                               CharSequence contentStr, String leftTxt, String rightTxt,
                                               View.OnClickListener listener, View.OnClickListener listener1) {
        // Builds the common two-button confirm dialog. Empty title or content hides its view, and
        // empty button labels hide their button.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        Dialog dialog = new Dialog(activity, R.style.Dialog_Customer);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_common_round_corner_bg_with_two_btn_view);
        // The back key does not close this dialog, and the buttons do not dismiss it either, so
        // the caller's listeners must close it.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        TextView content = (TextView) dialog.findViewById(R.id.content);
        TextView title = (TextView) dialog.findViewById(R.id.title);
        Button button_left = (Button) dialog.findViewById(R.id.button1);
        Button button_right = (Button) dialog.findViewById(R.id.button2);
        View divider = (View) dialog.findViewById(R.id.line);
        //设置标题内容
        if (TextUtils.isEmpty(titleStr)) {
            title.setVisibility(View.GONE);
        } else {
            title.setText(titleStr);
        }
        //设置内容
        if (TextUtils.isEmpty(contentStr)) {
            content.setVisibility(View.GONE);
        } else {
            content.setText(contentStr);
        }
        //两个按钮的初始化
        if (FormatUtil.isEmpty((Object) leftTxt) || FormatUtil.isEmpty((Object) rightTxt)) {
            divider.setVisibility(View.GONE);
            if (FormatUtil.isEmpty((Object) leftTxt)) {
                button_left.setVisibility(View.GONE);
            }
            if (FormatUtil.isEmpty((Object) rightTxt)) {
                button_right.setVisibility(View.GONE);
            }
        }

        // Text and listeners are set even on hidden buttons; a GONE view receives no taps, so a
        // listener on a hidden button never fires.
        button_left.setText(leftTxt);
        button_left.setOnClickListener(listener);
        button_right.setText(rightTxt);
        button_right.setOnClickListener(listener1);
        return dialog;
    }


    /**
     * 修改点共用
     * @param title
     * @param contentStr
     * @param leftTxt
     * @param rightTxt
     * @param listener
     * @param listener1
     * @return
     */
    public static Dialog createDeleteTwoButtonDialog(Activity activity, CharSequence title,
                                                     SpannableStringBuilder contentStr,String contentStr2,CharSequence contentStr3, String leftTxt, String rightTxt,
                                                     View.OnClickListener listener, View.OnClickListener listener1) {
        // Variant with three content views and the same title and button rules. Cancelable is left
        // at the platform default, so the back key can close it.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        Dialog dialog = new Dialog(activity, R.style.Dialog_Customer);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_common_round_corner_bg_two_btn_delezk_view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        TextView contentTV = (TextView) dialog.findViewById(R.id.content);
        TextView middleTV = (TextView) dialog.findViewById(R.id.content_middle);
        TextView endTV = (TextView) dialog.findViewById(R.id.content_end);
        TextView titleTV = (TextView) dialog.findViewById(R.id.title);
        Button button_left = (Button) dialog.findViewById(R.id.button1);
        Button button_right = (Button) dialog.findViewById(R.id.button2);
        View divider = (View) dialog.findViewById(R.id.line);
        //设置标题内容
        if (TextUtils.isEmpty(title)) {
            titleTV.setVisibility(View.GONE);
        } else {
            titleTV.setText(title);
        }
        //设置内容
        if (TextUtils.isEmpty(contentStr)) {
            contentTV.setVisibility(View.GONE);
        } else {
            contentTV.setText(contentStr);
        }

        //设置内容
        if (TextUtils.isEmpty(contentStr3)) {
            middleTV.setVisibility(View.GONE);
        } else {
            middleTV.setText(contentStr3);
        }

        //设置内容
        if (TextUtils.isEmpty(contentStr2)) {
            endTV.setVisibility(View.GONE);
        } else {
            endTV.setText(contentStr2);
        }

        //两个按钮的初始化
        if (FormatUtil.isEmpty((Object) leftTxt) || FormatUtil.isEmpty((Object) rightTxt)) {
            divider.setVisibility(View.GONE);
            if (FormatUtil.isEmpty((Object) leftTxt)) {
                button_left.setVisibility(View.GONE);
            }
            if (FormatUtil.isEmpty((Object) rightTxt)) {
                button_right.setVisibility(View.GONE);
            }
        }

        button_left.setText(leftTxt);
        button_left.setOnClickListener(listener);
        button_right.setText(rightTxt);
        button_right.setOnClickListener(listener1);
        return dialog;
    }
    /**
     * 升级提示框
     * @param activity
     * @param title
     * @param contentStr
     * @param leftTxt
     * @param rightTxt
     * @param listener
     * @param listener1
     * @return
     */
    public static Dialog createUpdatePromptDialog(Activity activity, CharSequence title,
                                                  String contentStr, String leftTxt,
                                                  String rightTxt,
                                                  View.OnClickListener listener,
                                                  View.OnClickListener listener1) {
        // Prompt dialog built from layout_update_dailog_propmt with the same title, content and
        // button rules as the two-button dialog. Cancelable is left at the platform default.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        Dialog dialog = new Dialog(activity, R.style.Dialog_Customer);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_update_dailog_propmt);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        TextView content = (TextView) dialog.findViewById(R.id.content);
        TextView title1 = (TextView) dialog.findViewById(R.id.title);
        Button button_left = (Button) dialog.findViewById(R.id.button1);
        Button button_right = (Button) dialog.findViewById(R.id.button2);
        View divider = (View) dialog.findViewById(R.id.line);
        //设置标题内容
        if (TextUtils.isEmpty(title)) {
            title1.setVisibility(View.GONE);
        } else {
            title1.setText(title);
        }
        //设置内容
        if (TextUtils.isEmpty(contentStr)) {
            content.setVisibility(View.GONE);
        } else {
            content.setText(contentStr);
        }
        //两个按钮的初始化
        if (FormatUtil.isEmpty((Object) leftTxt) || FormatUtil.isEmpty((Object) rightTxt)) {
            divider.setVisibility(View.GONE);
            if (FormatUtil.isEmpty((Object) leftTxt)) {
                button_left.setVisibility(View.GONE);
            }
            if (FormatUtil.isEmpty((Object) rightTxt)) {
                button_right.setVisibility(View.GONE);
            }
        }

        button_left.setText(leftTxt);
        button_left.setOnClickListener(listener);
        button_right.setText(rightTxt);
        button_right.setOnClickListener(listener1);
        return dialog;
    }

    /**
     * Callback for the agreement-style dialogs. Each method receives the dialog so the implementer
     * can dismiss it. onAgree is reached only past the checkbox gate in createZxAgreementDialog
     * and createAgreementDialog; the read-only dialogs report their single control as onReject.
     */
    public interface AgreementListener {
        public void onReject(Dialog dialog);

        public void onAgree(Dialog dialog);
    }

    /**
     * 查看协议对话框
     */

    public static Dialog createLookmentDialog(Activity activity, String title, String content, String subTitle, final AgreementListener agreementListener) {
        // Same flow as createPrivacyDialog but with the layout_lookment layout and no version
        // line. Its only wired control again reports onReject.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        final Dialog dialog = new Dialog(activity, R.style.Dialog_Customer);
        // 隐藏标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_lookment);
        dialog.setCancelable(false);
        // Because this follows setCancelable(false), the platform re-enables cancel, so outside
        // taps and the back key can also close the dialog without any callback.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        final TextView agree = (TextView) dialog.findViewById(R.id.agree_no_confirm);
        TextView titleTextView = (TextView) dialog.findViewById(R.id.xieyi_title);
        TextView mContent = (TextView) dialog.findViewById(R.id.agreement_ccontent);

        LinearLayout checkParent = (LinearLayout) dialog.findViewById(R.id.dialog_confirm_check_parent);
        TextView yuedu = (TextView) dialog.findViewById(R.id.yuedu);

        if (!"".equals(title)) {
            titleTextView.setText(title);
        }

        if (!"".equals(content)) {
            mContent.setText(content);
        }


        if (!"".equals(subTitle)) {
            yuedu.setText(subTitle);
        }


        // The listener is attached to agree_no_confirm alone, so the id switch only ever sees that
        // id.
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.agree_no_confirm:
                        if (agreementListener != null) {
                            agreementListener.onReject(dialog);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        return dialog;
    }
    /**
     * 用给定的layout id 布局和对应的点击view ids 创建dialog
     * */
    public static Dialog createDialogWithClickViews(int layout, int[] clickView, final Activity activity, View.OnClickListener listener) {
        // Generic factory for any layout and any list of view ids sharing one listener. Every id
        // must exist in the inflated layout, because a missing view makes setOnClickListener
        // throw. A null or empty array wires nothing, and a repeated id just sets the same
        // listener again.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        Dialog dialog = new Dialog(activity, R.style.Dialog_Customer);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        if (clickView != null && clickView.length > 0) {
            for (int i = 0; i < clickView.length; i++) {
                View view = dialog.findViewById(clickView[i]);
                view.setOnClickListener(listener);
            }
        }
        return dialog;
    }

    /**
     * Result callback for the radio-based choice dialogs. type is a code chosen by the dialog: 1
     * to 3 in createRzfsNewDialog, 1 or 2 in createIdentityChoiceDialog. onCancel fires only from
     * the cancel button.
     */
    public interface AuthTypeListener {
        public void onSelect(Dialog dialog, int type);
        public void onCancel(Dialog dialog);
    }

    /**
     * 投票须知协议对话框，需勾选后才能同意
     */
    public static Dialog createZxAgreementDialog(final Activity activity, String title, String content, String subTitle, final AgreementListener agreementListener) {
        // Agreement dialog that calls onAgree only once its checkbox is ticked; title and subTitle
        // replace the layout text when not "", and content is not used.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        final Dialog dialog = new Dialog(activity, R.style.Dialog_Customer);
        // 隐藏标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_zx_agreement);
        // Neither the back key nor an outside tap closes this dialog, so the user must press one
        // of the two buttons, and the listener must dismiss it.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        final TextView confirm = (TextView) dialog.findViewById(R.id.agree_confirm);
        TextView cancel = (TextView) dialog.findViewById(R.id.agree_no_confirm);
        TextView titleTextView = (TextView) dialog.findViewById(R.id.xieyi_title);
        TextView yuedu = (TextView) dialog.findViewById(R.id.yuedu);

        if (!"".equals(title)) {
            titleTextView.setText(title);
        }


        if (!"".equals(subTitle)) {
            yuedu.setText(subTitle);
        }

        // Only the checkbox itself toggles here; createAgreementDialog also makes the surrounding
        // row toggle it.
        final CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.dialog_confirm_check);

        // Draws the checkbox ten percent larger on both axes to make it easier to tap.
        checkBox.setScaleX(1.1f);
        checkBox.setScaleY(1.1f);

        // The confirm button's look follows the box: checked gives white text and the
        // dialog_confirm background, unchecked gives grey text and dialog_no_btn. This fires only
        // on changes, so the starting look comes from the layout.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    confirm.setTextColor(Color.parseColor("#FFFFFF"));
                    confirm.setBackgroundResource(R.mipmap.dialog_confirm);
                }else {
                    confirm.setTextColor(Color.parseColor("#B2B2B2"));
                    confirm.setBackgroundResource(R.mipmap.dialog_no_btn);
                }
            }
        });

        // One listener serves both buttons and branches on the tapped view's id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()){
                    case R.id.agree_confirm:
                        // Agree is gated: with the box unchecked, a toast is shown and the
                        // callback is skipped, so the dialog stays open. Reject needs no check.
                        if (!checkBox.isChecked()){
                            Toast.makeText(activity, "请先阅读并同意投票须知", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (agreementListener != null) {
                            agreementListener.onAgree(dialog);
                        }
                        break;
                    case R.id.agree_no_confirm:
                        if (agreementListener != null) {
                            agreementListener.onReject(dialog);
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        confirm.setOnClickListener(listener);
        cancel.setOnClickListener(listener);
        return dialog;
    }

    /**
     * 认证方式选择，在未完成实名认证的情况下，业主认证与非业主认证，但完成实名认证的情况会隐藏实名认证选项
     * @param activity
     * @param listener
     * @return
     */
    public static Dialog createRzfsDialog(final Activity activity, View.OnClickListener listener) {
        // Authentication choice dialog with three option views and a close icon, all sent to the
        // caller's listener, which must dismiss the dialog itself.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        final Dialog dialog = new Dialog(activity, R.style.Dialog_Customer);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_select_rzfs);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        ImageView closeBtn = (ImageView) dialog.findViewById(R.id.closeBtn);

        TextView yzrzBtn = (TextView) dialog.findViewById(R.id.yzrz_btn);
        TextView hintTv = (TextView) dialog.findViewById(R.id.dialog_xzrzfs_tv);
        TextView fyzrzBtn = (TextView) dialog.findViewById(R.id.fyzrz_btn);
        TextView smrzBtn = (TextView) dialog.findViewById(R.id.smrz_btn);



        yzrzBtn.setOnClickListener(listener);
        fyzrzBtn.setOnClickListener(listener);
        smrzBtn.setOnClickListener(listener);

        closeBtn.setOnClickListener(listener);

        // The hint and option labels are set in code, replacing the layout's text.
        hintTv.setText("请选择认证方式");
        yzrzBtn.setText("业主认证");
        fyzrzBtn.setText("非业主认证");
        smrzBtn.setText("实名认证");

        // The current user is read once, at build time. A realNameState of 1 hides the smrz
        // option; with no current user (null), all three options stay visible.
        UserInfo userInfo = LoginManager.getInstance().getCurrentUser();

        if (userInfo != null && userInfo.getRealNameState() == 1) {

            smrzBtn.setVisibility(View.GONE);

        }

        return dialog;
    }


    /***
     * 认证方式单选对话框，已完成实名认证时隐藏实名认证选项
     * @param activity
     * @return
     */
    public static Dialog createRzfsNewDialog(final Activity activity, final AuthTypeListener listener) {
        // Radio-based version of createRzfsDialog: the choice is only reported when confirm is
        // pressed, as a numeric type through AuthTypeListener.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        final Dialog dialog = new Dialog(activity, R.style.Dialog_Customer);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_select_rzfs_new);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        TextView hintTv = (TextView) dialog.findViewById(R.id.dialog_xzrzfs_tv);
        final RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.renzheng_radio_group);
        RadioButton yzrzRadio = (RadioButton) dialog.findViewById(R.id.yzrz_radio_btn);
        RadioButton fyzrzRadio = (RadioButton) dialog.findViewById(R.id.fyzrz_radio_btn);
        RadioButton smRadio = (RadioButton) dialog.findViewById(R.id.sm_radio_btn);
        TextView conformBtn = (TextView) dialog.findViewById(R.id.renzheng_conform_btn);
        TextView cancelBtn = (TextView) dialog.findViewById(R.id.renzheng_cancel_btn);

        int radioID = radioGroup.getCheckedRadioButtonId();




        View.OnClickListener listener2 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()){
                    case R.id.renzheng_conform_btn:

                        // -1 is RadioGroup's value for no selection, so pressing confirm without a
                        // choice only shows a toast and keeps the dialog open.
                        if (radioGroup.getCheckedRadioButtonId() == -1){
                            Toast.makeText(activity, "请选择认证方式", Toast.LENGTH_SHORT).show();
                        }else {

                            // Maps the checked radio id to a type code: yzrz_radio_btn gives 1,
                            // fyzrz_radio_btn gives 2, sm_radio_btn gives 3. With a null listener,
                            // confirm does nothing.
                            if (listener != null){
                                if (radioGroup.getCheckedRadioButtonId() == R.id.yzrz_radio_btn){
                                    listener.onSelect(dialog, 1);
                                }else if (radioGroup.getCheckedRadioButtonId() == R.id.fyzrz_radio_btn){
                                    listener.onSelect(dialog, 2);
                                }else if (radioGroup.getCheckedRadioButtonId() == R.id.sm_radio_btn){
                                    listener.onSelect(dialog, 3);
                                }
                            }

                        }

                        break;

                    case R.id.renzheng_cancel_btn:
                        // Cancel is reported to the listener but does not close the dialog; the
                        // implementer of onCancel must dismiss it.
                        if (listener != null){
                            listener.onCancel(dialog);
                        }

                        break;
                    default:
                        break;
                }
            }
        };

        conformBtn.setOnClickListener(listener2);
        cancelBtn.setOnClickListener(listener2);

        hintTv.setText("请选择认证方式");

        UserInfo userInfo = LoginManager.getInstance().getCurrentUser();

        // Same rule as createRzfsDialog: once the current user's realNameState is 1, the sm radio
        // button is hidden, so the user can only pick codes 1 or 2.
        if (userInfo != null && userInfo.getRealNameState() == 1) {

            smRadio.setVisibility(View.GONE);

        }

        return dialog;
    }
    /**
     * Builds the same kind of dialog as createDialogWithClickViews: any layout, each listed id
     * wired to one listener, and every id must exist in the layout.
     */
    public static Dialog createLayoutWithClickViews(int layout, int[] clickView, final Activity activity, View.OnClickListener listener) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        Dialog dialog = new Dialog(activity, R.style.Dialog_Customer);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        if (clickView != null && clickView.length > 0) {
            for (int i = 0; i < clickView.length; i++) {
                View view = dialog.findViewById(clickView[i]);
                view.setOnClickListener(listener);
            }
        }
        return dialog;
    }

    /**
     * 选择身份对话框，提供两种身份选项
     * @param layout
     * @param activity
     * @param listener
     * @return
     */
    public static Dialog createIdentityChoiceDialog(int layout, final Activity activity, final AuthTypeListener listener) {
        // The caller supplies the layout, but it must contain dialog_chose_title, the
        // dialog_chose_czr_tv group with its two radio buttons, and the renzheng confirm and
        // cancel views, because all are used without checks.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        final Dialog dialog = new Dialog(activity, R.style.Dialog_Customer);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }


        TextView title = (TextView) dialog.findViewById(R.id.dialog_chose_title);
        final RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.dialog_chose_czr_tv);
        RadioButton tcRadio = (RadioButton) dialog.findViewById(R.id.dialog_chose_tc_tv);
        RadioButton jtcyRadio = (RadioButton) dialog.findViewById(R.id.dialog_chose_jtcy_tv);
        TextView conformBtn = (TextView) dialog.findViewById(R.id.renzheng_conform_btn);
        TextView cancelBtn = (TextView) dialog.findViewById(R.id.renzheng_cancel_btn);

        int radioID = radioGroup.getCheckedRadioButtonId();




        View.OnClickListener listener2 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()){
                    case R.id.renzheng_conform_btn:

                        // Confirm with no selection shows a toast and keeps the dialog open.
                        // Otherwise dialog_chose_tc_tv maps to type 1 and dialog_chose_jtcy_tv to
                        // type 2; a checked id matching neither calls nothing.
                        if (radioGroup.getCheckedRadioButtonId() == -1){
                            Toast.makeText(activity, "请选择认证方式", Toast.LENGTH_SHORT).show();
                        }else {

                            if (listener != null){
                                if (radioGroup.getCheckedRadioButtonId() == R.id.dialog_chose_tc_tv){
                                    listener.onSelect(dialog, 1);
                                }else if (radioGroup.getCheckedRadioButtonId() == R.id.dialog_chose_jtcy_tv){
                                    listener.onSelect(dialog, 2);
                                }
                            }

                        }

                        break;

                    case R.id.renzheng_cancel_btn:
                        if (listener != null){
                            listener.onCancel(dialog);
                        }

                        break;
                    default:
                        break;
                }
            }
        };

        conformBtn.setOnClickListener(listener2);
        cancelBtn.setOnClickListener(listener2);

        // The title text is set in code, replacing whatever the supplied layout declares.
        title.setText("请选择您的身份");

        return dialog;
    }
    /**
     * Unlike the create methods, this takes a Context, skips the activity check, shows the dialog
     * immediately and returns it. BaseDialog receives the layout resource directly, and bottom
     * gravity places the dialog along the lower edge of the screen.
     */
    public static BaseDialog showBottomDialog(Context context,int layoutRes, boolean isCancel){
        BaseDialog baseDialog = new BaseDialog(context, R.style.Dialog_Customer,layoutRes);
        Window window = baseDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Gives the window the WindowManager from the context's window service, passing null for
        // both the token and the name.
        window.setWindowManager((WindowManager) context.getSystemService(Context.WINDOW_SERVICE),null,null);
        // isCancel controls only outside taps; back-key behaviour stays whatever BaseDialog sets.
        baseDialog.setCanceledOnTouchOutside(isCancel);//设置点击空白处是否取消dialog
        baseDialog.show();
        return baseDialog;
    }
    /**
     *
     * @param activity
     * @param title    标题
     * @param subTitle 副标题
     * @param content  内容
     * @param listener
     * @return
     */
    public static Dialog createAgreementDialog(final Activity activity, String title, String content, String subTitle, final AgreementListener listener) {

        // Main agreement dialog: it shows the version line, fills title, content and subTitle
        // unless they are "", and calls onAgree only after the checkbox is ticked.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        final Dialog dialog = new Dialog(activity, R.style.Dialog_Customer);
        // 隐藏标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_agreement);
        dialog.setCancelable(false);
        // Follows setCancelable(false), so the platform makes the dialog cancelable again; outside
        // taps or the back key close it without calling either listener method.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        final TextView confirm = (TextView) dialog.findViewById(R.id.agree_confirm);
        TextView mVersionCode = (TextView) dialog.findViewById(R.id.yszc_version_code);
        TextView cancel = (TextView) dialog.findViewById(R.id.agree_no_confirm);
        TextView titleTextView = (TextView) dialog.findViewById(R.id.xieyi_title);
        TextView mContent = (TextView) dialog.findViewById(R.id.agreement_ccontent);

        LinearLayout checkParent = (LinearLayout) dialog.findViewById(R.id.dialog_confirm_check_parent);
        TextView yuedu = (TextView) dialog.findViewById(R.id.yuedu);
        mVersionCode.setText("版本:v"+ AppContext.versionName);
        if (!"".equals(title)) {
            titleTextView.setText(title);
        }

        if (!"".equals(content)) {
            mContent.setText(content);
        }

        if (!"".equals(subTitle)) {
            yuedu.setText(subTitle);
        }

        final CheckBox checkBox = (CheckBox) dialog.findViewById(R.id.dialog_confirm_check);

        checkBox.setScaleX(1.1f);
        checkBox.setScaleY(1.1f);

        // Tapping anywhere in the checkbox row flips the box, which gives a larger touch area.
        // setChecked then fires the change listener below, so the confirm button restyles either
        // way.
        checkParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkBox.isChecked()){
                    checkBox.setChecked(false);
                }else {
                    checkBox.setChecked(true);
                }
            }
        });

        // Same styling rule as createZxAgreementDialog: white text on dialog_confirm when checked,
        // grey text on dialog_no_btn when not.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    confirm.setTextColor(Color.parseColor("#FFFFFF"));
                    confirm.setBackgroundResource(R.mipmap.dialog_confirm);
                }else {
                    confirm.setTextColor(Color.parseColor("#B2B2B2"));
                    confirm.setBackgroundResource(R.mipmap.dialog_no_btn);
                }
            }
        });

        View.OnClickListener listener2 = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()){
                    case R.id.agree_confirm:
                        // Agree is gated on the checkbox: unchecked shows a toast and returns
                        // before onAgree, leaving the dialog open. Reject always reaches the
                        // listener.
                        if (!checkBox.isChecked()){
                            Toast.makeText(activity, "请先阅读并同意用户协议", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (listener != null) {
                            listener.onAgree(dialog);
                        }
                        break;
                    case R.id.agree_no_confirm:
                        if (listener != null) {
                            listener.onReject(dialog);
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        // Both buttons share listener2, which tells them apart by view id.
        confirm.setOnClickListener(listener2);
        cancel.setOnClickListener(listener2);
        return dialog;
    }


}
