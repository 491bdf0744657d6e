package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms.rabbitmq;

/**
 * The broker that a RabbitMQ connection goes to, as the exit calls name their backend.
 */
final class RabbitMQConnectionInfo {

    private RabbitMQConnectionInfo() {
    }

    /**
     * @param connection the client's connection, or null
     * @return the broker the connection describes itself by (as display names use it), or null
     */
    static String getHost(Object connection) {
        return connection == null ? null : connection.toString();
    }
}
