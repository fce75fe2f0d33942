/*
 * Shows one parcel's delivery status and tracking history. initData reads the carrier display
 * name, carrier code and tracking number from the launching Intent. initView shows the address
 * also passed in and calls loadData, which queries the express-info endpoint with the code and
 * number. Its callback sets the signed-for label and the carrier-and-number line, then
 * loadStepView turns the returned steps into the vertical step view. onCopy puts the same tracking
 * number on the clipboard.
 */
package com.selroria.client.ui.me;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baoyachi.stepview.VerticalStepView;
import com.blankj.utilcode.util.ToastUtils;
import com.selroria.client.R;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.ui.base.BaseActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流详情
 */

public class LogisticsDetailActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTitleTv;
    @BindView(R.id.tv_ischeck)
    TextView mIsCheckTv;
    @BindView(R.id.tv_logistics)
    TextView mLogisticsTv;
    @BindView(R.id.tv_address)
    TextView mAddressTv;
    @BindView(R.id.step_view)
    VerticalStepView mStepView;

    /**
     * Filled from the Intent extras "company", "expressCompany" and "expressNum" in initData, and
     * null when an extra is missing. company is only displayed and the other two are sent as query
     * parameters; expressNum is also shown and copied.
     */
    private String company, expressCompany, expressNum;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_logistics_detail;
    }

    @Override
    protected void initData() {
        company = getIntent().getStringExtra("company");
        expressCompany = getIntent().getStringExtra("expressCompany");
        expressNum = getIntent().getStringExtra("expressNum");

    }

    @Override
    protected void initView() {
        mTitleTv.setText("查看物流");
        mAddressTv.setText(getIntent().getStringExtra("address"));

        loadData();
    }

    private void loadData() {
        OkGo.<String>get("http://www.pharmacy.example/order/express-info")
                .tag(this)
                .params("express_company", expressCompany)
                .params("express_num", expressNum)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (response.code() == 200) {
                            // The payload sits under the top-level data object, and its own data
                            // member holds the step array read below.
                            JSONObject jsonData = JSON.parseObject(response.body()).getJSONObject("data");
                            if (jsonData == null) {
                                // a parcel the carrier has not scanned yet: not signed for, no steps
                                jsonData = new JSONObject().fluentPut("ischeck", "0");
                            }

                            // Only an ischeck of exactly "0" counts as not signed for (未签收). Any
                            // other value, including a missing one, shows 已签收 (signed for).
                            if ("0".equals(jsonData.getString("ischeck"))) {
                                mIsCheckTv.setText("未签收");
                            } else {
                                mIsCheckTv.setText("已签收");
                            }

                            // Built from the Intent's carrier name, not from the response, joined
                            // to the tracking number by one space.
                            mLogisticsTv.setText(company + " " + expressNum);
                            loadStepView(jsonData.getJSONArray("data"));
                        }
                    }
                });
    }

    private void loadStepView(JSONArray data) {

        final List<String> statusList = new ArrayList<>();

        // Walks the array from last to first, so the step view gets the entries in reverse server
        // order. Each entry becomes its context and time on two lines. A null array starts i at
        // -1, so nothing is added.
        for (int i = data == null ? -1 : data.size() - 1; i >= 0; i--) {
            JSONObject jsonStep = data.getJSONObject(i);
            statusList.add(jsonStep.getString("context") + "\n" + jsonStep.getString("time"));
        }

        // The completed position is two less than the step count: with 5 steps it is 3, and with
        // an empty list it is -2.
        mStepView.setStepsViewIndicatorComplectingPosition(statusList.size() - 2)
                .reverseDraw(true)
                .setStepViewTexts(statusList)
                .setLinePaddingProportion(0.85f)//设置指示线与己完成布局和未完成布局间距为当前高度的0.85
                .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(this, R.color.color_cc))
                .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(this, R.color.color_cc))
                .setStepViewComplectedTextColor(ContextCompat.getColor(this, R.color.color_80))
                .setStepViewUnComplectedTextColor(ContextCompat.getColor(this, R.color.color_dfc))
                .setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(this, R.drawable.checkbox_s))//设置CompleteIcon
                .setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(this, R.drawable.default_icon))//设置DefaultIcon
                .setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(this, R.drawable.attention));//设置AttentionIcon
    }

    @OnClick(R.id.tv_copy)
    public void onCopy() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", expressNum);
        clipboard.setPrimaryClip(clip);

        ToastUtils.showShort("已复制到剪切版");
    }


    @OnClick(R.id.tv_topbar_left)
    public void onGoBack() {
        finish();
    }
}
