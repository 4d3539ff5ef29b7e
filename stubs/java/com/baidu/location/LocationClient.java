// Stand-in for com.baidu.location.LocationClient (Baidu location SDK, a device). There is no
// positioning here: a fix exists only when the setting sipps.location ("latitude,longitude", a
// system property) gives one. start() and requestLocation() then deliver it on the main thread as a
// network fix (TypeNetWorkLocation); without the setting no fix is delivered.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        if (!started) {
            started = true;
            requestLocation();
        }
    }

    /** Delivers the set fix, if any, while the client is started; 1 when it is not started. */
    public int requestLocation() {
        if (!started) {
            return 1;
        }
        String setting = System.getProperty("sipps.location");
        if (setting != null && setting.contains(",")) {
            final BDLocation location = new BDLocation();
            location.setLocType(BDLocation.TypeNetWorkLocation);
            location.setLatitude(Double.parseDouble(setting.split(",")[0].trim()));
            location.setLongitude(Double.parseDouble(setting.split(",")[1].trim()));
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
                        l.onReceiveLocation(location);
                    }
                }
            });
        }
        return 0;
    }

    public void stop() {
        started = false;
    }
}
