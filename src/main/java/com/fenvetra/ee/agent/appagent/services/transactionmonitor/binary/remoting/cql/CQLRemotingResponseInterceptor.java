/*
 * Records an asynchronous CQL exit call around a response-side method, but only for one call after
 * CqlDefaults has been marked active. It also requires the first argument to be of a given class
 * or subclass. createExitCall builds a CQLRemotingCurrentExitCall from the invoked object and that
 * argument and reads its socket address. addSnapshotDetails registers the invoked class as a typed
 * POJO call and attaches the host and, for one argument type, the query text. Call end is
 * forwarded to the base class only when there is an invocation target.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting.cql;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry.Id;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.constants.CallType;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import org.apache.log4j.Logger;

public class CQLRemotingResponseInterceptor extends CqlExitPoint {
   private static final int interceptorId;
   private static final String name;
   private static final String description;
   private static final Logger logger;
   private static final String[] stringTable;

   /**
    * Reads the first parameter without a check; onMethodBeginTracked only reaches the base class
    * when that parameter is non-null.
    */
   @Override
   protected TransactionNode createExitCall(TransactionContext ctx, AbstractExitCallInterceptor ex, Object invokedObject, String invokedClassName, String invokedMethodName, Object[] paramValues, int unusedVar) {
      CQLRemotingCurrentExitCall exitCall = new CQLRemotingCurrentExitCall(this, invokedObject, paramValues[0]);
      exitCall.readSocketAddress(invokedObject, false);
      return exitCall;
   }

   @Override
   public int getInterceptorId() {
      return interceptorId;
   }

   @Override
   protected boolean isAsyncCall(TransactionNode cornode) {
      return true;
   }

   @Override
   protected boolean isEnabled() {
      return true;
   }

   @Override
   public String getDescription() {
      return description;
   }

   @Override
   public String getName() {
      return name;
   }

   /**
    * Registers the invoked class with the snapshot service for every snapshot, but sets properties
    * only when the node is a CQLRemotingCurrentExitCall.
    */
   @Override
   protected void addSnapshotDetails(TransactionNode cornode, Object invokedObject, String invokedClassName, String invokedMethodName, Object[] paramValues, Throwable t, Object retVal, SnapshotExitCall snapshotExitCall) {
      TransactionMonitorService4.getTransactionMonitor().getSnapshotService().registerTypedCall(invokedClassName, CallType.POJO, stringTable[6]);
      if (cornode instanceof CQLRemotingCurrentExitCall) {
         CQLRemotingCurrentExitCall cqlCorrNode = (CQLRemotingCurrentExitCall)cornode;
         NameValuePair query = null;
         // An exact class-name match, unlike the subclass test at call begin, so the query
         // property is added only for that one class and the value is taken from toString.
         if (paramValues[0].getClass().getName().equals(stringTable[0])) {
            query = new NameValuePair(stringTable[4], paramValues[0].toString());
            if (logger.isDebugEnabled()) {
               logger.debug(stringTable[5] + paramValues[0]);
            }
         }

         NameValuePair[] params;
         // With a query the array has two slots, holding host at index 0 and query at index 1;
         // without one it holds the host alone.
         if (query != null) {
            params = new NameValuePair[2];
            params[1] = query;
            if (AgentState.flowFlag != 0) {
               params = new NameValuePair[1];
            }
         } else {
            params = new NameValuePair[1];
         }

         params[0] = new NameValuePair(stringTable[3], cqlCorrNode.getHost());
         snapshotExitCall.setProperties(params);
      }

   }

   /**
    * Returns null, so nothing is tracked, unless CqlDefaults was active and the first argument is
    * non-null and passes the subclass or exact-name test.
    */
   @Override
   public Object onMethodBeginTracked(Object invocationTarget, String invokedClassName, String invokedMethodName, Object[] paramValues, int cxno) {
      Object contextObj = null;
      // The active flag is cleared before the argument checks, so a call whose argument does not
      // qualify still uses it up.
      if (CqlDefaults.isActive()) {
         CqlDefaults.clearActive();
         if (paramValues != null && paramValues[0] != null && (ReflectionUtil.isSubclassOf(paramValues[0].getClass(), stringTable[1]) || paramValues[0].getClass().getName().equals(stringTable[0]))) {
            logger.debug(stringTable[2]);
            contextObj = super.onMethodBeginTracked(invocationTarget, invokedClassName, invokedMethodName, paramValues, cxno);
         }
      }

      return contextObj;
   }

   /**
    * Calls with a null invocation target end here without reaching the base class.
    */
   @Override
   public void onMethodEndTracked(Object invocationTarget, Object resultObj, String invokedClassName, String invokedMethodName, Object[] paramValues, Throwable tracked, Object contextObj, int cxno) {
      if (invocationTarget != null) {
         super.onMethodEndTracked(invocationTarget, resultObj, invokedClassName, invokedMethodName, paramValues, tracked, contextObj, cxno);
      }

   }

   // Masked literals are decoded once at class load.
   static {
      String[] table = new String[7];
      description = decode(prepareChars(""));
      name = decode(prepareChars(""));
      table[0] = decode(prepareChars(""));
      table[1] = decode(prepareChars(""));
      table[2] = decode(prepareChars(""));
      table[3] = decode(prepareChars(""));
      table[4] = decode(prepareChars(""));
      table[5] = decode(prepareChars(""));
      table[6] = decode(prepareChars(""));
      stringTable = table;
      interceptorId = Id.CQLRemotingResponseExitInterceptor.ordinal();
      logger = Logger.getLogger(decode(prepareChars("")));
   }

   private static char[] prepareChars(String text) {
      char[] chars = text.toCharArray();
      if (chars.length < 2) {
         chars[0] ^= 0x7d;
      }
      return chars;
   }

   /**
    * XORs each character with one of five keys picked by index mod 5, for example index 6 uses 54
    * because 6 mod 5 is 1, then interns the result.
    */
   private static String decode(char[] chars) {
      for (int index = 0; index < chars.length; index++) {
         int key;
         switch (index % 5) {
         case 0:
            key = 37;
            break;
         case 1:
            key = 54;
            break;
         case 2:
            key = 125;
            break;
         case 3:
            key = 124;
            break;
         default:
            key = 125;
         }
         chars[index] = (char)(chars[index] ^ key);
      }
      return new String(chars).intern();
   }
}
