/*
 * Lists order messages; tapping one opens OrderDetailActivity for that order.
 */
package com.selroria.client.ui.push;

import android.content.Intent;

import com.selroria.client.data.entity.PushMessage;
import com.selroria.client.ui.me.OrderDetailActivity;

/** 订单消息: what happened to the user's orders; a row opens the order. */
public class OrderMsgListActivity extends MsgListActivity {
    @Override
    protected String getKind() {
        return "order";
    }

    @Override
    protected String getTitleText() {
        return "订单消息";
    }

    @Override
    protected void onOpen(PushMessage message) {
        // The id is turned into a string before it goes into the extra, so the detail screen has
        // to read order_id as a String.
        startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("order_id", message.getOrder_id() + ""));
    }
}
