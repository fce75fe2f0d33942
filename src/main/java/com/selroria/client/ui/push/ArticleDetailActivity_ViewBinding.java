/*
 * Binds ArticleDetailActivity's four text views and sends clicks on the top bar's left item to
 * onGoBack. The clicked view is kept so unbind can remove its listener. unbind then forgets the
 * target, nulls the four fields and refuses a second call.
 */
package com.selroria.client.ui.push;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selroria.client.R;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  private ArticleDetailActivity target;

  private View view_tv_topbar_left;

  @UiThread
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    // The decor view covers the whole window, so once setContentView has run, the lookups find the
    // ids anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not a TextView, and the
    // quoted text names the field in that error.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitle'", TextView.class);
    target.mArticleTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_article_title, "field 'mArticleTitleTv'", TextView.class);
    target.mArticleTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_article_time, "field 'mArticleTimeTv'", TextView.class);
    target.mArticleContentTv = Utils.findRequiredViewAsType(source, R.id.tv_article_content, "field 'mArticleContentTv'", TextView.class);
    // The back item has no field, only a click handler, so it is found without a cast.
    view = Utils.findRequiredView(source, R.id.tv_topbar_left, "method 'onGoBack'");
    view_tv_topbar_left = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGoBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mArticleTitleTv = null;
    target.mArticleTimeTv = null;
    target.mArticleContentTv = null;

    view_tv_topbar_left.setOnClickListener(null);
    view_tv_topbar_left = null;
  }
}
