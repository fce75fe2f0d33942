/*
 * Shows one set of home page items as a three-column grid, built from a JSON array that
 * newInstance stores as a string in the arguments. initView parses that string into HomePageItem
 * objects once. The adapter draws each item's picture, title and a price text that depends on
 * login state. A tap hands the item's cmd to MallApp.cmdNavigation when logged in and opens
 * LoginActivity otherwise.
 */
package com.selroria.client.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selroria.client.R;
import com.selroria.client.app.MallApp;
import com.selroria.client.data.entity.HomePageItem;
import com.selroria.client.ui.LoginActivity;
import com.selroria.client.ui.base.BaseFragment;
import com.selroria.client.util.GlideApp;

/** One tab of a home page floor: its items (picture, title, price) in a grid; an item opens what its cmd names. */
public class HomeCardFragment extends BaseFragment {
    private static final String ITEM_LIST = "item_list";

    @BindView(R.id.rv_home_card)
    RecyclerView mCardRv;

    public static HomeCardFragment newInstance(String itemListJson) {
        Bundle args = new Bundle();
        args.putString(ITEM_LIST, itemListJson);
        HomeCardFragment fragment = new HomeCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home_card;
    }

    @Override
    protected void initView() {
        mCardRv.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Declared final so the click listener can read items from it by position; the parsed list
        // is handed to the adapter as its data.
        final BaseQuickAdapter<HomePageItem, BaseViewHolder> adapter = new BaseQuickAdapter<HomePageItem, BaseViewHolder>(
                R.layout.item_home_card, JSON.parseArray(getArguments().getString(ITEM_LIST), HomePageItem.class)) {
            @Override
            protected void convert(BaseViewHolder helper, HomePageItem item) {
                GlideApp.with(mContext).load("http://image.store.example/" + item.getPic())
                        .placeholder(R.drawable.ic_default_image).into((ImageView) helper.getView(R.id.iv_card_pic));
                helper.setText(R.id.tv_card_title, item.getTitle());
                // Price text, first match wins: an empty token shows 登录可见 (visible after login), a
                // null price shows nothing, "0" shows 暂无销售 (not on sale), and any other price,
                // such as "12.5", shows "¥ 12.5".
                if ("".equals(MallApp.getInstance().getToken())) {
                    helper.setText(R.id.tv_card_price, "登录可见");
                } else if (item.getPrice() == null) {
                    helper.setText(R.id.tv_card_price, "");
                } else if ("0".equals(item.getPrice())) {
                    helper.setText(R.id.tv_card_price, "暂无销售");
                } else {
                    helper.setText(R.id.tv_card_price, "¥ " + item.getPrice());
                }
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // Login is checked at tap time, so a user who logs in after the grid is drawn can
                // navigate without a redraw.
                if (MallApp.getInstance().isLogin()) {
                    MallApp.getInstance().cmdNavigation(mContext, adapter.getItem(position).getCmd());
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        });
        mCardRv.setAdapter(adapter);
    }
}
