package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.ErrorDetails;

public final class IndexedErrorAttachment
        extends ErrorAttachment {
    private final int index;
    private final ErrorSource source;

    public IndexedErrorAttachment(TransactionError error,
                                  int index,
                                  ErrorSource source) {
        super(error);
        this.index = index;
        this.source = source;
    }

    public IndexedErrorAttachment(ErrorSource source,
                                  String message,
                                  int index) {
        super(source, message, new SourceErrorSink(source), source.getName());
        this.index = index;
        this.source = source;
    }

    @Override
    public String getClassName(ErrorDetails throwable) {
        return source.getName();
    }

    @Override
    public String getSimpleName(ErrorDetails throwable) {
        return source.getName();
    }

    public int getIndex() {
        return index;
    }
}
