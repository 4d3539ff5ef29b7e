/*
 * Builds the default client settings once, in the constructor: two cache interceptors, one
 * converter factory from ProviderFactory, and a 5 MiB OkHttp disk cache in an api/okhttp folder.
 * The folder sits under the app's external files dir, or under the internal cache dir when that is
 * missing. If no usable folder results, getCache returns null. The getters hand back the same
 * objects built at construction. The base URL comes from the PRODUCT environment, and no custom
 * TLS socket factory or hostname verifier is supplied.
 */
package app.network.config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import app.AppContext;
import converter.ProviderFactory;
import retrofit2.Converter;
import net.dralafen.RequestCacheInterceptor;
import net.dralafen.ResponseCacheInterceptor;
import okhttp3.Cache;
import okhttp3.Interceptor;

public class DefaultApiConfig implements ApiConfig {

    public List<Interceptor> interceptors;
    public Cache httpCache;
    public List<Converter.Factory> providers;

    /**
     * The three steps write separate fields, so their order does not change the result.
     */
    public DefaultApiConfig() {
        initInterceptors();
        initCache();
        initProviders();
    }

    // External files dir, falling back to the internal cache dir.
    private String getCachePath() {
        File cacheLocation = AppContext.get().getExternalFilesDir(null);
        if (cacheLocation == null || !cacheLocation.exists()) {
            cacheLocation = AppContext.get().getCacheDir();
        }
        return cacheLocation == null ? null : cacheLocation.getAbsolutePath();
    }

    private void initCache() {
        String cachePath = getCachePath();
        if (cachePath != null) {
            File cacheLocation = new File(cachePath + "/api/okhttp");
            // Reuse an existing folder, else try to create it; if creation fails, httpCache stays
            // null and the client gets no disk cache.
            if (cacheLocation.exists() || cacheLocation.mkdirs()) {
                // 5 * 1024 * 1024 = 5,242,880 bytes, the cache's maximum size.
                httpCache = new Cache(cacheLocation, 5 * 1024 * 1024);
            }
        }
    }

    private void initProviders() {
        providers = new ArrayList<>();
        providers.add(ProviderFactory.create());
    }

    private void initInterceptors() {
        interceptors = new ArrayList<>();
        interceptors.add(new RequestCacheInterceptor());
        interceptors.add(new ResponseCacheInterceptor());
    }

    @Override
    public String getBaseUrl() {
        // Always the PRODUCT environment's URL, whatever build runs this.
        return AppEnvironment.PRODUCT.getApiBaseUrl();
    }

    @Override
    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    @Override
    public Cache getCache() {
        return httpCache;
    }

    @Override
    public List<Converter.Factory> getProviders() {
        return providers;
    }

    @Override
    public SSLSocketFactory getSocketFactory() {
        // Null means no custom socket factory is supplied.
        return null;
    }

    @Override
    public HostnameVerifier getHostnameVerifier() {
        return null;
    }
}
