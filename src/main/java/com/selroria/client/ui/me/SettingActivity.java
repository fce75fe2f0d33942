/*
 * Shows the combined size of the internal and external cache directories and empties them on tap,
 * then shows the new size. It also opens the bind mobile, password, help and about screens, and
 * logs out. size and delete both walk the directory trees recursively. Logout clears the session
 * through MallApp and returns to MainActivity.
 */
package com.selroria.client.ui.me;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ToastUtils;
import com.selroria.client.R;
import com.selroria.client.app.MallApp;
import com.selroria.client.ui.MainActivity;
import com.selroria.client.ui.base.BaseActivity;
import com.selroria.client.ui.home.HomeWebActivity;

import java.io.File;
import java.util.Locale;

/**
 * 设置: cache size and clearing, bind mobile, change password, help, about us, log out.
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.stv_clear_cache)
    SuperTextView mClearCacheStv;
    @BindView(R.id.stv_bind_mobile)
    SuperTextView stvBindMobile;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        mTitle.setText("设置");
        showCacheSize();
    }

    private void showCacheSize() {
        // The external cache dir can be null when external storage is unavailable, and size
        // returns 0 for it. For example, 3,145,728 bytes in total shows as 3.00M.
        long size = size(getCacheDir()) + size(getExternalCacheDir());
        // Locale.US keeps a dot as the decimal separator whatever the device language.
        mClearCacheStv.setRightString(String.format(Locale.US, "%.2fM", size / 1024f / 1024f));
    }

    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null when a directory cannot be read, and that case is treated as
        // empty.
        for (File child : children == null ? new File[0] : children) {
            size += size(child);
        }
        return size;
    }

    private static void delete(File file) {
        // Removes everything below file but keeps file itself, so the cache directories stay in
        // place. Children are emptied first because File.delete cannot remove a directory that
        // still has contents.
        File[] children = file == null ? null : file.listFiles();
        for (File child : children == null ? new File[0] : children) {
            delete(child);
            child.delete();
        }
    }

    @OnClick(R.id.stv_clear_cache)
    public void onClearCache() {
        delete(getCacheDir());
        delete(getExternalCacheDir());
        ToastUtils.showShort("缓存已清除");
        // The size is measured on disk again rather than set to zero, so any file that could not
        // be deleted still counts.
        showCacheSize();
    }

    @OnClick(R.id.stv_bind_mobile)
    public void onBindMobile() {
        startActivity(new Intent(mContext, BindMobileActivity.class));
    }

    @OnClick(R.id.stv_modify_password)
    public void onModifyPwd() {
        startActivity(new Intent(mContext, ModifyPwdActivity.class));
    }

    @OnClick(R.id.stv_help)
    public void onHelp() {
        startActivity(new Intent(mContext, HomeWebActivity.class).putExtra("id", "http://www.store.example/help.html"));
    }

    @OnClick(R.id.stv_about_us)
    public void onAboutUs() {
        startActivity(new Intent(mContext, AboutUsActivity.class));
    }

    @OnClick(R.id.tv_logout)
    public void onlogout() {
        MallApp.getInstance().logout();
        // CLEAR_TOP with NEW_TASK closes activities stacked above an existing MainActivity, and
        // finish then removes this screen too.
        startActivity(new Intent(mContext, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }

    @OnClick(R.id.tv_topbar_left)
    public void onGoBack() {
        finish();
    }
}
