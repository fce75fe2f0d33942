/*
 * Hosts a product list beneath a search box, with sort tabs, a cart badge and a filter drawer.
 * initData reads the keyword and puts it in the search box. It creates the ProductCardFragment
 * with that keyword and the cart badge, and adds it to the content frame, with a
 * ProductFilterFragment in the drawer, in one transaction. initView then wires the sort tabs to
 * that fragment. For lists with a tag or a starting order, onPostCreate waits for the first page
 * to appear and then asks for the tagged or reordered one. initSortTabs is static, and
 * BrandDetailActivity uses it too.
 */
package com.selroria.client.ui.classify;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.selroria.client.R;
import com.selroria.client.data.entity.TabEntity;
import com.selroria.client.ui.base.BaseActivity;
import com.selroria.client.ui.cart.ConfirmOrderActivity;
import com.selroria.client.ui.home.SearchHotActivity;

import java.util.ArrayList;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * A product list (ProductCardFragment) under a search box, with sort tabs and a filter drawer. Subclasses list one
 * kind of products by overriding getKeyword, getListTag or getListOrderBy.
 */
public class ProductListActivity extends BaseActivity {
    /** The sort tabs and the order-by each sends ("" = the server's own order). */
    private static final String[] SORT_TITLES = {"综合", "销量", "价格"};
    /**
     * Matched to SORT_TITLES by index: tab 1 (销量) sends "sales" and tab 2 (价格) sends "price", so
     * both arrays must keep the same length and order.
     */
    private static final String[] SORT_ORDER_BY = {"", "sales", "price"};

    @BindView(R.id.tv_topbar_left)
    TextView mLeftTv;
    @BindView(R.id.edt_topbar_title)
    TextView mTitleEdt;
    @BindView(R.id.iv_cart)
    ImageView mCartIv;
    @BindView(R.id.tl)
    CommonTabLayout mTabLayout;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.drawer_content)
    FrameLayout mDrawerContent;
    @BindView(R.id.tv_filter_list)
    TextView mFilterListTv;

    /**
     * The cart icon's badge, created in initData and handed to the list fragment, which owns its
     * updates from then on.
     */
    Badge mQBadgeView;
    /**
     * Set in initData; initView and onPostCreate both read it, so they rely on initData having run
     * first.
     */
    private ProductCardFragment mProductCardFragment;

    /** The text the search box starts with (the list's keyword): the intent's "keyword". */
    protected String getKeyword() {
        return getIntent().getStringExtra("keyword");
    }

    /** The tag the list asks for (hot, new, promotion, buy_history, collection): the intent's "tag". */
    protected String getListTag() {
        return getIntent().getStringExtra("tag");
    }

    /** The order-by the list starts with, one of SORT_ORDER_BY ("sales"...). */
    protected String getListOrderBy() {
        // Empty means no starting order. This matches the first tab and, when there is also no
        // tag, makes onPostCreate skip the second request.
        return "";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_product_list;
    }

    @Override
    protected void initData() {
        String keyword = getKeyword();
        // Without a "keyword" extra the box keeps its layout text, while the fragment still
        // receives the null keyword.
        if (keyword != null) {
            mTitleEdt.setText(keyword);
        }
        mQBadgeView = new QBadgeView(mContext).bindTarget(mCartIv);
        // Same argument shape as BrandDetailActivity's call, which puts "" where this puts the
        // keyword and its brandId where this puts the last -1.
        mProductCardFragment = ProductCardFragment.newInstance(mQBadgeView, -1, -1, -1, keyword, -1);
        // Both fragments go in one transaction; commit schedules it rather than running it at
        // once.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, mProductCardFragment)
                .add(R.id.drawer_content, new ProductFilterFragment()).commit();
    }

    @Override
    protected void initView() {
        // Selects the tab that matches getListOrderBy, so a subclass returning "sales" starts with
        // 销量 highlighted.
        initSortTabs(mTabLayout, mProductCardFragment, getListOrderBy());
    }

    /** Fills the sort tabs, selects the one of orderBy, and lets a tab set the list's order. */
    public static void initSortTabs(CommonTabLayout tabLayout, final ProductCardFragment fragment, String orderBy) {
        tabLayout.setTabData(tabEntities(SORT_TITLES));
        // The tab is chosen before the listener is attached, so this selection never calls
        // setOrderBy. An orderBy that matches no entry leaves the tab selection unchanged.
        for (int i = 0; i < SORT_ORDER_BY.length; i++) {
            if (SORT_ORDER_BY[i].equals(orderBy)) {
                tabLayout.setCurrentTab(i);
            }
        }
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // position indexes SORT_ORDER_BY, so tapping tab 2 asks the list to sort by
                // "price" and tab 0 sends "".
                fragment.setOrderBy(SORT_ORDER_BY[position]);
            }

            // Tapping the already selected tab sends nothing, so the same order is never
            // re-requested this way.
            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /** Tabs of these titles, without icons. */
    static ArrayList<CustomTabEntity> tabEntities(String... titles) {
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (String title : titles) {
            // Titles keep their given order, which is what ties tab positions to SORT_ORDER_BY
            // indexes.
            tabs.add(new TabEntity(title, 0, 0));
        }
        return tabs;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // With neither a tag nor a starting order, the fragment's own first page is already the
        // right one, so no observer is added.
        if (TextUtils.isEmpty(getListTag()) && TextUtils.isEmpty(getListOrderBy())) {
            return;
        }
        // The list has asked for its first page by itself; this kind of list asks again once that answer is shown,
        // so that the two answers cannot arrive the other way round.
        mProductCardFragment.mProductListAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Removed on its first call, so only the first data change triggers the follow-up
                // request, and the follow-up's own change does not loop back here.
                mProductCardFragment.mProductListAdapter.unregisterAdapterDataObserver(this);
                // A tag wins over a starting order: a subclass that gives both gets only the tag
                // filter, with the other five filter arguments null.
                if (!TextUtils.isEmpty(getListTag())) {
                    mProductCardFragment.setFilter(getListTag(), null, null, null, null, null);
                } else {
                    mProductCardFragment.setOrderBy(getListOrderBy());
                }
            }
        });
    }

    @OnClick(R.id.tv_topbar_left)
    public void onGoBack() {
        finish();
    }

    @OnClick(R.id.edt_topbar_title)
    public void onGoSearch() {
        // The search screen receives the box's current text as its "keyword", so a new search
        // starts from what is shown.
        startActivity(new Intent(mContext, SearchHotActivity.class).putExtra("keyword",
                mTitleEdt.getText().toString()));
    }

    @OnClick(R.id.iv_cart)
    public void onOpenCart() {
        openActivity(new Intent(mContext, ConfirmOrderActivity.class), true);
    }

    @OnClick(R.id.tv_filter_list)
    public void onFilterList() {
        // Opens the drawer on the end edge; it is opened only from here, by the filter text.
        mDrawerLayout.openDrawer(GravityCompat.END);
    }
}
