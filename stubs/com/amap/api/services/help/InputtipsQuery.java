// Stand-in for AMap's input tips query: the typed keyword, within a city.
package com.amap.api.services.help;

public class InputtipsQuery {
    final String keyword;
    final String city;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }
}
