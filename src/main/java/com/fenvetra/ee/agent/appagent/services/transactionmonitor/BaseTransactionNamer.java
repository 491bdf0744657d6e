/*
 * Builds a transaction name for an intercepted call from its ExecutionContext. When the invoked
 * object's class name hashes to one of two stored values, the first call argument is read by
 * reflection: one nested path gives a cache key, a second gives a base name, and a third gives a
 * method name, and the name is joined from the base name and the method name. Base names are
 * cached per key in a static concurrent map, so later calls with the same key skip the second
 * reflective read. Any other class falls back to the inherited name plus the executing method's
 * name.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.entrypoint.bciengine.MethodExecutionEnvironment;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExecutionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.EnabledFlag;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BaseTransactionNamer extends InvokedObjectNameResolver {
   private static final Logger logger;
   private static final String defaultValue;
   /**
    * Compared with String.hashCode of the invoked class's name, so a class matches by its hash
    * value rather than by string equality.
    */
   private static int primaryHash;
   private static int secondaryHash;
   /**
    * Shared by all instances and threads; this class only ever adds entries, each keyed by the
    * value read at the first path.
    */
   private static Map<String, String> nameCache;
   private static final String[] strings;

   static {
      defaultValue = decodeXorString(toXorChars(""));
      strings = new String[]{
         decodeXorString(toXorChars("")),
         decodeXorString(toXorChars("")),
         decodeXorString(toXorChars("")),
         decodeXorString(toXorChars("")),
         decodeXorString(toXorChars("")),
         decodeXorString(toXorChars("")),
         decodeXorString(toXorChars("")),
         decodeXorString(toXorChars(""))
      };
      logger = Logger.getLogger(decodeXorString(toXorChars("")));
      primaryHash = decodeXorString(toXorChars("")).hashCode();
      secondaryHash = decodeXorString(toXorChars("")).hashCode();
      nameCache = new ConcurrentHashMap<>(128);
   }

   @Override
   public String format(EnabledFlag context, Map<String, String> map) {
      MethodExecutionEnvironment environment = ((ExecutionContext)context).getMethodExecutionEnvironment();
      int h = environment.getInvokedObject().getClass().getName().hashCode();
      if (h == primaryHash || h == secondaryHash) {
         Object soapMessage = environment.getParamValues()[0];

         try {
            String endpointUrl = (String)ReflectionUtil.getNestedValue(soapMessage, new String[]{strings[7], strings[5]});
            // A null key bypasses the cache for both the read and the write, which also keeps null
            // keys out of the ConcurrentHashMap, since it rejects them.
            String baseName = endpointUrl == null ? null : nameCache.get(endpointUrl);
            if (baseName == null) {
               baseName = (String)ReflectionUtil.getNestedValue(soapMessage, new String[]{strings[7], strings[4]});
               if (baseName == null) {
                  // With no base name no name can be built, so the shared default is returned and
                  // nothing is cached.
                  return defaultValue;
               }
               if (endpointUrl != null) {
                  nameCache.put(endpointUrl, baseName);
               }
            }

            String methodName = (String)ReflectionUtil.getNestedValue(soapMessage, new String[]{strings[3], strings[5]});
            StringBuilder buffer = new StringBuilder(baseName).append("").append(methodName);
            if (logger.isDebugEnabled()) {
               logger.debug(strings[2] + buffer + "");
            }

            return buffer.toString();
         } catch (ReflectionException e) {
            // Suppressed reflection failures still return the default; they are only kept out of
            // the warning log.
            if (!e.isSuppressed()) {
               logger.warn(strings[1] + environment + strings[6] + soapMessage, e);
            }

            return defaultValue;
         }
      } else {
         // This branch makes no reflective reads and does not touch the cache.
         StringBuffer sb = new StringBuffer();
         sb.append(super.format(context, map));
         sb.append("");
         sb.append(environment.getMethodName());
         String buff = sb.toString();
         if (logger.isDebugEnabled()) {
            logger.debug(strings[0] + buff);
         }

         return buff;
      }
   }

   private static char[] toXorChars(String str) {
      char[] chars = str.toCharArray();
      // Only a one-character input is changed here: its single char is XORed with 48, and
      // decodeXorString then XORs index 0 with 74.
      if (chars.length < 2) {
         chars[0] = (char)(chars[0] ^ 48);
      }

      return chars;
   }

   // Decodes an XOR-obfuscated string with a repeating five-value key.
   private static String decodeXorString(char[] values) {
      int i = 0;

      for (int length = values.length; i < length; i++) {
         int key;
         // The key cycles by index modulo five, so index 7 uses 7 % 5 = 2 and key 73; the array is
         // changed in place before the interned String is made.
         switch (i % 5) {
            case 0:
               key = 74;
               break;
            case 1:
               key = 35;
               break;
            case 2:
               key = 73;
               break;
            case 3:
               key = 11;
               break;
            default:
               key = 48;
               break;
         }
         values[i] = (char)(values[i] ^ key);
      }

      return new String(values).intern();
   }
}
