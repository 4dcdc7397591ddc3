/*
 * Pairs an event kind from EventBusEnum with a payload of any type T; both start null and are
 * filled through setters.
 */
package com.torteria.app.eventbus;

public class EventBusMessage<T> {
    private EventBusEnum eventBusType;

    public EventBusEnum getEventBusType() {
        return eventBusType;
    }

    public void setEventBusType(EventBusEnum eventBusType) {
        this.eventBusType = eventBusType;
    }

    /**
     * The payload type is chosen by whoever builds the message and is not checked against the
     * event kind.
     */
    private T message;

    public T getMessage() {
        return message;
    }

    public void setMessage(T message) {
        this.message = message;
    }


}
