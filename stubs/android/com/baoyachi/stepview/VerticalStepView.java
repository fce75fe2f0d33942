// Stand-in for StepView's VerticalStepView (com.baoyachi.stepview), not on Maven Central: lists the steps top to
// bottom, each with its icon (complete before the complecting position, attention at it, default after) and its
// text in the completed or uncompleted colour (no connecting lines). Only the chained setters the app calls.
package com.baoyachi.stepview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class VerticalStepView extends LinearLayout {
    private List<String> texts = new ArrayList<>();
    private int complectingPosition;
    private boolean reverse;
    private int completedTextColor = Color.BLACK;
    private int unCompletedTextColor = Color.GRAY;
    private Drawable completeIcon;
    private Drawable defaultIcon;
    private Drawable attentionIcon;

    public VerticalStepView(Context context) {
        this(context, null);
    }

    public VerticalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public VerticalStepView setStepsViewIndicatorComplectingPosition(int position) {
        complectingPosition = position;
        return rebuild();
    }

    public VerticalStepView reverseDraw(boolean reverse) {
        this.reverse = reverse;
        return rebuild();
    }

    public VerticalStepView setStepViewTexts(List<String> texts) {
        this.texts = texts;
        return rebuild();
    }

    /**
     * Ignored here, and the row padding stays at a fixed 8dp, whereas StepView's own view uses
     * this proportion for the gap between step indicators.
     */
    public VerticalStepView setLinePaddingProportion(float proportion) {
        return this;
    }

    /**
     * Both line colours are ignored here; in StepView they colour the line between completed steps
     * and the line between uncompleted ones.
     */
    public VerticalStepView setStepsViewIndicatorCompletedLineColor(int color) {
        return this;
    }

    public VerticalStepView setStepsViewIndicatorUnCompletedLineColor(int color) {
        return this;
    }

    public VerticalStepView setStepViewComplectedTextColor(int color) {
        completedTextColor = color;
        return rebuild();
    }

    public VerticalStepView setStepViewUnComplectedTextColor(int color) {
        unCompletedTextColor = color;
        return rebuild();
    }

    public VerticalStepView setStepsViewIndicatorCompleteIcon(Drawable icon) {
        completeIcon = icon;
        return rebuild();
    }

    public VerticalStepView setStepsViewIndicatorDefaultIcon(Drawable icon) {
        defaultIcon = icon;
        return rebuild();
    }

    public VerticalStepView setStepsViewIndicatorAttentionIcon(Drawable icon) {
        attentionIcon = icon;
        return rebuild();
    }

    private VerticalStepView rebuild() {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int n = 0; n < texts.size(); n++) {
            int i = reverse ? texts.size() - 1 - n : n;
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, (int) (8 * density), 0, (int) (8 * density));
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(i < complectingPosition ? completeIcon : i == complectingPosition ? attentionIcon : defaultIcon);
            row.addView(icon, new LayoutParams((int) (16 * density), (int) (16 * density)));
            TextView text = new TextView(getContext());
            text.setText(texts.get(i));
            text.setTextColor(i <= complectingPosition ? completedTextColor : unCompletedTextColor);
            text.setPadding((int) (12 * density), 0, 0, 0);
            row.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            addView(row);
        }
        return this;
    }
}
