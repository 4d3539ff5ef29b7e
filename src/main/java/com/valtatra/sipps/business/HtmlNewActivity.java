/*
 * Displays the same parameterized web page as HtmlActivity and takes the same intent extras from
 * start. The page is rendered through the AgentWeb library, which builds its own WebView inside
 * the layout's container view. The title-bar arrow, the key handler and the back handler reach
 * that WebView through agentWeb. The activity forwards resume, pause and destroy to AgentWeb's
 * lifecycle, so agentWeb must have been created in onCreate before any of those run.
 */
package com.valtatra.sipps.business;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebViewClient;
import com.valtatra.sipps.R;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;

/**
 * 加载新的WebView的使用
 */
public class HtmlNewActivity extends BaseTitleActivity {


    public long tableId;
    public String title;
    public String account;
    public String webUrl;
    public String ownerVoteOpinCode;
    public AgentWeb agentWeb;
    public LinearLayout container = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("Info", "onResult:" + requestCode + " onResult:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setBackgroundResource(R.mipmap.title_bg);

        // When the extra is absent the fixed default is used instead.
        tableId = getIntent().getLongExtra("tableId", 27648);
        title = getIntent().getStringExtra("title");
        account = getIntent().getStringExtra("theAccount");

        webUrl = getIntent().getStringExtra("webUrl");
        ownerVoteOpinCode = getIntent().getStringExtra("OwnerVoteOpinCode");

        setTitleText(title);
        titleBar.getLeftArrow().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back in the AgentWeb WebView's history when possible, otherwise closes the
                // activity.
                if (agentWeb.getWebCreator().getWebView().canGoBack()) {
                    agentWeb.getWebCreator().getWebView().goBack();
                } else {
                    finish();
                }
            }
        });
        setupAgentWeb();

    }

    private void setupAgentWeb() {

        container = findViewById(R.id.container);
        // Same query string as HtmlActivity, e.g. "?tableId=5&userCode=a1&ownerVoteOpinCode=x",
        // appended directly to webUrl.
        String param = "?tableId=" +  tableId
                + "&userCode=" + account
                + "&ownerVoteOpinCode=" + ownerVoteOpinCode;
        // The builder attaches a full-size WebView to container and adds the default progress
        // indicator and the webClient field. It sets the error layout for main-frame failures,
        // strict security checking, a prompt before other apps open, and interception of unknown
        // URLs; go then loads the URL.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(container, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(webClient)
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)//打开其他应用时，弹窗咨询用户是否前往其他应用
                .interceptUnkownUrl()  //拦截找不到相关页面的Url
                .createAgentWeb()
                .ready()
                .go(webUrl +param);

        afterInit();
    }

    private void afterInit() {

    }

    /**
     * A field initializer runs during construction, so this client is already set when
     * setupAgentWeb passes it to the builder in onCreate.
     */
    public WebViewClient webClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {//设置页面加载开始时的动作
            Log.i("Info", "BaseWebActivity onPageStarted");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Defers to AgentWeb's default URL handling, so this override changes no routing.
            return super.shouldOverrideUrlLoading(view,request);
        }

    };

    @Override
    public void onResume() {
        // The WebView is resumed before the activity's own resume and paused before its pause;
        // destroy is forwarded after super.onDestroy.
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        agentWeb.getWebLifeCycle().onDestroy();


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // If AgentWeb reports the key event as handled it is consumed here; otherwise the
        // activity's default handling applies.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_html_new;
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        if (agentWeb.getWebCreator().getWebView().canGoBack()) {
            agentWeb.getWebCreator().getWebView().goBack();
        } else {
            finish();
        }
    }

    /**
     * Hides the loading dialog through onPageLoaded when a page finishes loading.
     */
    public class NewPageFinishedClient extends android.webkit.WebViewClient {
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            onPageLoaded(HtmlNewActivity.this);
        }
    }

    public static void start(Context context, long tableId, String title, String account, String webUrl, String ownerVoteOpinCode) {
        Intent intent = new Intent(context, HtmlNewActivity.class);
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

    public static void onPageLoaded(HtmlNewActivity activity) {
        activity.hideLoadingDialog();

    }


}
