/*
 * Builds a TransactionNode holding an endpoint's name, host, path and port, all read by reflection
 * from an arbitrary source object. fromReflection looks up one value on the source and takes its
 * toString as the host, then looks up a value on that result and takes its toString as the name.
 * It reads path and port from the same inner object through lists of candidate names. The static
 * tables are built once at class load; each failure is logged and turns into a null result, never
 * an exception to the caller.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.List;

public class ReflectiveEndpointInfo extends TransactionNode {
   private String name;
   private String host;
   private String path;
   private int port;
   private static final List<String> stringFieldNames = new ArrayList<>();
   private static final List<String> intFieldNames = new ArrayList<>();
   private static Logger logger = Logger.getLogger(decodeString(stringToChars("")));
   /**
    * Indexes by use: 0 is the toString prefix, 1 names the inner lookup, 2 names the outer lookup,
    * 3 and 4 are log messages.
    */
   private static final String[] strings = new String[]{decodeString(stringToChars("")),
         decodeString(stringToChars("")), decodeString(stringToChars("")),
         decodeString(stringToChars("")),
         decodeString(stringToChars(""))};

   static {
      // The add order fixes the order of the array handed to getFirstFieldValue, two string
      // candidates and two int candidates.
      stringFieldNames.add(decodeString(stringToChars("")));
      stringFieldNames.add(decodeString(stringToChars("")));
      intFieldNames.add(decodeString(stringToChars("")));
      intFieldNames.add(decodeString(stringToChars("")));
   }

   /**
    * Private, so fromReflection is the only way to build one.
    */
   private ReflectiveEndpointInfo(AbstractExitCallInterceptor interceptor, String name, String host, String path, int port) {
      super(interceptor);
      this.name = name;
      this.host = host;
      this.path = path;
      this.port = port;
   }

   /**
    * Returns null when any lookup, cast or toString fails, so callers must check for null.
    */
   public static ReflectiveEndpointInfo fromReflection(AbstractExitCallInterceptor interceptor, Object source) {
      Object result = null;

      try {
         Object outer = ReflectionUtil.getFieldValue(source, strings[2]);
         // A null outer value throws NullPointerException here, which the generic catch logs with
         // strings[3].
         String host = outer.toString();
         Object inner = ReflectionUtil.getFieldValue(outer, strings[1]);
         String name = inner.toString();
         String path = readStringField(inner);
         // The value is cast to Integer and unboxed; a null or non-Integer value throws and ends
         // in the generic catch.
         int port = readIntField(inner);
         result = new ReflectiveEndpointInfo(interceptor, name, host, path, port);
      } catch (ReflectionException e) {
         // A suppressed ReflectionException is dropped silently; only others are logged with
         // strings[4].
         boolean silent = e.isSuppressed();
         if (!silent) {
            logger.error(strings[4], e);
         }
      } catch (Exception e) {
         logger.error(strings[3], e);
      }

      return (ReflectiveEndpointInfo) result;
   }

   private static String readStringField(Object target) throws ReflectionException {
      return (String) ReflectionUtil.getFirstFieldValue(target, stringFieldNames.toArray(new String[0]));
   }

   private static int readIntField(Object target) throws ReflectionException {
      return (Integer) ReflectionUtil.getFirstFieldValue(target, intFieldNames.toArray(new String[0]));
   }

   public String getName() {
      return this.name;
   }

   public String getPath() {
      return this.path;
   }

   public int getPort() {
      return this.port;
   }

   public String getHost() {
      return this.host;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // Only the prefix and the parent's text are written; name, host, path and port do not
      // appear.
      builder.append(strings[0]);
      builder.append(super.toString());
      builder.append("");
      return builder.toString();
   }

   /**
    * A one-character value has its char XORed with 119 here, and decodeString then XORs index 0
    * again with 95.
    */
   private static char[] stringToChars(String value) {
      char[] chars = value.toCharArray();
      if (chars.length < 2) {
         chars[0] = (char) (chars[0] ^ 119);
      }

      return chars;
   }

   // Reverses the XOR obfuscation applied to the string literals.
   private static String decodeString(char[] chars) {
      // The key cycles by position mod 5 through 95, 82, 36, 19, 119; index 7 gives 7 % 5 = 2, so
      // key 36; the array is changed in place.
      for (int i = 0; i < chars.length; ++i) {
         int keyIndex = i % 5;
         chars[i] = (char) (chars[i] ^ (keyIndex == 0 ? 95 : (keyIndex == 1 ? 82 : (keyIndex == 2 ? 36 : (keyIndex == 3 ? 19 : 119)))));
      }

      return (new String(chars)).intern();
   }
}
