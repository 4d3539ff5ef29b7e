/*
 * Sends each request on down the chain after rebuilding its URL through HttpUrl's builder and
 * setting it on a copy of the request, which keeps the original method, headers and body.
 */
package net.dralafen;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request originalRequest = chain.request();

        // 重新构建请求后继续处理
        HttpUrl rebuilt = originalRequest.url().newBuilder().build();

        Request request = originalRequest.newBuilder()
                .url(rebuilt)
                .build();

        return chain.proceed(request);
    }
}
