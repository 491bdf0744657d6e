/*
 * When an instrumented method begins, writes two EUM values into the method's third argument.
 * These are the listener's GUID and its metadata text, each set through a reflective call with a
 * (String, Object) signature. The interceptor asks for parameters and declines the end callback,
 * so all work happens in onMethodBeginTracked, which returns null on every path. The log level and
 * AgentState.altFlowLevel decide how far the method runs and which messages are written.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.ThreadUtil;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

public class EumVelocityAttributeInterceptor extends BaseInterceptor
{
  private static final Logger logger = Logger.getLogger(decryptString(toXorChars("")));
  private static final String[] encodedStrings = { decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")), decryptString(toXorChars("")) };

  public Object onMethodBeginTracked(Object context, String className, String methodName, Object[] param, int stackOffset)
  {
    // Read once. When it is 0, each early return below ends the method after its first applicable
    // block. Otherwise control falls through to the later logging blocks.
    int flowLevel = AgentState.altFlowLevel;
    try
    {
      EUMContextListener listener = TransactionMonitorService4.getTransactionMonitor().getEumContextListener();
      if (listener.isActive()) {
        // A non-null param with a non-null element at index 2 is required. An array with fewer
        // than three elements would throw here.
        if ((param != null) && (param[2] != null)) {
          if (logger.isDebugEnabled()) {
            logger.debug(encodedStrings[7] + className + "" + methodName);
          }

          // The GUID is set before the metadata text. If the first call throws, the second is
          // skipped and control goes to the catch block.
          setVelocityAttribute(param[2], encodedStrings[5], listener.getGuid());

          setVelocityAttribute(param[2], encodedStrings[4], listener.appendMetadata(null).toString());
          if (flowLevel == 0) {
            return null;
          }
        }
        if (logger.isTraceEnabled()) {
          logger.trace(encodedStrings[6] + ThreadUtil.getThreadName(Thread.currentThread()));
          if (flowLevel == 0) {
            return null;
          }
        }
        // On the active path with debug off, returns here. With debug on, the message is written
        // at info level, not at debug level.
        if (!logger.isDebugEnabled()) {
          return null;
        }
        logger.info(encodedStrings[3]);
        if (flowLevel == 0) {
          return null;
        }
      }
      // Reached when the listener is inactive, or when it is active and altFlowLevel is non-zero.
      if (logger.isTraceEnabled()) {
        logger.trace(encodedStrings[9] + ThreadUtil.getThreadName(Thread.currentThread()));
        if (flowLevel == 0) {
          return null;
        }
      }
      if (logger.isDebugEnabled()) {
        logger.info(encodedStrings[2]);
      }
    }
    catch (ReflectionException e) {
      // Suppressed reflection failures are dropped silently. Others log one fixed error message,
      // without the exception itself.
      if (!e.isSuppressed()) {
        logger.error(encodedStrings[8]);
      }
    }
    return null;
  }

  public boolean shouldPassParamsToOnMethodBegin()
  {
    return true;
  }

  public boolean shouldCallOnMethodEnd()
  {
    return false;
  }

  private void setVelocityAttribute(Object context, String key, Object value)
    throws ReflectionException
  {
    // Calls a method named by encodedStrings[10] on context, with parameter types (String,
    // Object). A ReflectionException propagates up to the catch in onMethodBeginTracked.
    ReflectionUtil.invokeMethod(context, encodedStrings[10], new Class[] { String.class, Object.class }, new Object[] { key, value });
  }

  public void onMethodEndTracked(Object objThis, Object retVal, String className, String methodName, Object[] params, Throwable throwable, Object state, int stackOffset)
  {
  }

  public int getInterceptorId()
  {
    // The ordinal of EUMVelocityAttributeBindInterceptor, so the value depends on where that
    // constant sits in the Id enum.
    return FastInterceptorClassRegistry.Id.EUMVelocityAttributeBindInterceptor.ordinal();
  }

  public String getName()
  {
    return encodedStrings[1];
  }

  public String getDescription() {
    return encodedStrings[0];
  }
  /**
   * Uses this file's own mask and changes only the first char of inputs shorter than two chars.
   */
  private static char[] toXorChars(String src) {
    char[] result = src.toCharArray();
    if (result.length < 2) {
      result[0] ^= 0x27;
    }
    return result;
  }

  /**
   * XORs each char in place with one of five values picked by index modulo 5. For example, index 6
   * uses 12. The result is then interned.
   */
  private static String decryptString(char[] c)
  {
    for (int i = 0; i < c.length; i++) {
      int m = -1;
      switch (i % 5) {
      case 0:
        m = 37;
        break;
      case 1:
        m = 12;
        break;
      case 2:
        m = 83;
        break;
      case 3:
        m = 86;
        break;
      case 4:
        m = 39;
      }

      c[i] = (char)(c[i] ^ m);
    }

    return new String(c).intern();
  }
}
