/*
 * Shows paged track search results and sends a clicked track to the robot for playback. initView
 * runs a first search, and VoicePresenter's results arrive in onListTracks, where they are
 * appended to dataList, which the adapter shows. onLoadMore fetches further pages for the same
 * keyword. A click pushes through RobotMessageManager or through the presenter, depending on the
 * robot type, and the push callbacks hide the loading indicator it shows.
 */
package com.raltazo.robot.ui.control.play.more.search.voice;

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

import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.bzcomponent.entity.UserInfo;
import com.raltazo.robot.common.main.TFragment;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.im.RobotMessageManager;
import com.raltazo.robot.ui.control.play.more.TrackAdapter;
import com.raltazo.robot.view.AutoLoadListView;
import com.ximalaya.ting.android.opensdk.model.track.SearchTrackList;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.ArrayList;
import java.util.List;

public class VoiceFragment extends TFragment implements AdapterView.OnItemClickListener
        , AutoLoadListView.LoadMoreListener
        , VoiceContract.View2, View.OnTouchListener {

    VoicePresenter voicePresenter;
    @Bind(R.id.listview)
    AutoLoadListView listview;

    TrackAdapter trackAdapter;

    List<Track> dataList;

    /**
     * Starts equal to the keyword initView queries, so that first queryTracks call clears nothing.
     */
    String keyword = "童话";

    boolean append;

    UserInfo userInfo;
    /**
     * Robot serial number, sent as the account when pushing a track.
     */
    String robotNimAccount;

    public VoiceFragment() {
        setContainerId(R.id.fragment_container);
    }

    /**
     * Needs listview already bound; the presenter and dataList must exist before queryTracks uses
     * them.
     */
    private void initView(){
        userInfo = getUserInfo();
        String robot_id = RobotSettings.getRobotType();
        robotNimAccount = userInfo.getRobotData(robot_id).getSerial_no();

        voicePresenter = new VoicePresenter(this);
        dataList = new ArrayList<>();
        trackAdapter = new TrackAdapter(getContext(), R.layout.listview_item_media, dataList);
        listview.setAdapter(trackAdapter);
        listview.setPageSize(15);
        listview.setLoadMoreListener(this);
        listview.setOnItemClickListener(this);
        listview.setOnTouchListener(this);
        listview.setScrollBarSize(3);
        queryTracks("童话");
    }

    public static VoiceFragment newInstance() {
        VoiceFragment newFragment = new VoiceFragment();

        return newFragment;
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_voice, null);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores positions that have no entry in dataList.
        if(position <0 || position >= dataList.size()){
            return ;
        }
        // Leaves only the clicked track's like flag set, then has the adapter redraw.
        for(Track track : dataList){
            track.setLike(false);
        }
        dataList.get(position).setLike(true);
        trackAdapter.notifyDataSetInvalidated();

        String robotType = RobotSettings.getRobotType();
        // The three listed types send the URL through RobotMessageManager, registering
        // SleepPushCallback first so the reply hides the loading indicator; all other types use
        // the presenter's push with an empty title.
        if (robotType.equals("ZN322311") || robotType.equals("ZN322321") || robotType.equals("ZN322331")) {
            RobotMessageManager.getInstance().setSleepCallback(new SleepPushCallback(this));
            RobotMessageManager.getInstance().sendPlayMusic(dataList.get(position).getPlayUrl24M4a(), true);
        } else {
            voicePresenter.pushTrack(userInfo.getBabyInfo().getGuid(),
                    robotNimAccount,
                    "", dataList.get(position).getPlayUrl24M4a());
        }

        // The loading indicator stays shown until a push callback hides it.
        showLoading();
        listview.requestFocus();
        showKeyboard(false);
    }

    @Override
    public void onListTracks(SearchTrackList trackList) {
        // Appends rather than replaces, so load-more pages accumulate; queryTracks clears the list
        // when the keyword changes.
        dataList.addAll(trackList.getTracks());
        trackAdapter.notifyDataSetChanged();
        listview.restIdle();
    }

    @Override
    public void onListTracksFail() {
        // restIdle runs on failure too, so the list's load state is reset either way.
        listview.restIdle();
    }

    @Override
    public void onLoadMore() {
        // Asks for the list's next page at its page size, which is 15 from initView.
        voicePresenter.searchTracks(keyword,
                String.valueOf(listview.getNextPage()),
                String.valueOf(listview.getPageSize()));
    }

    @Override
    public void onPushFail() {
        hiddenLoading();
        ToastUtils.show("推送失败");
    }

    @Override
    public void onPushSuccess() {
        hiddenLoading();
        ToastUtils.show("推送成功");
    }

    /**
     * A new keyword clears the data, the adapter and the list paging, then searches page 1. The
     * same keyword with results already loaded returns at once. The same keyword with no results
     * searches page 1 again, as initView's first call does.
     */
    public void queryTracks(String keyword) {
        //再次查询，或者关键字有更新
        if(!keyword.equals(this.keyword)){
            dataList.clear();
            trackAdapter.notifyDataSetChanged();
            listview.clear();
            this.keyword = keyword;
        }
        //查询已获取到结果
        else if(dataList.size() > 0 && keyword.equals(this.keyword)){
            return;
        }
        //关键字更新，且原来无结果时，再次查询
        voicePresenter.searchTracks(this.keyword,"1","15");

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A move hides the keyboard; returning false leaves the event unconsumed, so the list
        // still scrolls.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                break;

            case MotionEvent.ACTION_MOVE:
                listview.requestFocus();
                showKeyboard(false);
                break;

            case MotionEvent.ACTION_UP:
                break;

            default:
                break;
        }
        return false;
    }



}
