/*
 * Runs the rest of the chain first, then copies the request's Cache-Control directives onto the
 * response, so caching follows what the client asked for.
 */
package net.dralafen;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ResponseCacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());

        // 缓存策略一切根据客户端请求
        String cacheControl = chain.request().cacheControl().toString();

        // header() replaces any Cache-Control value the server sent instead of adding a second
        // one.
        return originalResponse.newBuilder().header("Cache-Control", cacheControl).build();
    }
}
