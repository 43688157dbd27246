/*
 * Replacement for LRecyclerView's OnRefreshListener, written from the app's calls: called when
 * the list is pulled down (or LRecyclerView.refresh() is called).
 */
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
