/*
 * Two asynchronous AMap searches run in turn. Each edit of the search field sends an input-tips
 * query, and its answer fills mTipsList. A tapped tip's name sends a place search, and its results
 * fill mPoiSelectPopWindow. The popup's callback posts the chosen place and closes the screen.
 * Both search listeners reach fields set in onCreate, so the popup and the list must exist before
 * the first text change, which the setText at the end of onCreate triggers.
 */
package com.torteria.app;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiSearch;
import com.torteria.app.adapter.InputTipsAdapter;
import com.torteria.app.bean.AddressInfo;
import com.torteria.app.event.AddressSelectEvent;
import com.torteria.app.pop.PoiSelectPopWindow;
import com.torteria.app.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Address search: tips follow the typed text, a tapped tip is searched for places, and the place
 * picked in the popup goes back as an AddressSelectEvent before the screen closes.
 */
public class MapActivity extends Activity {
    /**
     * Result code that both search listeners treat as success; any other code is passed to
     * ToastUtil.showerror.
     */
    static final int SUCCESS_CODE = 1000;

    private ListView mTipsList;
    private PoiSelectPopWindow mPoiSelectPopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        EditText searchText = findViewById(R.id.et_search);
        mTipsList = findViewById(R.id.lv_tips);
        // Built before the text listener and the initial setText, so it exists when the first
        // search answer arrives; the place's title and coordinates become the AddressInfo.
        mPoiSelectPopWindow = new PoiSelectPopWindow(this, poiItem -> {
            LatLonPoint point = poiItem.getLatLonPoint();
            EventBus.getDefault().post(new AddressSelectEvent(new AddressInfo(poiItem.getTitle(), point.getLatitude(), point.getLongitude())));
            finish();
        });
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including the setText from code below, and always searches
                // the whole current text.
                searchTips(s.toString());
            }
        });
        // Items are the Tip objects the adapter holds; only the tip's name is searched again, not
        // its point.
        mTipsList.setOnItemClickListener((parent, view, position, id) ->
                searchPoi(((Tip) parent.getItemAtPosition(position)).getName()));
        // The address Flutter sent starts the search, so its tips show at once.
        searchText.setText(getIntent().getStringExtra("here_address"));
    }

    private void searchTips(String keyword) {
        Inputtips inputtips = new Inputtips(this, new InputtipsQuery(keyword, ""));
        inputtips.setInputtipsListener((tips, rCode) -> {
            if (rCode == SUCCESS_CODE) {
                // Each answer replaces the adapter, so the list shows only the tips of the latest
                // answer.
                mTipsList.setAdapter(new InputTipsAdapter(this, tips));
            } else {
                ToastUtil.showerror(this, rCode);
            }
        });
        inputtips.requestInputtipsAsyn();
    }

    private void searchPoi(String keyword) {
        PoiSearch poiSearch = new PoiSearch(this, new PoiSearch.Query(keyword, "", ""));
        poiSearch.setOnPoiSearchListener((result, rCode) -> {
            if (rCode == SUCCESS_CODE) {
                // The popup is anchored to the tips list and gets the whole list of places found.
                mPoiSelectPopWindow.show(mTipsList, result.getPois());
            } else {
                ToastUtil.showerror(this, rCode);
            }
        });
        poiSearch.searchPOIAsyn();
    }
}
