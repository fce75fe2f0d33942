// Stand-in for AnimShopButton (com.mcxtzhang.lib), which Maven Central does not serve: told after the button's "+"
// or "-" changed the count (with the new count), or why it could not.
package com.mcxtzhang.lib;

public interface IOnAddDelListener {
    enum FailType {
        COUNT_MAX, COUNT_MIN
    }

    void onAddSuccess(int count);

    void onAddFailed(int count, FailType failType);

    void onDelSuccess(int count);

    void onDelFaild(int count, FailType failType);
}
