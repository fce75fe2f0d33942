// Stand-in for BottomDialog (me.shaohui.bottomdialog), which Maven Central does not serve: the builder-style bottom
// dialog: create(FragmentManager), set the layout, the view listener that binds it and the look, then show().
package me.shaohui.bottomdialog;

import android.support.v4.app.FragmentManager;
import android.view.View;

public class BottomDialog extends BaseBottomDialog {
    private FragmentManager mFragmentManager;
    /**
     * None of these settings is saved in the fragment's state, so a dialog the system recreates
     * comes back with layout 0 and the defaults. The library's BottomDialog stores and restores
     * its layout, height, dim and cancel-outside values.
     */
    private int mLayoutRes;
    private int mHeight = -1;
    private float mDimAmount = 0.2f;
    private boolean mIsCancelOutside = true;
    private String mTag = "bottom_dialog";
    private ViewListener mViewListener;

    public static BottomDialog create(FragmentManager manager) {
        BottomDialog dialog = new BottomDialog();
        dialog.mFragmentManager = manager;
        return dialog;
    }

    @Override
    public int getLayoutRes() {
        return mLayoutRes;
    }

    @Override
    public void bindView(View v) {
        if (mViewListener != null) {
            mViewListener.bindView(v);
        }
    }

    public BottomDialog setLayoutRes(int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    public BottomDialog setViewListener(ViewListener listener) {
        mViewListener = listener;
        return this;
    }

    /** Height in pixels. */
    public BottomDialog setHeight(int heightPx) {
        mHeight = heightPx;
        return this;
    }

    public BottomDialog setDimAmount(float dim) {
        mDimAmount = dim;
        return this;
    }

    public BottomDialog setCancelOutside(boolean cancel) {
        mIsCancelOutside = cancel;
        return this;
    }

    public BottomDialog setTag(String tag) {
        mTag = tag;
        return this;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public float getDimAmount() {
        return mDimAmount;
    }

    @Override
    public boolean getCancelOutside() {
        return mIsCancelOutside;
    }

    @Override
    public String getFragmentTag() {
        return mTag;
    }

    /** Shows the dialog through the manager given to create(); the layout is bound when the dialog's view is made. */
    public BaseBottomDialog show() {
        show(mFragmentManager);
        return this;
    }

    public interface ViewListener {
        void bindView(View v);
    }
}
