package com.fenvetra.ee.controller.api.dto;

public interface ILogAppenderConfig {
}
