package com.fenvetra.protocol.agent.util;

import org.apache.log4j.Logger;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * An XML parser error handler that logs warnings and errors and stops on fatal errors.
 */
public class LoggingErrorHandler implements ErrorHandler {

    private final Logger log;

    public LoggingErrorHandler(Logger log) {
        this.log = log;
    }

    public void warning(SAXParseException e) {
        log.warn(e.getMessage(), e);
    }

    public void error(SAXParseException e) {
        log.error(e.getMessage(), e);
    }

    public void fatalError(SAXParseException e) throws SAXException {
        log.error(e.getMessage(), e);
        throw e;
    }
}
