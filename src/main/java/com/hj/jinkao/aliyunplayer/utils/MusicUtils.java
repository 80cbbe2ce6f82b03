/*
 * Plays sounds from app assets or file paths through one lazily created MediaPlayer held by a
 * singleton. Each load destroys the current player, creates a fresh one, sets the source and
 * prepares it synchronously, and playMediaPlayer then starts it. stopMediaPlayer and
 * destroyMediaPlayer both release the player, but stopMediaPlayer leaves a new idle player in its
 * place.
 */
package com.hj.jinkao.aliyunplayer.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * <p>文件描述：播放音乐<p>
 */
public class MusicUtils {

    /**
     * Null until getMediaPlayer runs, and null again after destroyMediaPlayer or a failed load.
     */
    private MediaPlayer mediaPlayer;
    private static MusicUtils musicUtils;

    private MusicUtils() {
    }

    public static MusicUtils getMusicUtils() {
        if (musicUtils == null) {
            synchronized (MusicUtils.class) {
                if (musicUtils == null) {
                    musicUtils = new MusicUtils();
                }
            }
        }
        return musicUtils;
    }

    /**
     * Returns this rather than the player, so calls such as
     * getMediaPlayer().setMediaPlayerUrl(...) can chain.
     */
    private MusicUtils getMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        return this;
    }


    /**
     * 初始化音乐
     * @param context
     * @param path
     */
    public void starMusic(Context context, String path){
        // getMediaPlayer runs first so that the context overload's non-null check passes and the
        // asset is loaded. If loading fails the player is null, and playMediaPlayer does nothing.
        getMediaPlayer().setMediaPlayerUrl(context, path);
        playMediaPlayer();
    }



    /**
     * Replaces any current player, then prepares synchronously. On an IOException the player is
     * released, so no unprepared player is left to start.
     */
    public  void setMediaPlayerUrl(String path){
        if(mediaPlayer!=null) {
            getMediaPlayer();
        }
        try {
            destroyMediaPlayer();
            getMediaPlayer();
            // The fresh player from getMediaPlayer is in the idle state that setDataSource
            // requires.
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public  void setMediaPlayerUrl(Context context,String path) {
        // With no current player nothing is loaded; starMusic creates a player before calling
        // this.
        if(mediaPlayer!=null) {
            try {
                // On any failure, a missing asset included, the current player is released, so no
                // unprepared player is left to start. The asset is closed once it has been read.
                AssetFileDescriptor fileDescriptor = context.getAssets().openFd(path);
                try {
                    destroyMediaPlayer();
                    getMediaPlayer();
                    // The offset and length select this asset's bytes within the packaged file
                    // descriptor.
                    mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                    mediaPlayer.prepare();
                } finally {
                    fileDescriptor.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    /**
     * 播放
     */
    public void playMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * 暂停
     */
    public void pauseMediaPlayer() {
        // Pausing only while playing skips the call when the player is idle or stopped.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }


    /**
     * 停止
     */
    public void stopMediaPlayer() {
        // Only a playing player is stopped. It is released and replaced by a new idle player, so a
        // later load still finds a player.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            getMediaPlayer();
        }
    }

    /**
     * 销毁播放器
     */
    public void destroyMediaPlayer() {
        // Unlike stopMediaPlayer, this leaves the field null.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

}
