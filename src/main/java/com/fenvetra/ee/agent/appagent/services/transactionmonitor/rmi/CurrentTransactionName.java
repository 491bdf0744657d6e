/*
 * Holds one string per thread behind a single shared instance; setValue, getValue and clear touch
 * only the calling thread's slot, and clear stores null rather than removing the slot.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi;

public class CurrentTransactionName {
  private ThreadLocal<String> value = new ThreadLocal();
  private static CurrentTransactionName instance = new CurrentTransactionName();

  private CurrentTransactionName() {
  }

  public static CurrentTransactionName getInstance() {
    return instance;
  }

  public void setValue(String val) {
    this.value.set(val);
  }

  public String getValue() {
    return (String) this.value.get();
  }

  public void clear() {
    this.value.set(null);
  }
}
