/*
 * Loads one article by the string id it is started with and fills the title, date and body views.
 * The fetch runs once in initView and there is no refresh, so the content stays as first loaded.
 */
package com.selroria.client.ui.push;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selroria.client.R;
import com.selroria.client.data.callback.StringDialogCallback;
import com.selroria.client.data.entity.Article;
import com.selroria.client.ui.base.BaseActivity;
import com.selroria.client.util.DateUtils;

/** One article (extra "id", a String): its title, date and HTML content. */
public class ArticleDetailActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTitle;
    @BindView(R.id.tv_article_title)
    TextView mArticleTitleTv;
    @BindView(R.id.tv_article_time)
    TextView mArticleTimeTv;
    @BindView(R.id.tv_article_content)
    TextView mArticleContentTv;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        mTitle.setText("文章详情");
        // The id is appended to the path as it is, so a missing extra becomes the text null in the
        // URL; expand=content asks for the body, which is read below as a nested content object.
        OkGo.<String>get("https://www.shop-api.example/article/" + getIntent().getStringExtra("id")).tag(this)
                .params("expand", "content")
                .execute(new StringDialogCallback(mContext) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        if (response.code() == 200) {
                            Article article = JSON.parseObject(response.body(), Article.class);
                            mArticleTitleTv.setText(article.getTitle());
                            // Concatenating with an empty string turns the timestamp into text,
                            // whatever its numeric type, and that text is what DateUtils.timedate2
                            // receives.
                            mArticleTimeTv.setText(DateUtils.timedate2(article.getCreated_at() + ""));
                            // Html.fromHtml turns the markup into styled text, so tags in the
                            // content are rendered rather than shown.
                            mArticleContentTv.setText(Html.fromHtml(article.getContent().getContent()));
                        }
                    }
                });
    }

    @OnClick(R.id.tv_topbar_left)
    public void onGoBack() {
        finish();
    }
}
