/*
 * Method filter that accepts every method name, descriptor and exit, leaving selection to the
 * other filters of an EntryContext. loadTypes forces MatchContext and MethodInfo to load ahead of
 * use. Equality is by type, so any two instances are equal and share one hash code.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc.dynamic;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodFilter;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MethodInfo;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MatchContext;

class EntryFilter extends MethodFilter {
    public boolean matches(String methodName, String descriptor) {
        return true;
    }
    public boolean allowExit(MatchContext mc, MethodInfo context) {
        return true;
    }
    public void loadTypes() throws ClassNotFoundException {
        Class.forName(MatchContext.class.getName());
        Class.forName(MethodInfo.class.getName());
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
