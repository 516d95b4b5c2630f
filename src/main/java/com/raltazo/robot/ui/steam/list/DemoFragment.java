/*
 * Shows a full-screen dialog that plays a bundled intro clip on a SurfaceView and closes itself
 * when the clip ends or the user taps skip. onCreateDialog builds the window, binds the views and
 * then calls initView, which creates the player and registers for surface callbacks. Playback only
 * begins once surfaceCreated supplies a holder. Every path shares the mediaplayer field, and
 * releaseMediaplayer sets it to null so later checks see it gone.
 */
package com.raltazo.robot.ui.steam.list;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.alpha.intell.auldeybot.R;

public class DemoFragment extends DialogFragment implements SurfaceHolder.Callback {
    @Bind(R.id.demo_sv)
    SurfaceView surfaceView;
    MediaPlayer mediaplayer;
    private void initView() {
        surfaceView.getHolder().addCallback(this);
        // MediaPlayer.create returns an already prepared player, so surfaceCreated can call start
        // without a separate prepare step.
        mediaplayer = MediaPlayer.create(getContext(), R.raw.steam_intro);
        mediaplayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
               // Ending the clip closes the dialog, and that leads to onDestroyView releasing the
               // player.
               dismiss();
            }
        });
    }

    public static DemoFragment newInstance(){
       return  new DemoFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_steam_demo);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog
                .getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.TOP;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        // Binding has to come after setContentView, because the surface view is looked up in the
        // dialog's content, and initView needs that bound field.
        ButterKnife.bind(this,dialog);
        initView();
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing here covers every way the dialog closes, including a touch outside and the
        // clip ending. After onSkipClick has already released the player, this second call does
        // nothing because the field is null.
        releaseMediaplayer();
    }

    @OnClick(R.id.skip_tv)
    public void onSkipClick(){
        releaseMediaplayer();
        dismiss();
    }

    public void releaseMediaplayer() {
        // Pause and stop are only tried while the clip is playing; the finally block still
        // releases and clears the player if either of them throws.
        try {
            if (mediaplayer != null && mediaplayer.isPlaying()) {
                mediaplayer.pause();
                mediaplayer.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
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
        // Relies on the player from initView still being non-null; if the surface were recreated
        // after a release this would throw. A surface made again after going to the background
        // resumes the paused clip.
        mediaplayer.setDisplay(holder);
        mediaplayer.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Pauses in the background, so the clip does not end and dismiss after the state is saved.
        if (mediaplayer != null && mediaplayer.isPlaying()) {
            mediaplayer.pause();
        }
    }
}
