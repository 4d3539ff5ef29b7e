// Stand-in for com.baidu.location.BDLocationListener (Baidu location SDK, the older listener
// interface): receives the fixes a LocationClient delivers.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
