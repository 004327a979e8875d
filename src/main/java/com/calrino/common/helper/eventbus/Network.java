/*
 * Immutable event object holding whether the network was connected when it was created.
 */
package com.calrino.common.helper.eventbus;

/**
 * 网络状态变化的事件
 */
public class Network {
    private final boolean connected;

    public Network(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}
