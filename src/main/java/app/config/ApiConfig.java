package app.config;

import app.network.config.AppEnvironment;

/** Addresses of the server's web (H5) pages, which live on the API server. */
public final class ApiConfig {

    public static final String BASE_URL = AppEnvironment.PRODUCT.getApiBaseUrl();
    public static final String baseUrl = BASE_URL;
    public static String domainPrefix;

    private ApiConfig() {
    }
}
