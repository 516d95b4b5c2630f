/*
 * Shows one album's tracks and pushes a tapped track to the user's bound robot. The start method
 * launches the screen with the album id, title and cover URL, and initView builds the list, loads
 * the cover and asks a presenter to fetch items, which arrive in onAlbumItemList. The robot type
 * from RobotSettings decides which bind flag is checked, whether a "play all" header is added,
 * whether a push goes through NotificationHelper with a JSON template or through the presenter,
 * and which floating panel shows. Push and volume results come back through the AlbumView
 * callbacks as toasts.
 */
package com.raltazo.robot.ui.album;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.transition.ArcMotion;
import android.transition.ChangeBounds;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.alpha.intell.auldeybot.R;

import app.net.config.ItemInfo;
import com.raltazo.intell.commonlib.common.view.CompatNestedScrollView;
import com.raltazo.intell.commonlib.manager.image.main.ImageLoaderFactory;
import com.raltazo.intell.commonlib.utils.DimenUtils;
import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.bzcomponent.entity.MediaList;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.entity.AlbumDataManager;
import com.raltazo.robot.entity.DemandTemplate;
import com.raltazo.robot.entity.UpdateAlbumEvent;
import com.raltazo.robot.im.notification.NotificationHelper;
import com.raltazo.robot.ui.bind.BindSoundBoxActivity;
import com.raltazo.robot.ui.bind.BindTipsActivity;
import com.raltazo.robot.ui.bind.bindlarge.BindLargeActivity;
import com.raltazo.robot.view.AlbumPopFrameLayout;
import com.raltazo.robot.view.LoadingDialog;
import com.raltazo.robot.view.RecycleViewDivider;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

//专辑详情
public class AlbumDetailActivity extends UI implements MultiItemTypeAdapter.OnItemClickListener, AlbumContract.AlbumView {

    /**
     * Intent extra keys; start writes them and initView reads them back.
     */
    public static final String ALBUMID = "albumid";
    public static final String ALBUM_TITLE = "album_title";
    public static final String ALBUM_URL = "album_url";
    @Bind(R.id.album_tv)
    TextView albumTv;
    @Bind(R.id.ll_Header_view)
    LinearLayout llHeaderView;
    @Bind(R.id.xrv_list)
    RecyclerView xrvList;
    @Bind(R.id.nsv_scrollview)
    CompatNestedScrollView nsvScrollview;
    @Bind(R.id.iv_floating)
    ImageView floatingIv;
    @Bind(R.id.album_iv)
    ImageView albumIv;
    /**
     * Backing list shared with songAdapter; setAdapter replaces it with a new list that the
     * adapter wraps, so later additions show after notifyDataSetChanged.
     */
    List<MediaList.DataBean> dataBeanList = new ArrayList<>();

    AlbumSongAdapter songAdapter;
    //专辑id
    String mCurrentAlbumId;
    //专辑名称
    String mAlbumTitle;
    //专辑图片
    String mAlbumUrl;
    public AlbumPopFrameLayout albumPopFrameLayout;

    /**
     * Used only for pushes; the item fetch in initView uses a separate presenter instance.
     */
    AlbumDetailPresenter detailPresenter;

    public static void start(Context context, String albumId, String title, String url) {
        Intent intent = new Intent(context, AlbumDetailActivity.class);
        intent.putExtra(ALBUMID, albumId);
        intent.putExtra(ALBUM_TITLE, title);
        intent.putExtra(ALBUM_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_album_detail;
    }

    @Override
    protected void initView() {

        ItemInfo itemInfo = new ItemInfo();
        itemInfo.title = "";
        setToolBar(R.id.toolbar, itemInfo);
        // setAdapter must run before the fetch below, because onAlbumItemList writes to
        // songAdapter and dataBeanList.
        setMotion();
        setAdapter();

        mCurrentAlbumId = getIntent().getStringExtra(ALBUMID);
        mAlbumTitle = getIntent().getStringExtra(ALBUM_TITLE);
        mAlbumUrl = getIntent().getStringExtra(ALBUM_URL);
        ImageLoaderFactory.getInstance().loadRoundImage(albumIv, 5, R.drawable.img_jett_default,
                mAlbumUrl, null);
        albumTv.setText(mAlbumTitle);
        // The fetch uses a throwaway presenter with this activity as its view, so results still
        // arrive here; the arguments "1" and "500" are passed as given.
        new AlbumDetailPresenter(this).fetchAlbumItems(mCurrentAlbumId, "1", "500");
        detailPresenter = new AlbumDetailPresenter(this);

        albumPopFrameLayout = (AlbumPopFrameLayout) findViewById(R.id.album_pop_fl);
        ViewGroup.LayoutParams params = albumPopFrameLayout.getLayoutParams();
        // Forces the pop panel's height to the value DimenUtils.dp2px returns for 84.
        params.height = (int) DimenUtils.dp2px(this, 84.0F);
        albumPopFrameLayout.setLayoutParams(params);

        // The three listed robot types hide largeLediFl and show the pop panel: GONE when the
        // type's bind flag is false, VISIBLE while album data reports playing, and INVISIBLE
        // otherwise, which keeps its space. Any other type hides the pop panel and shows
        // largeLediFl only with a large bind.
        if (RobotSettings.getRobotType().equals("ZN322311")) {
            findViewById(R.id.largeLediFl).setVisibility(View.GONE);
            if (!getUserInfo().isHasSmallBind()) {
                albumPopFrameLayout.setVisibility(View.GONE);
            } else if (AlbumDataManager.getInstance().getAlbumData().isPlaying()) {
                albumPopFrameLayout.setVisibility(View.VISIBLE);
            } else {
                albumPopFrameLayout.setVisibility(View.INVISIBLE);
            }
        } else if (RobotSettings.getRobotType().equals("ZN322321")) {
            findViewById(R.id.largeLediFl).setVisibility(View.GONE);
            if (!getUserInfo().isHasSmallHomeBind()) {
                albumPopFrameLayout.setVisibility(View.GONE);
            } else if (AlbumDataManager.getInstance().getAlbumData().isPlaying()) {
                albumPopFrameLayout.setVisibility(View.VISIBLE);
            } else {
                albumPopFrameLayout.setVisibility(View.INVISIBLE);
            }
        } else if (RobotSettings.getRobotType().equals("ZN322331")) {
            findViewById(R.id.largeLediFl).setVisibility(View.GONE);
            if (!getUserInfo().isHasSoundBoxBind()) {
                albumPopFrameLayout.setVisibility(View.GONE);
            } else if (AlbumDataManager.getInstance().getAlbumData().isPlaying()) {
                albumPopFrameLayout.setVisibility(View.VISIBLE);
            } else {
                albumPopFrameLayout.setVisibility(View.INVISIBLE);
            }

        } else {


            albumPopFrameLayout.setVisibility(View.GONE);
            if (!getUserInfo().isHasLargeBind()) {
                findViewById(R.id.largeLediFl).setVisibility(View.GONE);

            } else {
                findViewById(R.id.largeLediFl).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Returns null when the current robot type is bound, otherwise the activity to open for
     * binding. The three listed types map to BindTipsActivity or BindSoundBoxActivity, and every
     * other type is checked against the large bind flag.
     */
    private Class getTargetBindClass() {

        if (RobotSettings.getRobotType().equals("ZN322311")) {

            if (getUserInfo().isHasSmallBind()) {

                return null;
            } else {

                return BindTipsActivity.class;
            }
        } else if (RobotSettings.getRobotType().equals("ZN322321")) {

            if (getUserInfo().isHasSmallHomeBind()) {

                return null;
            } else {

                return BindTipsActivity.class;
            }
        } else if (RobotSettings.getRobotType().equals("ZN322331")) {

            if (getUserInfo().isHasSoundBoxBind()) {

                return null;
            } else {

                return BindSoundBoxActivity.class;
            }
        } else {

            if (getUserInfo().isHasLargeBind()) {

                return null;
            } else {

                return BindLargeActivity.class;
            }
        }
    }

    private void setAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xrvList.setLayoutManager(manager);
        xrvList.setNestedScrollingEnabled(false);
        xrvList.setHasFixedSize(false);
        xrvList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
        // The field now points at the same list the adapter is built on, so adding to dataBeanList
        // fills the adapter.
        dataBeanList = new ArrayList<>();
        songAdapter = new AlbumSongAdapter(this, R.layout.listview_item_media, dataBeanList);
        songAdapter.setOnItemClickListener(this);
        xrvList.setAdapter(songAdapter);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

        //判断机器否已经绑定

        if (getTargetBindClass() != null) {

            Intent intent = new Intent(this, getTargetBindClass());
            intent.putExtra("robot_type", RobotSettings.getRobotType());
            showBindTip(this, intent);

        } else {

            if (RobotSettings.getRobotType().equals("ZN322311")
                    || RobotSettings.getRobotType().equals("ZN322321")
                    || RobotSettings.getRobotType().equals("ZN322331")) {
                // Index 0 is the "play all" header for these types, so it plays the first track at
                // index 1.
                if (position == 0) {
                    position = 1;
                }
                songAdapter.setSelected(position);
                DemandTemplate template = NotificationHelper.readObject("demand_template.json", DemandTemplate.class);
                // Play total excludes the header, e.g. 12 tracks plus the header give 13 items and
                // a total of 12.
                template.getContent().setPlay_total(songAdapter.getItemCount() - 1);
                template.getContent().setPlay_ctrl("loop");
                // Only the template's data entry at index 1 is filled, with sequence 0 and the
                // chosen track's title, URL and uuid.
                template.getContent().getData().get(1).setSequence(0);
                DemandTemplate.ContentBean.DataBean.ObjectBean item = template.getContent().getData().get(1).getObject();
                item.setTitle(dataBeanList.get(position).getTitle());
                item.setMedia_url(dataBeanList.get(position).getMedia_url());
                item.setMedia_uuid(dataBeanList.get(position).getUuid());
                // Integer.valueOf requires the album id extra to be a decimal integer string;
                // anything else throws NumberFormatException.
                item.getAlbum().setId(Integer.valueOf(mCurrentAlbumId));
                NotificationHelper.getInstance().sendRequest(getDefaultRobotAccount(),
                        template, new AlbumPushCallback(this, template));
                // The loading dialog opens after the request is handed off, and hiddenLoading in
                // the push callbacks clears it.
                LoadingDialog.show(mActivtiy);
            } else {

                // Other models push by track uuid and URL through the presenter; the "play all"
                // header, present on all but ZN22101, starts from the first real track.
                if (position == 0 && !RobotSettings.getRobotType().equals("ZN22101")
                        && dataBeanList.size() > 1) {
                    position = 1;
                }
                // For ZN22101 the position indexes dataBeanList directly, because onAlbumItemList
                // adds no header for that type.
                detailPresenter.pushAlbum(getUserInfo().getBabyInfo().getGuid(), getRobotSerialNo(), dataBeanList.get(position).getUuid(), dataBeanList.get(position).getMedia_url());
            }
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    @OnClick(R.id.iv_floating)
    public void floatingBtnClick() {
        String guid = getUserGuid();
        String serialNum = getRobotSerialNo();
        // Hands the floating image and a callback holding the user guid and robot serial to
        // addFloatingButtonClick from UI.
        addFloatingButtonClick(floatingIv, new AlbumActionCallback(this, guid, serialNum));
    }


    /**
     * Both push results hide the loading indicator before the toast, so the dialog never stays up
     * after a reply.
     */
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
    public void onVolumnMuteSuccess() {
        ToastUtils.show("已静音");
    }

    @Override
    public void onVolumnUpSuccess() {
        ToastUtils.show("音量已增加", R.drawable.volume_add);
    }

    @Override
    public void onVolumnDownSuccess() {
        ToastUtils.show("音量已减小", R.drawable.volume_less);
    }

    /**
     * A volume failure leaves the screen unchanged and shows no message.
     */
    @Override
    public void onVolumnFail() {

    }

    /**
     * 设置专辑的转换动画
     */
    private void setMotion() {
        // Window shared-element transitions need API 21, so older devices open without the
        // animation.
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        ArcMotion arcMotion = new ArcMotion();
        arcMotion.setMinimumHorizontalAngle(50f);
        arcMotion.setMinimumVerticalAngle(50f);
        Interpolator interpolator = AnimationUtils.loadInterpolator(this, android.R
                .interpolator.fast_out_slow_in);
        // One ChangeBounds serves enter and return; it moves only albumIv along an arc with
        // minimum angles of 50 degrees and fast_out_slow_in easing.
        ChangeBounds changeBounds = new CustomChangeBounds();
        changeBounds.setPathMotion(arcMotion);
        changeBounds.setInterpolator(interpolator);
        changeBounds.addTarget(albumIv);
        getWindow().setSharedElementEnterTransition(changeBounds);
        //设置共享元素从B到A的变换
        getWindow().setSharedElementReturnTransition(changeBounds);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Handler named for the de.greenrobot EventBus onEvent convention; on UpdateAlbumEvent it
     * refreshes the pop panel's album state.
     */
    public void onEvent(UpdateAlbumEvent event) {
        LogUtils.d("xiaoming onEvent");
        albumPopFrameLayout.updateAlbum();

    }

    @Override
    public void onAlbumItemList(List<MediaList.DataBean> songLists) {

        LoadingDialog.dismiss();

        // Every type except ZN22101 gets a header row first, e.g. 12 fetched tracks give "播放全部"
        // with text "12首" at index 0 and tracks at 1 to 12.
        if (!RobotSettings.getRobotType().equals("ZN22101")) {

            MediaList.DataBean dataBean = new MediaList.DataBean();
            dataBean.setTitle("播放全部");
            dataBean.setText(songLists.size() + "首");
            dataBeanList.add(dataBean);
        }

        dataBeanList.addAll(songLists);
        songAdapter.notifyDataSetChanged();
        // The pop panel gets the full list including any header row, together with the album id,
        // title and cover URL.
        albumPopFrameLayout.setAlbumData(dataBeanList, mCurrentAlbumId, mAlbumTitle, mAlbumUrl);
        albumPopFrameLayout.updateAlbum();

    }

    @Override
    public void onAlbumItemFail() {

        // On failure the loading dialog is dismissed and the user is told to check the network and
        // reopen the screen.
        LoadingDialog.dismiss();
        ToastUtils.show("检查网络后，再重新进入");
    }
}
