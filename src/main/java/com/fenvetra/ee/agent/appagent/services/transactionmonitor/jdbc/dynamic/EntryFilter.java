package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc.dynamic;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InterceptorFactory;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.InvocationContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MatchContext;

class EntryFilter extends InterceptorFactory {
    public boolean allowEntry(MatchContext matchContext, InvocationContext context) {
        return true;
    }
    public boolean allowExit(MatchContext mc, InvocationContext context) {
        return true;
    }
    public void loadTypes() throws ClassNotFoundException {
        Class.forName(MatchContext.class.getName());
        Class.forName(InvocationContext.class.getName());
    }
    @Override
    public int hashCode() {
        return EntryFilter.class.hashCode();
    }
    @Override
    public boolean equals(Object o) {
        return o != null && o instanceof EntryFilter;
    }
}
