/*
 * Backs a plain list of client names, one text row each, reusing recycled rows. The list reference
 * is kept as given rather than copied, so a caller that fills it later must notify the adapter.
 */
package com.selroria.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selroria.client.R;

import java.util.List;

/** The client names of OrderListActivity's client dialog, one text row each; the list is null until they arrive. */
public class OrderClientAdapter extends BaseAdapter {
    private Context context;
    private List<String> names;

    public OrderClientAdapter(Context context, List<String> names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view draws no rows and asks getItem or getView
        // for no position.
        return names == null ? 0 : names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, because rows have no stable identity of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_client, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(names.get(position));
        return convertView;
    }
}
