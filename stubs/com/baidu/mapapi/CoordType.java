// Stand-in for Baidu's map SDK coordinate types.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL, GCJ02
}
