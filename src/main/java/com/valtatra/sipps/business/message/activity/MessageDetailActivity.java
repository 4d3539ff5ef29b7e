/*
 * Shows the theme, send time, releaser and content of one message fetched from the server. launch
 * puts the message id into the intent, and onCreate binds the four text views, reads the id back
 * and calls loadDetail. loadDetail sends a MessageDetailRequestBody through MessageService and
 * fills the views from the callback. The views must be bound and msgId read before loadDetail
 * runs, because the request body takes the id when it is built and the callback writes straight to
 * the views.
 */
package com.valtatra.sipps.business.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import api.MessageService;
import app.network.ResponseCallback;
import app.network.ServiceProvider;
import app.util2.ToastUtils;

import com.valtatra.sipps.R;
import com.valtatra.sipps.business.message.body.MessageDetailRequestBody;
import com.valtatra.sipps.business.message.model.Message;
import com.valtatra.sipps.business.message.model.MessageDetailModel;
import com.valtatra.sipps.framework.base.activity.BaseTitleActivity;
import com.valtatra.sipps.framework.base.activity.title.DefaultTitle;

/**
 * 消息详情
 */
public class MessageDetailActivity extends BaseTitleActivity {

    /**
     * Intent key shared by launch and onCreate; if the extra is absent, getLongExtra falls back to
     * 0 and the detail request asks for id 0.
     */
    public static final String EXTRA_MSG_ID = "intent_msg_id";

    public long msgId;

    public TextView themeTxt;
    public TextView timeTxt;
    public TextView sourceTxt;
    public TextView contentTxt;

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void onTitleInitialized(DefaultTitle title) {
        super.onTitleInitialized(title);
        title.setTitle(R.string.message_content);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // 获取ID
        msgId = getIntent().getLongExtra(EXTRA_MSG_ID, 0);
        // 请求详情数据
        loadDetail();
    }

    private void initView() {
        themeTxt = findViewById(R.id.theme_txt);
        timeTxt = findViewById(R.id.time_txt);
        contentTxt = findViewById(R.id.content_txt);
        sourceTxt = findViewById(R.id.source_txt);
    }

    private void loadDetail() {
        showLoading();
        ServiceProvider.getService(MessageService.class)
                .getMessageDetail(new MessageDetailRequestBody(msgId))
                .enqueue(new ResponseCallback<MessageDetailModel>() {

                    @Override
                    public void onSuccess(MessageDetailModel result) {
                        // Dismissed first on both callback paths, so the loading indicator goes
                        // away whether the reply is OK, not OK or failed.
                        dismissLoading();
                        if (result.isOk()) {
                            final Message messageModel = result.getCommonMessageModel();
                            // An OK reply that carries no message leaves the views unchanged and
                            // shows no toast.
                            if (messageModel != null) {
                                // 更新主题
                                themeTxt.setText(messageModel.getTheTheme());
                                // 更新时间
                                timeTxt.setText(messageModel.getSendDate());
                                // 更新来源
                                sourceTxt.setText(messageModel.getReleaser());
                                // 更新内容
                                contentTxt.setText(messageModel.getTheContent());
                            }
                        } else {
                            // A reply that is not OK fills no views and shows its info text as a
                            // short toast.
                            ToastUtils.showShort(result.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        dismissLoading();
                        ToastUtils.showShort(message);
                    }
                });
    }

    /**
     * 启动页面
     *
     * @param context
     * @param msgId   消息id
     */
    public static void launch(Context context, long msgId) {
        final Intent intent = new Intent(context, MessageDetailActivity.class);
        // 从非Activity条件中启动
        if (!(context instanceof Activity)) {
            // Android requires a new task when an activity is started from a context that is not
            // an Activity, such as an Application or a Service.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // 传递参数
        intent.putExtra(EXTRA_MSG_ID, msgId);
        // 启动
        context.startActivity(intent);
    }

}
