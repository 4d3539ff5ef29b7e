/*
 * Location helpers: reads the device's last known location from the platform LocationManager and
 * computes great-circle distances between longitude/latitude pairs. getBestLocation writes the
 * chosen provider into the static provider field and reads it back. distance converts degrees with
 * toRadians and rounds its result to tenths of a kilometre.
 */
package app.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.valtatra.sipps.MainApplication;

import androidx.core.content.ContextCompat;

import app.util2.ToastUtils;

import java.util.List;

/**
 * 地理计算，转换等
 */
public class GeoUtils {
    public static String provider;
    // 地球半径(千米)
    public static final double EARTH_RADIUS_KM = 6378.137;

    /**
     * 返回手机位置信息
     * @return Location对象
     */
    public static Location getBestLocation() {
        // 获取位置管理服务
        LocationManager locationManager = (LocationManager) MainApplication.o.getSystemService(Context.LOCATION_SERVICE);
        // 查找到服务信息
        List<String> providers = locationManager.getProviders(true);
        // GPS is preferred over network when both are enabled. provider is static and never
        // cleared here, so if neither is enabled now, a name set by an earlier call is still used
        // below.
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            //如果是GPS
            provider = LocationManager.GPS_PROVIDER;
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        }
        if (provider != null) {
            // Returns null unless fine or coarse location permission is granted.
            if (ContextCompat.checkSelfPermission(MainApplication.o, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(MainApplication.o, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            Location location = locationManager.getLastKnownLocation(provider);
            return location;
        }else{
            ToastUtils.showShort("请检查网络或GPS是否打开");
            return null;
        }

    }

    /**
     * 计算两个经纬点之间的距离的方法
     * @param longitude1 第一个点的经度
     * @param latitude1 第一个点的纬度
     * @param longitude2 第二个点的经度
     * @param latitude2 第二个点的纬度
     * @return 距离(千米)，保留一位小数
     */
    public static double distance(double longitude1, double latitude1,
                                  double longitude2, double latitude2) {
        double Lat1 = toRadians(latitude1);
        double Lat2 = toRadians(latitude2);
        double a = Lat1 - Lat2;
        double b = toRadians(longitude1) - toRadians(longitude2);
        // Haversine formula: the central angle in radians from the latitude and longitude
        // differences, then scaled by the Earth radius to kilometres.
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(Lat1) * Math.cos(Lat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS_KM;
        // Rounds to 4 decimals, turns kilometres into metres, then rounds to tenths of a
        // kilometre; e.g. 1.23456 km becomes 1.2346, then 1234.6 m, round(12.346) = 12, so 1.2.
        s = Math.round(s * 10000d) / 10000d;
        s = s * 1000d;
        s = Math.round(s / 100d) / 10d;

        return s;
    }

    public static double toRadians(double degrees) {
        return (Math.PI * degrees / 180.0d);
    }
}
