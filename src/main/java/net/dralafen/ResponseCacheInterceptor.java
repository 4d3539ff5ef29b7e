package net.dralafen;

import java.io.IOException;

import nd.e0_2;
import nd.w_2;

public class ResponseCacheInterceptor implements w_2 {
    @Override
    public e0_2 a(w_2.a_2 chain) throws IOException {
        e0_2 originalResponse = chain.a(chain.x());

        // 缓存策略一切根据客户端请求
        String cacheControl = chain.x().b().toString();

        // The returned response carries a Cache-Control header taken from the request.
        return originalResponse.D().b("Cache-Control", cacheControl).a();
    }
}
