/*
 * Stand-in for DKVideoPlayer (not served by any registry): a control component that shows the
 * effect of the swipe gestures of a GestureVideoController.
 */
package com.dueeeke.videoplayer.controller;

public interface IGestureComponent extends IControlComponent {

    void onStartSlide();

    void onStopSlide();

    /** Where a horizontal swipe would seek to, all in ms. */
    void onPositionChange(int slidePosition, int currentPosition, int duration);

    void onBrightnessChange(int percent);

    void onVolumeChange(int percent);
}
