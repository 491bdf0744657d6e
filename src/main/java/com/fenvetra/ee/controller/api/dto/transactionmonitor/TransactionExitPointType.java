package com.fenvetra.ee.controller.api.dto.transactionmonitor;

public enum TransactionExitPointType {
    JDBC,
    ADODOTNET,
    DB,
    CUSTOM_ASYNC,
    CUSTOM,
    CACHE,
    WEB_SERVICE,
    HTTP,
    RMI,
    JMS,
    DOTNETMessaging,
    RABBITMQ,
    WEBSOCKET,
    THRIFT,
    ESB,
    MQ,
    NETWORK,
    MSMQ,
    DOTNETRemoting,
    WCF;
}
