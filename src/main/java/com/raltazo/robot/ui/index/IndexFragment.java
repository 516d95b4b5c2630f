/*
 * Shows the content tab as a vertical list of album columns fetched from the backend, and sends
 * taps on to album or column screens. The CategoryAdapter and onResult share one columns list,
 * which is refilled in place when the fetch returns. A failed fetch only shows a toast and leaves
 * the list as it was.
 */
package com.raltazo.robot.ui.index;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.alpha.intell.auldeybot.R;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.raltazo.intell.commonlib.manager.retrofit.rxconvert.BusinessException;
import com.raltazo.intell.commonlib.uikit.ListCallback;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.api.RobotServiceImpl;
import com.raltazo.robot.bzcomponent.entity.FlowAlbumList;
import com.raltazo.robot.common.main.TFragment;
import com.raltazo.robot.entity.IndexMenu;
import com.raltazo.robot.ui.album.AlbumDetailActivity;
import com.raltazo.robot.ui.index.album.AlbumListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The content tab: the backend's columns, each a titled row of albums. A tapped album opens its
 * tracks; "see all" opens the column's album grid.
 */
public class IndexFragment extends TFragment implements CategoryAdapter.CategoryClickListener, ListCallback<FlowAlbumList> {

    List<FlowAlbumList.DataBean> columns = new ArrayList<>();
    CategoryAdapter categoryAdapter;

    public IndexFragment() {
        setContainerId(R.id.fragment_container);
    }

    public static IndexFragment newInstance() {
        return new IndexFragment();
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index, container, false);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.index_rv);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // vlayout's DelegateAdapter holds one CategoryAdapter on a LinearLayoutHelper, so the
        // columns stack vertically.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        categoryAdapter = new CategoryAdapter(columns, getContext(), new LinearLayoutHelper(), this);
        delegateAdapter.addAdapter(categoryAdapter);
        recyclerView.setAdapter(delegateAdapter);
        // Fetched each time the view is created, so coming back to a recreated tab reloads the
        // columns.
        RobotServiceImpl.getInstance().getFlowAlbumList("media_albums", this);
        return rootView;
    }

    @Override
    public void onResult(FlowAlbumList flowAlbumList) {
        // Cleared and refilled in place because categoryAdapter keeps a reference to this same
        // list.
        columns.clear();
        columns.addAll(flowAlbumList.getData());
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(BusinessException e) {
        // Only a toast; the columns keep whatever they last held.
        ToastUtils.show("检查网络后，再重新进入");
    }

    @Override
    public void onCategoryItemClick(FlowAlbumList.DataBean.MediaAlbumsBean album) {
        // The numeric album id is passed as a string, together with the name and the medium cover
        // URL.
        AlbumDetailActivity.start(getContext(), album.getId() + "", album.getName(), album.getCover().getMedium());
    }

    @Override
    public void onAllClick(int columnId, String name) {
        // The column's id and name become an IndexMenu whose key is
        // AlbumListActivity.ELEMENT_TYPE.
        AlbumListActivity.start(getContext(), new IndexMenu(columnId, name, AlbumListActivity.ELEMENT_TYPE));
    }
}
