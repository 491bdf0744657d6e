/*
 * Describes an object by reading a string field on it. When that field is null, it falls back to a
 * holder object obtained from a static accessor on another class. The class, accessor and field
 * names come from a static array filled by a per-character XOR routine.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.servlet.ObjectDescriber;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.lang.reflect.Method;

public class ReflectiveStringResolver implements ObjectDescriber {
   private static final String[] strings;

   public String describe(Logger logger, Object target) {
      Object holder = null;
      String result = (String)ReflectionUtil.getFieldValue(logger, target, strings[0]);
      if(result == null) {
         try {
            // The class is loaded through the target's own class loader so that a class visible
            // only to the application can be found; passing true also runs its static
            // initialization.
            Class holderClass = Class.forName(strings[2], true, target.getClass().getClassLoader());
            Method accessor = holderClass.getMethod(strings[4]);
            // The null receiver makes this a static call; a null holder leaves result null.
            holder = accessor.invoke((Object)null);
            if(holder != null) {
               result = (String)ReflectionUtil.getFieldValue(holder, strings[3]);
            }
         } catch (Exception exception) {
            if(logger.isDebugEnabled()) {
               logger.debug(strings[1], exception);
            }
         }
      }

      return result;
   }

   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      for(int index = 0; index < chars.length; index++) {
         int key;
         // The key repeats every five positions (127, 56, 123, 8, 65); index 5 wraps back to 127.
         switch(index % 5) {
         case 0:
            key = 127;
            break;
         case 1:
            key = 56;
            break;
         case 2:
            key = 123;
            break;
         case 3:
            key = 8;
            break;
         default:
            key = 65;
         }

         chars[index] = (char)(chars[index] ^ key);
      }

      return (new String(chars)).intern();
   }

   static {
      String[] decoded = new String[5];
      decoded[0] = decode("");
      decoded[1] = decode("");
      decoded[2] = decode("");
      decoded[3] = decode("");
      decoded[4] = decode("");
      strings = decoded;
   }
}
