// Stand-in for ReadMoreTextView (com.borjabravo.readmoretextview), which Maven Central does not serve: a TextView that
// shows a long text cut to trimLength characters followed by a clickable "Read more"; clicking it shows the whole
// text followed by "Read less". trimLength, trimCollapsedText and trimExpandedText are read from the layout when the
// app declares those attributes.
package com.borjabravo.readmoretextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class ReadMoreTextView extends TextView {
    private static final String ELLIPSIZE = "... ";
    private CharSequence text;
    private BufferType bufferType = BufferType.NORMAL;
    private boolean readMore = true;
    private int trimLength = 240;
    private CharSequence trimCollapsedText = "Read more";
    private CharSequence trimExpandedText = "Read less";
    /**
     * The link colour is fixed here, while the library reads it from a colorClickableText layout
     * attribute.
     */
    private final int colorClickableText = Color.parseColor("#1E88E5");

    public ReadMoreTextView(Context context) {
        this(context, null);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only trimLength, trimCollapsedText and trimExpandedText are read here. The library's
        // trimMode and trimLines attributes are ignored, so the text is always cut by character
        // count, never by line count.
        int lengthAttr = attr("trimLength");
        int collapsedAttr = attr("trimCollapsedText");
        int expandedAttr = attr("trimExpandedText");
        if (attrs != null && lengthAttr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{lengthAttr});
            trimLength = a.getInt(0, trimLength);
            a.recycle();
        }
        trimCollapsedText = attrText(attrs, collapsedAttr, trimCollapsedText);
        trimExpandedText = attrText(attrs, expandedAttr, trimExpandedText);
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(text, bufferType);
    }

    private int attr(String name) {
        return getResources().getIdentifier(name, "attr", getContext().getPackageName());
    }

    private CharSequence attrText(AttributeSet attrs, int attr, CharSequence fallback) {
        if (attrs == null || attr == 0) {
            return fallback;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{attr});
        CharSequence value = a.getText(0);
        a.recycle();
        return value == null ? fallback : value;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        this.text = text;
        this.bufferType = type;
        super.setText(displayableText(), type);
    }

    /** The whole text, or (when longer than trimLength) its cut or whole form with the toggling link. */
    private CharSequence displayableText() {
        // runs from TextView's constructor too, before this class's fields are set
        if (text == null || trimCollapsedText == null || text.length() <= trimLength) {
            return text;
        }
        SpannableStringBuilder s = readMore
                ? new SpannableStringBuilder(text, 0, trimLength).append(ELLIPSIZE).append(trimCollapsedText)
                : new SpannableStringBuilder(text).append(" ").append(trimExpandedText);
        s.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                readMore = !readMore;
                ReadMoreTextView.super.setText(displayableText(), bufferType);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(colorClickableText);
            }
        }, s.length() - (readMore ? trimCollapsedText : trimExpandedText).length(), s.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }
}
