/*
 * Shows a full-screen, focusable popup listing at most five map points of interest, each row with
 * its title and snippet, and passes the tapped one to an OnAction callback. The constructor builds
 * the list, divider and click handling once. show fills the adapter and displays the popup. A row
 * tap goes through doAction, which calls back and then dismisses. Taps on the content area are
 * consumed, while taps anywhere else on the full-screen root dismiss the popup.
 */
package com.torteria.app.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torteria.app.R;

import java.util.ArrayList;
import java.util.List;

public class PoiSelectPopWindow extends PopupWindow {

    /**
     * Cap on rows shown; for a longer list, show copies only the first MAX_ITEM entries.
     */
    private static final int MAX_ITEM = 5;

    /**
     * May be null, in which case doAction only dismisses.
     */
    private OnAction mOnAction;
    private final ItemAdapter mAdapter;

    public PoiSelectPopWindow(Context context, OnAction action) {
        super(context, null, R.style.Transparent_Dialog);

        mOnAction = action;

        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.pop_poi_select, null);
        RecyclerView rcvMain = view.findViewById(R.id.rcv_main);
        rcvMain.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new ItemAdapter();
        // The position indexes the adapter's current data, so the item passed on is the one bound
        // to the tapped row.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> doAction(mAdapter.getItem(position)));
        rcvMain.setAdapter(mAdapter);

        Drawable divider = ContextCompat.getDrawable(context, R.drawable.line_divider_1dp);
        // The divider decoration is added only when the drawable resolves; otherwise rows are
        // drawn without separators.
        if (null != divider) {
            DividerItemDecoration dividerDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            dividerDecoration.setDrawable(divider);
            rcvMain.addItemDecoration(dividerDecoration);
        }

        // Consume clicks on the content so they don't dismiss the popup
        view.findViewById(R.id.cl_top).setOnClickListener(v -> {

        });
        // The root fills the screen, so a tap that misses cl_top lands here and closes the popup.
        view.setOnClickListener(v -> dismiss());

        setContentView(view);
        // Match-parent size plus disabled clipping lets the root cover the whole window, which the
        // outside-tap dismissal relies on.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setClippingEnabled(false);
    }

    public void show(View view, List<PoiItem> poiItemList) {

        // Null or empty input returns without showing anything and leaves the adapter's previous
        // rows in place.
        if (null == poiItemList || poiItemList.isEmpty()) return;

        // 最多显示前 MAX_ITEM 个 item
        if (poiItemList.size() > MAX_ITEM) {
            // Example: with 8 items, the new list holds items 0 to 4; copying detaches it from the
            // subList view backed by the caller's list.
            List<PoiItem> items = new ArrayList<>(poiItemList.subList(0, MAX_ITEM));
            mAdapter.replaceData(items);
        } else {
            // Lists of five or fewer are handed to the adapter as they are.
            mAdapter.replaceData(poiItemList);
        }

        setAnimationStyle(R.style.my_pop_animation_02);
        // NO_GRAVITY with offsets 0,0 places the full-screen popup at the top-left of the anchor
        // view's window.
        showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
    }

    private void doAction(PoiItem poiItem) {
        // The callback runs before dismiss, so it still sees the popup showing.
        if (null != mOnAction) mOnAction.onAction(poiItem);
        dismiss();
    }

    static class ItemAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

        ItemAdapter() {
            super(R.layout.item_address_choose);
        }

        @Override
        protected void convert(BaseViewHolder helper, PoiItem item) {
            helper.setText(R.id.tv_name, item.getTitle());
            helper.setText(R.id.tv_address, item.getSnippet());
        }
    }

    public interface OnAction {
        void onAction(PoiItem data);
    }
}
