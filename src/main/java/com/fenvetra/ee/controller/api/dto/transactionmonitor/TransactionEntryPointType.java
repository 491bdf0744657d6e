package com.fenvetra.ee.controller.api.dto.transactionmonitor;

public enum TransactionEntryPointType {
    WCF,
    DOTNET_JMS,
    SPRING_BEAN,
    POJO,
    PHP_WEB,
    STRUTS_ACTION,
    SERVLET,
    ASP_DOTNET,
    DOTNET_REMOTING,
    PHP_DRUPAL,
    POCO,
    PHP_WORDPRESS,
    PHP_MVC,
    PHP_CLI,
    EJB,
    PHP_WEB_SERVICE,
    JMS,
    WEB_SERVICE,
    BINARY_REMOTING,
    PYTHON_WEB,
    NODEJS_WEB,
    WEB,
    RUBY_WEB,
    RUBY_RAILS;
}
