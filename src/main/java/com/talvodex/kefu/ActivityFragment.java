/*
 * The activity page: load links the empty view to the list, then fetches the activity path into
 * ActivityListHandler.
 */
package com.talvodex.kefu;

import com.fgwansdk.util.HttpUtil;
import com.talvodex.kefu.entity.Item;

import java.util.List;

public class ActivityFragment extends PageFragment {

    List<Item> activityList;

    @Override
    void load() {
        listView.setEmptyView(emptyView);
        HttpUtil.get("activity", new ActivityListHandler(this));
    }
}
