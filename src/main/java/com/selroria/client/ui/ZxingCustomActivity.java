/*
 * Lets the user type a code and hands it back to the caller in the same result shape a scan uses.
 * The confirm button always finishes with RESULT_OK, so callers must read result_type to tell a
 * code from an empty entry. The top-left button finishes without setting a result, which gives the
 * caller RESULT_CANCELED and no data. The right button only flips mLightOn and its own label.
 */
package com.selroria.client.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selroria.client.R;
import com.selroria.client.ui.base.BaseActivity;

/**
 * The scanner. A camera is a device, so the code is typed here: 确定 returns RESULT_OK with result_type 1 and
 * result_string, or result_type 2 (a failed read) when nothing was read.
 */
public class ZxingCustomActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_left)
    TextView leftTv;
    @BindView(R.id.tv_topbar_title)
    TextView titleTv;
    @BindView(R.id.tv_topbar_right)
    TextView rightTv;

    /**
     * Starts false, matching the 开灯 label that initView puts on the right button.
     */
    private boolean mLightOn;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_zxing_custom;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        titleTv.setText("扫一扫");
        rightTv.setText("开灯");
        findViewById(R.id.tv_scan_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim() makes a whitespace-only entry count as empty, so it returns result_type 2
                // rather than a blank string.
                String code = ((EditText) findViewById(R.id.edt_scan_code)).getText().toString().trim();
                Intent data = new Intent();
                if (TextUtils.isEmpty(code)) {
                    data.putExtra("result_type", 2);
                } else {
                    data.putExtra("result_type", 1).putExtra("result_string", code);
                }
                // RESULT_OK is set even when nothing was entered; result_type carries the
                // difference.
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @OnClick(R.id.tv_topbar_left)
    public void onGoBack() {
        // Finishing without setResult leaves the caller with RESULT_CANCELED and null data.
        finish();
    }

    /** Turns the torch on or off; the button shows what the next tap does. */
    @OnClick(R.id.tv_topbar_right)
    public void onLight() {
        mLightOn = !mLightOn;
        rightTv.setText(mLightOn ? "关灯" : "开灯");
    }
}
