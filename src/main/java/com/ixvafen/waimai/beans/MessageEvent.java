package com.ixvafen.waimai.beans;

/**
 * EventBus event: 1 at work, 0 at rest.
 */
public class MessageEvent {
    private int type;

    public MessageEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
