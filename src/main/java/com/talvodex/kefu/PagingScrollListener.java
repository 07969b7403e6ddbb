/*
 * Asks the ServiceFragment for its next page as the list nears its end, sharing the fragment's
 * loadingMore flag and pageIndex.
 */
package com.talvodex.kefu;

import android.widget.AbsListView;

class PagingScrollListener implements AbsListView.OnScrollListener {

    final ServiceFragment fragment;

    PagingScrollListener(ServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Header and footer rows are left out of the emptiness test; with 20 rows, first 15 and 4
     * visible, 15 + 4 + 2 = 21 > 20 triggers a load.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Load the next page once the end of the list comes near
        if ((totalItemCount - fragment.listView.getHeaderViewsCount() - fragment.listView.getFooterViewsCount()) > 0 && (firstVisibleItem + visibleItemCount + 2 > totalItemCount) && !fragment.loadingMore) {
            // Set before loadPage, so further onScroll calls do nothing while the flag stays true.
            fragment.loadingMore = true;
            fragment.pageIndex = fragment.pageIndex + 1;
            fragment.loadPage(false);
        }
    }
}
