/*
 * Replacement for Android-PickerView's OnItemSelectedListener, written from the app's calls:
 * told the new index when the user turns a WheelView.
 */
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
