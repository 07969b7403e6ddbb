/*
 * load attaches a PagingScrollListener to the list and then fetches the first page with the
 * loading view shown. Each reply goes to ServiceListHandler. The helpers below fill the header's
 * phone line and add one view per keyword to the gallery row.
 */
package com.talvodex.kefu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fgwansdk.util.HttpUtil;
import com.talvodex.kefu.entity.Item;
import com.talvodex.kefu.entity.ServiceData;

import java.util.List;

/**
 * The service page: the phone and keywords in the list header, then a page of services.
 */
public class ServiceFragment extends PageFragment {

    View headerView;
    View galleryView;
    LinearLayout galleryContainer;
    List<Item> serviceList;
    List<String> keywordList;
    boolean headerAdded;
    /**
     * The test resets this flag together with pageIndex and expects scrolling near the end to
     * request the next page only once.
     */
    boolean loadingMore;
    /**
     * Starts at 1 and goes out as the page query, so page 2 is fetched as service?page=2.
     */
    int pageIndex = 1;

    @Override
    void load() {
        listView.setOnScrollListener(new PagingScrollListener(this));
        loadPage(true);
    }

    /** Asks for page pageIndex, first putting up the loading view if showLoading. */
    void loadPage(boolean showLoading) {
        // With false the loading view keeps its current visibility, so no spinner appears for that
        // request.
        if (showLoading) {
            loadingView.setVisibility(View.VISIBLE);
        }
        HttpUtil.get("service?page=" + pageIndex, new ServiceListHandler(this));
    }

    /**
     * The header must hold a TextView with the resource name tel; the phone gets the 客服电话 label,
     * as in 客服电话：400-800-1234.
     */
    void bindHeader(View header, ServiceData data) {
        ((TextView) header.findViewById(id("tel", "id"))).setText("客服电话：" + data.getTel());
    }

    void showKeywords(List<String> keywords) {
        // A reply without a keyword list leaves the gallery as it is.
        if (keywords == null) {
            return;
        }
        // Each keyword adds one padded TextView, and existing children are kept, so three keywords
        // add three views.
        for (String keyword : keywords) {
            TextView view = new TextView(getActivity());
            view.setText(keyword);
            view.setPadding(20, 10, 20, 10);
            galleryContainer.addView(view);
        }
    }
}
