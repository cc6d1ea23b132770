// Stand-in for Baidu's map SDK initialiser: the map is not rendered here, so there is nothing to
// set up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
    }
}
