/*
 * Lists song albums and opens a detail screen for the one tapped. initView makes AlbumPresenter
 * request a single batch, and onAlbumList appends the result to dataList, which backs the adapter.
 * Both result callbacks call restIdle on the list. No load-more listener is registered here.
 */
package com.raltazo.robot.ui.control.play.song;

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

/**
 * 儿歌模块
 */
public class SongFragment extends TFragment implements AlbumContract.View2, AdapterView.OnItemClickListener {
    @Bind(R.id.listview)
    AutoLoadListView listview;

    AlbumAdapter mAlbumAdapter;

    AlbumPresenter albumPresenter;

    List<AlbumList.DataBean> dataList;

    public SongFragment() {
        setContainerId(R.id.fragment_container);
    }

    /**
     * Runs after binding, since it uses listview; dataList and the adapter exist before the
     * presenter is asked to load, so the callback has a list to append to.
     */
    private void initView() {

        dataList = new ArrayList<>();
        mAlbumAdapter = new AlbumAdapter(getContext(), R.layout.listview_album_item, dataList);
        listview.setAdapter(mAlbumAdapter);
        listview.setTipsNomore(false);
        listview.setOnItemClickListener(this);

        albumPresenter = new AlbumPresenter(this);
        albumPresenter.loadAlbumsWithFilter("audio", "song", "1", "15");
    }

    public static SongFragment newInstance() {
        SongFragment newFragment = new SongFragment();

        return newFragment;
    }

    @Override
    public void onAlbumFail() {
        listview.restIdle();
    }

    @Override
    public void onAlbumList(List<AlbumList.DataBean> list) {
        dataList.addAll(list);
        mAlbumAdapter.notifyDataSetChanged();
        listview.restIdle();
    }


    @Override
    public View onCreateFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the XML root's layout parameters are not applied.
        rootView = inflater.inflate(R.layout.fragment_story, null);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores positions that have no album in dataList.
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        Intent intent = new Intent(getContext(), DetailActivity.class);
        intent.putExtra("umeng_event", "Play_Song_Smjett");
        // The album is passed whole under the key "album", so DataBean must be Serializable or
        // Parcelable for putExtra to accept it.
        intent.putExtra("album", dataList.get(position));
        startActivity(intent);
    }
}
