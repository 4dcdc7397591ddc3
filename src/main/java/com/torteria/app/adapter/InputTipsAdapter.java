/*
 * Feeds a list view with one row per map input tip, showing the tip's name and, under it, its
 * district joined to its address. Rows are inflated once and reused through a Holder stored in
 * each view's tag, and a null tip list behaves as an empty one.
 */
package com.torteria.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.torteria.app.R;

import java.util.List;
import java.util.Locale;

public class InputTipsAdapter extends BaseAdapter {
    private List<Tip> mListTips = null;
    private Context mContext;

    public InputTipsAdapter(Context context, List<Tip> list) {
        this.mContext = context;
        this.mListTips = list;
    }

    @Override
    public int getCount() {
        if (mListTips != null) {
            return mListTips.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        if (mListTips != null) {
            return mListTips.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids are not stable if the list contents change.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        Holder holder = null;
        if (view == null) {
            holder = new Holder();
            // Inflated with no parent, so a fresh row is created only when the list has no
            // recycled view to hand over.
            view = LayoutInflater.from(mContext).inflate(R.layout.adapter_inputtips, null);
            holder.mName = view.findViewById(R.id.name);
            holder.mAddress = view.findViewById(R.id.adress);
            view.setTag(holder);
        } else
            holder = (Holder) view.getTag();
        // With a null list the row is returned unfilled, though getCount reports zero rows in that
        // case.
        if (mListTips == null)
            return view;
        Tip tip = mListTips.get(position);
        holder.mName.setText(tip.getName());

        // District and address are joined with no separator, and the row hides only when both are
        // empty; String.format writes a null part as the text null, which keeps the row shown.
        String addressStr = String.format(Locale.CHINESE, "%s%s", tip.getDistrict(), tip.getAddress());
        if ("".equals(addressStr)) {
            holder.mAddress.setVisibility(View.GONE);
        } else {
            // Visibility is reset because a recycled row may have been hidden for an earlier tip.
            holder.mAddress.setVisibility(View.VISIBLE);
            holder.mAddress.setText(addressStr);
        }
        return view;
    }

    class Holder {
        TextView mName, mAddress;
    }
}
