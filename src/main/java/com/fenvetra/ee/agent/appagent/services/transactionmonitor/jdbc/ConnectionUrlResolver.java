/*
 * Reads schema names from a JDBC connection by fetching a named field from the connection object
 * through ReflectionUtil. It then splits the field's text into at most two parts. It is used as a
 * shared singleton. A missing field value or a reflection failure gives null, and the field name
 * and debug prefix come from the static strings table.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.sql.Connection;

public class ConnectionUrlResolver extends ConnectionInfoReader {
   private static final Logger logger = Logger.getLogger(decode(toXorChars("")));
   private static final ConnectionUrlResolver INSTANCE = new ConnectionUrlResolver();
   private static final String[] strings;

   @Override
   public String[] getSchemaNames(Connection connection) {
      try {
         // The field is looked up on the connection's runtime class, so this works only for driver
         // classes that declare a field with that name.
         Object value = ReflectionUtil.getFieldValue(connection.getClass(), connection, strings[1], true);
         // Callers must accept null, which means the field holds no value.
         if (value == null) {
            return null;
         } else {
            String text = value.toString();
            // A limit of 2 yields at most two elements, and any text after the first separator
            // stays in the second element.
            String[] parts = text.split("", 2);
            // With debug logging on, a split that does not give exactly two parts is logged with
            // the raw text and null is returned.
            if (parts.length == 2 || !logger.isDebugEnabled()) {
               return parts;
            } else {
               logger.debug(strings[0] + text);
               return null;
            }
         }
      } catch (ReflectionException e) {
         // Suppressed reflection errors are never logged, and every ReflectionException path
         // returns null.
         if (!e.isSuppressed() && logger.isDebugEnabled()) {
            logger.debug(e.getMessage(), e);
         }

         return null;
      }
   }

   public static ConnectionUrlResolver getInstance() {
      return INSTANCE;
   }

   // XOR-decodes an obfuscated string constant
   private static String decode(final char[] chars) {
      for(int i = chars.length; i > 0; chars[i] ^= (i % 5 != 4 ? (i % 5 != 3 ? (i % 5 != 2 ? (i % 5 != 1 ? 78 : 27) : 6) : 122) : 33)) {
         --i;
      }

      return (new String(chars)).intern();
   }

   /**
    * Input of fewer than two characters has its first character XORed with 0x21 before decode;
    * longer input passes through unchanged.
    */
   private static char[] toXorChars(final String value) {
      char[] chars = value.toCharArray();
      if (chars.length < 2) {
         chars[0] ^= 0x21;
      }
      return chars;
   }

   static {
      // Fills a local array first and only then publishes it to the static field.
      String[] values = new String[2];
      values[0] = decode(toXorChars(""));
      values[1] = decode(toXorChars(""));
      strings = values;
   }
}
