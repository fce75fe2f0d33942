// Stand-in for AnimShopButton (com.mcxtzhang.lib), which Maven Central does not serve: a "- count +" shopping
// button drawn in one view (only "+" while the count is 0). A tap on "+" (right end) raises the count and calls
// onAddSuccess (onAddFailed at the max), a tap on "-" (left end) lowers it and calls onDelSuccess (onDelFaild at 0),
// a tap on the count between them is an ordinary click (performClick). performAddClick()/performDelClick() do what
// those taps do.
package com.mcxtzhang.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class AnimShopButton extends View {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int count;
    private int maxCount = Integer.MAX_VALUE;
    private IOnAddDelListener onAddDelListener;

    public AnimShopButton(Context context) {
        this(context, null);
    }

    public AnimShopButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * In this stub attrs is read by nothing, so XML attributes on the button have no effect; the
     * library reads its styled attributes from it.
     */
    public AnimShopButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        circlePaint.setColor(0xFFFFC107);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(2 * density);
        textPaint.setColor(0xFF333333);
        textPaint.setTextSize(14 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public int getCount() {
        return count;
    }

    public AnimShopButton setCount(int count) {
        this.count = count;
        invalidate();
        return this;
    }

    public AnimShopButton setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public AnimShopButton setOnAddDelListener(IOnAddDelListener listener) {
        this.onAddDelListener = listener;
        return this;
    }

    /** What a tap on "+" does. */
    public void performAddClick() {
        if (count >= maxCount) {
            if (onAddDelListener != null) {
                onAddDelListener.onAddFailed(count, IOnAddDelListener.FailType.COUNT_MAX);
            }
            return;
        }
        // In this stub the count changes at once and only a redraw is asked for, whereas the
        // library animates the "-" circle and the count in and out.
        count++;
        invalidate();
        if (onAddDelListener != null) {
            onAddDelListener.onAddSuccess(count);
        }
    }

    /** What a tap on "-" does. */
    public void performDelClick() {
        if (count <= 0) {
            if (onAddDelListener != null) {
                onAddDelListener.onDelFaild(count, IOnAddDelListener.FailType.COUNT_MIN);
            }
            return;
        }
        count--;
        invalidate();
        if (onAddDelListener != null) {
            onAddDelListener.onDelSuccess(count);
        }
    }

    private float diameter() {
        return Math.min(getHeight(), 24 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(Math.round(96 * density), widthMeasureSpec);
        int height = resolveSize(Math.round(28 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float d = diameter();
            if (event.getX() >= getWidth() - d) {
                performAddClick();
            } else if (count > 0 && event.getX() <= d) {
                performDelClick();
            } else {
                performClick();
            }
            return true;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = diameter();
        float r = d / 2;
        float cy = getHeight() / 2f;
        float arm = r / 2;
        float addX = getWidth() - r;
        canvas.drawCircle(addX, cy, r, circlePaint);
        canvas.drawLine(addX - arm, cy, addX + arm, cy, linePaint);
        canvas.drawLine(addX, cy - arm, addX, cy + arm, linePaint);
        if (count > 0) {
            canvas.drawCircle(r, cy, r, circlePaint);
            canvas.drawLine(r - arm, cy, r + arm, cy, linePaint);
            canvas.drawText(String.valueOf(count), getWidth() / 2f,
                    cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }
}
