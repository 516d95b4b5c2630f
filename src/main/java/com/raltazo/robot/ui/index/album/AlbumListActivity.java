/*
 * Shows a grid of albums for the menu category passed in the starting intent, and opens an album's
 * detail screen on tap. start puts the IndexMenu into the intent. initView reads it back, attaches
 * the adapter to the shared dataList and asks AlbumPresenter to load either a media-album page or
 * a filtered audio album list. Results arrive through onAlbumList, which appends them to dataList,
 * so the adapter and the click handler read the same items. updateAlbumPopWindow shows, hides or
 * removes a pop frame on every resume and on each UpdateAlbumEvent.
 */
package com.raltazo.robot.ui.index.album;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;

import cn.alpha.intell.auldeybot.R;

import app.net.config.ItemInfo;

import com.raltazo.intell.commonlib.utils.DimenUtils;
import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.robot.bzcomponent.entity.AlbumList;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.entity.AlbumDataManager;
import com.raltazo.robot.entity.IndexMenu;
import com.raltazo.robot.entity.UpdateAlbumEvent;
import com.raltazo.robot.ui.album.AlbumDetailActivity;
import com.raltazo.robot.ui.control.play.album.AlbumContract;
import com.raltazo.robot.ui.control.play.album.AlbumPresenter;
import com.raltazo.robot.ui.control.play.more.XiMaLaYaAlbumAdapter;
import com.raltazo.robot.view.AlbumPopFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class AlbumListActivity extends UI implements AlbumContract.View2, AdapterView.OnItemClickListener {

    /**
     * Intent extra key: start stores the IndexMenu under it and initView reads it back.
     */
    public static final String CATEGORY = "CATEGORY";
    /**
     * A menu whose key equals this value gets the paged request; any other key gets the filtered
     * one.
     */
    public static final String ELEMENT_TYPE = "mediaAlbums";
    @Bind(R.id.album_gv)
    GridView gridView;
    /**
     * Shared with mAlbumAdapter; a grid position indexes straight into this list.
     */
    List<AlbumList.DataBean> dataList;
    XiMaLaYaAlbumAdapter mAlbumAdapter;
    AlbumPresenter albumPresenter;
    private IndexMenu indexMenu;
    /**
     * Looked up by id in initView. updateAlbumPopWindow relies on it already being set.
     */
    public AlbumPopFrameLayout albumPopFrameLayout;

    public static void start(Context context, IndexMenu navCategory) {
        Intent intent = new Intent(context, AlbumListActivity.class);
        // Passed as a Serializable extra, which matches the getSerializableExtra cast in initView.
        intent.putExtra(CATEGORY, navCategory);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutView() {
        return R.layout.activity_album_list;
    }

    @Override
    public void initView() {
        // The activity must be started with this extra, as start does. Without it indexMenu is
        // null and getName fails on the next line.
        indexMenu = (IndexMenu) getIntent().getSerializableExtra(CATEGORY);

        ItemInfo itemInfo = new ItemInfo();
        itemInfo.title = indexMenu.getName();

        setToolBar(R.id.toolbar, itemInfo);


        // The list must exist before the adapter is built, because the adapter is given this same
        // instance.
        dataList = new ArrayList<>();
        mAlbumAdapter = new XiMaLaYaAlbumAdapter(this, R.layout.grideview_album_item, dataList);
        gridView.setAdapter(mAlbumAdapter);
        gridView.setOnItemClickListener(this);
        albumPresenter = new AlbumPresenter(this);
        // Example: a menu with key mediaAlbums and id 12 calls loadAlbumPage with "12", the key, 1
        // and 300. Any other key, such as "story", goes to loadAlbumsWithFilter with "audio", that
        // key, "1" and "500".
        if (indexMenu.getKey().equals(ELEMENT_TYPE)) {
            albumPresenter.loadAlbumPage(indexMenu.getId() + "", ELEMENT_TYPE, 1, 300);
        } else {
            albumPresenter.loadAlbumsWithFilter("audio", indexMenu.getKey(), "1", "500");
        }

        albumPopFrameLayout = (AlbumPopFrameLayout) findViewById(R.id.album_pop_fl);

        ViewGroup.LayoutParams layoutParams = albumPopFrameLayout.getLayoutParams();
        // Fixes the pop frame's height at 84 dp converted to pixels. The other layout params keep
        // their values.
        layoutParams.height = (int) DimenUtils.dpToPx(this, 84f);
        albumPopFrameLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void onAlbumFail() {

    }

    @Override
    public void onAlbumList(List<AlbumList.DataBean> dataBeans) {
        // Appends instead of replacing, so a later delivery adds to the items already shown.
        // notifyDataSetChanged makes the grid redraw from the longer list.
        dataList.addAll(dataBeans);
        mAlbumAdapter.notifyDataSetChanged();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A GridView has no header rows, so position maps directly onto dataList.
        AlbumList.DataBean dataBean = dataList.get(position);
        AlbumDetailActivity.start(this, dataBean.getId() + "",
                dataBean.getName(), dataBean.getCover().getMedium());
    }

    /**
     * Handles an UpdateAlbumEvent: logs it, then re-checks the pop frame the same way onResume
     * does.
     */
    public void onEvent(UpdateAlbumEvent updateAlbumEvent) {
        LogUtils.log("devlog onEvent");
        updateAlbumPopWindow();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Running on every resume keeps the pop frame in step with playback that changed while
        // another screen was in front.
        updateAlbumPopWindow();
    }

    /**
     * Each of three robot types is paired with its own bind flag from getUserInfo. If the type
     * matches and its flag is set, the frame becomes VISIBLE and is refreshed when an album is
     * playing or get_isPostData is true. Otherwise it becomes INVISIBLE and keeps its space. Both
     * of these branches return early.
     */
    public void updateAlbumPopWindow() {
        if (RobotSettings.getRobotType().equals("ZN322311")) {
            if (getUserInfo().isHasSmallBind()) {
                if (AlbumDataManager.getInstance().getAlbumData().isPlaying() || albumPopFrameLayout.get_isPostData()) {
                    albumPopFrameLayout.setVisibility(View.VISIBLE);
                    albumPopFrameLayout.updateAlbum();
                    return;
                } else {
                    albumPopFrameLayout.setVisibility(View.INVISIBLE);
                    return;
                }
            }
        } else if (RobotSettings.getRobotType().equals("ZN322321")) {
            if (getUserInfo().isHasSmallHomeBind()) {
                // Only this robot type and the next one log the playing flag before deciding.
                LogUtils.log("devlog AlbumDataManager.getInstance().getAlbumData().isPlaying():" + AlbumDataManager.getInstance().getAlbumData().isPlaying());

                if (AlbumDataManager.getInstance().getAlbumData().isPlaying() || albumPopFrameLayout.get_isPostData()) {
                    albumPopFrameLayout.setVisibility(View.VISIBLE);
                    albumPopFrameLayout.updateAlbum();
                    return;
                } else {
                    albumPopFrameLayout.setVisibility(View.INVISIBLE);
                    return;
                }
            }
        } else
        if (RobotSettings.getRobotType().equals("ZN322331")) {
            if (getUserInfo().isHasSoundBoxBind()) {
                LogUtils.log("devlog AlbumDataManager.getInstance().getAlbumData().isPlaying():" + AlbumDataManager.getInstance().getAlbumData().isPlaying());

                if (AlbumDataManager.getInstance().getAlbumData().isPlaying() || albumPopFrameLayout.get_isPostData()) {
                    albumPopFrameLayout.setVisibility(View.VISIBLE);
                    albumPopFrameLayout.updateAlbum();
                    return;
                } else {
                    albumPopFrameLayout.setVisibility(View.INVISIBLE);
                    return;
                }
            }
        }
        // Reached for any other robot type, or for a listed type whose bind flag is false. GONE
        // removes the frame from layout entirely.
        albumPopFrameLayout.setVisibility(View.GONE);
    }

}
