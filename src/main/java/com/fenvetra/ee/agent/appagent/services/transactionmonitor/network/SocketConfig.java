package com.fenvetra.ee.agent.appagent.services.transactionmonitor.network;

/**
 * The settings of the socket rules that do not come with the node's configuration. The names are
 * hidden in this build.
 */
final class SocketConfig
{
    /** The system property that turns socket tracking on where the configuration leaves it off. */
    static final String ENABLE_PROPERTY = "";

    /**
     * The JDK classes the socket rules instrument although the engine leaves their packages alone by
     * default: the socket, its input and output stream classes and the socket channel class.
     */
    static final String[] EXCLUDED_CLASSES = { "", "", "", "" };

    private SocketConfig()
    {
    }
}
