/*
 * Builds the messages tab. Three rows open the system, order and promotion message lists, and a
 * fourth opens the salesman list, each through openActivity with the same flag. Whether the
 * salesman row shows is decided from the logged-in user's group each time the tab is shown.
 */
package com.selroria.client.ui.news;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selroria.client.R;
import com.selroria.client.app.MallApp;
import com.selroria.client.ui.base.BaseFragment;
import com.selroria.client.ui.push.OrderMsgListActivity;
import com.selroria.client.ui.push.PromotionMsgListActivity;
import com.selroria.client.ui.push.SystemMsgListActivity;

/** The 消息 tab: the three message lists, and the client's salesmen for clients (group 10). */
public class NewsFragment extends BaseFragment {
    @BindView(R.id.tv_my_salesman)
    TextView mSalesmanTv;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initView() {
        // Fragments get no onHiddenChanged call on their first display, so the visibility is
        // applied here once by hand.
        onHiddenChanged(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-read on every show, so a group change made while the fragment is hidden takes effect:
        // group 10 gives VISIBLE, and 3 or any other value gives GONE.
        mSalesmanTv.setVisibility(MallApp.getInstance().getGroupId() == 10 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.tv_system_msg)
    public void onSystemMsg() {
        openActivity(new Intent(mContext, SystemMsgListActivity.class), true);
    }

    @OnClick(R.id.tv_order_msg)
    public void onOrderMsg() {
        openActivity(new Intent(mContext, OrderMsgListActivity.class), true);
    }

    @OnClick(R.id.tv_promotion_msg)
    public void onPromotionMsg() {
        openActivity(new Intent(mContext, PromotionMsgListActivity.class), true);
    }

    @OnClick(R.id.tv_my_salesman)
    public void onMySalesman() {
        openActivity(new Intent(mContext, SalesmanListActivity.class), true);
    }
}
