/*
 * Handles custom exit points by handing each captured call to CustomActivityUtils instead of
 * building its own exit-call node. It looks up the handler configuration registered for the
 * interceptor id. On snapshot capture it passes the call's instance, class, method, arguments,
 * throwable and object, together with the current transaction node, to
 * CustomActivityUtils.processWithExitCall. The handler's record-return flag decides whether
 * capture happens at call begin or at call end. The node-building and handler-creation hooks
 * return null and isEnabled returns false, so the only substantive work here is in
 * captureSnapshot.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.FastInterceptorClassRegistryBoot;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

public class CustomExitPointInterceptor extends AbstractExitCallInterceptor {
   /**
    * Built once at class load through the two string helpers and returned unchanged by getName;
    * description is returned the same way by getDescription.
    */
   public static final String name = xorDecode(toXorChars(""));
   public static final String description = xorDecode(toXorChars(""));
   /**
    * Message fragments for captureSnapshot: index 0 is the error message, and indexes 2 and 1 are
    * the prefix and separator of the debug line.
    */
   private static final String[] strings;
   private static final Logger logger;

   @Override
   protected TransactionExitPointType getExitPointType() {
      return TransactionExitPointType.CUSTOM;
   }

   @Override
   public int getInterceptorId() {
      // The id comes from the boot-time fast interceptor registry rather than from a constant
      // defined in this class.
      return FastInterceptorClassRegistryBoot.getActivityProducerOutgoingCorrelationInterceptorId();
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
   protected TransactionNode createExitCall(TransactionContext transactionContext, AbstractExitCallInterceptor parentInterceptor, Object instance, String thisClass, String methodName, Object[] params, int interceptorId) {
      // Returns no node; the custom processing for this interceptor runs in captureSnapshot.
      return null;
   }

   @Override
   protected boolean isEnabled() {
      return false;
   }

   @Override
   protected boolean isAsyncCall(TransactionNode exitCallNode) {
      return false;
   }

   @Override
   protected boolean shouldCaptureCallBegin(int interceptorId) {
      // Begin capture is chosen only when the handler does not record the return value; with
      // record-return set, capture moves to call end.
      TransactionDefinitionConfig actionDefinition = CustomActivityUtils.findHandler(interceptorId);
      return !actionDefinition.isRecordReturn();
   }

   @Override
   protected boolean shouldCaptureCallEnd(int interceptorId) {
      // Always the negation of shouldCaptureCallBegin, so each call is captured at exactly one of
      // begin or end, never both.
      return !this.shouldCaptureCallBegin(interceptorId);
   }

   @Override
   protected com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallInterceptor createExitCallHandler(Object instance, String thisClass, String methodName, Object[] params, Throwable throwable, Object object, CallContext active_call_id, TransactionNode exitCallNode) {
      return null;
   }

   /**
    * Adds nothing; the snapshot work for custom exit points is done in captureSnapshot.
    */
   @Override
   protected void addSnapshotDetails(TransactionNode exitCallRecord, Object instance, String thisClass, String methodName, Object[] params, Throwable throwable, Object object, SnapshotExitCall exitCall) {
   }

   @Override
   protected void captureSnapshot(Object instance, String thisClass, String methodName, Object[] params, Throwable throwable, Object object, TransactionContext3 transactionContext, int interceptorId) {
      try {
         // Looked up by interceptor id and may be null; in that case no processing happens and
         // only the debug line can be written.
         TransactionDefinitionConfig actionDefinition = CustomActivityUtils.findHandler(interceptorId);
         if (transactionContext != null && actionDefinition != null) {
            // Passes the definition's secondary name source and the context's transaction node
            // first, then the raw call data including the throwable and object.
            CustomActivityUtils.processWithExitCall(actionDefinition.getSecondaryNameSource(), transactionContext, transactionContext.getTransactionNode(), instance, thisClass, methodName, params, throwable, object, actionDefinition, logger);
            // Returns after processing unless AgentState.flowGuard is set; when it is set,
            // execution also falls through to the debug log.
            if (!AgentState.flowGuard) {
               return;
            }
         }

         // Reached when the context or the definition is missing, or after processing when
         // flowGuard is set.
         if (logger.isDebugEnabled()) {
            logger.debug(strings[2] + transactionContext + strings[1] + actionDefinition);
         }
      } catch (Throwable t) {
         logger.error(strings[0], t);
      }
   }

   /**
    * Turns the input into a mutable char array that xorDecode rewrites in place; a one-character
    * input gets an extra XOR here first.
    */
   private static char[] toXorChars(String s) {
      char[] xorChars = s.toCharArray();
      if (xorChars.length < 2) {
         xorChars[0] = (char)(xorChars[0] ^ 0x3a);
      }

      return xorChars;
   }

   /**
    * Rewrites each char in place by XOR with one of five keys picked by index modulo 5, then
    * interns the result so equal strings share one instance.
    */
   private static String xorDecode(char[] xorChars) {
      int l = xorChars.length;

      for(int i = 0; l > i; ++i) {
         char val = xorChars[i];
         int keyByte;
         switch (i % 5) {
         case 0:
            keyByte = 77;
            break;
         case 1:
            keyByte = 37;
            break;
         case 2:
            keyByte = 32;
            break;
         case 3:
            keyByte = 10;
            break;
         default:
            keyByte = 58;
         }

         xorChars[i] = (char)(val ^ keyByte);
      }

      return (new String(xorChars)).intern();
   }

   static {
      // Runs once at class load, so strings and logger are filled before any instance method can
      // use them.
      String[] a = new String[]{xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars(""))};
      strings = a;
      logger = Logger.getLogger(xorDecode(toXorChars("")));
   }
}
