/*
 * Shows a grid of albums loaded through AlbumPresenter and opens either a track detail screen or
 * the search screen. When the view is created, the layout is inflated, views are bound, an empty
 * list is wrapped in the adapter, and an album request is started. Results are appended to that
 * same list and the adapter is notified. Tapping an album passes its Ximalaya album id and name to
 * XimalayaDetailActivity as intent extras.
 */
package com.raltazo.robot.ui.control.play.more;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.robot.bzcomponent.entity.AlbumList;
import com.raltazo.robot.common.main.TFragment;
import com.raltazo.robot.ui.control.play.album.AlbumContract;
import com.raltazo.robot.ui.control.play.album.AlbumPresenter;
import com.raltazo.robot.ui.control.play.more.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import app.net.stats.Analytics;

/*
 * description：这个Fragment为更多列表界面
 */

public class MoreFragment extends TFragment implements AlbumContract.View2, AdapterView.OnItemClickListener {
    AlbumPresenter albumPresenter;
    @Bind(R.id.album_gv)
    GridView gridView;
    @Bind(R.id.search_edit_frame)
    LinearLayout searchEditFrame;
    List<AlbumList.DataBean> dataList;
    XiMaLaYaAlbumAdapter mAlbumAdapter;


    public MoreFragment() {
        setContainerId(R.id.fragment_container);
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_more, null);

        // Binding must happen before initView, because initView uses gridView.
        ButterKnife.bind(this, rootView);

        initView();
        return rootView;
    }


    public static com.raltazo.robot.ui.control.play.more.MoreFragment newInstance() {
        com.raltazo.robot.ui.control.play.more.MoreFragment ret = new com.raltazo.robot.ui.control.play.more.MoreFragment();
        return ret;
    }

    private void initView() {
        // The adapter keeps this list instance, so results are added to it in place rather than
        // replacing it.
        dataList = new ArrayList<>();
        mAlbumAdapter = new XiMaLaYaAlbumAdapter(getContext(), R.layout.grideview_album_item, dataList);
        gridView.setAdapter(mAlbumAdapter);
        gridView.setOnItemClickListener(this);
        albumPresenter = new AlbumPresenter(this);
        // Results arrive later in onAlbumList; until then the grid stays empty.
        albumPresenter.loadAlbumsWithFilter("audio", "ximalaya", "1", "15");
    }


    @Override
    public void onAlbumList(List<AlbumList.DataBean> data) {
        // Appends to the list the adapter already holds, then notifies so the grid redraws.
        dataList.addAll(data);
        mAlbumAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAlbumFail() {

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes dataList directly, which matches the grid because the adapter shares
        // this list. The extra keys "albumid" and "title" match XimalayaDetailActivity.ALBUMID and
        // TITLE.
        String albumid = String.valueOf(dataList.get(position).getExtra().getXm_album_id());
        String title = dataList.get(position).getName();
        Intent intent = new Intent(getContext(), XimalayaDetailActivity.class);
        intent.putExtra("albumid", albumid);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @OnClick(R.id.search_edit_frame)
    public void onSearchClick() {
        // The analytics event is logged before the search screen starts.
        Analytics.getInstance().onEvent("xima_search_smjett");
        startActivity(new Intent(getContext(), SearchActivity.class));
    }

}
