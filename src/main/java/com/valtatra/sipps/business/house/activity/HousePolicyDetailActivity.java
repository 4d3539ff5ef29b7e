/*
 * Shows one notice's details for the policy id passed in the launching intent. onCreate binds
 * views and configures the WebView, reads the id, then requests the detail from the estate API; an
 * ok response goes through showPolicy, which fills the text fields, formats the date and loads the
 * HTML body into the WebView. Once a page finishes loading, a JavaScript snippet stretches every
 * image to the page width, and link taps are handed to the system through a browsable ACTION_VIEW
 * intent. The picture label opens a one-image gallery built lazily from the stored policy, so it
 * does nothing until showPolicy has stored one.
 */
package com.valtatra.sipps.business.house.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.home.model.Policy;
import com.valtatra.sipps.business.house.model.request.HousePolicyDetailRequestModel;
import com.valtatra.sipps.business.house.model.result.HousePolicyDetailResultModel;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;
import com.valtatra.sipps.framework.base.activity.title.DefaultTitle;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;

import api3.EstateApi;
import app.network.config.FileServer;
import gallery.ImageListAdapter;
import image.ImageLoader;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.util2.ToastUtils;

public class HousePolicyDetailActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * Intent extra key shared by start and readPolicyId; if the two disagree the id reads as 0.
     */
    public static final String INTENT_POLICY_ID_KEY = "intent_policy_id";
    public TextView themeTxt, timeTxt, typeTxt, sourceTxt, remarkTxt, pngTxt;
    public WebView contentWebView;
    public long policyId;
    /**
     * Created on the first picture tap and reused afterwards, so it keeps the URL built from the
     * policy at that time.
     */
    public ImageListAdapter<String> pictureBanner;
    /**
     * Null until showPolicy receives a non-null record; onClick checks it before building the
     * gallery.
     */
    public Policy policy;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_policy_detail;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before the request starts so the response callbacks can write into them,
        // and the id is read before loadPolicyDetail builds the request from it.
        initViews();
        readPolicyId();
        loadPolicyDetail();
    }

    private void readPolicyId() {
        // Falls back to 0 when the extra is absent, and that 0 is still sent in the request.
        policyId = getIntent().getLongExtra(INTENT_POLICY_ID_KEY, 0);
    }

    /**
     * A loading indicator is shown and cleared on both outcomes: on success dismissDialogThen runs
     * the callback after dismissal, on failure hideLoadingDialog is called directly before the
     * message toast.
     */
    private void loadPolicyDetail() {
        showLoading();
        ServiceProvider.getService(EstateApi.class).getHousePolicyDetail(new HousePolicyDetailRequestModel(policyId))
                .enqueue(new ResponseCallback<HousePolicyDetailResultModel>() {
                    @Override
                    public void onSuccess(final HousePolicyDetailResultModel result) {
                        dismissDialogThen(new Callback() {
                            @Override
                            public void onComplete() {
                                // A reply that is not ok shows the server's info text and leaves
                                // the fields empty; an ok reply with a null record is ignored by
                                // showPolicy.
                                if (result.isOk()) {
                                    showPolicy(result.getSmPolicyRecordModel());
                                } else {
                                    ToastUtils.showShort(result.getInfo());
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(String message) {
                        hideLoadingDialog();
                        ToastUtils.showShort(message);
                    }
                });
    }

    private void initViews() {
        themeTxt = findViewById(R.id.theme_txt);
        timeTxt = findViewById(R.id.time_txt);
        typeTxt = findViewById(R.id.type_txt);
        contentWebView = findViewById(R.id.content_web_view);
        sourceTxt = findViewById(R.id.source_txt);
        pngTxt = findViewById(R.id.png_txt);
        pngTxt.setOnClickListener(this);
        remarkTxt = findViewById(R.id.remark_txt);

        // 设置自适应屏幕
        contentWebView.setHorizontalScrollBarEnabled(false);
        contentWebView.setVerticalScrollBarEnabled(false);
        // JavaScript must stay on because fitImagesInWebView works by loading a javascript: URL.
        contentWebView.getSettings().setJavaScriptEnabled(true);
        // Overview mode with a wide viewport lets the page honour the viewport meta tag written in
        // showPolicy and start fitted to the screen width.
        contentWebView.getSettings().setLoadWithOverviewMode(true);
        contentWebView.getSettings().setUseWideViewPort(true);
        contentWebView.getSettings().setBuiltInZoomControls(false);
        contentWebView.getSettings().setSavePassword(false);

        // 移除系统默认注入的 JavaScript 接口
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Runs only on API levels from HONEYCOMB up to, but not including, JELLY_BEAN_MR1; any
            // throwable is printed and swallowed so the rest of the view setup still runs.
            try {
                contentWebView.removeJavascriptInterface("searchBoxJavaBridge_");
                contentWebView.removeJavascriptInterface("accessibility");
                contentWebView.removeJavascriptInterface("accessibilityTraversal");
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
        }

        contentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished load, including the one from loadDataWithBaseURL, so
                // images are resized once the content is in the page.
                HousePolicyDetailActivity.this.fitImagesInWebView();
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Each link tap goes to the system instead of navigating in place: clearing
                // component and selector leaves resolution to the URI and BROWSABLE category, and
                // returning true stops the WebView from loading the URL itself.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                startActivity(intent);
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the picture label is handled; a tap while policy is still null does nothing.
        if (v.getId() == R.id.png_txt) {
            if (policy != null) {
                if (pictureBanner == null) {
                    // The gallery holds one item, the attachment server's base URL with the
                    // policy's picture path appended, drawn with a placeholder image while loading
                    // and given no title.
                    pictureBanner = new ImageListAdapter<>(this, Collections.singletonList(FileServer.ATTACHMENT.getUrl() + policy.getPictureUrl()), new ImageListAdapter.ImageBinder<String>() {
                        @Override
                        public void bindImage(String item, ImageView view) {
                            ImageLoader.load(HousePolicyDetailActivity.this, item, view, R.mipmap.img_place_holder);
                        }

                        @Override
                        public String getTitle(String item, int index) {
                            return null;
                        }
                    });
                }
                // Opens at index 0, the only item in the list.
                pictureBanner.show(0);
            }
        }
    }

    private void fitImagesInWebView() {
        // Sets each img element to 100% width with automatic height, so wide images shrink to the
        // page width while keeping their aspect ratio.
        String imgReset = "javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "var urls=[];" +
                "for(var i=0;i<objs.length;i++){" +
                "    var img = objs[i];" +
                "    urls.push(img.src);" +
                "    img.style.width = '100%'; img.style.height = 'auto';" +
                "}" +
                "})()";
        contentWebView.loadUrl(imgReset);
    }

    @Override
    public void onTitleInitialized(DefaultTitle defaultTitle) {
        super.onTitleInitialized(defaultTitle);
        defaultTitle.setTitle(R.string.bulletin_content);
    }

    /**
     * 显示通告详情
     *
     * @param policy 通告数据
     */
    private void showPolicy(Policy policy) {
        // A null record leaves every view at its layout defaults and policy unset.
        if (policy == null) {
            return;
        }
        this.policy = policy;
        themeTxt.setText(policy.getNoticeTheme());
        typeTxt.setText(policy.getNoticeType());
        timeTxt.setText(formatDate(policy.getNoticeDate()));
        sourceTxt.setText(policy.getNoticeCiteSource());
        remarkTxt.setText(policy.getRemark());
        // The picture label is only ever hidden here; no branch makes it visible again.
        if (TextUtils.isEmpty(policy.getPictureUrl())) {
            pngTxt.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(policy.getNoticeContent())) {
            // The body HTML is wrapped in a full document whose viewport tag fits the device width
            // and allows zoom between 0.4 and 3.0, with a fixed 14px body font, text colour and
            // background.
            contentWebView.loadDataWithBaseURL(null,
                    "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">" +
                            "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">" +
                            "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,minimum-scale=0.4,maximum-scale=3.0,user-scalable=yes\"/>" +
                            "<style type=\"text/css\">body{font-size:14px;color:#404040;background:#F3F3F3;}</style></head><body>"
                            + policy.getNoticeContent() +
                            "</body></html>", "text/html", "UTF-8", null);
        } else {
            // Empty content hides the WebView instead of rendering an empty styled page.
            contentWebView.setVisibility(View.GONE);
        }
    }

    /**
     * 日期格式转换
     *
     * @param date 日期
     * @return String 返回格式化后日期 yyyy/MM/dd，无法解析时返回原值
     */
    private String formatDate(String date) {
        // Parses with the full date-time pattern and reformats with the date-only one, dropping
        // the time part; a value without the time part throws ParseException and is returned
        // unchanged. Both steps use the same default zone, so the date digits come out as written.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy/MM/dd");
        String strDate = date;
        try {
            strDate = format1.format(format.parse(date));
        } catch (ParseException e) {
            //ignore
        }
        return TextUtils.isEmpty(strDate) ? "" : strDate;
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK only when the context is not an Activity, since Android needs a
     * new task to start an activity from such a context.
     */
    public static void start(Context context, long policyId) {
        Intent intent = new Intent(context, HousePolicyDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent.putExtra(INTENT_POLICY_ID_KEY, policyId));
    }
}
