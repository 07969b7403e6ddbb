/*
 * Turns a network reply carried in a Message into the game list screen of the held GameFragment,
 * writing straight into its fields and views. A what of 1 carries a JSON body parsed with Gson; on
 * state 1 the data is stored and shown through a new GameAdapter, while a parse failure or a what
 * of -1 switches to the error views.
 */
package com.talvodex.kefu;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.talvodex.kefu.entity.GameList;
import com.google.gson.Gson;

class GameListHandler extends Handler {

    final GameFragment fragment;

    GameListHandler(GameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                try {
                    Gson gson = new Gson();
                    GameList reply = gson.fromJson(msg.obj.toString(), GameList.class);

                    // Any state other than 1 changes no view, so the loading view stays visible.
                    if (reply.getState() == 1) {
                        fragment.gameList = reply.getData();
                        fragment.listView.setAdapter(new GameAdapter(fragment, fragment.getActivity(), fragment.gameList));
                        fragment.loadingView.setVisibility(View.GONE);
                        fragment.listView.setVisibility(View.VISIBLE);
                    }

                } catch (Exception ex) {
                    // A null msg.obj or a reply Gson cannot parse lands here with the same views
                    // as a what of -1.
                    fragment.loadingView.setVisibility(View.VISIBLE);
                    fragment.emptyView.setVisibility(View.GONE);
                    fragment.errorView.setVisibility(View.VISIBLE);
                    fragment.listView.setVisibility(View.GONE);

                }
                break;
            case -1:
                fragment.loadingView.setVisibility(View.VISIBLE);
                fragment.emptyView.setVisibility(View.GONE);
                fragment.errorView.setVisibility(View.VISIBLE);
                fragment.listView.setVisibility(View.GONE);
                break;
        }
    }
}
