/*
 * Builds one process-wide OkHttp client and Retrofit instance from DefaultApiConfig. It also hands
 * out Retrofit instances for other base URLs, and these share that same client. Construction runs
 * config, then client, then Retrofit, because each step reads the field the previous step set.
 * Retrofit instances for other URLs are held through weak references, so they can be collected and
 * are rebuilt on the next request.
 */
package app.network;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.AppContext;
import app.network.config.DefaultApiConfig;
import app.util2.CollectionUtil;

import app.cookie.PersistentCookieStore;

import retrofit2.Converter;
import retrofit2.Retrofit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class ApiManager {

    public static volatile ApiManager instance;

    public DefaultApiConfig config;
    public OkHttpClient okHttpClient;
    public Retrofit retrofit;
    public Retrofit.Builder retrofitBuilder;
    /**
     * Keyed by base URL and created lazily on the first request for a non-default URL. Values are
     * weak, so an entry can still exist after its Retrofit has been cleared.
     */
    public HashMap<String, WeakReference<Retrofit>> retrofitCache;

    public ApiManager() {
        init();
    }

    /**
     * Double-checked locking: because the field is volatile, the unlocked check can skip the lock
     * once the instance is set. The check inside the lock stops two threads that both saw null
     * from each building a manager.
     */
    public static ApiManager getInstance() {
        if (instance == null) {
            synchronized (ApiManager.class) {
                if (instance == null) {
                    instance = new ApiManager();
                }
            }
        }
        return instance;
    }

    /**
     * Order matters: initOkHttpClient reads config and initRetrofit reads okHttpClient, so
     * swapping these calls would read null fields.
     */
    private void init() {
        initConfig();
        initOkHttpClient();
        initRetrofit();
    }

    private void initConfig() {
        config = new DefaultApiConfig();
    }

    private void initOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Cache and interceptors are optional; a null cache or an empty interceptor list leaves
        // the builder's defaults in place.
        if (config.getCache() != null) {
            builder.cache(config.getCache());
        }
        if (!CollectionUtil.isEmpty(config.getInterceptors())) {
            for (Interceptor interceptor : config.getInterceptors()) {
                builder.addInterceptor(interceptor);
            }
        }
        // Connect, write and read each time out after 60 seconds.
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        builder.writeTimeout(60L, TimeUnit.SECONDS);
        builder.readTimeout(60L, TimeUnit.SECONDS);

        // 持久化cookie
        builder.cookieJar(new PersistentCookieStore(AppContext.getContext()));

        this.okHttpClient = builder.build();
    }

    private void initRetrofit() {
        retrofitBuilder = new Retrofit.Builder();
        // Every Retrofit built here uses this one client, so they share its cookie jar, cache,
        // interceptors and connection pool.
        retrofitBuilder.callFactory((Call.Factory) okHttpClient);
        retrofitBuilder.baseUrl(config.getBaseUrl());
        // Answers reach the callbacks on the main thread, as Retrofit does on a device; on a JVM
        // host such as Robolectric it would otherwise call back on OkHttp's thread.
        retrofitBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        if (!CollectionUtil.isEmpty(config.getProviders())) {
            for (Converter.Factory p : config.getProviders()) {
                retrofitBuilder.addConverterFactory(p);
            }
        }
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofit = retrofitBuilder.build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * If the URL equals the configured base URL, the default instance is returned;
     * TextUtils.equals also treats two nulls as equal. Otherwise the cache is checked, and a new
     * instance is built and cached when the entry is missing or its weak referent has been
     * collected.
     */
    public Retrofit getRetrofit(String baseUrl) {
        if (TextUtils.equals(baseUrl, config.getBaseUrl())) {
            return retrofit;
        }
        if (retrofitCache == null) {
            retrofitCache = new HashMap<>();
        }
        Retrofit retrofit = null;
        if (retrofitCache.get(baseUrl) != null) {
            retrofit = retrofitCache.get(baseUrl).get();
        }
        if (retrofit == null) {
            retrofit = createRetrofit(baseUrl);
            retrofitCache.put(baseUrl, new WeakReference<>(retrofit));
        }
        return retrofit;
    }

    /**
     * Mirrors initRetrofit except for the base URL, and the result is not stored in the retrofit
     * field. A null or empty URL returns null without building anything.
     */
    private Retrofit createRetrofit(String baseUrl) {
        if (TextUtils.isEmpty(baseUrl)) {
            return null;
        }
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.callFactory((Call.Factory) okHttpClient);
        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        if (!CollectionUtil.isEmpty(config.getProviders())) {
            for (Converter.Factory p : config.getProviders()) {
                retrofitBuilder.addConverterFactory(p);
            }
        }
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        return retrofitBuilder.build();
    }
}
