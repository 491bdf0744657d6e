/*
 * Exit point interceptor for JMS calls that stores a library name, resolved from the invoked
 * object by JmsLibraryInfo, as the exit call's detail string. Its JmsExitPointBase overrides
 * report exit type JMS, non-synchronous, with tracking and detail capture on. Entry handling
 * always throws. Name, description, logger and messages are set in the static initializer.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jms;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

/**
 * JMS exit point interceptor that records the library name of the invoked object
 * as the exit call detail.
 *
 */
public class ReceiveInterceptor extends JmsExitPointBase {
  private static final String name;
  private static final String description;

  private static Logger log;

  @Override
  protected void handleEntry(MethodExecutionEnvironment env, TransactionContext3 ctx) {
    // Any entry call fails, with a message prefix followed by the environment.
    throw new UnsupportedOperationException(strings[1] + env);
  }

  @Override
  protected void captureExitDetail(MethodExecutionEnvironment env, SnapshotExitCall call) {
    // With no invoked object there is nothing to resolve, so the detail string is left unset.
    if (env.getInvokedObject() == null) {
      return;
    }

    String libName = JmsLibraryInfo.resolveLibraryName(env.getInvokedObject());
    call.setDetailString(libName);

    // This guard skips building the message when debug logging is off.
    if (log.isDebugEnabled()) {
      log.debug(strings[0] + libName);
    }
  }

  @Override
  protected TransactionExitPointType getExitPointType() {
    return TransactionExitPointType.JMS;
  }

  @Override
  protected boolean isSynchronous() {
    return false;
  }

  @Override
  protected boolean isTrackingEnabled() {
    return true;
  }

  @Override
  protected boolean isDetailCapturing() {
    return true;
  }

  @Override
  public String getName() {
    return name;
  }

  public String getDescription() {
    return description;
  }


  private static final String[] strings;
  
  static {
    // The logger is created last, after name is assigned, because the logger is named by it.
    description = decodeString("");
    name = decodeString("");
    String[] decoded = new String[2];
    decoded[0] = decodeString("");
    decoded[1] = decodeString("");
    strings = decoded;
    log = Logger.getLogger(name);
  }
  
  /**
   * Same XOR scheme with keys 46, 58, 119, 30 and 103. For example, index 6 gives 6 % 5 = 1 and
   * key 58.
   */
  private static String decodeString(String s) {
      char[] b = s.toCharArray();
      int n = b.length;
      for (int i = 0; i < n; i++) {
          b[i] ^= (char)(i % 5 == 1?58:i % 5 == 2?119:i % 5 == 0?46:i % 5 == 3?30:103);
      }
      return new String(b).intern();
  }
}
