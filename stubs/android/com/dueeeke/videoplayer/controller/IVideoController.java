/*
 * Stand-in for DKVideoPlayer (not served by any registry): what the control components can
 * ask of the controller they sit in.
 */
package com.dueeeke.videoplayer.controller;

public interface IVideoController {

    /** Hides the controls after the dismiss timeout. */
    void startFadeOut();

    void stopFadeOut();

    boolean isShowing();

    void setLocked(boolean locked);

    boolean isLocked();

    /** Starts telling the components the play position, once a second while playing. */
    void startProgress();

    void stopProgress();

    void hide();

    void show();
}
