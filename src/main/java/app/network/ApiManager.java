package app.network;

import android.text.TextUtils;

import app.common.AppContext;
import app.network.config.DefaultApiConfig;
import app.util2.CollectionUtil;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import de.f_2;
import de.r_2;

import ee.h_2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import nd.e_2;
import nd.w_2;
import nd.z_2;

/**
 * One shared client backs every instance built here, so the interceptors, timeouts and persisted
 * cookie jar are shared across base URLs.
 */
public class ApiManager {

    public static ApiManager instance;

    public DefaultApiConfig config;
    public z_2 okHttpClient;
    public r_2 retrofit;
    public r_2.b_2 retrofitBuilder;
    public HashMap<String, WeakReference<r_2>> retrofitCache;

    public ApiManager() {
        init();
    }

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

    private void init() {
        // Order matters: the client reads config, and the builder needs the finished client.
        initConfig();
        initOkHttpClient();
        initRetrofit();
    }

    private void initConfig() {
        config = new DefaultApiConfig();
    }

    private void initOkHttpClient() {
        z_2.b_2 builder = new z_2.b_2();
        if (config.getCache() != null) {
            builder.a(config.getCache());
        }
        if (!CollectionUtil.isEmpty(config.getInterceptors())) {
            for (w_2 interceptor : config.getInterceptors()) {
                builder.a(interceptor);
            }
        }
        builder.b(60L, TimeUnit.SECONDS);
        builder.e(60L, TimeUnit.SECONDS);
        builder.d(60L, TimeUnit.SECONDS);

        // 持久化cookie
        builder.a(new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(AppContext.getContext())));

        this.okHttpClient = builder.a();
    }

    private void initRetrofit() {
        retrofitBuilder = new r_2.b_2();
        // The shared client is reused here instead of building one per instance.
        retrofitBuilder.a((e_2.a_2) okHttpClient);
        retrofitBuilder.a(config.getBaseUrl());
        if (!CollectionUtil.isEmpty(config.getProviders())) {
            for (f_2.a_2 p : config.getProviders()) {
                retrofitBuilder.a(p);
            }
        }
        retrofitBuilder.a(h_2.a());
        retrofit = retrofitBuilder.a();
    }

    public r_2 getRetrofit() {
        return retrofit;
    }

    public r_2 getRetrofit(String baseUrl) {
        // The configured base URL always maps to the main instance and never enters the cache.
        if (TextUtils.equals(baseUrl, config.getBaseUrl())) {
            return retrofit;
        }
        if (retrofitCache == null) {
            retrofitCache = new HashMap<>();
        }
        r_2 retrofit = null;
        // Entries are weak references. Once an instance is collected, get returns null and a fresh
        // one is built and stored under the same key.
        if (retrofitCache.get(baseUrl) != null) {
            retrofit = retrofitCache.get(baseUrl).get();
        }
        if (retrofit == null) {
            retrofit = createRetrofit(baseUrl);
            retrofitCache.put(baseUrl, new WeakReference<>(retrofit));
        }
        return retrofit;
    }

    private r_2 createRetrofit(String baseUrl) {
        // A null or empty base URL yields null, and getRetrofit passes that null to its caller.
        if (TextUtils.isEmpty(baseUrl)) {
            return null;
        }
        r_2.b_2 retrofitBuilder = new r_2.b_2();
        retrofitBuilder.a((e_2.a_2) okHttpClient);
        retrofitBuilder.a(baseUrl);
        if (!CollectionUtil.isEmpty(config.getProviders())) {
            for (f_2.a_2 p : config.getProviders()) {
                retrofitBuilder.a(p);
            }
        }
        // Providers and this final adapter are added in the same order as in initRetrofit, so both
        // paths build alike.
        retrofitBuilder.a(h_2.a());
        return retrofitBuilder.a();
    }
}
