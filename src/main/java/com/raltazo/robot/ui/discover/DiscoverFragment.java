/*
 * A web-page fragment for the discover tab. It supplies a fixed URL to the WebFragment base, asks
 * for pages to open in a new activity, and inflates its own layout into rootView.
 */
package com.raltazo.robot.ui.discover;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.robot.common.main.WebFragment;

public class DiscoverFragment extends WebFragment {

    protected final String url = "https://discover.example/explore/";

    /**
     * The container id is set at construction, so every instance returned by newInstance already
     * carries it.
     */
    public DiscoverFragment() {
        setContainerId(R.id.fragment_container);
    }

    public static DiscoverFragment newInstance() {
        DiscoverFragment fragment = new DiscoverFragment();
        return fragment;
    }

    @Override
    public boolean needOpenNewActivity() {
        return true;
    }

    @Override
    protected String webUrl() {
        return url;
    }

    @Override
    public View onCreateLayoutView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_discover,container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every onStart, so anything added to initView repeats each time the fragment
        // starts again.
        initView();
    }

    private void initView() {

    }

}
