package com.renlelin.www.qyhmobile.helper.downloadfile;

/**
 * 下载状态, state为存入数据库的值
 */
public enum DownState {
    START(0),
    DOWN(1),
    PAUSE(2),
    STOP(3),
    ERROR(4),
    FINISH(5);

    private final int state;

    DownState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public static DownState valueOf(int state) {
        for (DownState downState : values()) {
            if (downState.state == state) {
                return downState;
            }
        }
        return START;
    }
}
