/*
 * Keeps each video's last playback position in a private SharedPreferences file keyed by the video
 * url, so the player can resume from it.
 */
package com.renlelin.www.qyhmobile.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dueeeke.videoplayer.player.ProgressManager;

/**
 * 播放进度管理: 按视频地址保存播放到的位置, 下次打开同一视频时从该位置继续播放
 */
public class PlayerProgressManagerImpl extends ProgressManager {

    private static final String SP_NAME = "player_progress";

    private SharedPreferences sp;

    public PlayerProgressManagerImpl(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void saveProgress(String url, long progress) {
        // Saves for an empty url are dropped, so this class never writes an entry under an empty
        // or null key.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // 播放完毕(进度为0)时清除记录
        if (progress <= 0) {
            sp.edit().remove(url).apply();
        } else {
            sp.edit().putLong(url, progress).apply();
        }
    }

    @Override
    public long getSavedProgress(String url) {
        if (TextUtils.isEmpty(url)) {
            // An empty url gives 0, the same value getLong returns for a url with nothing saved.
            return 0;
        }
        return sp.getLong(url, 0);
    }
}
