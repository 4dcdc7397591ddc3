// Stand-in for AMap navigation's route parameters: start, way points, end and travel type.
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

public class AmapNaviParams {
    final Poi start;
    final List<Poi> ways;
    final Poi end;
    final AmapNaviType naviType;

    public AmapNaviParams(Poi start, List<Poi> ways, Poi end, AmapNaviType naviType) {
        this.start = start;
        this.ways = ways;
        this.end = end;
        this.naviType = naviType;
    }
}
