package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger;

/**
 * What the logger interceptors remember per exception class about reading its text (see {@link ClassNames}).
 */
final class ALoggerInterceptorHelper {

    private ALoggerInterceptorHelper() {
    }

    enum State {
        /** The text is read through one of the accessor methods. */
        METHOD,
        /** The text is read from the field. */
        FIELD,
        /** Neither works for the class. */
        ERROR
    }
}
