/*
 * Shows one album's tracks, loaded page by page, and sends a tapped track to the robot for
 * playback. initView reads the album id and title from the intent, wires the list to a
 * TrackAdapter over dataList, and asks TrackPresenter for page 1; the list requests further pages
 * through onLoadMore. Presenter callbacks append tracks, reset the list's loading state, close the
 * loading indicator and show toasts. The floating button opens volume controls that reach the same
 * presenter through ControlListener.
 */
package com.raltazo.robot.ui.control.play.more;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.bzcomponent.entity.UserInfo;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.im.RobotMessageManager;
import com.raltazo.robot.view.AutoLoadListView;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.net.config.ItemInfo;
import app.net.stats.Analytics;

public class XimalayaDetailActivity extends UI implements AdapterView.OnItemClickListener, AutoLoadListView.LoadMoreListener, PlayContract.View2 {


    @Bind(R.id.listview)
    AutoLoadListView listview;
    @Bind(R.id.iv_floating)
    ImageView floatingIv;

    public static final String UMENG_EVENT = "umeng_event";
    TrackAdapter mediaDetailAdapter;
    TrackPresenter detailPresenter;
    UserInfo userInfo;
    List<Track> dataList;

    String albumid;
    String title;
    String robotNimAccount;

    /**
     * These intent extra keys are the same literal strings that MoreFragment uses.
     */
    public static final String ALBUMID = "albumid";
    public static final String TITLE = "title";

    @Override
    protected int getLayoutView() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initView() {
        title = getIntent().getStringExtra(TITLE);
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.title = title;
        setToolBar(R.id.toolbar, itemInfo);

        userInfo = getUserInfo();
        // The robot serial number is stored here and later sent as the account argument of
        // pushTrack.
        robotNimAccount = getRobotSerialNo();
        dataList = new ArrayList<>();
        mediaDetailAdapter = new TrackAdapter(this, R.layout.listview_item_media, dataList);
        listview.setAdapter(mediaDetailAdapter);
        listview.setOnItemClickListener(this);
        listview.setLoadMoreListener(this);
        // The page size must be set before the first load, because that load reads it back.
        listview.setPageSize(15);

        albumid = getIntent().getStringExtra(ALBUMID);
        // ControlListener reads detailPresenter, so the floating controls depend on initView
        // having run.
        detailPresenter=new TrackPresenter(this);
        detailPresenter.loadTracks(albumid,"1",String.valueOf(listview.getPageSize()));

    }


    @OnClick(R.id.iv_floating)
    public void floatingBtnClick() {
        String userGuid = getUserGuid();
        String robotSerialNo = getRobotSerialNo();
        addFloatingButtonClick(floatingIv, new ControlListener(this, userGuid, robotSerialNo));
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores positions outside dataList.
        if (position < 0 || position >= dataList.size()) return;
        // Clearing every flag first leaves only the tapped track marked, which TrackAdapter shows
        // as the selection.
        for (Track track : dataList) {
            track.setLike(false);
        }
        dataList.get(position).setLike(true);
        mediaDetailAdapter.notifyDataSetInvalidated();
        String r_species = RobotSettings.getRobotType();

        // these robot types play the track through the message manager instead of the push request
        if(r_species.equals("ZN322311")||r_species.equals("ZN322321")||r_species.equals("ZN322331")) {
            // The callback is registered before the play command is sent, so it is in place when
            // the reply arrives.
            RobotMessageManager.getInstance().setSleepCallback(new PushSuccessCallback(this));
            RobotMessageManager.getInstance().sendPlayMusic(dataList.get(position).getPlayUrl24M4a(),true);
        }else {
            // userInfo and its baby info must be non-null on this path.
            String userGuid = userInfo.getBabyInfo().getGuid();
            detailPresenter.pushTrack(userGuid, robotNimAccount,"", dataList.get(position).getPlayUrl24M4a());
        }
        // The loading indicator is shown after the request is started; onPushSuccess, onPushFail
        // or PushSuccessCallback hides it.
        showLoading();


        HashMap<String,String> map=new HashMap<>();
        // The event map uses the album title as key and the track title as value.
        map.put(title,dataList.get(position).getTrackTitle());
        Analytics.getInstance().onEvent("xima_smjeet",map);
    }


    @Override
    public void onListTracks(TrackList data) {
        dataList.addAll(data.getTracks());
        mediaDetailAdapter.notifyDataSetChanged();
        // The list is reset to idle after every load, on failure too, so a later page can still be
        // requested.
        listview.restIdle();
    }

    @Override
    public void onListTracksFail() {
        listview.restIdle();
    }

    @Override
    public void onLoadMore() {
        // The next page number comes from the list, so the page counter lives there rather than in
        // this activity.
        detailPresenter.loadTracks(albumid,String.valueOf(listview.getNextPage()), String.valueOf(listview.getPageSize()));
    }

    @Override
    public void onPushSuccess() {
        hiddenLoading();
        ToastUtils.show("推送成功");
    }

    @Override
    public void onPushFail() {
        hiddenLoading();
        ToastUtils.show("推送失败");
    }


    @Override
    public void onVolumnUpSuccess() {
        ToastUtils.showWithIcon("音量已增加", R.drawable.volume_add);
    }

    @Override
    public void onVolumnDownSuccess() {
        ToastUtils.showWithIcon("音量已减小", R.drawable.volume_less);
    }

    @Override
    public void onVolumnMuteSuccess() {
        ToastUtils.show("已静音");
    }
}
