/*
 * Loads a web page from a URL passed in the intent and shows its title both in the title bar and
 * as a short toast. A loading dialog is shown right after the load begins. The attached
 * WebViewClient hides it through onPageLoaded when a page finishes, so the dialog's lifetime spans
 * one load. start writes the "url" and "title" extras that onCreate reads.
 */
package com.valtatra.sipps.business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valtatra.sipps.R;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import app.util2.ToastUtils;

/**
 * WebView的使用
 */

public class HtmlLoadCaiLiaoActivity extends BaseTitleActivity {


    public WebView webView;
    public String url;
    public String title;
    public Handler handler3 = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置标题栏的背景颜色
        setTitleBarColor(R.color.color_app_theme);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        ToastUtils.showShort(title);
        setTitleText(title);
        setupWebView();

    }

    private void setupWebView() {
        webView = (WebView) findViewById(R.id.webView);


        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(false);

        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        settings.setSavePassword(false);
        // Unlike HtmlActivity, file access is turned off here.
        settings.setAllowFileAccess(false);


        // On API levels 11 through 16 these three named JavaScript interfaces are removed; any
        // failure is only printed.
        if (Build.VERSION.SDK_INT >= 11 && Build.VERSION.SDK_INT < 17) {
            try {
                webView.removeJavascriptInterface("searchBoxJavaBridge_");
                webView.removeJavascriptInterface("accessibility");
                webView.removeJavascriptInterface("accessibilityTraversal");
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
        }
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new LoadingWebClient());
        webView.loadUrl(url);
        // The dialog is shown after loadUrl; LoadingWebClient dismisses it in onPageFinished.
        showLoadingDialog("正在加载中...");
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_html;
    }


    /**
     * Hides the loading dialog on each finished page, including later navigations inside the page.
     */
    public class LoadingWebClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            onPageLoaded(HtmlLoadCaiLiaoActivity.this);
        }
    }

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, HtmlLoadCaiLiaoActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);

    }

    public static void onPageLoaded(HtmlLoadCaiLiaoActivity htmlLoadCaiLiaoActivity) {
        htmlLoadCaiLiaoActivity.hideLoadingDialog();

    }
}
