package com.fenvetra.ee.agent.appagent.services.bciengine.spi;

/**
 * A binding that weaves nothing: the engine tells its listener of each class its rule matches.
 * Two of them with the same rule and listener are equal, so that one made anew takes the other out.
 */
public class EventContext extends InterceptorBinding {
    private final EventListener listener;

    public EventContext(EntryContext hook, EventListener listener) {
        super(hook, null);
        this.listener = listener;
    }

    public EventListener getListener() {
        return this.listener;
    }

    public boolean equals(Object o) {
        if (!(o instanceof EventContext)) {
            return false;
        }
        EventContext other = (EventContext)o;
        return this.getRule() == other.getRule() && this.listener == other.listener;
    }

    public int hashCode() {
        return System.identityHashCode(this.getRule()) * 31 + System.identityHashCode(this.listener);
    }
}
