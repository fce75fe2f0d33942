/*
 * Shows one customer feedback entry with its reply thread and lets the user post a reply. The
 * fixed fields (type, product name, maker, spec, phone, description) come from Intent extras in
 * initData, which also builds the reply adapter. initView wires the two clicks and calls loadData,
 * which fetches the entry by the "id" extra and fills the reply list and up to four image
 * thumbnails. reply posts the typed text for the same id and, on success, calls loadData again, so
 * the thread and images are redrawn from the server rather than added locally.
 */
package com.selroria.client.ui.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selroria.client.R;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.data.entity.SuggestionReply;
import com.selroria.client.ui.base.BaseActivity;
import com.selroria.client.util.GlideApp;
import com.selroria.client.util.SaveUserInfo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈详情页
 */
public class SuggestionDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_topbar_left)
    TextView tvTopbarLeft;
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_spe)
    TextView tvSpe;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.iv4)
    ImageView iv4;

    @BindView(R.id.rv_reply_list)
    RecyclerView rvReplyList;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_reply)
    EditText etReply;
    @BindView(R.id.ll_iv)
    LinearLayout llIv;

    /**
     * Renders SuggestionReply rows. It is created once in initData and filled only by loadData's
     * success callback, which replaces the whole list on each load.
     */
    private BaseQuickAdapter<SuggestionReply, BaseViewHolder> mAdapter;

    /**
     * URLs handed to ImagePagerActivity; rebuilt from scratch on every thumbnail tap, with the
     * tapped image placed first.
     */
    private ArrayList<String> list_picture;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_suggestion_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate, and the annotated view fields stay null until it
        // runs.
        ButterKnife.bind(this);
        //键盘弹出时平移布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected void initData() {
        // All extras are read as strings; type is a numeric code held as text, so it is compared
        // with equals rather than as a number.
        String type = getIntent().getStringExtra("type");
        String name = getIntent().getStringExtra("name");
        String address = getIntent().getStringExtra("address");
        String spe = getIntent().getStringExtra("spe");
        String mobile = getIntent().getStringExtra("mobile");
        String des = getIntent().getStringExtra("des");
        // Five codes map to fixed labels, e.g. "20" shows 建议; any other code leaves tvType with
        // whatever text the layout gives it.
        if (type.equals("10")) {
            tvType.setText("质量");
        } else if (type.equals("20")) {
            tvType.setText("建议");
        } else if (type.equals("30")) {
            tvType.setText("咨询");
        } else if (type.equals("40")) {
            tvType.setText("服务");
        } else if (type.equals("100")) {
            tvType.setText("其他");
        }
        tvName.setText("商品名称:   " + name);
        tvAddress.setText("生产厂家:   " + address);
        tvSpe.setText("规格:   " + spe);
        tvPhone.setText("联系方式:   " + mobile);
        tvDes.setText(des);

        // A vertical linear layout lists replies top to bottom in the order the server returns
        // them.
        rvReplyList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built once here and loadData only swaps its data, so convert must reset
        // every view it touches on each bind.
        mAdapter = new BaseQuickAdapter<SuggestionReply, BaseViewHolder>(R.layout.item_suggestion_reply) {
            @Override
            protected void convert(BaseViewHolder helper, SuggestionReply item) {
                // A reply counts as the user's own when its user_id, turned into a string, equals
                // the user_id stored by SaveUserInfo; e.g. stored "15" and item id 15 match.
                if (SaveUserInfo.getInstance(mContext).getUserInfo("user_id").equals(String.valueOf(item.getUser_id()))) {
                    //自己
                    helper.setBackgroundColor(R.id.rl_parent, Color.parseColor("#ffffff"));
                    // setGone with false hides the label entirely. Rows are recycled, so both
                    // branches set the background and label state; otherwise a staff row's gray
                    // color or name could carry over into the user's own reply.
                    helper.setGone(R.id.tv_reply, false);
                } else {
                    helper.setBackgroundColor(R.id.rl_parent, Color.parseColor("#e9ecf0"));
                    helper.setVisible(R.id.tv_reply, true);
                    // Replies from anyone else get the gray background and a label of 客服 followed
                    // by the replier's name.
                    helper.setText(R.id.tv_reply, "客服" + item.getName());
                }
                helper.setText(R.id.tv_content, item.getReply());
            }
        };
        rvReplyList.setAdapter(mAdapter);
        // Nested scrolling is off, so the list does not scroll separately and moves with the rest
        // of the page.
        rvReplyList.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initView() {
        tvTopbarTitle.setText("客户反馈");

        tvTopbarLeft.setOnClickListener(this);
        tvCommit.setOnClickListener(this);

        // Fetching starts here and its callback writes into mAdapter, so the adapter built in
        // initData has to exist by the time a response arrives.
        loadData();
    }

    @Override
    public void onClick(View v) {
        // Both clickable views share this listener and are told apart by view id; any other id
        // does nothing.
        switch (v.getId()) {
            case R.id.tv_topbar_left:
                finish();
                break;
            case R.id.tv_commit:
                reply();
                break;
            default:
                break;
        }
    }

    /**
     * 获取详情
     */
    private void loadData() {
        // The request path is logged before sending; it embeds the feedback id extra and asks the
        // server to expand the reply relation in the same response.
        Log.e("请求路径", "https://www.shop-portal.example/client-feedback/" + getIntent().getStringExtra("id") + "?expand=reply");
        OkGo.<String>get("https://www.shop-portal.example/client-feedback/" + getIntent().getStringExtra("id") + "?expand=reply")
                .tag(this)
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        // Only a 200 status updates the screen; any other code leaves the previous
                        // list and images as they were.
                        if (response.code() == 200) {
                            JSONObject jsonObj = JSON.parseObject(response.body());
                            Log.e("获取反馈详情", jsonObj.toString());
                            // The reply field is parsed as a JSON array of SuggestionReply and
                            // replaces the adapter's whole data set, so a reload after posting
                            // shows the full thread once rather than duplicating rows.
                            List<SuggestionReply> replyList = JSON.parseArray(jsonObj.getString("reply"), SuggestionReply.class);
                            mAdapter.setNewData(replyList);

                            // pics holds image file names separated by commas; each is prefixed
                            // with the image host to form a URL, and an empty string leaves the
                            // image row in its layout state.
                            String pic = jsonObj.getString("pics");
                            if (!pic.equals("")) {
                                // The escaped comma is a plain comma in the regex; e.g.
                                // "a.jpg,b.jpg" yields two names, and split drops trailing empty
                                // pieces.
                                final String[] splitPic = pic.split("\\,");
                                // The image row is shown as soon as there is at least one name,
                                // before any branch is chosen.
                                llIv.setVisibility(View.VISIBLE);
                                // Branches cover one to four names, matching the four ImageViews,
                                // and each view gets the image at its own index; a count above
                                // four matches no branch, so no thumbnail is loaded.
                                if (splitPic.length == 1) {
                                    GlideApp.with(mContext).load("http://image.shop-portal.example/" + splitPic[0]).into(iv1);
                                    // splitPic is final so these listeners can capture it; the
                                    // gallery list holds only the images present, here just one.
                                    iv1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            list_picture = new ArrayList<>();
                                            list_picture.add("http://image.shop-portal.example/" + splitPic[0]);
                                            Intent intent = new Intent(mContext, ImagePagerActivity.class);
                                            intent.putExtra("image_urls", list_picture);
                                            startActivity(intent);
                                        }
                                    });
                                } else if (splitPic.length == 2) {
                                    GlideApp.with(mContext).load("http://image.shop-portal.example/" + splitPic[0]).into(iv1);
                                    iv1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Tapping the first thumbnail passes both images in
                                            // stored order.
                                            list_picture = new ArrayList<>();
                                            list_picture.add("http://image.shop-portal.example/" + splitPic[0]);
                                            list_picture.add("http://image.shop-portal.example/" + splitPic[1]);

                                            Intent intent = new Intent(mContext, ImagePagerActivity.class);
                                            intent.putExtra("image_urls", list_picture);
                                            startActivity(intent);
                                        }
                                    });

                                    GlideApp.with(mContext).load("http://image.shop-portal.example/" + splitPic[1]).into(iv2);
                                    iv2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Tapping the second one puts its own image first,
                                            // then the other: for names a,b this sends b,a.
                                            list_picture = new ArrayList<>();
                                            list_picture.add("http://image.shop-portal.example/" + splitPic[1]);
                                            list_picture.add("http://image.shop-portal.example/" + splitPic[0]);

                                            Intent intent = new Intent(mContext, ImagePagerActivity.class);
                                            intent.putExtra("image_urls", list_picture);
                                            startActivity(intent);
                                        }
                                    });
                                } else if (splitPic.length == 3) {
                                    GlideApp.with(mContext).load("http://image.shop-portal.example/" + splitPic[0]).into(iv1);
                                    iv1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // With three images the first thumbnail sends them
                                            // unchanged, a,b,c.
                                            list_picture = new ArrayList<>();
                                            list_picture.add("http://image.shop-portal.example/" + splitPic[0]);
                                            list_picture.add("http://image.shop-portal.example/" + splitPic[1]);
                                            list_picture.add("http://image.shop-portal.example/" + splitPic[2]);

                                            Intent intent = new Intent(mContext, ImagePagerActivity.class);
                                            intent.putExtra("image_urls", list_picture);
                                            startActivity(intent);
                                        }
                                    });

                                    GlideApp.with(mContext).load("http://image.shop-portal.example/" + splitPic[1]).into(iv2);
                                    iv2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The tapped image leads and the rest keep their
                                            // stored order: a,b,c becomes b,a,c.
                                            list_picture = new ArrayList<>();
                                            list_picture.add("http://image.shop-portal.example/" + splitPic[1]);
                                            list_picture.add("http://image.shop-portal.example/" + splitPic[0]);
                                            list_picture.add("http://image.shop-portal.example/" + splitPic[2]);

                                            Intent intent = new Intent(mContext, ImagePagerActivity.class);
                                            intent.putExtra("image_urls", list_picture);
                                            startActivity(intent);
                                        }
                                    });

                                    GlideApp.with(mContext).load("http://image.shop-portal.example/" + splitPic[2]).into(iv3);
                                    iv3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Same rule for the third thumbnail: tapping it on
                                            // a,b,c sends c,a,b.
                                            list_picture = new ArrayList<>();
                                            list_picture.add("http://image.shop-portal.example/" + splitPic[2]);
                                            list_picture.add("http://image.shop-portal.example/" + splitPic[0]);
                                            list_picture.add("http://image.shop-portal.example/" + splitPic[1]);

                                            Intent intent = new Intent(mContext, ImagePagerActivity.class);
                                            intent.putExtra("image_urls", list_picture);
                                            startActivity(intent);
                                        }
                                    });
                                } else if (splitPic.length == 4) {
                                    GlideApp.with(mContext).load("http://image.shop-portal.example/" + splitPic[0]).into(iv1);
                                    iv1.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // With four images iv1 sends them unchanged; each
                                            // other view moves its own image to the front and
                                            // keeps the rest in order.
                                            list_picture = new ArrayList<>();
                                            list_picture.add("http://image.shop-portal.example/" + splitPic[0]);
                                            list_picture.add("http://image.shop-portal.example/" + splitPic[1]);
                                            list_picture.add("http://image.shop-portal.example/" + splitPic[2]);
                                            list_picture.add("http://image.shop-portal.example/" + splitPic[3]);

                                            Intent intent = new Intent(mContext, ImagePagerActivity.class);
                                            intent.putExtra("image_urls", list_picture);
                                            startActivity(intent);
                                        }
                                    });

                                    GlideApp.with(mContext).load("http://image.shop-portal.example/" + splitPic[1]).into(iv2);
                                    iv2.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            list_picture = new ArrayList<>();
                                            // Tapping iv2 on a,b,c,d sends b,a,c,d.
                                            list_picture.add("http://image.shop-portal.example/" + splitPic[1]);
                                            list_picture.add("http://image.shop-portal.example/" + splitPic[0]);
                                            list_picture.add("http://image.shop-portal.example/" + splitPic[2]);
                                            list_picture.add("http://image.shop-portal.example/" + splitPic[3]);

                                            Intent intent = new Intent(mContext, ImagePagerActivity.class);
                                            intent.putExtra("image_urls", list_picture);
                                            startActivity(intent);
                                        }
                                    });

                                    GlideApp.with(mContext).load("http://image.shop-portal.example/" + splitPic[2]).into(iv3);
                                    iv3.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            list_picture = new ArrayList<>();
                                            // Tapping iv3 on a,b,c,d sends c,a,b,d.
                                            list_picture.add("http://image.shop-portal.example/" + splitPic[2]);
                                            list_picture.add("http://image.shop-portal.example/" + splitPic[0]);
                                            list_picture.add("http://image.shop-portal.example/" + splitPic[1]);
                                            list_picture.add("http://image.shop-portal.example/" + splitPic[3]);

                                            Intent intent = new Intent(mContext, ImagePagerActivity.class);
                                            intent.putExtra("image_urls", list_picture);
                                            startActivity(intent);
                                        }
                                    });

                                    GlideApp.with(mContext).load("http://image.shop-portal.example/" + splitPic[3]).into(iv4);
                                    iv4.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            list_picture = new ArrayList<>();
                                            // The last thumbnail follows the same pattern:
                                            // d,a,b,c.
                                            list_picture.add("http://image.shop-portal.example/" + splitPic[3]);
                                            list_picture.add("http://image.shop-portal.example/" + splitPic[0]);
                                            list_picture.add("http://image.shop-portal.example/" + splitPic[1]);
                                            list_picture.add("http://image.shop-portal.example/" + splitPic[2]);

                                            Intent intent = new Intent(mContext, ImagePagerActivity.class);
                                            intent.putExtra("image_urls", list_picture);
                                            startActivity(intent);
                                        }
                                    });
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 回复
     */
    private void reply() {
        // Posts the current etReply text for the feedback id taken from the Intent; the text is
        // sent as typed, without trimming.
        OkGo.<String>post("https://www.shop-portal.example/client-feedback/reply")
                .tag(this)
                .params("feedback_id", getIntent().getStringExtra("id"))
                .params("reply", etReply.getText().toString())
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        // Non-200 responses leave the typed text in place so it can be sent again.
                        if (response.code() == 200) {
                            Log.e("添加回复", response.body());
                            // The input is cleared and loadData refetches the whole entry, which
                            // is how the new reply appears; nothing is added to the adapter
                            // locally.
                            etReply.getText().clear();
                            loadData();
                        }
                    }
                });
    }
}
