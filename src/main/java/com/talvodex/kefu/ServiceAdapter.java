/*
 * Lists service Items in the platform's one-line row layout, and each row shows the item's
 * toString, which is its title.
 */
package com.talvodex.kefu;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.talvodex.kefu.entity.Item;

import java.util.List;

class ServiceAdapter extends ArrayAdapter<Item> {

    ServiceAdapter(ServiceFragment fragment, Context context, List<Item> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
