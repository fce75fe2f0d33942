/*
 * Shows the user's point balance, sign-in status and a paged log of point changes, and lets the
 * user sign in for points. onResume fetches the summary with loadPointInfo and reloads page 1 of
 * the log with getPointLogs; pulling up the list asks for the next page of 20, and a successful
 * sign-in repeats both fetches. loadState and currentPage are shared by the load-more listener,
 * onResume, the sign-in callback and getPointLogs, so each caller sets both before calling
 * getPointLogs. The top bar's right text opens Point2CouponActivity and its left button closes the
 * screen.
 */
package com.selroria.client.ui.me;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selroria.client.R;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.data.entity.Point;
import com.selroria.client.ui.base.BaseActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 积分
 */
public class PointActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTitleTv;

    @BindView(R.id.tv_topbar_right)
    TextView mRightTv;

    @BindView(R.id.tv_point_num)
    TextView mPointNumTv;

    @BindView(R.id.tv_sign2point)
    TextView mSign2PointTv;

    @BindView(R.id.tv_sign_day)
    TextView mSignDayTv;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_point)
    RecyclerView mPointRv;

    /**
     * getPointLogs copies this value when it sends, and its success branch acts only on 0 or 2, so
     * a response sent with any other value changes nothing.
     */
    private int loadState = 0; // 0:刷新  2:加载
    /**
     * Page numbers start at 1. onResume and a successful sign-in reset it to 1, each load-more
     * adds 1 before the request goes out, and a failed load-more takes it back.
     */
    private int currentPage = 1;

    /**
     * Set in initData; convert binds one Point to one row of item_point_list.
     */
    private BaseQuickAdapter<Point, BaseViewHolder> mPointAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_point;
    }

    @Override
    protected void initData() {
        mPointRv.setLayoutManager(new LinearLayoutManager(mContext));
        mPointRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).color(getResources().getColor(R.color.color_e5)).build());
        mPointRv.setAdapter(mPointAdapter = new BaseQuickAdapter<Point, BaseViewHolder>(R.layout.item_point_list) {
            @Override
            protected void convert(BaseViewHolder helper, Point item) {
                helper.setText(R.id.tv_remarks, item.getRemarks());
                // created_at is taken as seconds, and the 1000L makes the multiply long so it
                // cannot overflow an int: 1500000000 * 1000 fits only in a long. The date is
                // formatted in the device's default time zone.
                helper.setText(R.id.tv_created_at, new SimpleDateFormat("yyyy/MM/dd HH:mm").format(new Date(item.getCreated_at() * 1000L)));
                // Gains get a "+ " prefix and the color_dfc color; zero and losses print as they
                // are, e.g. 5 shows "+ 5", -3 shows "-3" and 0 shows "0".
                if (item.getPoint() > 0) {
                    helper.setText(R.id.tv_point_num, "+ " + item.getPoint());
                    helper.setTextColor(R.id.tv_point_num, getResources().getColor(R.color.color_dfc));
                } else {
                    helper.setText(R.id.tv_point_num, "" + item.getPoint());
                    helper.setTextColor(R.id.tv_point_num, getResources().getColor(R.color.color_336));
                }
            }
        });
    }

    @Override
    protected void initView() {
        mTitleTv.setText("积分");
        mRightTv.setText("兑换");
        mRightTv.setTextColor(getResources().getColor(R.color.color_4d));

        // With pull-down refresh off, page 1 is reloaded only from onResume and after a sign-in.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Both fields are set first because getPointLogs reads them to build the request.
                loadState = 2;
                currentPage++;
                getPointLogs();
            }
        });
    }

    @Override
    protected void onResume() {
        // onResume runs on first show and again on return from another screen, such as
        // Point2CouponActivity, so the balance and the log are fetched each time the screen comes
        // back.
        super.onResume();
        loadPointInfo();
        // Reset before getPointLogs, which reads both values when it builds its request.
        loadState = 0;
        currentPage = 1;
        getPointLogs();
    }

    /**
     * 获取积分信息
     */
    private void loadPointInfo() {
        // Tagged with this activity, like every request here; the callback shows its dialog
        // through StringDialogCallback.
        OkGo.<String>get("https://www.client-app.example/client-point/point-info")
                .tag(this)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        // Only a 200 response updates the labels; any other code leaves their
                        // previous text.
                        if (response.code() == 200) {
                            Point point = JSON.parseObject(response.body(), Point.class);

                            mPointNumTv.setText(point.getPoint() + "");
                            // A signed value of 0 offers the sign-in; any other value shows it as
                            // done.
                            if (point.getSigned() == 0) {
                                mSign2PointTv.setText("签到 +10积分");
                            } else {
                                mSign2PointTv.setText("已签到");
                            }
                            mSignDayTv.setText("已连续签到" + point.getSign_count() + "天，继续加油");
                        }
                    }
                });
    }


    /**
     * Fetches one page of 20 log entries for currentPage. Whether it replaces or appends is
     * decided by loadState when the request is sent, so a reload from page 1 while a later page
     * is on its way does not let that page replace the list.
     */
    private void getPointLogs() {
        // Copied into a final local so the callback can read it and later changes to loadState do
        // not affect this response.
        final int state = loadState;
        OkGo.<String>get("https://www.client-app.example/client-point/point-logs")
                .tag(this)
                .params("page", currentPage)
                .params("per-page", 20)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (response.code() == 200) {
                            JSONObject jsonObj = JSON.parseObject(response.body());
                            // The body is expected to hold an "items" array of Point entries and a
                            // "_meta" object with pageCount.
                            List<Point> pointList = JSON.parseArray(jsonObj.getString("items"), Point.class);

                            JSONObject metaObj= JSON.parseObject(jsonObj.getString("_meta"));

                            if (state == 0) {
                                // Replaces all rows with page 1.
                                mPointAdapter.setNewData(pointList);
                                // page 1 again: the later pages can be loaded again too
                                refreshLayout.setLoadmoreFinished(false);
                            } else if (state == 2) {
                                // Logs the number of entries received, at error level.
                                LogUtils.e("----"+pointList.size());
                                // Compares the current page field with the server's pageCount:
                                // with pageCount 3, page 3 is appended, while page 4 gives 4 > 3,
                                // adds nothing and marks the list as finished.
                                if (currentPage > metaObj.getIntValue("pageCount")) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    mPointAdapter.addData(pointList);
                                    refreshLayout.finishLoadMore();
                                }
                            }
                        } else if (state == 2) {
                            loadMoreFailed();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or parse errors are handled like a non-200 answer: only a
                        // load-more needs its page rolled back.
                        if (state == 2) {
                            loadMoreFailed();
                        }
                    }
                });
    }

    /**
     * A page that did not come: the load-more indicator stops, and the next pull up asks for the
     * same page again.
     */
    private void loadMoreFailed() {
        // E.g. a failed request for page 3 sets currentPage back to 2, so the next pull up sends
        // page 3 again.
        currentPage--;
        refreshLayout.finishLoadMore();
    }

    @OnClick(R.id.tv_sign2point)
    public void onSign2Point() {
        // The sign-in is a POST with no parameters.
        OkGo.<String>post("https://www.client-app.example/client-point/sign")
                .tag(this)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (response.code() == 200) {
                            ToastUtils.showShort("已签到");
                            // After a sign-in both fetches run again so the balance, the sign-in
                            // label and the new log entry show up, the log starting over from page
                            // 1.
                            loadPointInfo();
                            loadState = 0;
                            currentPage = 1;
                            getPointLogs();
                        }
                    }
                });
    }

    @OnClick(R.id.tv_topbar_right)
    public void onPoint2Coupon() {
        // On return, onResume fetches the balance and log again.
        startActivity(new Intent(mContext, Point2CouponActivity.class));
    }

    @OnClick(R.id.tv_topbar_left)
    public void onGoBack() {
        finish();
    }

}
