/*
 * URL stream handler whose openConnection always throws UnsupportedOperationException, so a URL
 * built on it exists but can never be opened.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * A URLStreamHandler that does not support opening connections.
 */
class UnsupportedURLStreamHandler extends URLStreamHandler {

    @Override
    protected URLConnection openConnection(URL u) throws IOException {
        throw new UnsupportedOperationException();
    }
}
