/*
 * Records RMI exit calls for the transaction monitor by treating the current transaction node as
 * an RmiExitCallIdentifier and reading its full identifier and its two name parts. recordExitCall
 * keys the call on the identifier, generateDisplayName joins the two parts,
 * generateIdentifyingProperties stores them under two lookup keys, and getRuntimeValue answers one
 * template key with the identifier. Building a display name or the properties can also raise the
 * counters shared through AgentState. The logger name and the lookup keys are built when the class
 * loads, by the XOR helpers at the end.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitCallDefinition;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.AbstractExitCallInterceptor;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

import java.util.HashMap;
import java.util.Map;

public class RmiExitCallInterceptor extends AbstractExitCallInterceptor {

  private static Logger logger;

  /**
   * Index 0 is a warning prefix, index 1 the one runtime template key that is answered, and
   * indexes 2 and 3 are the property names for the second and first name parts.
   */
  private static final String[] lookupStrings = { xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")), xorDecrypt(stringToChars("")),
      xorDecrypt(stringToChars("")) };

  static {
    logger = Logger.getLogger(xorDecrypt(stringToChars("")));
  }

  @Override
  public void recordExitCall(Object instrumentedObject, String className, String methodName, Object[] args, Throwable thrownException, Object eval,
      CallContext callContext, TransactionNode currentTxn) {
    // The cast throws ClassCastException if the node is not an RmiExitCallIdentifier; its
    // identifier string is passed to recordExitCallForKey as the key for this call.
    RmiExitCallIdentifier identifier = (RmiExitCallIdentifier) currentTxn;
    recordExitCallForKey(instrumentedObject, className, methodName, args, thrownException, eval, currentTxn, identifier.getIdentifier(logger));
  }

  @Override
  public String getOldFashionedCacheKey(TransactionNode node, Object traceId) {
    return null;
  }

  @Override
  protected String generateDisplayName(Object instance, String className, String methodName, Object[] args, Throwable thrown,
      Object eval, TransactionNode currentTxn, Map<String, String> configuredProperties, Map<String, String> nomatchProperties) {

    // primaryCount is read before the name is built; when secondaryCount is nonzero it is written
    // back one higher, so 3 becomes 4, otherwise it stays as it was.
    int count = AgentState.primaryCount;

    RmiExitCallIdentifier identifier = (RmiExitCallIdentifier) currentTxn;

    // The display name is the first part followed directly by the second, with nothing between
    // them.
    String name = identifier.getFirstPart(logger) + "" + identifier.getSecondPart(logger);

    if (AgentState.secondaryCount != 0) {
      count++;
      AgentState.primaryCount = count;
    }

    return name;
  }

  @Override
  protected TransactionExitPointType getExitPointType() {
    return TransactionExitPointType.RMI;
  }

  @Override
  protected Map<String, String> generateIdentifyingProperties(Object instance, String className, String methodName, Object[] args,
      Throwable thrown, Object eval, TransactionNode currentTxn) throws Exception {

    int count = AgentState.primaryCount;

    RmiExitCallIdentifier identifier = (RmiExitCallIdentifier) currentTxn;

    HashMap result = new HashMap();

    result.put(lookupStrings[3], identifier.getFirstPart(logger));
    result.put(lookupStrings[2], identifier.getSecondPart(logger));

    // secondaryCount grows by one per call only while primaryCount is nonzero, so primaryCount 2
    // with secondaryCount 5 leaves secondaryCount at 6.
    if (count != 0) {
      AgentState.secondaryCount++;
    }

    return result;
  }

  @Override
  public String getRuntimeValue(ExitCallDefinition runtimeTemplate, TransactionNode txn, Object instance) {
    // Only a key equal to lookupStrings[1] has a value, the full identifier; any other key is
    // logged after the lookupStrings[0] prefix and yields null.
    if (runtimeTemplate.getKey().equals(lookupStrings[1])) {
      String value = ((RmiExitCallIdentifier) txn).getIdentifier(logger);
      return value;
    }
    logger.warn(lookupStrings[0] + runtimeTemplate.getKey());
    return null;
  }

  /**
   * Arrays of two or more chars pass through unchanged; a one-char array has its char XORed with
   * 120 here, before xorDecrypt applies its own key.
   */
  private static char[] stringToChars(final String s) {
    final char[] chars = s.toCharArray();
    if (chars.length < 2) {
      chars[0] ^= 120;
    }
    return chars;
  }

  /**
   * Each char is XORed in place with a key chosen by its index mod 5 (34, 26, 10, 120, 120), so
   * index 7 uses key 10; the result is interned so that equal texts share one String.
   */
  private static String xorDecrypt(char[] chars) {
    for (int i = 0, j = chars.length; i < j; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 34;
          break;
        case 1:
          key = 26;
          break;
        case 2:
          key = 10;
          break;
        case 3:
          key = 120;
          break;
        default:
          key = 120;
          break;
      }
      chars[i] ^= key;
    }
    return new String(chars).intern();
  }
}
