/*
 * Replacement for LRecyclerView's OnItemClickListener, written from the app's calls: a row click
 * with the row's position in the wrapped adapter.
 */
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
