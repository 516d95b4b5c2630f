/*
 * Shows the background music list from SteamRepository in a full-screen activity and plays a track
 * when its row is tapped. On confirm it opens SteamEditActivity with the chosen item. onItemClick
 * records the position, updates the adapter's selection and reveals the confirm button, and
 * onConfirmClick reads that recorded position. onPause stops playback so the sound does not keep
 * playing after the screen leaves the foreground.
 */
package com.raltazo.robot.ui.steam.select;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import app.net.config.ItemInfo;

import butterknife.Bind;
import butterknife.OnClick;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.utils.SoundPlayer;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.entity.SteamRaw;
import com.raltazo.robot.ui.steam.edit.SteamEditActivity;
import com.raltazo.robot.ui.steam.edit.SteamRepository;

import app.net.config.ItemInfo;

import java.util.List;

public class SteamSelectMusicActivity extends UI implements AdapterView.OnItemClickListener {

    private List<SteamRaw> steamMusicList;
    private SteamMusicAdapter steamMusicAdapter;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.right_tv)
    TextView mRightTv;

    /**
     * Position of the last tapped row; it starts at 0, so a confirm before any tap passes the
     * first item.
     */
    int mSelectPosition;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SteamSelectMusicActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutView() {
        // Requests a full-screen window, which hides the status bar, at the point where the layout
        // id is supplied.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_steam_music;
    }

    @Override
    protected void initView() {
        ItemInfo rightItem = new ItemInfo();
        rightItem.title = "选择背景音乐";
        rightItem.iconResId = R.drawable.icon_nav_steam_back;
        rightItem.paddingLeft = R.color.steam_bar;
        rightItem.paddingTop = R.color.steam_time;
        setToolBar(R.id.toolbar, rightItem);

        // The adapter keeps this same list, so the flags that setSelected changes can also be seen
        // through steamMusicList.
        steamMusicList = SteamRepository.getInstance().getMusicList();
        steamMusicAdapter = new SteamMusicAdapter(this, R.layout.listview_item_steam_music, steamMusicList);
        listview.setAdapter(steamMusicAdapter);
        listview.setOnItemClickListener(this);
    }

    @OnClick(R.id.right_tv)
    public void onConfirmClick() {
        SteamEditActivity.startActivity(this, steamMusicList.get(mSelectPosition));
        // Finishing this activity removes it from the back stack, so pressing back in the editor
        // does not return here.
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mRightTv.setEnabled(true);
        mRightTv.setVisibility(View.VISIBLE);
        mSelectPosition = position;
        steamMusicAdapter.setSelected(position);
        mRightTv.setEnabled(true);
        // Each tap plays the tapped item's resource through SoundPlayer and passes a new callback.
        SoundPlayer.play(this, steamMusicList.get(position).getResouceid(), new MusicPlayCallback(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        SoundPlayer.stop();
    }


}
