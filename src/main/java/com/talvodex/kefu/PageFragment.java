/*
 * Each page inflates the shared kefu_page layout, looks up its list and state views by resource
 * name, and only then calls the subclass's load. That order lets load use every view field. The id
 * helper resolves names in the host activity's package, so it needs an attached activity.
 */
package com.talvodex.kefu;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.fgwansdk.ResourceUtil;

/**
 * A page of KefuActivity: a list in its frame, with loading, empty and error views.
 */
public abstract class PageFragment extends Fragment {

    ListView listView;
    View contentView;
    View loadingView;
    View emptyView;
    View errorView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(id("kefu_page", "layout"), container, false);
        listView = root.findViewById(id("list", "id"));
        contentView = root.findViewById(id("content", "id"));
        loadingView = root.findViewById(id("loading", "id"));
        emptyView = root.findViewById(id("empty", "id"));
        errorView = root.findViewById(id("error", "id"));
        // load runs after every findViewById, so a subclass may touch any view; it runs before the
        // root is returned or attached.
        load();
        return root;
    }

    /**
     * getActivity is null while the fragment is detached, and an unknown name gives 0, as
     * Resources.getIdentifier returns.
     */
    int id(String name, String type) {
        return ResourceUtil.getIdentifier(name, type, getActivity().getPackageName(), getActivity());
    }

    abstract void load();
}
