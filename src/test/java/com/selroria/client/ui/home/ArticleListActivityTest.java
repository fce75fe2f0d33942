/*
 * Checks the article lists and the article detail screen against the articles table that server()
 * holds. Each list is built with open, which waits for the first page. It is then paged with
 * SmartRefreshLayout's load-more and refresh, each followed by waitNetwork, while count reads the
 * adapter's size. ArticleListActivity pages by 20 and stops once a load brings nothing more. The
 * clinic and training lists show their own categories. The detail screen is opened either from the
 * intent a row click starts or by hand with an id that has no article.
 */
package com.selroria.client.ui.home;

import static com.selroria.client.TestSupport.click;
import static com.selroria.client.TestSupport.lastToast;
import static com.selroria.client.TestSupport.server;
import static com.selroria.client.TestSupport.text;
import static com.selroria.client.TestSupport.waitNetwork;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.selroria.client.TestSupport;
import com.selroria.client.R;
import com.selroria.client.ui.push.ArticleDetailActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ArticleListActivityTest {
    @Rule
    public final TestSupport.Settle settle = new TestSupport.Settle();

    /** The row's view, after laying the list out with the row in view. */
    public static View row(RecyclerView rv, int position) {
        // Scrolling first brings the position into a screen-sized 1080 by 1920 window, where it
        // can get a holder. This differs from ProductListActivityTest.row, which lays everything
        // out on a 30000 tall canvas.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Builds the activity with no extras, so each screen's category comes from its own class; the
     * wait lets the first page arrive before anything is counted.
     */
    private static <T extends Activity> T open(Class<T> type) {
        server();
        T activity = Robolectric.buildActivity(type).setup().get();
        waitNetwork();
        return activity;
    }

    private static int count(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.rv_article)).getAdapter().getItemCount();
    }

    @Test
    public void articleListPagesAndOpensADetail() {
        ArticleListActivity list = open(ArticleListActivity.class);
        assertEquals("学术专区", text(list, R.id.tv_topbar_title));
        List<JSONObject> articles = server().where("articles", "category", "学术专区");
        // More than 20 articles are required; otherwise the first page would already hold them all
        // and the paging checks would prove nothing.
        assertTrue(articles.size() > 20);
        assertEquals(20, count(list));

        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        refresh.autoLoadmore();
        waitNetwork();
        assertEquals(articles.size(), count(list));
        // A second load-more after the rest has arrived adds nothing, and from then on
        // autoLoadmore refuses to start.
        refresh.autoLoadmore();
        waitNetwork();
        assertEquals(articles.size(), count(list));
        assertFalse(refresh.autoLoadmore());

        // The newest article by created_at must be row 0, so the list is ordered newest first;
        // with the strict comparison, ties keep the article that comes earlier in the table.
        JSONObject newest = articles.get(0);
        for (JSONObject article : articles) {
            if (article.getLongValue("created_at") > newest.getLongValue("created_at")) {
                newest = article;
            }
        }
        click(row(list.findViewById(R.id.rv_article), 0));
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(newest.getString("id"), next.getStringExtra("id"));
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, next).setup().get();
        waitNetwork();
        assertEquals(newest.getString("title"), text(detail, R.id.tv_article_title));
        assertTrue(text(detail, R.id.tv_article_content).contains(newest.getString("title")));
        // The shown time has year-month-day and hour:minute only, with no seconds.
        assertTrue(text(detail, R.id.tv_article_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
    }

    @Test
    public void refreshAfterTheEndLetsPullUpLoadTheRest() {
        ArticleListActivity list = open(ArticleListActivity.class);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        refresh.autoLoadmore();
        waitNetwork();
        refresh.autoLoadmore();
        waitNetwork();
        assertFalse(refresh.autoLoadmore());

        // Adding an article after the end and refreshing reloads only page one, 20 rows, and
        // enables load-more again, which then fetches the rest including the new article.
        server().insert("articles", new JSONObject().fluentPut("category", "学术专区").fluentPut("title", "新到文章")
                .fluentPut("content", new JSONObject().fluentPut("content", "<p>新到文章</p>")).fluentPut("created_at", 1767225600));
        refresh.autoRefresh();
        waitNetwork();
        assertEquals(20, count(list));
        assertTrue(refresh.autoLoadmore());
        waitNetwork();
        assertEquals(server().where("articles", "category", "学术专区").size(), count(list));
    }

    @Test
    public void clinicAndTrainingListTheirOwnCategory() {
        ClinicListActivity clinic = open(ClinicListActivity.class);
        assertEquals("诊所专区", text(clinic, R.id.tv_topbar_title));
        assertEquals(server().where("articles", "category", "诊所专区").size(), count(clinic));
        DrugTrainActivity train = open(DrugTrainActivity.class);
        assertEquals("药店培训", text(train, R.id.tv_topbar_title));
        assertEquals(server().where("articles", "category", "药店培训").size(), count(train));
    }

    @Test
    public void unknownArticleToastsAndShowsNothing() {
        server();
        // Built by hand because no list row exists for this id; the screen toasts and leaves the
        // title empty instead of failing.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                .putExtra("id", "999999");
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        waitNetwork();
        assertEquals("文章不存在", lastToast());
        assertEquals("", text(detail, R.id.tv_article_title));
    }
}
