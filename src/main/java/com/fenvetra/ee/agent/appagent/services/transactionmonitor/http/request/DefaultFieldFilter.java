package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request;

import com.fenvetra.ee.agent.util.reflect.FieldFilter;

/**
 * The field search of {@link FieldChainReader} looks for a request object of a class for which an
 * access chain is known.
 */
class DefaultFieldFilter implements FieldFilter {

    public boolean isClassRegistered(Class c) {
        return FieldChainReader.getChainMap().containsKey(c.getName());
    }
}
