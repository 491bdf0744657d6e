/*
 * Wraps a string-keyed map of cookie entries as an ActiveExitCall; the constructor keeps the given
 * map reference itself, and getEntries returns that same map.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ActiveExitCall;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request.CookieEntry;

import java.util.Map;

public class CookieEntryHolder implements ActiveExitCall {

    private final Map<String, CookieEntry> entries;

    public CookieEntryHolder(Map<String, CookieEntry> myEntries) {
        entries = myEntries;
    }

    public Map<String, CookieEntry> getEntries() {
      return entries;
   }
}
