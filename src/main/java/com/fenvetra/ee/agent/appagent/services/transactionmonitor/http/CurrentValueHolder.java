/*
 * Static access to one shared ThreadLocalHolder of String, whose set, get and remove back
 * setValue, getValue and clearValue respectively.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

import com.fenvetra.protocol.agent.util.ThreadLocalHolder;

public class CurrentValueHolder {
  private static ThreadLocalHolder<String> currentValue = new ThreadLocalHolder<String>();

  public static void setValue(String v) {
    currentValue.set(v);
  }

  public static String getValue() {
    return currentValue.get();
  }

  public static void clearValue() {
    currentValue.remove();
  }
}
