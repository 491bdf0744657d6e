package com.fenvetra.ee.controller.api.dto;

public interface ILogAppenderConfig {

    /**
     * @return the layout pattern to use for the appender with that id
     */
    String getPatternForAppender(String appenderId);
}
