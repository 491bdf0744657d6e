package com.fenvetra.ee.controller;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BackendDiscoveryConfig;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BackendIdentityOption;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.HTTPExitCallConstants;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.JDBCExitCallConstants;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.JMSExitCallConstants;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.WebServiceExitCallConstants;

/**
 * The backend discovery configs and identity options that the agent uses until the controller sends its own.
 * Each identity option is named after a property of its exit call.
 */
public class BackendDiscoveryDefaults {

    public static final BackendIdentityOption[] HTTP_IDENTITY = options(HTTPExitCallConstants.values());
    public static final BackendIdentityOption[] HTTP_EXIT_IDENTITY = HTTP_IDENTITY;
    public static final BackendIdentityOption[] HTTP_TAG_IDENTITY = HTTP_IDENTITY;
    public static final BackendIdentityOption[] HTTP_HEADER_IDENTITY = HTTP_IDENTITY;
    public static final BackendIdentityOption[] JDBC_IDENTITY = options(JDBCExitCallConstants.values());
    public static final BackendIdentityOption[] JDBC_EXIT_IDENTITY = JDBC_IDENTITY;
    public static final BackendIdentityOption[] JMS_IDENTITY = options(JMSExitCallConstants.values());
    public static final BackendIdentityOption[] JMS_EXIT_IDENTITY = JMS_IDENTITY;
    public static final BackendIdentityOption[] JMS_DESTINATION_IDENTITY = options(JMSExitCallConstants.DESTINATION_NAME, JMSExitCallConstants.DESTINATION_TYPE);
    public static final BackendIdentityOption[] WEB_SERVICE_IDENTITY = options(WebServiceExitCallConstants.values());
    public static final BackendIdentityOption[] SOAP_IDENTITY = WEB_SERVICE_IDENTITY;
    public static final BackendIdentityOption[] SOAP_EXIT_IDENTITY = WEB_SERVICE_IDENTITY;
    public static final BackendIdentityOption[] RMI_IDENTITY = options(JDBCExitCallConstants.HOST, JDBCExitCallConstants.PORT, JDBCExitCallConstants.URL);
    public static final BackendIdentityOption[] RMI_EXIT_IDENTITY = RMI_IDENTITY;
    public static final BackendIdentityOption[] LOWER_CASE_EXIT_IDENTITY = options(JMSExitCallConstants.HOST, JMSExitCallConstants.PORT, JMSExitCallConstants.DESTINATION_NAME, JMSExitCallConstants.VENDOR);
    public static final BackendIdentityOption[] LOWER_CASE_NAME_IDENTITY = options(JMSExitCallConstants.DESTINATION_NAME);

    public static final BackendDiscoveryConfig HTTP_DISCOVERY = config(TransactionExitPointType.HTTP, HTTP_IDENTITY);
    public static final BackendDiscoveryConfig HTTP_EXIT_DISCOVERY = HTTP_DISCOVERY;
    public static final BackendDiscoveryConfig HTTP_TAG_DISCOVERY = HTTP_DISCOVERY;
    public static final BackendDiscoveryConfig HTTP_HEADER_DISCOVERY = HTTP_DISCOVERY;
    public static final BackendDiscoveryConfig JDBC_DISCOVERY = config(TransactionExitPointType.JDBC, JDBC_IDENTITY);
    public static final BackendDiscoveryConfig JDBC_EXIT_DISCOVERY = JDBC_DISCOVERY;
    public static final BackendDiscoveryConfig JMS_DISCOVERY = config(TransactionExitPointType.JMS, JMS_IDENTITY);
    public static final BackendDiscoveryConfig JMS_EXIT_DISCOVERY = JMS_DISCOVERY;
    public static final BackendDiscoveryConfig JMS_DESTINATION_DISCOVERY = config(TransactionExitPointType.MQ, JMS_DESTINATION_IDENTITY);
    public static final BackendDiscoveryConfig WEB_SERVICE_DISCOVERY = config(TransactionExitPointType.WEB_SERVICE, WEB_SERVICE_IDENTITY);
    public static final BackendDiscoveryConfig SOAP_DISCOVERY = WEB_SERVICE_DISCOVERY;
    public static final BackendDiscoveryConfig SOAP_EXIT_DISCOVERY = WEB_SERVICE_DISCOVERY;
    public static final BackendDiscoveryConfig RMI_DISCOVERY = config(TransactionExitPointType.RMI, RMI_IDENTITY);
    public static final BackendDiscoveryConfig RMI_EXIT_DISCOVERY = RMI_DISCOVERY;
    public static final BackendDiscoveryConfig CACHE_DISCOVERY = config(TransactionExitPointType.CACHE, new BackendIdentityOption[0]);
    public static final BackendDiscoveryConfig SESSION_DISCOVERY = CACHE_DISCOVERY;
    public static final BackendDiscoveryConfig QUEUE_DISCOVERY = config(TransactionExitPointType.MQ, JMS_IDENTITY);
    public static final BackendDiscoveryConfig LOWER_CASE_EXIT_DISCOVERY = config(TransactionExitPointType.RABBITMQ, LOWER_CASE_EXIT_IDENTITY);
    public static final BackendDiscoveryConfig LOWER_CASE_NAME_DISCOVERY = LOWER_CASE_EXIT_DISCOVERY;

    private static final BackendDiscoveryConfig[] ALL = { HTTP_DISCOVERY, JDBC_DISCOVERY, JMS_DISCOVERY, JMS_DESTINATION_DISCOVERY,
            WEB_SERVICE_DISCOVERY, RMI_DISCOVERY, CACHE_DISCOVERY, QUEUE_DISCOVERY, LOWER_CASE_EXIT_DISCOVERY };

    /**
     * @return a copy of the default discovery configs, one per exit point type
     */
    public static BackendDiscoveryConfig[] getBackendDiscoveryConfigs() {
        return ALL.clone();
    }

    private static BackendIdentityOption[] options(Enum<?>... properties) {
        BackendIdentityOption[] options = new BackendIdentityOption[properties.length];
        for (int i = 0; i < properties.length; i++) {
            options[i] = new BackendIdentityOption(properties[i].name());
        }
        return options;
    }

    private static BackendDiscoveryConfig config(TransactionExitPointType type, BackendIdentityOption[] identity) {
        return new BackendDiscoveryConfig(type.name(), type.name(), null, identity);
    }
}
