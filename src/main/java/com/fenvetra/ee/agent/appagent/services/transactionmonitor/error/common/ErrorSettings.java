package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common;

import com.fenvetra.ee.controller.api.dto.ErrorConfiguration;

/**
 * The error settings of the last error configuration that the controller sent, read where errors
 * are detected: whether messages logged at error or fatal level are reported as errors.
 */
public final class ErrorSettings
{
    private static volatile boolean captureLoggerErrors = ErrorConfiguration.getDefaultValue().isCaptureLoggerErrorAndFatalMessages();

    private ErrorSettings()
    {
    }

    public static void apply(ErrorConfiguration config)
    {
        captureLoggerErrors = config.isCaptureLoggerErrorAndFatalMessages();
    }

    public static boolean isCaptureLoggerErrors()
    {
        return captureLoggerErrors;
    }
}
