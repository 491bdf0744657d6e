package com.fenvetra.ee.controller.api.constants;

public enum AgentType {
    PHP_APP_AGENT,
    NODEJS_APP_AGENT,
    PYTHON_APP_AGENT,
    RUBY_APP_AGENT,
    APP_AGENT,
    DOT_NET_APP_AGENT,
    DOT_NET_MACHINE_AGENT,
    PHP_MACHINE_AGENT,
    NODEJS_MACHINE_AGENT,
    MACHINE_AGENT,
    NATIVE_SDK,
    NATIVE_DYNAMIC,
    NATIVE_WEB_SERVER;
}
