/*
 * Wires SuggestionDetailActivity's sixteen views into its fields and clears them again; it sets up
 * no click handlers. The one-argument constructor searches the activity's decor view, so it has to
 * run after the content view is set, while the two-argument constructor does the same lookups
 * against any root it is given. unbind drops its hold on the target first and then nulls every
 * field, so the views can be collected, and a second call throws instead of clearing anything
 * twice.
 */
package com.selroria.client.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.selroria.client.R;

public class SuggestionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards is what marks the bindings as
   * cleared.
   */
  private SuggestionDetailActivity target;


  @UiThread
  public SuggestionDetailActivity_ViewBinding(SuggestionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionDetailActivity_ViewBinding(final SuggestionDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is of another type, and
    // the quoted text names the field in that error, so renaming a field means changing its text
    // here as well.
    target.tvTopbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_topbar_left, "field 'tvTopbarLeft'", TextView.class);
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSpe = Utils.findRequiredViewAsType(source, R.id.tv_spe, "field 'tvSpe'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", ImageView.class);
    target.rvReplyList = Utils.findRequiredViewAsType(source, R.id.rv_reply_list, "field 'rvReplyList'", RecyclerView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.etReply = Utils.findRequiredViewAsType(source, R.id.et_reply, "field 'etReply'", EditText.class);
    target.llIv = Utils.findRequiredViewAsType(source, R.id.ll_iv, "field 'llIv'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionDetailActivity target = this.target;
    // A second call to unbind reaches this line with target already null and stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopbarLeft = null;
    target.tvTopbarTitle = null;
    target.tvType = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvSpe = null;
    target.tvPhone = null;
    target.tvDes = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.rvReplyList = null;
    target.tvCommit = null;
    target.etReply = null;
    target.llIv = null;
  }
}
