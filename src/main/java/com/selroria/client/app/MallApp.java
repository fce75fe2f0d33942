/*
 * Starts the app's shared services and keeps the login state. onCreate records the single
 * instance, initialises the utility and OkGo libraries, and sets the Authorization header from any
 * stored token, so requests made after a restart stay logged in. login and logout change both the
 * stored values and that header. cmdNavigation turns a home page cmd string into the matching
 * detail screen.
 */
package com.selroria.client.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;
import com.selroria.client.ui.classify.ProductDetailActivity;
import com.selroria.client.ui.home.BrandDetailActivity;
import com.selroria.client.ui.push.ArticleDetailActivity;
import com.selroria.client.ui.push.PromotionDetailActivity;
import com.selroria.client.util.ACache;
import com.selroria.client.util.SaveUserInfo;

/**
 * The application: holds the login (token, group, user id) in SaveUserInfo and sends the token with
 * every request as OkGo's common Authorization header.
 */
public class MallApp extends Application {
    private static MallApp instance;

    /**
     * Returns null until onCreate has run.
     */
    public static MallApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        OkGo.getInstance().init(this);
        // Must come after OkGo is initialised, since the header is added to OkGo's instance.
        setAuthHeader(getToken());
    }

    private void setAuthHeader(String token) {
        // An empty token passes null as the header value instead of a bare Bearer prefix.
        OkGo.getInstance().addCommonHeader("Authorization", TextUtils.isEmpty(token) ? null : "Bearer " + token);
    }

    /** "" when logged out. */
    public String getToken() {
        return SaveUserInfo.getInstance(this).getUserInfo("token");
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    /** 10 = client, 20 = salesman, 0 when logged out. */
    public int getGroupId() {
        String groupId = SaveUserInfo.getInstance(this).getUserInfo("group_id");
        // A missing group id reads as 0. login stores the id through String.valueOf, so it parses
        // back as the same int.
        return TextUtils.isEmpty(groupId) ? 0 : Integer.parseInt(groupId);
    }

    public void login(String token, int groupId, String userId) {
        SaveUserInfo userInfo = SaveUserInfo.getInstance(this);
        userInfo.setUserInfo("token", token);
        userInfo.setUserInfo("group_id", String.valueOf(groupId));
        userInfo.setUserInfo("user_id", userId);
        // Updating the header here means the very next request already carries the new token.
        setAuthHeader(token);
    }

    public void logout() {
        SaveUserInfo.getInstance(this).clear();
        // The cached client id and name live in ACache rather than SaveUserInfo, so clear does not
        // reach them and they are removed one by one.
        ACache.get(this).remove("client_id_key");
        ACache.get(this).remove("client_name_key");
        setAuthHeader(null);
    }

    /** Opens the screen a home page cmd names: article/<id>, product/<product_sku_id>, brand/<id>, promotion/<id>. */
    public void cmdNavigation(Context context, String cmd) {
        // For example, "brand/7" splits into brand and 7 and opens BrandDetailActivity with
        // brandId 7. Article ids are passed as strings and the other ids as ints. An unknown
        // prefix opens nothing.
        String[] parts = cmd.split("/");
        if ("article".equals(parts[0])) {
            context.startActivity(new Intent(context, ArticleDetailActivity.class).putExtra("id", parts[1]));
        } else if ("product".equals(parts[0])) {
            context.startActivity(new Intent(context, ProductDetailActivity.class)
                    .putExtra("product_sku_id", Integer.parseInt(parts[1])));
        } else if ("brand".equals(parts[0])) {
            context.startActivity(new Intent(context, BrandDetailActivity.class)
                    .putExtra("brandId", Integer.parseInt(parts[1])));
        } else if ("promotion".equals(parts[0])) {
            context.startActivity(new Intent(context, PromotionDetailActivity.class)
                    .putExtra("promotion_id", Integer.parseInt(parts[1])));
        }
    }
}
