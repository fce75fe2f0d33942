package com.selroria.client.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.selroria.client.R;

public class SearchHotActivity_ViewBinding implements Unbinder {
  private SearchHotActivity target;

  private View view_tv_search;
  private View view_tv_topbar_left;

  @UiThread
  public SearchHotActivity_ViewBinding(SearchHotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchHotActivity_ViewBinding(final SearchHotActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchEdt = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'mSearchEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onSearch'");
    view_tv_search = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSearch();
      }
    });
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
    SearchHotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchEdt = null;

    view_tv_search.setOnClickListener(null);
    view_tv_search = null;
    view_tv_topbar_left.setOnClickListener(null);
    view_tv_topbar_left = null;
  }
}
