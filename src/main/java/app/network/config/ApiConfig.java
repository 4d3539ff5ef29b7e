/*
 * Supplies the settings an HTTP client setup reads: TLS socket factory and hostname verifier, base
 * URL, interceptors, response cache and Retrofit converter factories.
 */
package app.network.config;

import retrofit2.Converter;

import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import okhttp3.Cache;
import okhttp3.Interceptor;

public interface ApiConfig {

    SSLSocketFactory getSocketFactory();

    HostnameVerifier getHostnameVerifier();

    String getBaseUrl();

    List<Interceptor> getInterceptors();

    Cache getCache();

    List<Converter.Factory> getProviders();

}
