// Stand-in for AMap navigation's travel types.
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER
}
