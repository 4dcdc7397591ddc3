/*
 * Lists the kinds of bus message; a news refresh is the only kind defined.
 */
package com.torteria.app.eventbus;

public enum EventBusEnum {
    GO_NEWS_REFRESH
}
