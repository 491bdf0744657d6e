package com.fenvetra.ee.controller.api.dto.transientoperations;

public class TailLogsOnNodeParameters implements ITransientOperationParameters {

    private TailLogsOnNodeParametersFileNameAndRegex[] logFilesToTail;

    public TailLogsOnNodeParametersFileNameAndRegex[] getLogFilesToTail() {
        return logFilesToTail;
    }
}
