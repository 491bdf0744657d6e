package com.fenvetra.ee.agent.appagent.kernel.spi;

import com.fenvetra.ee.agent.appagent.kernel.RequestHandler;
import com.fenvetra.ee.agent.commonservices.TimeSource;
import com.fenvetra.ee.agent.commonservices.config.ConnectivityEventListener;
import com.fenvetra.ee.util.version.ControllerVersion;

/**
 * The agent's registration with the controller: where the controller is, who this node is,
 * and whether the agent is registered and reporting.
 */
public interface IConfigurationChannel {

    void start();

    void refreshConfigurationContext();

    void setTestMode(boolean testMode);

    void setForceRegistration(boolean forceRegistration);

    boolean isInitialized();

    boolean isInitializedAndAgentEnabled();

    boolean isStopReportingData();

    boolean isSelfService();

    String getControllerHost();

    int getControllerPort();

    ControllerVersion getControllerVersion();

    String getControllerGUID();

    String getAccountGUID();

    String getApplicationName();

    /** The id of the application as the controller registered it. */
    String getApplicationID();

    String getComponentName();

    String getComponentIDString();

    /** The id of the tier (application component) as the controller registered it. */
    long getComponentID();

    String getComponentNodeName();

    long getNodeID();

    String getNodeIDString();

    String getMachineID();

    TimeSource getSkewHandler();

    int getFullConfigRequestsCount();

    void addListener(String name, RequestHandler listener);

    void addEventListener(ConnectivityEventListener listener);
}
