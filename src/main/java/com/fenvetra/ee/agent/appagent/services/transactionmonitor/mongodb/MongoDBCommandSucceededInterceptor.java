/*
 * Completes a MongoDB command by taking the exit call that MongoDBCommandStartInterceptor left
 * active in the current transaction's call context. It clears that slot and returns the call to
 * the base class. This interceptor reports itself enabled and asynchronous. When a snapshot is
 * taken, it copies the command text stored on the exit call into the snapshot node's detail
 * string.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.mongodb;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ActiveExitCall;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import org.apache.log4j.Logger;

public class MongoDBCommandSucceededInterceptor
  extends MongoDBExitPointBase
{
  private static final String name = decodeString(encodeChars(""));
  private static final String description = decodeString(encodeChars(""));

  private static Logger logger = Logger.getLogger(
    decodeString(encodeChars("")));
  private static final int interceptorId = FastInterceptorClassRegistry.Id.MongoDBCommandSucceededListenerInterceptor.ordinal();

  @Override
  protected TransactionNode createExitCall(TransactionContext transactionContext, AbstractExitCallInterceptor interceptor, Object invokedObject, String className, String methodName, Object[] params, int flag)
  {
    // Unlike the start interceptor, the transaction is read from the transactionContext argument.
    TransactionContext3 transactionContext3 = transactionContext.getCurrentTransaction();
    if (transactionContext3 == null) {
      logger.debug(encodedStrings[0]);
      return null;
    }

    // Take over the exit call started by the command start listener
    CallContext callContext = transactionContext3.getCallContext();
    // If no exit call is active, exitCall is null and null is returned.
    MongoDBExitCall exitCall = (MongoDBExitCall)callContext.getActiveExitCall();
    // The slot is cleared before returning, so the same exit call is never handed out twice.
    callContext.setActiveExitCall((ActiveExitCall)null);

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
    return true;
  }

  @Override
  protected boolean isAsyncCall(TransactionNode transactionNode)
  {
    // True for every node, including null.
    return true;
  }

  @Override
  protected void addSnapshotDetails(TransactionNode transactionNode, Object invokedObject, String className, String methodName, Object[] params, Throwable throwable, Object returnValue, SnapshotExitCall snapshotNode)
  {
    // Nodes of any other type are logged and left without a detail string.
    if (!(transactionNode instanceof MongoDBExitCall)) {
      logger.debug(encodedStrings[1]);
      return;
    }
    // A null bson, when the start interceptor skipped or failed to read the text, is passed on as
    // is.
    String bson = ((MongoDBExitCall)transactionNode).getBson();
    snapshotNode.setDetailString(bson);
  }

  private static String[] encodedStrings;
  /**
   * Same scheme as the start interceptor, with 'd' as the one-character key.
   */
  private static char[] encodeChars(String string)
  {
    char[] chars = string.toCharArray();
    if (chars.length >= 2) {
      return chars;
    }

    chars[0] = ((char)(chars[0] ^ 'd'));
    return chars;
  }

  // Reverses the XOR obfuscation of the string constants
  private static String decodeString(char[] chars) {
    // Each character is XORed in place with a key chosen by i % 5, and the string is then
    // interned.
    for (int i = 0; i < chars.length; i++) {
      chars[i] = ((char)(chars[i] ^ (
        i % 5 == 0 ? 'U' : i % 5 == 1 ? 'a' : i % 5 == 2 ? '"' : i % 5 == 3 ? 'k' : 'd'
        )));
    }
    return new String(chars).intern();
  }

  static {
    // Both entries are set before encodedStrings is assigned.
    String[] arrayOfString = new String[2];
    arrayOfString[0] = 
      decodeString(encodeChars(""));arrayOfString[1] = 
      decodeString(encodeChars(""));encodedStrings = arrayOfString;
  }
}
