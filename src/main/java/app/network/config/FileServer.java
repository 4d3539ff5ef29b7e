package app.network.config;

/** File servers: ATTACHMENT is the prefix that relative attachment paths are appended to. */
public enum FileServer {

    ATTACHMENT;

    public String getUrl() {
        return AppEnvironment.PRODUCT.getApiBaseUrl() + "/";
    }
}
