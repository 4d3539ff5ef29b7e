/*
 * Keeps OkHttp cookies in memory and in a private SharedPreferences file named after the package,
 * so they survive restarts. The constructor rebuilds the in-memory map from the file once. After
 * that, saveCookie and removeCookie change the map first and then write the matching entries with
 * apply, which commits in the background. Reads come only from the map. Each cookie is stored
 * through SerializableCookie's Java serialization. bytesToHex turns the bytes into a hex string,
 * and hexToBytes turns it back.
 */
package app.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import app.util2.LogUtil;

public class CookieSharedPrefs {

    /**
     * Outer key is the request URL's host and inner key is cookieKey. The outer map is a plain
     * HashMap; only the per-host maps are ConcurrentHashMap.
     */
    public final Map<String, ConcurrentHashMap<String, Cookie>> cookieMap;
    /**
     * Holds two kinds of string entries: a host mapped to its cookie keys joined by commas, and a
     * cookie key mapped to its hex-encoded cookie.
     */
    public final SharedPreferences prefs;

    public CookieSharedPrefs(Context context) {
        this.prefs = context.getSharedPreferences(
                (context.getPackageName() + "_cookies_preferences"),
                Context.MODE_PRIVATE
        );
        this.cookieMap = new HashMap<>();
        Map<String, ?> prefsMap = prefs.getAll();
        for (Map.Entry<String, ?> entry : prefsMap.entrySet()) {
            // Every entry is read as a host list, cookie entries included. A hex value has no
            // comma, so it splits into one name, which is looked up as a key and skipped when no
            // such key exists.
            String[] cookieNames = TextUtils.split((String) entry.getValue(), ",");
            for (String name : cookieNames) {
                String encodedCookie = prefs.getString(name, null);
                if (encodedCookie != null) {
                    Cookie decodedCookie = decodeCookie(encodedCookie);
                    if (decodedCookie != null) {
                        // A host map is made only once one of its cookies decodes, so a host whose
                        // cookies all fail to decode gets no entry.
                        if (!cookieMap.containsKey(entry.getKey())) {
                            cookieMap.put(entry.getKey(), new ConcurrentHashMap<String, Cookie>());
                        }
                        cookieMap.get(entry.getKey()).put(name, decodedCookie);
                    }
                }
            }
        }
    }


    /**
     * Cookie name "sid" with domain "d" gives "sid@d"; the host is not part of the key.
     */
    public String cookieKey(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain();
    }


    /**
     * Clears every entry in the file as well as the map, and returns true in every case.
     */
    public boolean clearAll() {
        SharedPreferences.Editor prefsWriter = prefs.edit();
        prefsWriter.clear();
        prefsWriter.apply();
        cookieMap.clear();
        return true;
    }

    public void saveCookie(HttpUrl uri, Cookie cookie) {
        String name = cookieKey(cookie);

        // An expired cookie, the way a server deletes one, is dropped from the host's map; any
        // other, session or persistent, is added or replaced.
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            if (cookieMap.containsKey(uri.host())) {
                cookieMap.get(uri.host()).remove(name);
            }
        } else {
            if (!cookieMap.containsKey(uri.host())) {
                cookieMap.put(uri.host(), new ConcurrentHashMap<String, Cookie>());
            }
            cookieMap.get(uri.host()).put(name, cookie);
        }

        // When a dropped cookie's host has no map, no host list is written. The cookie's own entry
        // is written either way, but reload only reads names listed under a host.
        SharedPreferences.Editor prefsWriter = prefs.edit();
        ConcurrentHashMap<String, Cookie> hostCookies = cookieMap.get(uri.host());
        if (hostCookies != null) {
            prefsWriter.putString(uri.host(), TextUtils.join(",", hostCookies.keySet()));
        }
        prefsWriter.putString(name, encodeCookie(new SerializableCookie(cookie)));
        prefsWriter.apply();
    }

    public boolean removeCookie(HttpUrl uri, Cookie cookie) {
        String name = cookieKey(cookie);

        // A cookie not held under this host returns false and writes nothing.
        if (cookieMap.containsKey(uri.host()) && cookieMap.get(uri.host()).containsKey(name)) {
            cookieMap.get(uri.host()).remove(name);
        } else {
            return false;
        }

        SharedPreferences.Editor prefsWriter = prefs.edit();
        if (prefs.contains(name)) {
            prefsWriter.remove(name);
        }
        // The host list is rewritten from the map, so removing the last cookie leaves an empty
        // string.
        prefsWriter.putString(uri.host(), TextUtils.join(",", cookieMap.get(uri.host()).keySet()));
        prefsWriter.apply();

        return true;
    }

    /**
     * Matches the exact uri.host() string with no domain, path or expiry test. Returns a new list,
     * empty for an unknown host.
     */
    public List<Cookie> loadCookies(HttpUrl uri) {
        ArrayList<Cookie> ret = new ArrayList<Cookie>();
        if (cookieMap.containsKey(uri.host())) {
            ret.addAll(cookieMap.get(uri.host()).values());
        }
        return ret;
    }

    public List<Cookie> loadAllCookies() {
        ArrayList<Cookie> ret = new ArrayList<Cookie>();
        // Flattens every host's cookies, so a key held under two hosts appears once per host.
        for (String key : cookieMap.keySet()) {
            ret.addAll(cookieMap.get(key).values());
        }
        return ret;
    }

    /**
     * Returns null for null input, or when serialization throws IOException, which is logged.
     */
    public String encodeCookie(SerializableCookie cookie) {
        if (cookie == null) {
            return null;
        }
        String encoded = null;
        ByteArrayOutputStream os = new ByteArrayOutputStream();

        try {
            ObjectOutputStream outputStream = new ObjectOutputStream(os);
            outputStream.writeObject(cookie);
            //到这里编码完成
            byte[] data = os.toByteArray();
            encoded = bytesToHex(data);
        } catch (IOException e) {
            LogUtil.log("IOException in encodeCookie:" + e.getMessage());
        }

        return encoded;
    }


    /**
     * Reverses encodeCookie: the object read is a SerializableCookie whose getCookies returns the
     * cookie rebuilt in its readObject. Read errors are logged and give null.
     */
    public Cookie decodeCookie(String cookieString) {
        byte[] bytes = hexToBytes(cookieString);
        ByteArrayInputStream byteArrayInputStream =
                new ByteArrayInputStream(bytes);
        Cookie cookie = null;
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            cookie = ((SerializableCookie) objectInputStream.readObject()).getCookies();
        } catch (IOException e) {
            LogUtil.log("IOException in encodeCookie:" + e.getMessage());
        } catch (ClassNotFoundException e) {
            LogUtil.log("IOException in encodeCookie:" + e.getMessage());
        }
        return cookie;
    }

    /**
     * 二进制转十六进制字符串
     */
    public String bytesToHex(byte[] bytes) {
        StringBuilder md5str = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            int digital = bytes[i];

            // Java bytes are signed, so -1 becomes 255 and prints as ff rather than ffffffff.
            if (digital < 0) {
                digital += 256;
            }
            // Pads single digits, so byte 10 gives 0a, keeping two characters per byte.
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        // Uppercase with Locale.US so the result doesn't depend on the device locale; hexToBytes
        // reads either case.
        return md5str.toString().toUpperCase(Locale.US);
    }

    /**
     * 该方法可将十六进制转换为byte数组
     */
    public byte[] hexToBytes(String str) {
        // Each pair of characters makes one byte: "FF" gives 15 shifted left 4 plus 15, which is
        // 255, cast to -1. An odd-length string throws at its last character, since charAt(i + 1)
        // runs past the end.
        int byteLen = str.length() / 2;
        byte[] bytes = new byte[byteLen];
        for (int i = 0; i < str.length(); i = i + 2) {
            int m = i / 2;
            int h = Character.digit(str.charAt(i), 16) << 4;
            int l = Character.digit(str.charAt(i + 1), 16);
            int total = h + l;
            bytes[m] = (byte) total;
        }
        return bytes;
    }
}
