package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http;

import com.fenvetra.protocol.agent.util.AgentThreadLocal;

public class CurrentValueHolder {
  private static AgentThreadLocal<String> currentValue = new AgentThreadLocal<String>();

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
