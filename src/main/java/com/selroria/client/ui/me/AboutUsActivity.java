/*
 * Shows the about screen: sets the top bar title, makes the left top bar item close the activity,
 * underlines the number text and shows the app version. The view fields are filled by ButterKnife
 * in onCreate, so they are null before that call.
 */
package com.selroria.client.ui.me;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.AppUtils;
import com.selroria.client.R;
import com.selroria.client.ui.base.BaseActivity;

/**
 * 关于我们
 */

public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTitleTv;
    @BindView(R.id.tv_topbar_left)
    TextView tvTopbarLeft;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        mTitleTv.setText("关于我们");
        tvTopbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvNumber.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Prefixes the installed version name with V, so a version name of 2.1.0 shows as V2.1.0.
        tvVersion.setText("V" + AppUtils.getAppVersionName());
    }

    @Override
    protected void initData() {

    }
}
