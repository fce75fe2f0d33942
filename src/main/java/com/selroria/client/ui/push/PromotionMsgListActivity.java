/*
 * Lists promotion messages and opens PromotionDetailActivity for the tapped one.
 */
package com.selroria.client.ui.push;

import android.content.Intent;

import com.selroria.client.data.entity.PushMessage;

/** 促销消息: a row opens the promotion and its products. */
public class PromotionMsgListActivity extends MsgListActivity {
    @Override
    protected String getKind() {
        return "promotion";
    }

    @Override
    protected String getTitleText() {
        return "促销消息";
    }

    @Override
    protected void onOpen(PushMessage message) {
        // The promotion id goes in unconverted because PromotionDetailActivity reads it with
        // getIntExtra; an extra of any other type would be read as 0.
        startActivity(new Intent(mContext, PromotionDetailActivity.class).putExtra("promotion_id", message.getPromotion_id()));
    }
}
