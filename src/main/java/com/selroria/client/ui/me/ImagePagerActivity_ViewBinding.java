package com.selroria.client.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.selroria.client.R;

public class ImagePagerActivity_ViewBinding implements Unbinder {
  private ImagePagerActivity target;


  @UiThread
  public ImagePagerActivity_ViewBinding(ImagePagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagePagerActivity_ViewBinding(final ImagePagerActivity target, View source) {
    this.target = target;

    View view;
    target.mImageVp = Utils.findRequiredViewAsType(source, R.id.vp_image, "field 'mImageVp'", ViewPager.class);
    target.mIndicatorTv = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'mIndicatorTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageVp = null;
    target.mIndicatorTv = null;
  }
}
