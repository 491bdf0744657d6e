package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms.rabbitmq;

/**
 * What a RabbitMQ property accessor took off an object on this thread: the last object of the
 * accessor's class that was captured, handed back when a property of an object of that class
 * is looked up.
 */
class PropertyAccessState {

    private final Class<?> type;
    private Object captured;

    PropertyAccessState(Class<?> type) {
        this.type = type;
    }

    void capture(Object target) {
        this.captured = target;
    }

    /**
     * @param context the object whose property is set
     * @param key the property
     * @return the captured object, or null when none of the context's class was captured
     */
    Object lookup(Object context, String key) {
        return type.isInstance(context) && type.isInstance(captured) ? captured : null;
    }
}
