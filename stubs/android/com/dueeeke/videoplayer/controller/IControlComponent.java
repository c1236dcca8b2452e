/*
 * Stand-in for DKVideoPlayer (not served by any registry): a part of a controller (title bar,
 * bottom bar, prepare cover, error view...). The controller tells it the player and control
 * states and the play position.
 */
package com.dueeeke.videoplayer.controller;

import android.view.View;
import android.view.animation.Animation;

public interface IControlComponent {

    void attach(ControlWrapper controlWrapper);

    /** The view the controller adds, or null for a component without one. */
    View getView();

    /** The controls are shown or hidden (anim may be null). */
    void onVisibilityChanged(boolean isVisible, Animation anim);

    /** One of the VideoView.STATE_ values. */
    void onPlayStateChanged(int playState);

    /** One of the VideoView.PLAYER_ values. */
    void onPlayerStateChanged(int playerState);

    /** Duration and position in ms. */
    void setProgress(int duration, int position);

    void onLockStateChanged(boolean isLocked);
}
