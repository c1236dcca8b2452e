/*
 * Stand-in for DKVideoPlayer (not served by any registry): keeps how far each video was
 * played, so the player can go on from there. The VideoView saves the position when it pauses
 * or is released (0 once a video has played to the end) and asks for it before playing.
 */
package com.dueeeke.videoplayer.player;

public abstract class ProgressManager {

    public abstract void saveProgress(String url, long progress);

    /** The saved position in ms, 0 when there is none. */
    public abstract long getSavedProgress(String url);
}
