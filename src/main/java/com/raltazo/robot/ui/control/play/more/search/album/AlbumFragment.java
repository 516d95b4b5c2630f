/*
 * Album tab of the search screen: shows Ximalaya album search results in a paging list, loads the
 * first page when its view is created and appends later pages as the list asks for more.
 * queryAlbums, called by the activity, resets the list on a new keyword and skips a repeat request
 * for a keyword that already has results. Results come back through AlbumPresenter into
 * onListAlbums or onListAlbumsFail; tapping a row opens the album's detail screen.
 */
package com.raltazo.robot.ui.control.play.more.search.album;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.robot.common.main.TFragment;
import com.raltazo.robot.ui.control.play.more.XimalayaDetailActivity;
import com.raltazo.robot.view.AutoLoadListView;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.album.SearchAlbumList;

import java.util.ArrayList;
import java.util.List;

public class AlbumFragment extends TFragment implements AdapterView.OnItemClickListener, AutoLoadListView.LoadMoreListener,
        AlbumContract.AlbumContractView, View.OnTouchListener {
    AlbumPresenter albumPresenter;
    List<Album> dataList;
    XimalayaAlbumAdapter mAlbumAdapter;
    @Bind(R.id.listview)
    AutoLoadListView listview;

    /**
     * Starts at the same default keyword SearchActivity uses for empty text, so the first
     * queryAlbums call from initView takes the unchanged-keyword path and, with an empty list,
     * fetches page 1.
     */
    String keyword = "童话";

    public AlbumFragment() {
        super();
        // 被添加的布局id
        setContainerId(R.id.fragment_container);
    }

    private void initView() {
        albumPresenter = new AlbumPresenter(this);
        dataList = new ArrayList<>();
        // 创建适配器
        mAlbumAdapter = new XimalayaAlbumAdapter(getContext(), R.layout.listview_album_item, dataList);
        listview.setAdapter(mAlbumAdapter);
        // Matches the count of 15 that queryAlbums sends for the first page.
        listview.setPageSize(15);
        listview.setLoadMoreListener(this);
        listview.setOnItemClickListener(this);
        listview.setOnTouchListener(this);

        queryAlbums(keyword);
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_album, null);
        ButterKnife.bind(this, rootView);

        initView();
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String id1 = String.valueOf(dataList.get(position).getId());
        String albumTile = dataList.get(position).getAlbumTitle();
        Intent intent = new Intent(getContext(), XimalayaDetailActivity.class);
        intent.putExtra("albumid", id1);
        intent.putExtra("title", albumTile);
        startActivity(intent);
        // 点击后焦点留在ListView并隐藏软键盘
        listview.requestFocus();
        showKeyboard(false);
    }

    @Override
    public void onListAlbums(SearchAlbumList searchAlbumList) {
        // Results are appended, since each call after the first brings the next page; queryAlbums
        // clears the list itself when the keyword changes.
        dataList.addAll(searchAlbumList.getAlbums());
        mAlbumAdapter.notifyDataSetChanged();
        listview.restIdle();
    }

    @Override
    public void onListAlbumsFail() {
        listview.restIdle();
    }

    @Override
    public void onLoadMore() {
        // Reuses the stored keyword, so paging continues the last search made through queryAlbums.
        albumPresenter.searchAlbums(keyword, String.valueOf(listview.getNextPage()), String.valueOf(listview.getPageSize()));
    }

    public static AlbumFragment newInstance() {
        return new AlbumFragment();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 焦点集中在view上，不能使边缘输入框获得焦点
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                listview.requestFocus();
                showKeyboard(false);
                break;
        }
        // Returning false leaves the touch unconsumed, so the list still scrolls.
        return false;
    }

    public void queryAlbums(String newText1) {
        // 判断是否查询结果已经加载过，防止在每一次切换过程中重复加载
        if (!newText1.equals(keyword)) {
            dataList.clear();
            mAlbumAdapter.notifyDataSetChanged();
            listview.clear();
            keyword = newText1;
        } else {
            if (dataList.size() > 0 && newText1.equals(keyword))
                return;
        }
        albumPresenter.searchAlbums(keyword, String.valueOf(1), String.valueOf(15));
    }
}
