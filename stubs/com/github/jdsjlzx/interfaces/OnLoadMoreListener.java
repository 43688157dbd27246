/*
 * Replacement for LRecyclerView's OnLoadMoreListener, written from the app's calls: called when
 * the list is scrolled to its end while load-more is enabled and not at "no more".
 */
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
