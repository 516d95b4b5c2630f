/*
 * Shows one steam as a dialog preview anchored to the top of the screen, choosing the content from
 * the steam's type. newInstance stores the steam in the arguments. onCreateDialog builds the
 * dialog, binds the views and then calls initView, which reads the steam back and fills either the
 * action panel (animated image plus directive list) or the other panel (video surface for faces,
 * image plus sound for sounds). A face's video starts only once its surface exists, and the player
 * is released when the view is destroyed.
 */
package com.raltazo.robot.ui.steam.edit;

import android.app.Dialog;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.manager.image.main.ImageLoaderFactory;
import com.raltazo.intell.commonlib.utils.SoundManager;
import com.raltazo.robot.entity.SteamRaw;
import com.raltazo.robot.utils.ResourceUtils;

public class PreviewFragment extends DialogFragment implements SurfaceHolder.Callback {

    /**
     * Argument key under which newInstance stores the serialized steam and initView reads it back.
     */
    public static final String KEY_STEAM = "KEY_STEAM";
    @Bind(R.id.preview_sv)
    SurfaceView surfaceView;
    @Bind(R.id.param_rv)
    RecyclerView mRecyclerview;
    @Bind(R.id.preview_iv)
    ImageView previewiv;
    @Bind(R.id.preview_tv)
    TextView previewtv;
    @Bind(R.id.param_time_tv)
    TextView mTimeTv;
    @Bind(R.id.action_param_ll)
    LinearLayout mActionLl;
    @Bind(R.id.other_ll)
    LinearLayout mOtherLl;

    /**
     * Created only for face steams; it is null otherwise and after releaseMediaplayer.
     */
    MediaPlayer mediaplayer;
    ParamAdapter paramAdapter;

    private void initView() {
        SteamRaw steamitem = (SteamRaw) getArguments().getSerializable(KEY_STEAM);
        // Types are matched exactly against "action", "face" and "sound". Any other type, such as
        // "music", leaves the views as the layout sets them.
        if (steamitem.getType().equals("action")) {
            mActionLl.setVisibility(View.VISIBLE);
            mOtherLl.setVisibility(View.GONE);

            previewiv.setVisibility(View.VISIBLE);
            previewtv.setText(steamitem.getDesc());
            ImageLoaderFactory.getInstance().loadGif(previewiv,
                    ResourceUtils.getResourceUri(getContext(),steamitem.getResouceid()), R.drawable.img_jett_default);

            // Each directive becomes one row of the list; ParamAdapter formats the row.
            paramAdapter=new ParamAdapter(getContext(),R.layout.layout_preview_item,steamitem.getDirectives());
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerview.setLayoutManager(linearLayoutManager);
            mRecyclerview.setAdapter(paramAdapter);
        } else  if (steamitem.getType().equals("face")) {//表情
            surfaceView.setVisibility(View.VISIBLE);
            // Placing the surface above the window with a transparent format lets the video show
            // on top of the dialog rather than behind it.
            surfaceView.setZOrderOnTop(true);
            surfaceView.getHolder().setFormat(PixelFormat.TRANSPARENT);
            surfaceView.getHolder().addCallback(this);

            // Playback does not start here: surfaceCreated attaches the display and starts it once
            // the surface is ready.
            mediaplayer = MediaPlayer.create(getContext(), steamitem.getResouceid());

            mActionLl.setVisibility(View.GONE);
            mOtherLl.setVisibility(View.VISIBLE);

            previewiv.setVisibility(View.GONE);
            previewtv.setText(steamitem.getDesc());

            // A duration of 5 shows as "00:05".
            mTimeTv.setText("00:0"+steamitem.getDurition());
        } else if (steamitem.getType().equals("sound")){
            mActionLl.setVisibility(View.GONE);
            mOtherLl.setVisibility(View.VISIBLE);

            surfaceView.setVisibility(View.GONE);
            previewiv.setVisibility(View.VISIBLE);
            previewtv.setText(steamitem.getDesc());

            mTimeTv.setText("00:0"+steamitem.getDurition());
            previewiv.setImageResource(steamitem.getImgResouceid());
            // Sound audio plays through SoundManager rather than through mediaplayer.
            SoundManager.getInstance(getContext()).play(steamitem.getResouceid());
        }
    }

    public static PreviewFragment newInstance(SteamRaw steamItem) {
        PreviewFragment fragment = new PreviewFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_STEAM, steamItem);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_preview);
        dialog.setCanceledOnTouchOutside(true);
        // A tap anywhere on the root layout closes the preview, as do taps outside the dialog.
        dialog.findViewById(R.id.preview_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Anchors the dialog to the top of the screen at full width and content height.
        lp.gravity = Gravity.TOP;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Views must be bound before initView, which writes to them.
        ButterKnife.bind(this, dialog);
        initView();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops and frees a face video when the dialog's views go away.
        releaseMediaplayer();
    }

    /**
     * Stops playback if it is running, then releases the player in finally, so a failing stop
     * still releases it. Setting the field to null makes repeat calls do nothing.
     */
    public void releaseMediaplayer(){
        try {
            if (mediaplayer != null &&mediaplayer.isPlaying()) {
                mediaplayer.pause();
                mediaplayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            try {
                if (mediaplayer != null) {
                    mediaplayer.release();
                    mediaplayer = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Registered only in the face branch of initView, after mediaplayer is created.
        mediaplayer.setDisplay(holder);
        mediaplayer.start();// 开始播放视频
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
