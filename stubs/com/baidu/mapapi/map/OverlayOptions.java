// Stand-in for Baidu's map overlay options: what is drawn on the map (a marker or a polyline).
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
