/*
 * Shows a fixed store web page through WebFragment. The page opens inside this fragment's
 * container rather than in a new activity, and the layout is a plain inflated view.
 */
package com.raltazo.robot.ui.shopmall;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.robot.common.main.WebFragment;

public class ShopMallFragment extends WebFragment {
    private View rootView;
    /**
     * Holds the same address that webUrl returns.
     */
    protected final String url;

    public ShopMallFragment() {
        url = "https://store.example/";
        // Set in the constructor so the container id is in place before the fragment is attached.
        setContainerId(R.id.fragment_container);
    }

    private void initView() {

    }

    public static ShopMallFragment newInstance() {
        return new ShopMallFragment();
    }

    @Override
    public boolean needOpenNewActivity() {
        // Returning false keeps navigation inside this fragment.
        return false;
    }

    @Override
    public View onCreateLayoutView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_shop_mall, container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        initView();
    }

    @Override
    protected String webUrl() {
        // Returns the literal address directly rather than the url field, so both must be changed
        // together.
        return "https://store.example/";
    }
}
