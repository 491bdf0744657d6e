/*
 * Marks the transaction monitor as shut down when an intercepted method starts.
 * onMethodBeginTracked calls setShutdown(true) on TransactionMonitorService4's monitor and returns
 * null as the state. shouldCallOnMethodEnd returns false, so no exit hook is requested, and
 * onMethodEndTracked is empty. Name, description, logger and id are fixed in the static
 * initializer.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import org.apache.log4j.Logger;

public class ShutdownInterceptor extends BaseInterceptor {
   private static final Logger LOGGER;
   private static final int interceptorId;
   private static final String interceptorName;
   private static final String interceptorDescription;

   public int getInterceptorId() {
      return interceptorId;
   }

   public String getName() {
      return interceptorName;
   }

   public String getDescription() {
      return interceptorDescription;
   }

   public boolean shouldCallOnMethodEnd() {
      return false;
   }

   public Object onMethodBeginTracked(Object target, String className, String methodName, Object[] args, int trackingId) {
      TransactionMonitorService4.getTransactionMonitor().setShutdown(true);
      return null;
   }

   public void onMethodEndTracked(Object target, Object state, String className, String methodName, Object[] args, Throwable thrown, Object returnValue, int trackingId) {
   }

   /**
    * XORs each char with a key chosen by index mod 5 from 18, 8, 10, 7 and 83, then interns the
    * result. For example, a char 65 at index 1 becomes 65^8=73.
    */
   private static String decodeString(String encoded) {
      char[] chars = encoded.toCharArray();
      for(int index = 0; index < chars.length; ++index) {
         int key;
         switch(index % 5) {
         case 0:
            key = 18;
            break;
         case 1:
            key = 8;
            break;
         case 2:
            key = 10;
            break;
         case 3:
            key = 7;
            break;
         default:
            key = 83;
         }

         chars[index] = (char)(chars[index] ^ key);
      }

      return (new String(chars)).intern();
   }

   static {
      interceptorDescription = decodeString("");
      interceptorName = decodeString("");
      // The logger is named after the decoded interceptor name, so interceptorName must be
      // assigned on the line above first.
      LOGGER = Logger.getLogger(interceptorName);
      // The id is the enum ordinal, so reordering FastInterceptorClassRegistry.Id changes it.
      interceptorId = FastInterceptorClassRegistry.Id.ShutdownInterceptor.ordinal();
   }
}
