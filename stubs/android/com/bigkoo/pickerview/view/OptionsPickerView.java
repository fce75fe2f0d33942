// Stand-in for pickerview's OptionsPickerView (com.bigkoo.pickerview), which Maven Central does not serve: a dialog
// with up to three linked lists instead of wheels (a row picked in one level refills the next ones from their first
// row) and 取消 / 确定; 确定 reports the picked positions to the listener and closes it.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {
    private final Dialog dialog;
    private final OnOptionsSelectListener listener;
    private final ListView[] lists = new ListView[3];
    private final int[] picked = new int[3];
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.listener = listener;
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        final TextView cancel = button(context, "取消");
        final TextView submit = button(context, "确定");
        View gap = new View(context);
        bar.addView(cancel);
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar);
        LinearLayout columns = new LinearLayout(context);
        for (int level = 0; level < 3; level++) {
            final int l = level;
            lists[level] = new ListView(context);
            lists[level].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            lists[level].setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    pick(l, position);
                }
            });
            columns.addView(lists[level], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(columns);
        dialog.setContentView(root);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                OptionsPickerView.this.listener.onOptionsSelect(picked[0], picked[1], picked[2], v);
            }
        });
    }

    private static TextView button(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(32, 24, 32, 24);
        return tv;
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        pick(0, 0);
    }

    /** Picks the row of the level; the levels below start again from their first row. */
    private void pick(int level, int position) {
        picked[level] = position;
        for (int l = level + 1; l < 3; l++) {
            picked[l] = 0;
        }
        for (int l = level; l < 3; l++) {
            List<T> rows = rows(l);
            lists[l].setAdapter(new ArrayAdapter<>(dialog.getContext(), android.R.layout.simple_list_item_single_choice,
                    texts(rows)));
            if (!rows.isEmpty()) {
                lists[l].setItemChecked(picked[l], true);
            }
        }
    }

    private List<T> rows(int level) {
        List<T> none = Collections.emptyList();
        if (level == 0) {
            return options1;
        }
        if (level == 1) {
            // A missing second or third level keeps its column in the dialog with an empty list,
            // whereas pickerview hides the wheel of a level that has no items.
            return options2 == null || picked[0] >= options2.size() ? none : options2.get(picked[0]);
        }
        if (options3 == null || picked[0] >= options3.size() || picked[1] >= options3.get(picked[0]).size()) {
            return none;
        }
        return options3.get(picked[0]).get(picked[1]);
    }

    private static List<String> texts(List<?> rows) {
        List<String> texts = new ArrayList<>();
        for (Object row : rows) {
            texts.add(row instanceof IPickerViewData ? ((IPickerViewData) row).getPickerViewText() : String.valueOf(row));
        }
        return texts;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
