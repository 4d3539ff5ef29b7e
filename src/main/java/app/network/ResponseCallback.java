/*
 * Adapts Retrofit's callback to two abstract hooks: onSuccess for a non-null body, and onFailure
 * with a message. Every response is logged first. If the body's info text contains the login
 * prompt, the login screen opens, a toast is shown, and neither hook is called.
 */
package app.network;

import app.AppContext;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.ToastUtils;

import com.valtatra.sipps.business.login.activity.AccountLoginActivity;

import result.BaseResult;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ResponseCallback<T extends BaseResult> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        LogUtil.d("url=" + call.request().url() + "\nresponse=" + GsonUtil.toJson2(response.body()));
        // check empty response
        if (response == null || response.body() == null) {
            // An empty body is reported with a null message, so onFailure(String) implementations
            // must accept null.
            reportError(null);
            return;
        }
        if (response.body().getInfo() != null) {
            if (response.body().getInfo() != null && response.body().getInfo().contains("请先登录")) {
                AccountLoginActivity.start(AppContext.getContext());
                ToastUtils.showShort("请先登录");
                return;
            }
        }
        onSuccess(response.body());
    }

    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
        // Transport failures drop the throwable and pass one fixed user-facing message.
        reportError("当前网络无法连接到服务器，请您稍后重试！");
    }

    private void reportError(String errorMsg) {
        onFailure(errorMsg);
    }

    public abstract void onSuccess(T response);

    public abstract void onFailure(String errorMsg);
}
