/*
 * Shows a PDF by loading a bundled HTML page from assets, passing the "uri" extra as that page's
 * query string. Setup must run before loadPdf because it attaches the WebViewClient. That client
 * shows a progress dialog whenever a page starts and dismisses it when the page finishes. start
 * writes the "uri" and "title" extras read in onCreate and loadPdf.
 */
package com.valtatra.sipps.business;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valtatra.sipps.R;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

import app.util2.DialogUtil;

public class PdfLoaderActivity extends BaseTitleActivity {

    public WebView webView;
    public String uri;

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_pdf_loader;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);
        setTitleText(getIntent().getStringExtra("title"));
        setupWebView();
        loadPdf();
    }

    @SuppressLint({"SetJavaScriptEnabled", "ObsoleteSdkInt"})
    private void setupWebView() {
        webView = (WebView) findViewById(R.id.webView);
        //申明WebSettings子类
        WebSettings webSettings = webView.getSettings();
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        // Pages are not zoomed out to fit on load; the initial scale below sets the starting zoom
        // instead.
        webSettings.setLoadWithOverviewMode(false);
        //缩放操作
        webSettings.setSupportZoom(true); //若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(true);
        // Pinch zoom and the on-screen zoom controls are both enabled.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccess(false);
        // JELLY_BEAN is API 16, where these two file-URL settings are available.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }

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

        // 100 means 100 percent zoom at first display.
        webView.setInitialScale(100);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each page start shows a loading dialog; onPageFinished dismisses it through
                // DialogUtil.
                DialogUtil.showProgressDialogRes(getActivityContext(PdfLoaderActivity.this), R.string.loading);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                DialogUtil.dismissProgressDialog();
            }
        });
    }

    private void loadPdf() {
        uri = getIntent().getStringExtra("uri");
        final String url = "file:///android_asset/pdf/PDFLoader.html" + "?" + uri;
        webView.loadUrl(url);

    }

    public static Context getActivityContext(PdfLoaderActivity pdfLoaderActivity) {
        return pdfLoaderActivity.getContext();
    }

    public static void start(Context context, String uri, String title) {
        Intent intent = new Intent(context, PdfLoaderActivity.class);
        intent.putExtra("uri", uri);
        intent.putExtra("title", title);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
