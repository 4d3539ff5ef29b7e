/*
 * Requests a single location fix from the Baidu location SDK and passes it to a caller-supplied
 * callback. Each call builds its own LocationClient with address lookup, GPS enabled and a 10000
 * ms scan span, then starts it and asks for a location. The listener stops that client after the
 * first result, so one request gives one callback.
 */
package app.util;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.valtatra.sipps.MainApplication;

/**
 * Baidu定位
 */
public class BaiduLocator {

    public static BaiduLocator getInstance() {
        return Holder.getInstance();
    }

    public BaiduLocator() {}

    public static class Holder {

        /**
         * Created when Holder is first loaded, on the first getInstance call; JVM class
         * initialization makes that creation run once.
         */
        public static final BaiduLocator INSTANCE = new BaiduLocator();

        public static BaiduLocator getInstance() {
            return INSTANCE;
        }
    }

    public void requestLocation(final LocationCallback callback) {
        LocationClient locationClient = new LocationClient(MainApplication.o);

        //配置定位SDK参数
        LocationClientOption locationClientOption = new LocationClientOption();
        locationClientOption.setIsNeedAddress(true);
        locationClientOption.setCoorType("bd09ll");
        locationClientOption.setScanSpan(10000);
        locationClientOption.setOpenGps(true);
        locationClientOption.setLocationNotify(false);

        locationClient.setLocOption(locationClientOption);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                callback.onLocation(location);
                locationClient.stop();
            }
        });
        //开启定位
        locationClient.start();
        //尝试请求定位
        locationClient.requestLocation();
    }

    public interface LocationCallback {
        void onLocation(BDLocation location);
    }
}
