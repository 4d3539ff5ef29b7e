package net.dralafen;

import java.io.IOException;

import nd.c0_2;
import nd.e0_2;
import nd.v_2;
import nd.w_2;

public class RequestCacheInterceptor implements w_2 {
    @Override
    public e0_2 a(w_2.a_2 chain) throws IOException {
        c0_2 originalRequest = chain.x();

        // 重新构建请求后继续处理
        v_2 rebuilt = originalRequest.h().j().a();

        c0_2 request = originalRequest.f()
                .a(rebuilt)
                .a();

        // The rebuilt request, not originalRequest, is passed on down the chain.
        return chain.a(request);
    }
}
