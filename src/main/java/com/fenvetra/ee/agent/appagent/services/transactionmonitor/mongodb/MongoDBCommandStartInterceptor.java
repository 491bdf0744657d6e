/*
 * Handles the start of a MongoDB command event by turning it into an exit call for the current
 * transaction. It reads the command name from the event object by reflection, and reads the
 * command text only if the configuration allows it, cutting that text to 200 characters. It builds
 * the exit call and stores it as the active exit call in the transaction's call context, where
 * MongoDBCommandSucceededInterceptor later takes it. String constants come from the static block,
 * which decodes them when the class loads.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.mongodb;

import com.fenvetra.ee.agent.appagent.kernel.spi.DoNotObfuscate;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ActiveExitCall;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import org.apache.log4j.Logger;

public class MongoDBCommandStartInterceptor
  extends MongoDBExitPointBase
  implements DoNotObfuscate
{
  private static final String name = decodeString(encodeChars(""));
  private static final String description = decodeString(encodeChars(""));
  private static Logger logger = Logger.getLogger(
    decodeString(encodeChars("")));
  private static final int interceptorId = FastInterceptorClassRegistry.Id.MongoDBCommandStartListenerInterceptor.ordinal();
  /**
   * An instance field can index encodedStrings because class initialization finishes the static
   * block before any instance exists.
   */
  private final MongoDBExitPointDelegate exitPointDelegate = (MongoDBExitPointDelegate)TransactionMonitorService4.customDemarcators.get(encodedStrings[0]);

  @Override
  protected TransactionNode createExitCall(TransactionContext transactionContext, AbstractExitCallInterceptor interceptor, Object invokedObject, String className, String methodName, Object[] params, int flag)
  {
    // Without an event argument no exit call is built, and the caller receives null.
    if ((params == null) || (params.length < 1)) {
      logger.debug(encodedStrings[11]);
      return null;
    }

    Object commandStartedEvent = params[0];
    if (commandStartedEvent == null) {
      logger.debug(encodedStrings[8]);
      return null;
    }

    // The transaction comes from the global transaction monitor, not from the transactionContext
    // argument.
    TransactionContext3 transactionContext3 = ((AgentContext)TransactionMonitorService4.getTransactionMonitor()).getCurrentTransaction();
    if (transactionContext3 == null) {
      logger.debug(encodedStrings[5]);
      return null;
    }

    String commandName = null;
    try {
      commandName = (String)ReflectionUtil.getFieldValue(commandStartedEvent, encodedStrings[1], true);
    }
    catch (ReflectionException reflectionException) {
      // A suppressed failure is not logged, but commandName stays null either way, so the method
      // returns at the next check.
      if (!reflectionException.isSuppressed()) {
        logger.error(encodedStrings[6], reflectionException);
      }
    }

    if (commandName == null) {
      logger.debug(encodedStrings[10]);
      return null;
    }

    MongoDBConfiguration configuration = this.exitPointDelegate.getConfiguration();

    // The command text is read unless this command is excluded and details are not captured
    String bson = null;
    if ((!commandName.equals(encodedStrings[9])) || (configuration.isCaptureDetails()))
    {
      Object command = null;
      try {
        command = ReflectionUtil.getFieldValue(
          commandStartedEvent,
          encodedStrings[4]);
      }
      catch (ReflectionException reflectionException) {
        // On failure command stays null, so bson stays null and the exit call is still created.
        if (!reflectionException.isSuppressed()) {
          logger.error(encodedStrings[3], reflectionException);
        }
      }

      if (command != null) {
        bson = command.toString();
        // A text of 350 characters keeps its first 200 and gets the encodedStrings[7] suffix. A
        // text of exactly 200 is left unchanged.
        if (bson.length() > 200) {
          String temp = bson.substring(0, 200);
          bson = temp + encodedStrings[7];
        }
      } else {
        logger.debug(encodedStrings[2]);
      }
    }

    // bson is null when the text was skipped or could not be read.
    MongoDBExitCall exitCall = MongoDBExitCallFactory.create(logger, this, commandStartedEvent, bson);

    // The succeeded interceptor reads this slot and clears it. If it never runs,
    // MongoDBLastDitchCleanupInterceptor clears it.
    transactionContext3.getCallContext().setActiveExitCall((ActiveExitCall)exitCall);

    return exitCall;
  }

  @Override
  public int getInterceptorId()
  {
    return interceptorId;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  protected boolean isEnabled()
  {
    // Reports disabled to the base class, while the succeeded interceptor reports true.
    return false;
  }

  @Override
  protected boolean isAsyncCall(TransactionNode transactionNode)
  {
    // The start of a command is reported as synchronous, and its completion is reported as
    // asynchronous by the succeeded interceptor.
    return false;
  }

  /**
   * The command text reaches snapshots through the succeeded interceptor, which reads it from the
   * exit call.
   */
  @Override
  protected void addSnapshotDetails(TransactionNode transactionNode, Object invokedObject, String className, String methodName, Object[] params, Throwable throwable, Object returnValue, SnapshotExitCall snapshotNode)
  {}

  private static String[] encodedStrings;

  /**
   * Strings of two or more characters pass through unchanged. A one-character string has its
   * character XORed with the same key that decodeString uses at index positions 4, 9 and so on.
   */
  private static char[] encodeChars(String string)
  {
    char[] chars = string.toCharArray();
    if (chars.length >= 2) {
      return chars;
    }

    chars[0] = ((char)(chars[0] ^ 0x13));
    return chars;
  }

  // Reverses the XOR obfuscation of the string constants
  private static String decodeString(char[] chars) {
    // Each character is XORed in place with one of five keys picked by i % 5, so indexes 0, 5 and
    // 10 share the same key.
    for (int i = 0; i < chars.length; i++) {
      chars[i] = ((char)(chars[i] ^ (
        i % 5 == 0 ? '#' : i % 5 == 1 ? 'C' : i % 5 == 2 ? ' ' : i % 5 == 3 ? '#' : '\023'
        )));
    }
    // Interning makes equal decoded strings share one instance.
    return new String(chars).intern();
  }

  static {
    String[] arrayOfString = new String[12];
    // Entries are filled in index order, and the array is published to encodedStrings only after
    // all twelve are set.
    arrayOfString[0] = 
      decodeString(encodeChars(""));arrayOfString[1] = 
      decodeString(encodeChars(""));arrayOfString[2] = 
      decodeString(encodeChars(""));arrayOfString[3] = 
      decodeString(encodeChars(""));arrayOfString[4] = 
      decodeString(encodeChars(""));arrayOfString[5] = 
      decodeString(encodeChars(""));arrayOfString[6] = 
      decodeString(encodeChars(""));arrayOfString[7] = 
      decodeString(encodeChars(""));arrayOfString[8] = 
      decodeString(encodeChars(""));arrayOfString[9] = 
      decodeString(encodeChars(""));arrayOfString[10] = 
      decodeString(encodeChars(""));arrayOfString[11] = 
      decodeString(encodeChars(""));encodedStrings = arrayOfString;
  }
}
