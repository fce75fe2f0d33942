/*
 * Binds a ProductListActivity to its views with ButterKnife. The one-argument constructor searches
 * the activity window's decor view, and the two-argument one searches any root it is given. Four
 * views are stored in target fields and also wired to handlers: back, search, cart and filter
 * list. Three more are only stored. Each clickable view is also kept in this binding, so unbind
 * can remove its listener after nulling the target's fields; a second unbind throws.
 */
package com.selroria.client.ui.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.selroria.client.R;

public class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  private View topbarLeftView;

  private View topbarTitleView;

  private View cartView;

  private View filterListView;

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    // The decor view holds the whole window, so every id bound below must appear somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once as a plain View and then cast for the field, so one lookup serves
    // both the field and the click handler. The description names both, so a missing view reports
    // each use.
    view = Utils.findRequiredView(source, R.id.tv_topbar_left, "field 'mLeftTv' and method 'onGoBack'");
    target.mLeftTv = Utils.castView(view, R.id.tv_topbar_left, "field 'mLeftTv'", TextView.class);
    topbarLeftView = view;
    // A debouncing listener drops any click that arrives before the previous click's re-enable has
    // run on the main thread, so a double tap calls onGoBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGoBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_topbar_title, "field 'mTitleEdt' and method 'onGoSearch'");
    target.mTitleEdt = Utils.castView(view, R.id.edt_topbar_title, "field 'mTitleEdt'", TextView.class);
    topbarTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onGoSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'mCartIv' and method 'onOpenCart'");
    target.mCartIv = Utils.castView(view, R.id.iv_cart, "field 'mCartIv'", ImageView.class);
    cartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOpenCart();
      }
    });
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTabLayout'", CommonTabLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mDrawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'mDrawerContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_filter_list, "field 'mFilterListTv' and method 'onFilterList'");
    target.mFilterListTv = Utils.castView(view, R.id.tv_filter_list, "field 'mFilterListTv'", TextView.class);
    filterListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFilterList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind finds null and throws instead of touching the views
    // again.
    this.target = null;

    target.mLeftTv = null;
    target.mTitleEdt = null;
    target.mCartIv = null;
    target.mTabLayout = null;
    target.mDrawerLayout = null;
    target.mDrawerContent = null;
    target.mFilterListTv = null;

    // Removing each listener drops the view's reference to the anonymous handler, and through it
    // to the activity.
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
    topbarTitleView.setOnClickListener(null);
    topbarTitleView = null;
    cartView.setOnClickListener(null);
    cartView = null;
    filterListView.setOnClickListener(null);
    filterListView = null;
  }
}
