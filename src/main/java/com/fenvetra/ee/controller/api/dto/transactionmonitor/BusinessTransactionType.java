package com.fenvetra.ee.controller.api.dto.transactionmonitor;

public enum BusinessTransactionType {
    WCF,
    DOTNET_JMS,
    POJO,
    PHP_WEB,
    DOTNET_REMOTING,
    PHP_DRUPAL,
    POCO,
    PHP_WORDPRESS,
    STRUTS_ACTION,
    PHP_MVC,
    PHP_CLI,
    SPRING_BEAN,
    EJB,
    PHP_WEB_SERVICE,
    SERVLET,
    HTTP,
    BINARY_REMOTING,
    JMS,
    WEB_SERVICE,
    PYTHON_WEB;
}
