package com.lm.component_base.event;

/**
 * Events sent over RxBus.
 */
public class Event {

    /**
     * With exit true, every open activity finishes and the app exits.
     */
    public static class ExitEvent {
        public boolean exit;

        public ExitEvent(boolean exit) {
            this.exit = exit;
        }
    }
}
