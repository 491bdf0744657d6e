package com.fenvetra.ee.util.httpclient;

import com.fenvetra.ee.util.spi.IHttpClient;
import com.fenvetra.ee.util.spi.SpiNode;

/**
 * An HTTP call of the agent as its subclass describes it: the product it names itself by, the
 * body, the method, the content type, compression and who takes the answer. A call that hands
 * its answer to nobody sends nothing: it is unavailable as a node, and says so without a warning.
 */
public abstract class AbstractHttpClient implements IHttpClient, SpiNode {

    public abstract String getProductName();

    public abstract byte[] getRequestBody();

    public abstract boolean isPost();

    public abstract String getContentType();

    public abstract boolean isCompressed();

    public abstract Object getResponseHandler();

    public boolean isShutdown() {
        return false;
    }

    public boolean isUnavailable() {
        return getResponseHandler() == null;
    }

    public boolean isWarningSuppressed() {
        return isUnavailable();
    }

    public String getStatusMessage() {
        return (isPost() ? "POST " : "GET ") + getProductName() + (isUnavailable() ? ": no answer expected, nothing sent" : "");
    }
}
