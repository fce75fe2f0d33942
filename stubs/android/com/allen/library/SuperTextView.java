// Stand-in for SuperTextView (com.allen.library), which Maven Central does not serve: one row with a left icon, a
// left text with optional lines above and below it, a centre text, a right text and an optional check box, set from
// XML (app:sLeftTextString, sCenterTextString, sRightTextString, sLeftTopTextString, sLeftBottomTextString,
// sLeftIconRes, sRightCheckBoxShow, sIsChecked) or from code.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selroria.client.R;

public class SuperTextView extends LinearLayout {
    private final ImageView leftIcon;
    private final TextView leftTop;
    private final TextView left;
    private final TextView leftBottom;
    private final TextView center;
    private final TextView right;
    private final CheckBox checkBox;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(12);
        setPadding(pad, 0, pad, 0);

        leftIcon = new ImageView(context);
        LayoutParams iconLp = new LayoutParams(dp(28), dp(28));
        iconLp.rightMargin = dp(8);
        addView(leftIcon, iconLp);

        LinearLayout leftColumn = new LinearLayout(context);
        leftColumn.setOrientation(VERTICAL);
        leftTop = text(context, 15, 0xFF333333);
        left = text(context, 15, 0xFF333333);
        leftBottom = text(context, 12, 0xFF808080);
        leftColumn.addView(leftTop);
        leftColumn.addView(left);
        leftColumn.addView(leftBottom);
        addView(leftColumn, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        center = text(context, 15, 0xFF333333);
        center.setGravity(Gravity.CENTER);
        addView(center, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        right = text(context, 14, 0xFF808080);
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        checkBox = new CheckBox(context);
        addView(checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        setLeftString(ta.getString(R.styleable.SuperTextView_sLeftTextString));
        setCenterString(ta.getString(R.styleable.SuperTextView_sCenterTextString));
        setRightString(ta.getString(R.styleable.SuperTextView_sRightTextString));
        setLeftTopString(ta.getString(R.styleable.SuperTextView_sLeftTopTextString));
        setLeftBottomString(ta.getString(R.styleable.SuperTextView_sLeftBottomTextString));
        int icon = ta.getResourceId(R.styleable.SuperTextView_sLeftIconRes, 0);
        if (icon != 0) {
            leftIcon.setImageResource(icon);
        } else {
            leftIcon.setVisibility(GONE);
        }
        checkBox.setVisibility(ta.getBoolean(R.styleable.SuperTextView_sRightCheckBoxShow, false) ? VISIBLE : GONE);
        checkBox.setChecked(ta.getBoolean(R.styleable.SuperTextView_sIsChecked, false));
        ta.recycle();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private static TextView text(Context context, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setVisibility(GONE);
        return tv;
    }

    private static void show(TextView tv, CharSequence value) {
        tv.setText(value);
        tv.setVisibility(value == null || value.length() == 0 ? GONE : VISIBLE);
    }

    /** The left icon; showing an image in it makes it visible. */
    public ImageView getLeftIconIV() {
        leftIcon.setVisibility(VISIBLE);
        return leftIcon;
    }

    public SuperTextView setLeftString(CharSequence value) {
        show(left, value);
        return this;
    }

    public SuperTextView setLeftTopString(CharSequence value) {
        show(leftTop, value);
        return this;
    }

    public SuperTextView setLeftBottomString(CharSequence value) {
        show(leftBottom, value);
        return this;
    }

    public SuperTextView setCenterString(CharSequence value) {
        // The centre always takes the free width, so the right text and check box stay at the right edge.
        center.setText(value);
        center.setVisibility(VISIBLE);
        return this;
    }

    public SuperTextView setRightString(CharSequence value) {
        show(right, value);
        return this;
    }

    public String getLeftString() {
        return left.getText().toString();
    }

    public String getLeftTopString() {
        return leftTop.getText().toString();
    }

    public String getLeftBottomString() {
        return leftBottom.getText().toString();
    }

    public String getCenterString() {
        return center.getText().toString();
    }

    public String getRightString() {
        return right.getText().toString();
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public SuperTextView setCbChecked(boolean checked) {
        checkBox.setChecked(checked);
        return this;
    }

    public boolean getCbisChecked() {
        return checkBox.isChecked();
    }

    /** Told when the row is clicked. */
    public SuperTextView setOnSuperTextViewClickListener(final OnSuperTextViewClickListener listener) {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickListener(SuperTextView.this);
                }
            }
        });
        return this;
    }

    public interface OnSuperTextViewClickListener {
        void onClickListener(SuperTextView superTextView);
    }
}
