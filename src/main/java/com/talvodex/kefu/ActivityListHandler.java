/*
 * Turns a network reply carried in a Message into the activity list screen of the held
 * ActivityFragment, writing straight into that fragment's fields and views. A what of 1 carries a
 * JSON body parsed with Gson; on state 1 the data is stored and shown through a new
 * ActivityAdapter, while a parse failure or a what of -1 switches to the error views.
 */
package com.talvodex.kefu;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.talvodex.kefu.entity.ActivityList;
import com.google.gson.Gson;

class ActivityListHandler extends Handler {

    final ActivityFragment fragment;

    ActivityListHandler(ActivityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                try {
                    Gson gson = new Gson();
                    ActivityList reply = gson.fromJson(msg.obj.toString(), ActivityList.class);

                    // Any state other than 1 leaves every view as it was, so the loading view
                    // stays up and nothing is shown.
                    if (reply.getState() == 1) {
                        fragment.activityList = reply.getData();
                        fragment.listView.setAdapter(new ActivityAdapter(fragment, fragment.getActivity(), fragment.activityList));
                        fragment.loadingView.setVisibility(View.GONE);
                        fragment.listView.setVisibility(View.VISIBLE);
                    }

                } catch (Exception ex) {
                    // A null msg.obj or a reply Gson cannot parse ends here, giving the same view
                    // state as a what of -1.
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
