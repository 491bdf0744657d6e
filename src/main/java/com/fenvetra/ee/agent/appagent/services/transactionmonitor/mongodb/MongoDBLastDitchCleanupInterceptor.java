/*
 * Runs when a tracked method ends and clears any exit call still marked active in the current
 * transaction's call context. This removes a call that a start interceptor stored but no succeeded
 * interceptor took. Nothing happens at method begin. shouldCallOnMethodEnd returns true so that
 * the end hook is requested.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.mongodb;

import com.fenvetra.ee.agent.appagent.kernel.spi.DoNotObfuscate;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ActiveExitCall;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import org.apache.log4j.Logger;

public class MongoDBLastDitchCleanupInterceptor extends BaseInterceptor implements DoNotObfuscate
{
  private static final String description = decodeString(toXorChars(""));

  private static final String name = decodeString(toXorChars(""));

  private static Logger logger = Logger.getLogger(
    decodeString(toXorChars("")));

  private static final int interceptorId = FastInterceptorClassRegistry.Id.MongoDBLastDitchCleanupInterceptor.ordinal();

  public Object onMethodBeginTracked(Object invokedObject, String className, String methodName, Object[] params, int flag)
  {
    // No state is needed, so null is returned as the begin result.
    return null;
  }

  public void onMethodEndTracked(Object state, Object invokedObject, String className, String methodName, Object[] params, Throwable throwable, Object result, int flag)
  {
    // The transaction is taken from the global transaction monitor. When there is none, the method
    // logs at trace level and stops.
    TransactionContext3 transactionContext = ((AgentContext)TransactionMonitorService4.getTransactionMonitor()).getCurrentTransaction();
    if (transactionContext == null) {
      logger.trace(encodedStrings[2]);
      return;
    }

    // Clear an exit call that was left active
    if (transactionContext.getCallContext().getActiveExitCall() == null) {
      logger.trace(encodedStrings[0]);
    } else {
      logger.debug(encodedStrings[1]);
      // A leftover call is logged at debug level, while the normal empty case logs only at trace
      // level.
      transactionContext.getCallContext().setActiveExitCall((ActiveExitCall)null);
    }
  }

  public boolean shouldCallOnMethodEnd()
  {
    return true;
  }

  public int getInterceptorId()
  {
    return interceptorId;
  }

  public String getName()
  {
    return name;
  }

  public String getDescription()
  {
    return description;
  }

  private static String[] encodedStrings;

  /**
   * Strings of two or more characters pass through unchanged. A single character is XORed with
   * '"', the key decodeString uses at positions 4, 9 and so on.
   */
  private static char[] toXorChars(String string)
  {
    char[] chars = string.toCharArray();
    if (chars.length >= 2) {
      return chars;
    }

    chars[0] = ((char)(chars[0] ^ '"'));
    return chars;
  }

  // Reverses the XOR obfuscation of the string constants
  private static String decodeString(char[] chars) {
    // XORs each character in place with the key for i % 5, then interns the result.
    for (int i = 0; i < chars.length; i++) {
      chars[i] = ((char)(chars[i] ^ (
        i % 5 == 0 ? 'm' : i % 5 == 1 ? '_' : i % 5 == 2 ? '\\' : i % 5 == 3 ? '#' : '"'
        )));
    }
    return new String(chars).intern();
  }

  static {
    // Three entries, all assigned before encodedStrings is published.
    String[] arrayOfString = new String[3];
    arrayOfString[0] = 
      decodeString(toXorChars(""));arrayOfString[1] = 
      decodeString(toXorChars(""));arrayOfString[2] = 
      decodeString(toXorChars(""));encodedStrings = arrayOfString;
  }
}
