/*
 * Single-method callback, called with no arguments, to load more items.
 */
package com.finance.softmint.activity.mplan.fragmentitemadapter;

public interface OnLoadMoreListener {
    void onLoadMore();
}
