// Stand-in for search-dialog's OnSearchItemSelected.
package com.ajithvgiri.searchdialog;

public interface OnSearchItemSelected {

    void onClick(int position, SearchListItem searchListItem);
}
