/*
 * Reply type for the activity path: a state plus a list of Items.
 */
package com.talvodex.kefu.entity;

import java.util.List;

public class ActivityList extends Reply<List<Item>> {
}
