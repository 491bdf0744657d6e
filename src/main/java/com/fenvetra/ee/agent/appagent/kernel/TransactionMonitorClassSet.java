/*
 * Supplies a fixed, read-only set of interceptor classes that holds only SQSEntryPointInterceptor.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.amazon.SQSEntryPointInterceptor;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class TransactionMonitorClassSet {
   private final Set<Class> classes;

   public TransactionMonitorClassSet() {
      HashSet set = new HashSet();
      set.add(SQSEntryPointInterceptor.class);
      // Wrapping the set makes it read-only for callers of getClasses. Any attempt to add or
      // remove throws UnsupportedOperationException.
      this.classes = Collections.<Class>unmodifiableSet(set);
   }

   public Set<Class> getClasses() {
      return this.classes;
   }
}
