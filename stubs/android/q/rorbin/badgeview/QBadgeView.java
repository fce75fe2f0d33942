// Stand-in for BadgeView's QBadgeView (q.rorbin.badgeview), which Maven Central does not serve: bound to a target
// view, it draws a red circle with the badge number over the target's top right corner (in the target's overlay, so
// the target keeps its place, id and layout rules). 0 hides it; above 99 it shows "99+".
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

public class QBadgeView extends View implements Badge {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final BadgeDrawable drawable = new BadgeDrawable();
    private View target;
    private int badgeNumber;

    public QBadgeView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        circlePaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(10 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public Badge bindTarget(View view) {
        if (target != null) {
            target.getOverlay().remove(drawable);
        }
        target = view;
        view.getOverlay().add(drawable);
        view.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
                if (v == target) {
                    refresh();
                }
            }
        });
        refresh();
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        badgeNumber = badgeNum;
        refresh();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return badgeNumber;
    }

    /** The text the badge shows now, "" when hidden. */
    public String getBadgeText() {
        if (badgeNumber == 0) {
            return "";
        }
        // A negative number shows as its digits, for example "-1", inside the circle; the library
        // draws a small dot with no text for a negative number.
        return badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
    }

    private void refresh() {
        if (target != null) {
            drawable.setBounds(0, 0, target.getWidth(), target.getHeight());
            target.invalidate();
        }
    }

    private class BadgeDrawable extends Drawable {
        @Override
        public void draw(Canvas canvas) {
            String text = getBadgeText();
            if (text.isEmpty() || target == null) {
                return;
            }
            float radius = Math.max(textPaint.measureText(text) / 2 + textPaint.getTextSize() / 3,
                    textPaint.getTextSize() * 0.8f);
            float cx = target.getWidth() - radius;
            float cy = radius;
            canvas.drawCircle(cx, cy, radius, circlePaint);
            canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
