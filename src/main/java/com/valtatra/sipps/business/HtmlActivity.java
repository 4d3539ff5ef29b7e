/*
 * Shows a web page whose base URL, title and parameters arrive as intent extras written by start.
 * The page is loaded with tableId, userCode and ownerVoteOpinCode appended as a query string. Both
 * the title-bar back arrow and the system back key step back through the WebView's history before
 * closing the screen. A WebViewClient calls hideLoadingDialog each time a page finishes.
 */
package com.valtatra.sipps.business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valtatra.sipps.R;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

public class HtmlActivity extends BaseTitleActivity {


    public WebView webView;
    public long tableId;
    public String title;
    public String account;
    public String webUrl;
    public String ownerVoteOpinCode;
    public Handler handler2=new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);

        // When the extra is absent the fixed default is used instead.
        tableId = getIntent().getLongExtra("tableId", 27648);
        title = getIntent().getStringExtra("title");
        // The key "theAccount" matches what start writes for the account argument.
        account = getIntent().getStringExtra("theAccount");

        webUrl = getIntent().getStringExtra("webUrl");
        ownerVoteOpinCode = getIntent().getStringExtra("OwnerVoteOpinCode");

        setTitleText(title);
        titleBar.getLeftArrow().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks back through web history first and closes the activity only when there is
                // no earlier page, matching onBackPressed.
                if (getWebView(HtmlActivity.this).canGoBack()) {
                    getWebView(HtmlActivity.this).goBack();
                } else {
                    finish();
                }
            }
        });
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
        // Scripts in file: pages may not read other files or other origins, even though plain file
        // access is enabled below.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        settings.setSavePassword(false);

        settings.setAllowFileAccess(true);

        settings.setDomStorageEnabled(true);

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
        // This client is replaced by the one set below, so only the later client is in effect.
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new PageFinishedClient());

        // Returning true from onShowFileChooser claims the request without using filePathCallback,
        // so no chooser is shown for file inputs.
        webView.setWebChromeClient(new WebChromeClient()  {

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return true;
            }
        });
        // Loading happens last, after both clients are attached, so the first page's finish event
        // reaches PageFinishedClient.
        loadUrlWithParams();
    }

    private void loadUrlWithParams() {
        // Example: tableId 5, account "a1" and code "x" produce
        // "?tableId=5&userCode=a1&ownerVoteOpinCode=x", appended directly to webUrl.
        String param = "?tableId=" +  tableId
                + "&userCode=" + account
                + "&ownerVoteOpinCode=" + ownerVoteOpinCode;
        webView.loadUrl(webUrl + param);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_html;
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    public class PageFinishedClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            onPageLoaded(HtmlActivity.this);
        }
    }

    public static void start(Context context, long tableId, String title, String account, String webUrl, String ownerVoteOpinCode) {
        Intent intent = new Intent(context, HtmlActivity.class);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("tableId", tableId);
        intent.putExtra("theAccount", account);
        intent.putExtra("title", title);
        intent.putExtra("webUrl", webUrl);
        intent.putExtra("OwnerVoteOpinCode", ownerVoteOpinCode);
        context.startActivity(intent);

    }
    /**
     * Called from the WebViewClient on every finished page, including later navigations.
     */
    public static void onPageLoaded(HtmlActivity activity) {
        activity.hideLoadingDialog();

    }

    public static WebView getWebView(HtmlActivity activity) {
        return activity.webView;
    }

}
