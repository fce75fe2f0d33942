/*
 * Lists system messages and opens the announced article for the tapped one.
 */
package com.selroria.client.ui.push;

import android.content.Intent;

import com.selroria.client.data.entity.PushMessage;

/** 系统消息: a row opens the article it announces. */
public class SystemMsgListActivity extends MsgListActivity {
    @Override
    protected String getKind() {
        return "system";
    }

    @Override
    protected String getTitleText() {
        return "系统消息";
    }

    @Override
    protected void onOpen(PushMessage message) {
        // The article id is turned into a string because ArticleDetailActivity reads id with
        // getStringExtra.
        startActivity(new Intent(mContext, ArticleDetailActivity.class).putExtra("id", message.getArticle_id() + ""));
    }
}
