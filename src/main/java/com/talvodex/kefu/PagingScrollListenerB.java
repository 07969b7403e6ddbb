package com.talvodex.kefu;

import android.widget.AbsListView;

/**
 * Uses the same trigger as PagingScrollListener, reading listView for the header and footer
 * counts.
 */
class PagingScrollListenerB implements AbsListView.OnScrollListener {

    final ServiceFragment fragment;

    PagingScrollListenerB(ServiceFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Fires when the last visible row is within two rows of the end. For example, first 5, visible
     * 6, total 12 gives 5+6+2=13>12.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Load the next page once the end of the list comes near
        if (totalItemCount - fragment.listView.getHeaderViewsCount() - fragment.listView.getFooterViewsCount() > 0
                && firstVisibleItem + visibleItemCount + 2 > totalItemCount
                && !fragment.loadingMore) {
            // This is set before loadPage so repeated callbacks skip the request. This class never
            // resets it.
            fragment.loadingMore = true;
            fragment.pageIndex = fragment.pageIndex + 1;
            fragment.loadPage(false);
        }
    }
}
