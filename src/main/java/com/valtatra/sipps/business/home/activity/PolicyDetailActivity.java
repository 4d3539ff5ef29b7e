/*
 * Shows one policy bulletin fetched by id: a theme, type, date, source, remark, optional picture
 * and HTML body. onCreate finds the views, reads the id from the intent and requests the detail
 * from PolicyApi. bindPolicy then fills the views and keeps the policy for later picture clicks.
 * The body is shown in a WebView whose images are resized by injected JavaScript after each page
 * load, while any link the user follows is sent to an external app instead.
 */
package com.valtatra.sipps.business.home.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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
import com.valtatra.sipps.business.home.body.PolicyDetailRequestBody;
import com.valtatra.sipps.business.home.model.Policy;
import com.valtatra.sipps.business.home.model.PolicyDetailModel;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;
import com.valtatra.sipps.framework.base.activity.title.DefaultTitle;

import java.util.Collections;

import app.home.net.PolicyApi;
import app.network.config.FileServer;
import image.ImageLoader;
import gallery.ImageListAdapter;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.util2.ToastUtils;
import app.util.WatermarkUtils;

public class PolicyDetailActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * Intent extra key for the policy id. readIntent reads it and defaults to 0 when it is absent.
     */
    public static final String POLICY_ID_EXTRA = "intent_policy_id";


    public long policyId;
    /**
     * Stays null until a successful load binds a policy. onClick checks it so the picture preview
     * is not built before data arrives.
     */
    public Policy policy;

    public TextView themeText;
    public TextView timeText;
    public TextView typeText;
    public WebView contentWebView;
    public TextView sourceText;
    public TextView pictureText;
    /**
     * Built lazily on the first picture click and reused afterwards.
     */
    public ImageListAdapter<String> imagePreview;
    public TextView remarkText;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_policy_detail;
    }

    public static void start(Context context, long id) {
        Intent intent = new Intent(context, PolicyDetailActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The id is put as a long extra, matching getLongExtra in readIntent.
        context.startActivity(intent.putExtra(POLICY_ID_EXTRA, id));
    }

    @Override
    public void onTitleInitialized(DefaultTitle title) {
        super.onTitleInitialized(title);
        title.setTitle(R.string.bulletin_content);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be found before the request goes out, because the callback writes into them.
        // The id must be read before loadPolicyDetail because the request body uses it.
        initViews();
        readIntent();
        loadPolicyDetail();
    }

    private void initViews() {
        themeText = findViewById(R.id.theme_txt);
        timeText = findViewById(R.id.time_txt);
        typeText = findViewById(R.id.type_txt);
        contentWebView = findViewById(R.id.content_web_view);
        sourceText = findViewById(R.id.source_txt);
        pictureText = findViewById(R.id.png_txt);
        pictureText.setOnClickListener(this);
        remarkText = findViewById(R.id.remark_txt);


        contentWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        contentWebView.setVerticalScrollBarEnabled(false); //垂直不显示
        // JavaScript is needed for injectImageScript, which runs a javascript: URL after each page
        // load.
        contentWebView.getSettings().setJavaScriptEnabled(true);
        contentWebView.getSettings().setLoadWithOverviewMode(true);
        contentWebView.getSettings().setUseWideViewPort(true);
        contentWebView.getSettings().setBuiltInZoomControls(false);
        contentWebView.getSettings().setSavePassword(false);
        // Only on API levels 11 to 16 are these three named JavaScript interfaces removed from the
        // WebView. Any Throwable raised is printed and ignored, so setup continues.
        if (Build.VERSION.SDK_INT >= 11 && Build.VERSION.SDK_INT < 17) {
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

                injectImageScript();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component and selector leaves the target to normal intent
                // resolution rather than an explicitly named activity.
                intent.setComponent(null);
                intent.setSelector(null);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

                return true;
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.png_txt && policy != null) {
            if (imagePreview == null) {
                // The preview list holds exactly one image URL: the attachment server base URL
                // followed by the policy's picture path. ImageLoader draws it, showing a
                // placeholder until it loads, and no titles are shown.
                imagePreview = new ImageListAdapter<String>(this, Collections.singletonList(FileServer.ATTACHMENT.getUrl() + policy.getPictureUrl()), new ImageListAdapter.ImageBinder<String>() {
                    @Override
                    public void bindImage(String s, ImageView view) {
                        ImageLoader.load(PolicyDetailActivity.this, s, view, R.mipmap.img_place_holder);
                    }

                    @Override
                    public String getTitle(String s, int index) {
                        return null;
                    }
                });
            }
            // Opens the preview at index 0, the only image.
            imagePreview.show(0);
        }
    }

    // Scales every image in the page to the view width.
    private void injectImageScript() {
        // The image URLs pushed into urls are not returned or used outside the script. Only the
        // width and height styles take effect.
        contentWebView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "var urls=[];" +
                "for(var i=0;i<objs.length;i++){" +

                "    var img = objs[i];" +

                "    urls.push(img.src);" +

                "    img.style.width = '100%'; img.style.height = 'auto';" +
                "}" +
                "})()");
    }

    public static String getResourceUri(Context context, int resourceId) {
        Resources resources = context.getResources();
        String name = resources.getResourceEntryName(resourceId);
        String packageName = resources.getResourcePackageName(resourceId);
        String resourceTypeName = resources.getResourceTypeName(resourceId);
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                packageName + "/" + resourceTypeName + "/" + name).toString();
    }

    private void bindPolicy(Policy policy) {
        // A null policy leaves the screen and the stored policy unchanged.
        if (policy == null) {
            return;
        }
        this.policy = policy;

        // The watermark is added when either the name or the phone number is non-empty. A null
        // part becomes an empty string, and the two are joined by three spaces, so a name of Li
        // with no phone gives "Li   ".
        if (!TextUtils.isEmpty(policy.getUserName()) || !TextUtils.isEmpty(policy.getUserPhoneNumber())) {
            WatermarkUtils.getInstance().addToActivity(this, (policy.getUserName() == null ? "" : policy.getUserName()) + "   " + (policy.getUserPhoneNumber() == null ? "" : policy.getUserPhoneNumber()));
        }

        themeText.setText(policy.getNoticeTheme());
        typeText.setText(policy.getNoticeType());
        timeText.setText(policy.getNoticeDate());
        sourceText.setText(policy.getNoticeCiteSource());
        remarkText.setText(policy.getRemark());


        // The picture link is only ever hidden here. It stays visible when a picture URL exists.
        if (TextUtils.isEmpty(policy.getPictureUrl())) {
            pictureText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(policy.getNoticeContent())) {
            // The HTML fragment is wrapped in a full page with a UTF-8 charset, a device-width
            // viewport allowing zoom from 0.4 to 3.0, and default font and colour styles. A null
            // base URL means relative links in the content are not resolved against any site.
            contentWebView.loadDataWithBaseURL(null, "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\" \"http://www.w3.org/TR/html4/loose.dtd\">" +
                    "<html>" +
                    "<head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\">" +
                    "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,minimum-scale=0.4,maximum-scale=3.0,user-scalable=yes\"/>" +
                    "<style type=\"text/css\">" +
                    "body{font-size:14px;color:#404040;background:#F3F3F3;}" +
                    "</style>" +
                    "</head>" +
                    "<body>" +
                    policy.getNoticeContent() +
                    "</body>" +
                    "</html>", "text/html", "UTF-8", null);
        } else {
            // With no content the WebView is hidden, so only the text fields show.
            contentWebView.setVisibility(View.GONE);
        }
    }

    private void readIntent() {
        policyId = getIntent().getLongExtra(POLICY_ID_EXTRA, 0);
    }

    private void loadPolicyDetail() {
        // The loading indicator is dismissed in both callbacks, so it closes whether the request
        // succeeds or fails.
        showLoading();
        ServiceProvider.getService(PolicyApi.class).getPolicyDetail(new PolicyDetailRequestBody(policyId)).enqueue(new ResponseCallback<PolicyDetailModel>() {
            @Override
            public void onSuccess(PolicyDetailModel response) {
                dismissLoading();
                // When the response is not OK, the views keep their layout defaults and only the
                // server's info message is shown.
                if (response.isOk()) {
                    bindPolicy(response.getSmPolicyRecordModel());
                } else {
                    ToastUtils.showShort(response.getInfo());
                }
            }

            @Override
            public void onFailure(String msg) {
                dismissLoading();
                ToastUtils.showShort(msg);
            }
        });
    }
}
