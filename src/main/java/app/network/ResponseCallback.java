package app.network;

import app.common.AppContext;
import app.entity.BaseResult;
import app.util2.GsonUtil;
import app.util2.LogUtil;
import app.util2.ToastUtils;

import com.valtatra.sipps.business.login.activity.AccountLoginActivity;

import de.b_2;
import de.d_2;
import de.q_2;

public abstract class ResponseCallback<T extends BaseResult> implements d_2<T> {

    @Override
    public void a(b_2<T> call, q_2<T> response) {
        LogUtil.d("url=" + call.x().h() + "\nresponse=" + GsonUtil.toJson2(response.a()));
        // check empty response
        if (response == null || response.a() == null) {
            reportError(null);
            return;
        }
        if (response.a().getInfo() != null) {
            // An info containing the login prompt opens the login screen and shows a toast;
            // neither onSuccess nor onFailure is called then.
            if (response.a().getInfo() != null && response.a().getInfo().contains("请先登录")) {
                AccountLoginActivity.start(AppContext.getContext());
                ToastUtils.showShort("请先登录");
                return;
            }
        }
        onSuccess(response.a());
    }

    @Override
    public void a(b_2<T> call, Throwable throwable) {
        // The throwable is ignored; every failure gets the same fixed message.
        reportError("当前网络无法连接到服务器，请您稍后重试！");
    }

    private void reportError(String errorMsg) {
        onFailure(errorMsg);
    }

    public abstract void onSuccess(T response);

    public abstract void onFailure(String errorMsg);
}
