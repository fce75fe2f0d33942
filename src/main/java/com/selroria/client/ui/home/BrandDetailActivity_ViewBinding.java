/*
 * Binds a BrandDetailActivity to its views with ButterKnife. Four views (back, search, cart and
 * filter list) go into target fields and to click handlers. Seven more are only stored: the
 * top-bar title, the brand logo, the brand title, the description text view, the tab bar, the
 * drawer and the drawer content. The one-argument constructor searches the window's decor view,
 * the other any root view. Each clickable view is also kept here so unbind can clear its listener
 * after nulling the target's fields; a second unbind is refused.
 */
package com.selroria.client.ui.home;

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

import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.flyco.tablayout.CommonTabLayout;
import com.selroria.client.R;

public class BrandDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which nulls it first so a repeat call throws
   * IllegalStateException.
   */
  private BrandDetailActivity target;

  private View topbarLeftView;

  private View topbarTitleView;

  private View cartView;

  private View filterListView;

  @UiThread
  public BrandDetailActivity_ViewBinding(BrandDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandDetailActivity_ViewBinding(final BrandDetailActivity target, View source) {
    this.target = target;

    View view;
    // The lookup error text names both the field and the handler, so a missing view reports both
    // uses of that id.
    view = Utils.findRequiredView(source, R.id.tv_topbar_left, "field 'mLeftTv' and method 'onGoBack'");
    target.mLeftTv = Utils.castView(view, R.id.tv_topbar_left, "field 'mLeftTv'", TextView.class);
    topbarLeftView = view;
    // A click that comes before the previous click's re-enable has run on the main thread is
    // dropped. The flag is shared by all debouncing listeners, so a tap on cart right after back
    // is dropped too.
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
    // Both edt_topbar_title and tv_topbar_title are required, so the layout must contain both
    // views.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cart, "field 'mCartIv' and method 'onOpenCart'");
    target.mCartIv = Utils.castView(view, R.id.iv_cart, "field 'mCartIv'", ImageView.class);
    cartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOpenCart();
      }
    });
    target.mBrandLogoIv = Utils.findRequiredViewAsType(source, R.id.iv_brand_logo, "field 'mBrandLogoIv'", ImageView.class);
    target.mBrandTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_brand_title, "field 'mBrandTitleTv'", TextView.class);
    // Throws IllegalStateException if the view at this id is not a ReadMoreTextView.
    target.mBrandContentTv = Utils.findRequiredViewAsType(source, R.id.tv_brand_content, "field 'mBrandContentTv'", ReadMoreTextView.class);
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
    BrandDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftTv = null;
    target.mTitleEdt = null;
    target.mTitleTv = null;
    target.mCartIv = null;
    target.mBrandLogoIv = null;
    target.mBrandTitleTv = null;
    target.mBrandContentTv = null;
    target.mTabLayout = null;
    target.mDrawerLayout = null;
    target.mDrawerContent = null;
    target.mFilterListTv = null;

    // Clearing listeners before dropping the views removes each view's reference to its anonymous
    // handler, and through it to the activity.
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
