/*
 * Wraps one text message in a public mutable field, as an event.
 */
package com.torteria.app.event;

public class MessageEvent {
    public String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
