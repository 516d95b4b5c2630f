/*
 * Shows a list of story audio albums and opens a detail screen for a tapped one. On view creation
 * the fields are bound, then initView wires an adapter over a shared list and asks an
 * AlbumPresenter for albums. The presenter answers through onAlbumList, which appends results, or
 * onAlbumFail. Clicks read the same list by position.
 */
package com.raltazo.robot.ui.control.play.story;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.robot.bzcomponent.entity.AlbumList;
import com.raltazo.robot.common.main.TFragment;
import com.raltazo.robot.ui.control.play.album.AlbumAdapter;
import com.raltazo.robot.ui.control.play.album.AlbumContract;
import com.raltazo.robot.ui.control.play.album.AlbumPresenter;
import com.raltazo.robot.ui.control.play.detail.DetailActivity;
import com.raltazo.robot.view.AutoLoadListView;

import java.util.ArrayList;
import java.util.List;

public class StoryFragment extends TFragment implements AlbumContract.View2, AdapterView.OnItemClickListener {

    public StoryFragment() {
        setContainerId(R.id.fragment_container);
    }

    AlbumPresenter albumPresenter;
    /**
     * The list is shared with mAlbumAdapter and is only appended to, never replaced, so the
     * adapter always sees the current data.
     */
    List<AlbumList.DataBean> dataList;


    @Bind(R.id.listview)
    AutoLoadListView listview;

    AlbumAdapter mAlbumAdapter;

    private void initView() {
        dataList = new ArrayList<>();
        mAlbumAdapter = new AlbumAdapter(getContext(), R.layout.listview_album_item, dataList);
        listview.setAdapter(mAlbumAdapter);
        listview.setTipsNomore(false);
        listview.setOnItemClickListener(this);

        albumPresenter = new AlbumPresenter(this);

        // The request is asynchronous; its results come back through onAlbumList or onAlbumFail.
        albumPresenter.loadAlbumsWithFilter("audio", "story", "1", "15");
    }

    public static StoryFragment newInstance() {
        return new StoryFragment();
    }

    @Override
    public void onAlbumFail() {
        listview.restIdle();
    }

    @Override
    public void onAlbumList(List<AlbumList.DataBean> data) {
        dataList.addAll(data);
        mAlbumAdapter.notifyDataSetChanged();
        // Both callbacks end with restIdle, so the list's loading state is reset whether or not
        // data arrived.
        listview.restIdle();
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_story, null);
        // Binding has to come before initView, which uses listview.
        ButterKnife.bind(this, rootView);

        initView();
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions outside dataList are ignored, so a click there opens nothing.
        if (position >= 0 && position < dataList.size()) {
            Intent intent = new Intent(getContext(), DetailActivity.class);
            intent.putExtra("album", dataList.get(position));
            intent.putExtra("umeng_event", "Play_Story_Smjett");
            startActivity(intent);
        }
    }
}
