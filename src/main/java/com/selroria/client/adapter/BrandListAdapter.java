/*
 * Supplies the indexable brand list's two kinds of row: the library asks for a title holder for
 * each index letter and a content holder for each Brand, then binds each in turn. Both holders are
 * anonymous subclasses because RecyclerView.ViewHolder is abstract. Neither holder keeps view
 * references, so every bind looks its views up again.
 */
package com.selroria.client.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selroria.client.R;
import com.selroria.client.data.entity.Brand;
import com.selroria.client.util.GlideApp;

import me.yokeyword.indexablerv.IndexableAdapter;

/** The brand list's cells: an index letter row, and a brand's logo and title. */
public class BrandListAdapter extends IndexableAdapter<Brand> {
    private final Context mContext;
    private final LayoutInflater mInflater;

    /**
     * The inflater is built once, from the same context that Glide later uses to load the logos.
     */
    public BrandListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(mInflater.inflate(R.layout.item_brand_index, parent, false)) {
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(mInflater.inflate(R.layout.item_brand_list, parent, false)) {
        };
    }

    /**
     * The title layout's root view must be a TextView, because this bind casts itemView directly
     * and writes the index letter into it.
     */
    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((TextView) holder.itemView).setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Brand entity) {
        View view = holder.itemView;
        // The brand's logo path is appended to a fixed image host, and the placeholder drawable
        // shows while the image loads.
        GlideApp.with(mContext).load("http://image.shop-api.example/" + entity.getLogo())
                .placeholder(R.drawable.ic_default_image).into((ImageView) view.findViewById(R.id.iv_logo));
        ((TextView) view.findViewById(R.id.tv_name)).setText(entity.getTitle());
    }
}
