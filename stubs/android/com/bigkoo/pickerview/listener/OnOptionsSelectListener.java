// Stand-in for pickerview's OnOptionsSelectListener (com.bigkoo.pickerview), which Maven Central does not serve: told
// the chosen position of each level when the picker is confirmed.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
