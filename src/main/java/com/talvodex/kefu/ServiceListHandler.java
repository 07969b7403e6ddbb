/*
 * Builds the service screen of the held ServiceFragment from a network reply carried in a Message,
 * writing straight into the fragment's fields. On what 1 and state 1 it inflates a header layout
 * by resource name, has the fragment bind it, swaps it in as the list's only header, sets a new
 * ServiceAdapter and passes the keyword list to showKeywords. A parse failure or a what of -1
 * hides the content and list and shows the error view.
 */
package com.talvodex.kefu;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.talvodex.kefu.entity.ServiceList;
import com.fgwansdk.ResourceUtil;
import com.google.gson.Gson;

class ServiceListHandler extends Handler {

    final ServiceFragment fragment;

    ServiceListHandler(ServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                try {
                    Gson gson = new Gson();
                    ServiceList reply = gson.fromJson(msg.obj.toString(), ServiceList.class);
                    if (reply.getState() == 1) {
                        // Layouts and ids are looked up by name through ResourceUtil with the host
                        // activity's package, so getActivity must be non-null here or the catch
                        // block runs.
                        View header = fragment.getActivity().getLayoutInflater().inflate(ResourceUtil.getIdentifier("adapter_service_down", "layout", fragment.getActivity().getPackageName(), fragment.getActivity()), null);
                        fragment.bindHeader(header, reply.getData());
                        // Both gallery views are taken from the new header, so they always belong
                        // to the header about to be added.
                        fragment.galleryView = header.findViewById(ResourceUtil.getIdentifier("galleryLayout", "id", fragment.getActivity().getPackageName(), fragment.getActivity()));
                        fragment.galleryContainer = header.findViewById(ResourceUtil.getIdentifier("gallery", "id", fragment.getActivity().getPackageName(), fragment.getActivity()));
                        fragment.serviceList = reply.getData().getService();
                        // removeHeaderView returns true only when the old header was in the list,
                        // which resets headerAdded so the new header can be added below.
                        if (fragment.listView.removeHeaderView(fragment.headerView)) {
                            fragment.headerAdded = false;
                        }
                        fragment.headerView = header;
                        // The last reply's header replaces the one before it, so the list holds
                        // one header, however many replies arrive.
                        if (!fragment.headerAdded) {
                            fragment.headerAdded = true;
                            // The header is added as a non-selectable row with no data object.
                            fragment.listView.addHeaderView(header, null, false);
                        }

                        // A new adapter is set after the header change, which replaces the service
                        // rows shown.
                        fragment.listView.setAdapter(new ServiceAdapter(fragment, fragment.getActivity(), fragment.serviceList));
                        fragment.keywordList = reply.getData().getSystem_keywork_list();
                        fragment.showKeywords(fragment.keywordList);

                        fragment.loadingView.setVisibility(View.GONE);
                        fragment.listView.setVisibility(View.VISIBLE);
                        // The gallery shows only for a non-empty keyword list; null or empty hides
                        // it.
                        if(fragment.keywordList != null && fragment.keywordList.size() > 0){
                            fragment.galleryView.setVisibility(View.VISIBLE);
                        } else {
                            fragment.galleryView.setVisibility(View.GONE);
                        }
                    }

                } catch (Exception ex) {
                    // An exception part-way through a good reply can leave the new header already
                    // in the list while the error views are shown.
                    fragment.loadingView.setVisibility(View.VISIBLE);
                    fragment.contentView.setVisibility(View.GONE);
                    fragment.errorView.setVisibility(View.VISIBLE);
                    fragment.listView.setVisibility(View.GONE);
                    // The null check lets this run before any gallery view has been assigned.
                    if(fragment.galleryView != null){
                        fragment.galleryView.setVisibility(View.GONE);
                    }

                }
                break;
            case -1:
                fragment.loadingView.setVisibility(View.VISIBLE);
                fragment.contentView.setVisibility(View.GONE);
                fragment.errorView.setVisibility(View.VISIBLE);
                fragment.listView.setVisibility(View.GONE);
                if(fragment.galleryView != null){
                    fragment.galleryView.setVisibility(View.GONE);
                }

                break;
        }
    }
}
