package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.http.ErrorRule;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.http.HttpErrorCode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.http.HttpErrorKey;

/**
 * The error configuration that error detection reads (ErrorConfigManager): the HTTP error codes,
 * the error redirect pages, and where errors are reported.
 */
public interface ErrorConfigProvider
{
    void reportError(ErrorInfo info);

    void onTransactionEnd(ErrorInfo info);

    HttpErrorCode[] getHttpErrorCodes();

    ErrorRule[] getRedirectPages();

    boolean isMarkTransactionAsError();

    int getMaxErrorDetailsPerCode();

    boolean hasHttpErrorCodes();

    HttpErrorKey createErrorKey(int statusCode);
}
