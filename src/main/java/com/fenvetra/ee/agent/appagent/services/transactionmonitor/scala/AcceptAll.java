/*
 * An ObjectFilter that accepts every object and reports itself as not restrictive;
 * InterceptionUtils exposes a shared instance as ACCEPT_ALL.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import org.apache.log4j.Logger;

final class AcceptAll implements ObjectFilter {
    @Override
    public boolean accept(Logger logger, Object object) { return true; }
    @Override
    public boolean isRestrictive() { return false; }
}
