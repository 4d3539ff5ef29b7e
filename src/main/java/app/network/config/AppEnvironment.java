package app.network.config;

import com.valtatra.sipps.R;

import app.AppContext;

/**
 * Server environments. The base URL (scheme://host[:port], no path, no trailing slash) is a setting:
 * the system property {@code sipps.api.url} when given, else the string resource {@code api_base_url}.
 */
public enum AppEnvironment {

    PRODUCT;

    public String getApiBaseUrl() {
        String url = System.getProperty("sipps.api.url");
        return url != null ? url : AppContext.getContext().getString(R.string.api_base_url);
    }
}
