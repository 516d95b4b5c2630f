/*
 * Screen that lists the tracks of one album passed in through the intent, with paging, track
 * selection and playback control. initView reads the intent, shows a bind prompt chosen by robot
 * type when one is requested, sets up the auto-loading list and asks MediaDetailPresenter for page
 * 1. The presenter's callbacks append each page and show toasts for push and volume results.
 * Tapping a track selects it, saves its uuid and either sends it to the robot through the message
 * manager or pushes it through the presenter, depending on the robot type.
 */
package com.raltazo.robot.ui.control.play.detail;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.alpha.intell.auldeybot.R;

import app.net.config.ItemInfo;
import app.net.stats.Analytics;

import com.raltazo.intell.commonlib.utils.PreferenceUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.bzcomponent.entity.AlbumList;
import com.raltazo.robot.bzcomponent.entity.MediaList;
import com.raltazo.robot.bzcomponent.entity.UserInfo;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.im.RobotMessageManager;
import com.raltazo.robot.ui.bind.BindSoundBoxActivity;
import com.raltazo.robot.ui.bind.BindTipsActivity;
import com.raltazo.robot.ui.bind.bindlarge.BindLargeActivity;
import com.raltazo.robot.view.AutoLoadListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailActivity extends UI implements MediaDetailContract.View2, AdapterView.OnItemClickListener, AutoLoadListView.LoadMoreListener {
    /**
     * Intent extra keys. The ALBUM extra must hold a serializable AlbumList.DataBean, because
     * initView reads its name at once with no null check.
     */
    public static final String UMENG_EVENT = "umeng_event";
    public static final String ALBUM = "album";
    @Bind(R.id.listview)
    AutoLoadListView listview;
    MediaDetailAdapter mediaDetailAdapter;
    /**
     * Backing list shared with the adapter. Pages are appended to it in place, so it must not be
     * swapped for another list once the adapter exists.
     */
    List<MediaList.DataBean> dataList;
    AlbumList.DataBean album;
    String mUmengEvent;
    MediaDetailPresenter detailPresenter;
    UserInfo userInfo;
    /**
     * Filled only when no bind is needed, and left null when a bind prompt was requested.
     */
    String robotNimAccount;
    @Bind(R.id.iv_floating)
    ImageView floatingIv;
    /**
     * The user and robot ids are read at click time, so the volume callback uses the current ids
     * rather than ones cached in initView.
     */
    @OnClick(R.id.iv_floating)
    public void floatingBtnClick() {
        String userId = getUserGuid();
        String robotId = getRobotSerialNo();
        addFloatingButtonClick(floatingIv, new FloatingButtonCallback(this, userId, robotId));
    }
    /**
     * Set from the intent's need_bind extra. It decides whether a bind prompt is shown and whether
     * robotNimAccount is filled.
     */
    private boolean needBind = false;

    @Override
    protected int getLayoutView() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initView() {
        mUmengEvent = getIntent().getStringExtra(UMENG_EVENT);
        album = (AlbumList.DataBean) getIntent().getSerializableExtra(ALBUM);
        //init toolbar
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.title = album.getName();
        setToolBar(R.id.toolbar, itemInfo);
        userInfo = this.getUserInfo();
        if (getIntent().getBooleanExtra("need_bind", false)){
            needBind = true;
        }
        // Each of the three listed robot types opens its own bind screen with the type as the
        // robot_type extra, and any other type opens BindLargeActivity with no extra. A prompt
        // appears only when needBind is true.
        if (RobotSettings.getRobotType().equals("ZN322321")){
            if (needBind) {
                Intent intent = new Intent(this, BindTipsActivity.class);
                intent.putExtra("robot_type", "ZN322321");
                showBindTip(this, intent);
            }
        }else if (RobotSettings.getRobotType().equals("ZN322311")){
            if (needBind) {
                Intent intent = new Intent(this, BindTipsActivity.class);
                intent.putExtra("robot_type", "ZN322311");
                showBindTip(this, intent);
            }
        }else if (RobotSettings.getRobotType().equals("ZN322331")){
            if (needBind) {
                Intent intent = new Intent(this, BindSoundBoxActivity.class);
                intent.putExtra("robot_type", "ZN322331");
                showBindTip(this, intent);
            }
        }else {
            if (needBind) {
                Intent intent = new Intent(this, BindLargeActivity.class);
                showBindTip(this, intent);
            }
        }

        if(!needBind)
            robotNimAccount = getRobotSerialNo();
        //init listview
        dataList = new ArrayList<>();
        mediaDetailAdapter = new MediaDetailAdapter(this, R.layout.listview_item_media, dataList);
        listview.setAdapter(mediaDetailAdapter);
        listview.setOnItemClickListener(this);
        listview.setLoadMoreListener(this);
        // Page size 15 is used for the first request and for every onLoadMore request.
        listview.setPageSize(15);

        detailPresenter = new MediaDetailPresenter(this);
        // The numeric album id is turned into a string, and the first page is requested as "1".
        detailPresenter.loadMediaList(album.getId() + "", "1", String.valueOf(listview.getPageSize()));
    }

    @Override
    public void onAlbumItemList(List<MediaList.DataBean> datas) {
        // Appends instead of replacing, so each loaded page extends the list. restIdle is called
        // here and in onAlbumItemFail, so success and failure end a load the same way.
        dataList.addAll(datas);
        mediaDetailAdapter.notifyDataSetChanged();
        listview.restIdle();
    }

    @Override
    public void onAlbumItemFail() {
        listview.restIdle();
    }

    @Override
    public void onPushSuccess() {
        // Hides the loading indicator shown in onItemClick, whichever way the push ends.
        this.hiddenLoading();
        ToastUtils.show("推送成功");
    }

    @Override
    public void onPushFail() {
        this.hiddenLoading();
        ToastUtils.show("推送失败");
    }

    @Override
    public void onVolumnDownSuccess() {
        ToastUtils.showWithIcon("音量已减小", R.drawable.volume_less);
    }

    @Override
    public void onVolumnUpSuccess() {
        ToastUtils.showWithIcon("音量已增加", R.drawable.volume_add);
    }

    @Override
    public void onVolumnMuteSuccess() {
        ToastUtils.show("已静音");
    }

    @Override
    public void onVolumnFail() {
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Positions outside dataList are ignored; for example, i = 15 with 15 entries returns
        // early.
        if (i < 0 || i >= dataList.size()) {
            return;
        }
        // Only one entry is selected at a time: every flag is cleared before the tapped one is
        // set.
        for (MediaList.DataBean dataBean : dataList) {
            dataBean.setSelected(false);
        }
        dataList.get(i).setSelected(true);
        mediaDetailAdapter.notifyDataSetInvalidated();
        // The tapped track's uuid is saved under "selected_item" in preferences.
        PreferenceUtils.putString("selected_item", dataList.get(i).getUuid());
        //推送音乐
        if (RobotSettings.getRobotType().equals("ZN322311") || RobotSettings.getRobotType().equals("ZN322321") ||
                RobotSettings.getRobotType().equals("ZN322331")) {
            RobotMessageManager.getInstance().setSleepCallback(new SleepPushCallback(this));
            // move is true only when the album's category is "song".
            boolean move = album.getCategory().equals("song");
            RobotMessageManager.getInstance().sendPlayMusic(dataList.get(i).getMedia_url(), move);
        } else detailPresenter.pushMedia(userInfo.getBabyInfo().getGuid(), robotNimAccount, dataList.get(i).getUuid(), dataList.get(i).getMedia_url());
        // The loading indicator is shown after the send call has been made.
        this.showLoading();
        Map<String, String> args = new HashMap<>();
        // The analytics event maps the album name to the track title and uses the event name
        // passed in the intent.
        args.put(album.getName(), dataList.get(i).getTitle());
        Analytics.getInstance().onEvent(mUmengEvent, args);

    }


    @Override
    public void onLoadMore() {
        // The next page number comes from the list view, and the page size matches the one set in
        // initView.
        detailPresenter.loadMediaList(album.getId() + "", String.valueOf(listview.getNextPage()), String.valueOf(listview.getPageSize()));
    }
}
