/*
 * Plays one looping video from an asset file descriptor on a SurfaceView. startVideo only
 * registers a surface callback. Once the surface exists, the callback sizes the parent view to the
 * screen width at 16:9 and calls playVideo. When the surface goes away, the player is released.
 * The holder and player are static fields shared by every call, so each new playback releases the
 * previous player first.
 */
package com.raltazo.robot.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.constraint.ConstraintLayout;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.raltazo.intell.commonlib.utils.DimenUtils;
import com.raltazo.intell.commonlib.utils.LogUtils;
import com.raltazo.intell.commonlib.utils.ToastUtils;

public class VideoPlayHelper {

    /**
     * Set by startVideo and handed to each new player in playVideo, so startVideo must run before
     * playVideo.
     */
    private static SurfaceHolder surfaceHolder;
    private static MediaPlayer mediaPlayer;

    /**
     * Width over height: a width of 1080 divided by this gives 607.5, which the int cast turns
     * into 607 pixels.
     */
    private static final float ASPECT_RATIO = 16 / 9.0f;
    static void onSurfaceDestroyed() {
        releasePlayer();
    }

    /**
     * Playback starts from surfaceCreated, not here; a surface that already exists when this runs
     * does not trigger that callback.
     */
    public static void startVideo(final Context context, SurfaceView surfaceView, final View layoutSurfaceParent, final AssetFileDescriptor assetFileDescriptor){
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                System.out.println("created");
                // The cast requires the parent to sit in a ConstraintLayout; a missing params
                // object is replaced by a new zero-size one before width and height are set.
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutSurfaceParent.getLayoutParams();

                if(params==null){
                    params = new ConstraintLayout.LayoutParams(0,0);
                }

                int destineWidth = DimenUtils.getScreenWidth(context);
                params.width = destineWidth;
                // These fields are written on the params object and then applied with
                // setLayoutParams, which requests a new layout pass.
                params.height = (int) (destineWidth /ASPECT_RATIO);
                layoutSurfaceParent.setLayoutParams(params);
                LogUtils.info("PrepareWiFiActivity width:"+params.width);
                LogUtils.info("PrepareWiFiActivity height:"+params.height);
                playVideo(assetFileDescriptor);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                System.out.println("changed");
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                System.out.println("destoryed");
                VideoPlayHelper.onSurfaceDestroyed();
            }
        });
    }

    public static void playVideo(final AssetFileDescriptor assetFileDescriptor) {

        try {
            releasePlayer();
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setLooping(true);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            // prepare is synchronous and blocks the calling thread until the media is ready; a
            // failure here or in setDataSource lands in the catch, which logs it and shows a
            // toast.
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    LogUtils.info("startPlayVideo onCompletion");
                    LogUtils.debug("mp" + mp.getCurrentPosition());
                    // Restarts by building a fresh player through playVideo with the same
                    // descriptor.
                    playVideo(assetFileDescriptor);
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    LogUtils.info("startPlayVideo onError");
                    // Returning false makes MediaPlayer call the completion listener next, which
                    // restarts playback.
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("播放失败");
        }
    }

    public static void pauseVideo() {
        try {
            if(mediaPlayer!=null&& mediaPlayer.isPlaying()){
                mediaPlayer.pause();
            }
        } catch (Exception e) {

        }

    }

    public static void resumeVideo() {
        try {
            if(mediaPlayer!=null&&!mediaPlayer.isPlaying()){
                mediaPlayer.start();
            }
        } catch (Exception e) {

        }

    }
    /**
     * Stops the player if it is playing, then the finally block always releases it and clears the
     * field, even when isPlaying or stop throws; afterwards pauseVideo and resumeVideo find null
     * and do nothing.
     */
    private static void releasePlayer() {
        try {
            if(mediaPlayer!=null&& mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        } catch (Exception e) {
            if(mediaPlayer==null){
                return;
            }
            mediaPlayer.release();
            mediaPlayer = null;
        } finally {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }
}
