/*
 * Walks the feedback screens of the My tab for a logged-in client. The test lists the feedback,
 * filters it by type through a picker fragment, and opens one entry to read its replies. It then
 * posts a reply and opens one of the entry's images. Expected counts come from the stub server's
 * tables where they can, so the list total is compared with the feedbacks rows of client 1 rather
 * than a fixed number.
 */
package com.selroria.client.ui.me;

import static com.selroria.client.TestSupport.click;
import static com.selroria.client.TestSupport.loginClient;
import static com.selroria.client.TestSupport.server;
import static com.selroria.client.TestSupport.text;
import static com.selroria.client.TestSupport.type;
import static com.selroria.client.ui.MyFragmentTest.next;
import static com.selroria.client.ui.MyFragmentTest.openMyTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selroria.client.TestSupport;
import com.selroria.client.R;
import com.selroria.client.ui.MainActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SuggestListActivityTest {
    @Rule
    public final TestSupport.Settle settle = new TestSupport.Settle();

    private static String rowText(RecyclerView rv, int position, int id) {
        // findViewByPosition returns null for a row that is not laid out, so this throws for
        // positions off screen; only attached rows can be read.
        return ((TextView) rv.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }

    @Test
    public void theListFiltersByTypeAndADetailShowsRepliesAndTakesOne() {
        loginClient();
        MainActivity main = openMyTab();
        click(main, R.id.stv_suggestion);
        SuggestListActivity list = next(main, SuggestListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_suggest_list);
        assertEquals(server().where("feedbacks", "client_id", 1).size(), rv.getAdapter().getItemCount());

        click(list, R.id.tv_type);
        // The type picker is taken as the most recently added fragment, so another fragment added
        // after it would send the click to the wrong view.
        List<Fragment> fragments = list.getSupportFragmentManager().getFragments();
        click(fragments.get(fragments.size() - 1).getView().findViewById(R.id.rl_one));
        assertEquals("反馈类型：质量", text(list, R.id.tv_type));
        // The label and the first row confirm the filter as well as the count of two.
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("质量", rowText(rv, 0, R.id.tv_type));
        assertEquals("有效期比页面写的短", rowText(rv, 0, R.id.tv_content));

        click(rv.getLayoutManager().findViewByPosition(1));
        SuggestionDetailActivity detail = next(list, SuggestionDetailActivity.class);
        assertEquals("质量", text(detail, R.id.tv_type));
        assertEquals("商品名称:   阿莫西林胶囊", text(detail, R.id.tv_name));
        RecyclerView replies = detail.findViewById(R.id.rv_reply_list);
        // Kept to show that the new reply is appended at the end rather than inserted at the top.
        int before = replies.getAdapter().getItemCount();
        assertEquals("客服小美", rowText(replies, 0, R.id.tv_reply));
        assertEquals("已为您登记换货，请保留外包装", rowText(replies, 0, R.id.tv_content));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_iv).getVisibility());

        type(detail, R.id.et_reply, "已收到换货");
        click(detail, R.id.tv_commit);
        assertEquals(before + 1, replies.getAdapter().getItemCount());
        assertEquals("", text(detail, R.id.et_reply));
        assertEquals("已收到换货", rowText(replies, before, R.id.tv_content));
        // The client's own reply hides the replier name that the staff reply in row 0 shows.
        assertEquals(View.GONE, replies.getLayoutManager().findViewByPosition(before).findViewById(R.id.tv_reply).getVisibility());
        // the feedback and the reply went over https only
        assertTrue(server().plainPaths.stream().noneMatch(p -> p.startsWith("/client-feedback/")));

        click(detail, R.id.iv2);
        ImagePagerActivity pager = next(detail, ImagePagerActivity.class);
        // The pager reports two images, with the first as current.
        assertEquals("1/2", text(pager, R.id.tv_indicator));
    }
}
