/*
 * Wraps a TransactionError as an ErrorInfo of type THROWABLE and delegates nearly every accessor
 * to it. The two convenience constructors build the TransactionError and then link it back with
 * setAttachment, so the two objects refer to each other. Identity follows the wrapped throwable:
 * equals and hashCode both use error.getThrowable(). Several ErrorInfo methods are aliases of one
 * another: the id, the key and the message key are all the source name, and the details are the
 * stack trace.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.CommonConfig;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AgentServices;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.ErrorDetails;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.StackTraceErrorInfo;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.spi.ErrorChainSink;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.spi.ErrorInfoBase;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.common.spi.ErrorType;
import com.fenvetra.ee.util.reflect.ClassLoaderLookup;

public class ErrorAttachment extends ErrorInfoBase {
    private final TransactionError error;
    /**
     * Volatile, so a value stored by setStackInfo on one thread is seen by readers on others. It
     * stays null until set.
     */
    private volatile StackTraceErrorInfo stackInfo;

    public ErrorAttachment(Throwable throwable, String messageChain) {
        // The class name comes from ClassLoaderLookup for the throwable's runtime class; a null
        // throwable throws here.
        this(new TransactionError(throwable, messageChain, ClassLoaderLookup.getClassName(throwable.getClass())));
        // Runs after the delegating constructor has assigned error, so the attachment handed over
        // is fully set up.
        error.setAttachment(this);
    }

    public ErrorAttachment(Throwable throwable, String messageChain, ErrorChainSink sink, String sourceName) {
        this(new TransactionError(throwable, messageChain, sink, sourceName));
        error.setAttachment(this);
    }

    public ErrorAttachment(TransactionError error) {
        // Unlike the other two constructors, this one does not call error.setAttachment.
        super(error);
        this.error = error;
    }

    /**
     * Reads from the argument rather than from this attachment's own error; IndexedErrorAttachment
     * overrides it to answer from another source.
     */
    public String getClassName(ErrorDetails error) {
        return error.getClassName();
    }

    public String getSimpleName(ErrorDetails error) {
        return error.getSimpleName();
    }

    public StackTraceErrorInfo getStackInfo() {
        return stackInfo;
    }

    public void setStackInfo(StackTraceErrorInfo stackTraceErrorInfo) {
        this.stackInfo = stackTraceErrorInfo;
    }

    public ErrorType getErrorType() {
        return ErrorType.THROWABLE;
    }

    public final String getSummary() {
        return error.getSummary();
    }

    public final boolean matches(String str) {
        // An exact, case-sensitive comparison with the source name, which is also the message key.
        return error.getSource().equals(str);
    }

    public final String getFullText() {
        return error.getFullText();
    }

    @Override
    public String getMessageChain() {
        return error.getMessageChain();
    }

    public final String getLabelledText() {
        return error.getLabelledText();
    }

    public final String getTraceText() {
        return error.getTraceText();
    }

    public final ErrorChainSink getChain() {
        return error.getChain();
    }

    public final String getStackTrace() {
        return error.getStackTrace();
    }

    public String getErrorSummary() {
        // Summarizes the same throwable that getErrorDetails returns.
        return error.summaryOf(getErrorDetails());
    }

    protected CommonConfig getConfig() {
        return AgentServices.getCommonConfig();
    }

    public final String getClassChain() {
        return error.getClassChain();
    }

    @Override
    public final int hashCode() {
        return error.getThrowable().hashCode();
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof ErrorAttachment) {
            ErrorAttachment errorAttachment = (ErrorAttachment) object;
            // Any ErrorAttachment, including a subclass, equals this one when the throwables are
            // equal; an index held by a subclass is not compared.
            if (error.getThrowable().equals(errorAttachment.error.getThrowable())) {
                return true;
            }
        }
        return false;
    }

    public final ErrorDetails getErrorDetails() {
        return error.getThrowable();
    }

    /** The stack trace of the error, as the details of this ErrorInfo. */
    public String getDetails() {
        return getStackTrace();
    }

    /**
     * The message is the full text, not the summary that getName returns.
     */
    public String getMessage() {
        return error.getFullText();
    }

    /** Errors of one exception class share the class name as their key. */
    public String getMessageKey() {
        return error.getSource();
    }

    public String getId() {
        return getMessageKey();
    }

    public String getKey() {
        return getMessageKey();
    }

    public String getName() {
        return getSummary();
    }

    public boolean matchesMessage(String otherId) {
        return matches(otherId);
    }

    public ErrorChainSink getErrorSink() {
        return getChain();
    }

    public String getSourceName() {
        return error.getSource();
    }
}
