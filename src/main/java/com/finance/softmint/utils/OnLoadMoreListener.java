/*
 * Single-method callback with no arguments, called when more items should be loaded.
 */
package com.finance.softmint.utils;

public interface OnLoadMoreListener {
    void onLoadMore();
}
