package com.selroria.client.ui.push;

import com.selroria.client.data.entity.PushMessage;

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
        // LINK: opens OrderDetailActivity (issue 8) with message.getOrder_id()
    }
}
