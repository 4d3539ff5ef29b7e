package app.network;

import de.r_2;

public class ServiceProvider {

    /**
     * 获取Service
     *
     * @param serviceClass service类
     * @return 创建的Service对象
     */
    public static <T> T getService(Class<T> serviceClass) {
        // A null service class returns null before any shared instance is fetched.
        if (serviceClass == null) {
            return null;
        }
        r_2 retrofit = ApiManager.getInstance().getRetrofit();
        return retrofit.a(serviceClass);
    }

    /**
     * 使用指定的BaseUrl获取Service
     */
    public static <T> T getServiceForUrl(String baseUrl,Class<T> serviceClass) {
        if (serviceClass == null) {
            return null;
        }
        // A base URL equal to the configured one returns the default instance; other URLs get a
        // cached one.
        r_2 retrofit = ApiManager.getInstance().getRetrofit(baseUrl);
        return retrofit.a(serviceClass);
    }
}
