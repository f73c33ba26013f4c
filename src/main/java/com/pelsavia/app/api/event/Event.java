package com.pelsavia.app.api.event;

/**
 * Base of the events posted on the event bus: a type code, which subscribers switch on, and an
 * optional payload, which they cast to what that type carries.
 */
public class Event {

    public int type;

    /**
     * Null when the event was built with the type alone.
     */
    public Object data;

    public Event(int type) {
        this.type = type;
    }

    public Event(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
