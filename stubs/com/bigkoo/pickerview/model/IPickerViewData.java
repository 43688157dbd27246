/*
 * Replacement for Android-PickerView's IPickerViewData, written from the app's calls: an item
 * that gives the text a wheel shows for it.
 */
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
