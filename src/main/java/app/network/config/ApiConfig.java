package app.network.config;

import de.f_2;

import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import nd.c_2;
import nd.w_2;

/**
 * Supplies the base URL, interceptors, cache, providers and TLS settings.
 */
public interface ApiConfig {

    SSLSocketFactory getSocketFactory();

    HostnameVerifier getHostnameVerifier();

    String getBaseUrl();

    List<w_2> getInterceptors();

    c_2 getCache();

    List<f_2.a_2> getProviders();

}
