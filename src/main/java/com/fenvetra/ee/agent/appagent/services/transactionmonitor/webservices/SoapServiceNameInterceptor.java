/*
 * On entry to an intercepted call, reads a service name from the call's first argument and stores
 * it on the current transaction. When no transaction is active, the call does nothing. Extraction
 * invokes two no-argument methods by reflection in a chain and takes the string form of the second
 * result. A ReflectionException is logged at warn level unless it is suppressed, and yields an
 * empty name. The interceptor asks for its arguments at begin and turns off the end callback, so
 * onMethodEndTracked is never needed and stays empty.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

/**
 * Reads a service name from the first argument of the intercepted call and hands it to the current
 * transaction context.
 */
public class SoapServiceNameInterceptor extends BaseInterceptor {

   /**
    * Built first in the static block and served by getDescription.
    */
   private static final String description;
   private static final String name;
   /**
    * Entries 0 and 2 name the methods invoked in sequence by extractServiceName; entry 1 is the
    * warning text and entry 3 the debug prefix.
    */
   private static final String[] strings;
   /**
    * Named by the last string the static block builds, after strings is assigned.
    */
   private static final Logger logger;
   /**
    * Position of GlueJavaToSOAPCallInterceptor in the registry enum.
    */
   private static final int interceptorId;

   static {
      String[] arr_string = new String[4];
      char[] arr_c = "".toCharArray();
      // For a one-character input, the first character is XORed with 0x2e before the loop; the
      // loop's key at index 0 is also 46 (0x2e), so the two XORs cancel and that character ends
      // unchanged.
      if (arr_c.length < 2) {
         arr_c[0] = (char)(arr_c[0] ^ 0x2e);
      }
      char[] arr_cs = arr_c;
      int n2 = arr_cs.length;
      char[] arr_c2 = arr_c;
      // The key comes from the index modulo 5; for example, index 8 gives 8 % 5 = 3, so the key is
      // 122.
      for (int i = 0; i < n2; ++i) {
         int n3 = i;
         char c = arr_c2[n3];
         int n4 = 0;
         switch (i % 5) {
            case 0: {
               n4 = 46;
               break;
            }
            case 1: {
               n4 = 64;
               break;
            }
            case 2: {
               n4 = 115;
               break;
            }
            case 3: {
               n4 = 122;
               break;
            }
            default: {
               n4 = 46;
               break;
            }
         }
         arr_c2[n3] = (char)(c ^ n4);
      }
      // intern makes every use share one canonical instance.
      description = new String(arr_c).intern();
      // The same two steps repeat for name, the four table entries and the logger name, in that
      // order.
      arr_c = "".toCharArray();
      if (arr_c.length < 2) {
         arr_c[0] = (char)(arr_c[0] ^ 0x2e);
      }
      arr_cs = arr_c;
      n2 = arr_cs.length;
      arr_c2 = arr_c;
      for (int i = 0; i < n2; ++i) {
         int n5 = i;
         char c = arr_c2[n5];
         int n6 = 0;
         switch (i % 5) {
            case 0: {
               n6 = 46;
               break;
            }
            case 1: {
               n6 = 64;
               break;
            }
            case 2: {
               n6 = 115;
               break;
            }
            case 3: {
               n6 = 122;
               break;
            }
            default: {
               n6 = 46;
               break;
            }
         }
         arr_c2[n5] = (char)(c ^ n6);
      }
      name = new String(arr_c).intern();
      arr_c = "".toCharArray();
      if (arr_c.length < 2) {
         arr_c[0] = (char)(arr_c[0] ^ 0x2e);
      }
      arr_cs = arr_c;
      n2 = arr_cs.length;
      arr_c2 = arr_c;
      for (int i = 0; i < n2; ++i) {
         int n7 = i;
         char c = arr_c2[n7];
         int n8 = 0;
         switch (i % 5) {
            case 0: {
               n8 = 46;
               break;
            }
            case 1: {
               n8 = 64;
               break;
            }
            case 2: {
               n8 = 115;
               break;
            }
            case 3: {
               n8 = 122;
               break;
            }
            default: {
               n8 = 46;
               break;
            }
         }
         arr_c2[n7] = (char)(c ^ n8);
      }
      arr_string[0] = new String(arr_c).intern();
      arr_c = "".toCharArray();
      if (arr_c.length < 2) {
         arr_c[0] = (char)(arr_c[0] ^ 0x2e);
      }
      arr_cs = arr_c;
      n2 = arr_cs.length;
      arr_c2 = arr_c;
      for (int i = 0; i < n2; ++i) {
         int n9 = i;
         char c = arr_c2[n9];
         int n10 = 0;
         switch (i % 5) {
            case 0: {
               n10 = 46;
               break;
            }
            case 1: {
               n10 = 64;
               break;
            }
            case 2: {
               n10 = 115;
               break;
            }
            case 3: {
               n10 = 122;
               break;
            }
            default: {
               n10 = 46;
               break;
            }
         }
         arr_c2[n9] = (char)(c ^ n10);
      }
      arr_string[1] = new String(arr_c).intern();
      arr_c = "".toCharArray();
      if (arr_c.length < 2) {
         arr_c[0] = (char)(arr_c[0] ^ 0x2e);
      }
      arr_cs = arr_c;
      n2 = arr_cs.length;
      arr_c2 = arr_c;
      for (int i = 0; i < n2; ++i) {
         int n11 = i;
         char c = arr_c2[n11];
         int n12 = 0;
         switch (i % 5) {
            case 0: {
               n12 = 46;
               break;
            }
            case 1: {
               n12 = 64;
               break;
            }
            case 2: {
               n12 = 115;
               break;
            }
            case 3: {
               n12 = 122;
               break;
            }
            default: {
               n12 = 46;
               break;
            }
         }
         arr_c2[n11] = (char)(c ^ n12);
      }
      arr_string[2] = new String(arr_c).intern();
      arr_c = "".toCharArray();
      if (arr_c.length < 2) {
         arr_c[0] = (char)(arr_c[0] ^ 0x2e);
      }
      arr_cs = arr_c;
      n2 = arr_cs.length;
      arr_c2 = arr_c;
      for (int i = 0; i < n2; ++i) {
         int n13 = i;
         char c = arr_c2[n13];
         int n14 = 0;
         switch (i % 5) {
            case 0: {
               n14 = 46;
               break;
            }
            case 1: {
               n14 = 64;
               break;
            }
            case 2: {
               n14 = 115;
               break;
            }
            case 3: {
               n14 = 122;
               break;
            }
            default: {
               n14 = 46;
               break;
            }
         }
         arr_c2[n13] = (char)(c ^ n14);
      }
      arr_string[3] = new String(arr_c).intern();
      // Assigned before the logger name is built; the logger is the last field set.
      strings = arr_string;
      arr_c = "".toCharArray();
      if (arr_c.length < 2) {
         arr_c[0] = (char)(arr_c[0] ^ 0x2e);
      }
      arr_cs = arr_c;
      n2 = arr_cs.length;
      arr_c2 = arr_c;
      for (int i = 0; i < n2; ++i) {
         int n15 = i;
         char c = arr_c2[n15];
         int n16 = 0;
         switch (i % 5) {
            case 0: {
               n16 = 46;
               break;
            }
            case 1: {
               n16 = 64;
               break;
            }
            case 2: {
               n16 = 115;
               break;
            }
            case 3: {
               n16 = 122;
               break;
            }
            default: {
               n16 = 46;
               break;
            }
         }
         arr_c2[n15] = (char)(c ^ n16);
      }
      logger = Logger.getLogger(new String(arr_c).intern());
      // Read once at class load and returned by getInterceptorId.
      interceptorId = FastInterceptorClassRegistry.Id.GlueJavaToSOAPCallInterceptor.ordinal();
   }

   public Object onMethodBeginTracked(Object object, String string, String string2, Object[] arrobject, int n) {
      // With no current transaction, the method returns before touching the arguments.
      TransactionContext3 transactionContext3 = TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction();
      if (transactionContext3 != null) {
         // Relies on the arguments being passed (see shouldPassParamsToOnMethodBegin) and holding
         // at least one element.
         String string3 = extractServiceName(arrobject[0]);
         // An empty string is stored whenever extraction fails or the first method returns null.
         transactionContext3.setWebServiceName(string3);
         if (logger.isDebugEnabled()) {
            // The string is concatenated only when debug logging is on.
            logger.debug(strings[3] + string3);
         }
      }
      // The begin state is null because the end callback is switched off anyway.
      return null;
   }

   /**
    * Package-private; either reflection call failing lands in the single catch below.
    */
   String extractServiceName(Object object) {
      try {
         Object object2 = ReflectionUtil.invokeMethod(object, strings[0]);
         // A null intermediate result gives an empty name instead of a second reflective call on
         // null.
         if (object2 == null) {
            return "";
         }
         // The second method is invoked on the first one's result, and its return value is
         // converted with toString.
         return ReflectionUtil.invokeMethod(object2, strings[2]).toString();
      } catch (ReflectionException reflectionException2) {
         // Suppressed exceptions skip the warning but still produce an empty name.
         if (!reflectionException2.isSuppressed()) {
            logger.warn(strings[1], reflectionException2);
         }
         return "";
      }
   }

   /**
    * Left empty because shouldCallOnMethodEnd returns false.
    */
   public void onMethodEndTracked(Object object, Object object2, String string, String string2, Object[] arrobject, Throwable throwable, Object object3, int n) {
   }

   public int getInterceptorId() {
      return interceptorId;
   }

   /**
    * true makes the engine supply arrobject, which onMethodBeginTracked indexes.
    */
   public boolean shouldPassParamsToOnMethodBegin() {
      return true;
   }

   /**
    * false stops the engine from calling onMethodEndTracked.
    */
   public boolean shouldCallOnMethodEnd() {
      return false;
   }

   /**
    * No return value is needed, because there is no end processing.
    */
   public boolean shouldPassReturnValueToOnMethodEnd() {
      return false;
   }

   public String getName() {
      return name;
   }

   public String getDescription() {
      return description;
   }
}
