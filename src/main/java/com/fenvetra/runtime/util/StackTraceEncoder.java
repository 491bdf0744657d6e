package com.fenvetra.runtime.util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.StackTraceUtils;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.ADThrowable;

/**
 * Turns the throwables of an error into the details of its diagnostic data: the stack traces as
 * UTF-8 text, each cause after the throwable it caused.
 */
public class StackTraceEncoder {

    public byte[] encode(ADThrowable[] throwables) throws IOException {
        return StackTraceUtils.formatThrowables(throwables).getBytes(StandardCharsets.UTF_8);
    }
}
