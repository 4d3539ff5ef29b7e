/*
 * Creates Retrofit service proxies through the ApiManager singleton, either on the default base
 * URL or on a given one. A null service class returns null.
 */
package app.network;

import retrofit2.Retrofit;

public class ServiceProvider {

    /**
     * 获取Service
     *
     * @param serviceClass service类
     * @return 创建的Service对象
     */
    public static <T> T getService(Class<T> serviceClass) {
        if (serviceClass == null) {
            return null;
        }
        Retrofit retrofit = ApiManager.getInstance().getRetrofit();
        return retrofit.create(serviceClass);
    }

    /**
     * 使用指定的BaseUrl获取Service
     */
    public static <T> T getServiceForUrl(String baseUrl,Class<T> serviceClass) {
        if (serviceClass == null) {
            return null;
        }
        // A non-default URL reuses the cached Retrofit while its weak reference is still alive;
        // otherwise a new one is built.
        Retrofit retrofit = ApiManager.getInstance().getRetrofit(baseUrl);
        return retrofit.create(serviceClass);
    }
}
