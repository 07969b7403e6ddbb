/*
 * The game page: load links the empty view to the list, then fetches the game path into
 * GameListHandler.
 */
package com.talvodex.kefu;

import com.fgwansdk.util.HttpUtil;
import com.talvodex.kefu.entity.Item;

import java.util.List;

public class GameFragment extends PageFragment {

    List<Item> gameList;

    @Override
    void load() {
        listView.setEmptyView(emptyView);
        HttpUtil.get("game", new GameListHandler(this));
    }
}
