// Stand-in for indexablerv (me.yokeyword.indexablerv), which Maven Central does not serve: a RecyclerView of the
// adapter's data grouped under index letters (the pinyin initial of each entity's index field, "#" for the rest),
// with an index bar of those letters on the right that scrolls to a group and, with the centre overlay, shows its
// letter.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * No title row stays pinned at the top while the list scrolls, whereas the library keeps the
 * current group's title stuck over the list.
 */
public class IndexableLayout extends FrameLayout {
    /** Sorts by the first letter only. */
    public static final int MODE_FAST = 0;
    /** Sorts by the initials of the whole index field. */
    public static final int MODE_ALL_LETTERS = 1;
    /** Groups by the first letter, keeping the data's order inside a group. */
    public static final int MODE_NONE = 2;

    private static final int TYPE_TITLE = 1;
    private static final int TYPE_CONTENT = 2;
    /** GB2312 codes where each pinyin initial's characters start, and the initials (no I, U, V). */
    private static final int[] GB_BOUNDS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9,
            0xD4D1, 0xD7FA};
    private static final String GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    private final RecyclerView mRecyclerView;
    private final LinearLayout mIndexBar;
    private final TextView mOverlay;
    private IndexableAdapter mAdapter;
    private int mCompareMode = MODE_FAST;
    private boolean mShowOverlay;
    /** The rows shown: a String is a title row, an Entry a content row. */
    private final List<Object> mRows = new ArrayList<>();

    private static final class Entry {
        final Object entity;
        final int originalPosition;
        final String initials;

        Entry(Object entity, int originalPosition, String initials) {
            this.entity = entity;
            this.originalPosition = originalPosition;
            this.initials = initials;
        }

        String letter() {
            char c = initials.isEmpty() ? '#' : initials.charAt(0);
            return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
        }
    }

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndexBar = new LinearLayout(context);
        mIndexBar.setOrientation(LinearLayout.VERTICAL);
        addView(mIndexBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
        mOverlay = new TextView(context);
        mOverlay.setTextSize(36);
        mOverlay.setTextColor(Color.WHITE);
        mOverlay.setBackgroundColor(0x99000000);
        mOverlay.setGravity(Gravity.CENTER);
        mOverlay.setVisibility(GONE);
        addView(mOverlay, new LayoutParams(dp(72), dp(72), Gravity.CENTER));
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return mRows.get(position) instanceof String ? grid.getSpanCount() : 1;
                }
            });
        }
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setCompareMode(int mode) {
        mCompareMode = mode;
        regroup();
    }

    /** Shows the touched index letter in the centre of the list. */
    public void setOverlayStyle_Center() {
        mShowOverlay = true;
    }

    public <T extends IndexableEntity> void setAdapter(final IndexableAdapter<T> adapter) {
        mAdapter = adapter;
        adapter.setDataObserver(new Runnable() {
            @Override
            public void run() {
                regroup();
            }
        });
        mRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                return mRows.get(position) instanceof String ? TYPE_TITLE : TYPE_CONTENT;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                final RecyclerView.ViewHolder holder = viewType == TYPE_TITLE ? adapter.onCreateTitleViewHolder(parent)
                        : adapter.onCreateContentViewHolder(parent);
                if (viewType == TYPE_CONTENT) {
                    holder.itemView.setOnClickListener(new OnClickListener() {
                        @Override
                        @SuppressWarnings("unchecked")
                        public void onClick(View v) {
                            int position = holder.getAdapterPosition();
                            IndexableAdapter.OnItemContentClickListener<T> listener =
                                    adapter.getOnItemContentClickListener();
                            if (listener != null && position != RecyclerView.NO_POSITION) {
                                Entry entry = (Entry) mRows.get(position);
                                listener.onItemClick(v, entry.originalPosition, position, (T) entry.entity);
                            }
                        }
                    });
                }
                return holder;
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                Object row = mRows.get(position);
                if (row instanceof String) {
                    adapter.onBindTitleViewHolder(holder, (String) row);
                } else {
                    adapter.onBindContentViewHolder(holder, (T) ((Entry) row).entity);
                }
            }

            @Override
            public int getItemCount() {
                return mRows.size();
            }
        });
        regroup();
    }

    /** Sorts the adapter's data by index letter ("#" last), puts a title row before each group, rebuilds the bar. */
    private void regroup() {
        if (mAdapter == null) {
            return;
        }
        List<Entry> entries = new ArrayList<>();
        List<?> items = mAdapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            IndexableEntity entity = (IndexableEntity) items.get(i);
            String initials = initials(entity.getFieldIndexBy());
            // This stub stores only the initials, unlike the library, which stores the full pinyin
            // of the index field.
            entity.setFieldPinyinIndexBy(initials);
            entries.add(new Entry(entity, i, initials));
        }
        Collections.sort(entries, new Comparator<Entry>() {
            @Override
            public int compare(Entry a, Entry b) {
                int byLetter = key(a.letter()).compareTo(key(b.letter()));
                if (byLetter != 0 || mCompareMode == MODE_NONE) {
                    return byLetter;
                }
                // MODE_ALL_LETTERS compares initials only here, so two names with the same
                // initials keep no set order; the library compares the full pinyin.
                return mCompareMode == MODE_ALL_LETTERS ? a.initials.compareTo(b.initials) : 0;
            }

            private String key(String letter) {
                return "#".equals(letter) ? "~" : letter;
            }
        });
        mRows.clear();
        mIndexBar.removeAllViews();
        for (Entry entry : entries) {
            if (mRows.isEmpty() || !entry.letter().equals(lastTitle())) {
                final String letter = entry.letter();
                final int position = mRows.size();
                mRows.add(letter);
                // Each index letter is its own TextView that answers only to a tap; the library's
                // index bar is one view that follows the finger as it slides over the letters.
                TextView index = new TextView(getContext());
                index.setText(letter);
                index.setPadding(dp(6), dp(2), dp(6), dp(2));
                index.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        scrollTo(position, letter);
                    }
                });
                mIndexBar.addView(index);
            }
            mRows.add(entry);
        }
        if (mRecyclerView.getAdapter() != null) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    private String lastTitle() {
        for (int i = mRows.size() - 1; i >= 0; i--) {
            if (mRows.get(i) instanceof String) {
                return (String) mRows.get(i);
            }
        }
        return null;
    }

    private void scrollTo(int position, String letter) {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            mRecyclerView.scrollToPosition(position);
        }
        if (mShowOverlay) {
            mOverlay.setText(letter);
            mOverlay.setVisibility(VISIBLE);
            removeCallbacks(mHideOverlay);
            // The overlay hides 500 ms after a tap here; the library shows it while the finger is
            // on the bar and hides it on release.
            postDelayed(mHideOverlay, 500);
        }
    }

    private final Runnable mHideOverlay = new Runnable() {
        @Override
        public void run() {
            mOverlay.setVisibility(GONE);
        }
    };

    /** The upper-case pinyin initials of the text's GB2312 characters; other letters as they are, the rest dropped. */
    static String initials(String text) {
        StringBuilder out = new StringBuilder();
        if (text == null) {
            return "";
        }
        Charset gb2312 = Charset.forName("GB2312");
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < 128) {
                if (Character.isLetter(c)) {
                    out.append(Character.toUpperCase(c));
                }
                continue;
            }
            // Only characters that GB2312 encodes in two bytes inside the table's range get an
            // initial; any other Chinese character is dropped, so a name made only of such
            // characters goes under "#", while the library converts those characters too.
            byte[] bytes = String.valueOf(c).getBytes(gb2312);
            if (bytes.length == 2) {
                int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
                for (int j = 0; j < GB_LETTERS.length(); j++) {
                    if (code >= GB_BOUNDS[j] && code < GB_BOUNDS[j + 1]) {
                        out.append(GB_LETTERS.charAt(j));
                        break;
                    }
                }
            }
        }
        return out.toString();
    }
}
