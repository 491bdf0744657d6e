/*
 * Specializes ErrorAttachment for errors that come from a CustomLoggerException. It keeps an index
 * alongside the exception and answers both class-name queries from the exception itself rather
 * than from the details passed in.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.ErrorDetails;

public final class IndexedErrorAttachment
        extends ErrorAttachment {
    private final int index;
    private final CustomLoggerException source;

    public IndexedErrorAttachment(TransactionError error,
                                  int index,
                                  CustomLoggerException source) {
        super(error);
        this.index = index;
        this.source = source;
    }

    public IndexedErrorAttachment(CustomLoggerException source,
                                  String message,
                                  int index) {
        // The exception serves as the throwable and as the start of the cause chain, and its class
        // name becomes the source name, so getMessageKey and getId return that name.
        super(source, message, new ExceptionCauseChain(source), source.getClassName());
        this.index = index;
        this.source = source;
    }

    @Override
    public String getClassName(ErrorDetails throwable) {
        // The argument is ignored.
        return source.getClassName();
    }

    @Override
    public String getSimpleName(ErrorDetails throwable) {
        // Returns the same stored class name as getClassName, not a shortened form.
        return source.getClassName();
    }

    public int getIndex() {
        return index;
    }
}
