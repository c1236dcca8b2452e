/*
 * Stand-in for DKVideoPlayer (not served by any registry): what a controller can ask of the
 * player it drives. Times are in ms.
 */
package com.dueeeke.videoplayer.controller;

public interface MediaPlayerControl {

    void start();

    void pause();

    long getDuration();

    long getCurrentPosition();

    void seekTo(long pos);

    boolean isPlaying();

    int getBufferedPercentage();

    void startFullScreen();

    void stopFullScreen();

    boolean isFullScreen();

    void setMute(boolean isMute);

    boolean isMute();

    void setSpeed(float speed);

    float getSpeed();

    /** Plays the video again, from the start when resetPosition is set. */
    void replay(boolean resetPosition);

    /** Width and height of the video in pixels (0 until known). */
    int[] getVideoSize();
}
