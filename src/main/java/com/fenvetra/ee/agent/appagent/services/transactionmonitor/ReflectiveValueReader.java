/*
 * Reads typed values from an object by reflection in two steps. findValueObject calls a named
 * one-argument lookup method with the field name, and the getters then read a String field of the
 * returned holder and convert it. A result whose class name equals a stored name counts as absent,
 * and the getters turn that into null, the caller's default or false.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionFlags;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.util.string.StringUtils;

public class ReflectiveValueReader {
   private static final String[] strings;

   static {
      strings = new String[]{
         decodeXorString("".toCharArray()),
         decodeXorString("".toCharArray()),
         decodeXorString("".toCharArray()),
         decodeXorString("".toCharArray())
      };
   }

   public static String getStringValue(Object dynamicSqlObject, String fieldName) throws ReflectionException {
      Object valueObj = findValueObject(dynamicSqlObject, fieldName);
      return valueObj == null ? null : (String)ReflectionUtil.getFieldValue(valueObj, strings[3]);
   }

   public static int getIntValue(Object dynamicSqlObject, String fieldName, int defaultValue) throws ReflectionException {
      Object valueObj = findValueObject(dynamicSqlObject, fieldName);
      // The caller's default applies only when the holder is absent; a holder whose text does not
      // parse yields -1.
      return valueObj == null ? defaultValue : StringUtils.parseInt((String)ReflectionUtil.getFieldValue(valueObj, strings[2]), -1);
   }

   public static boolean getBooleanValue(Object dynamicSqlObject, String fieldName) throws ReflectionException {
      Object valueObj = findValueObject(dynamicSqlObject, fieldName);
      // Reads the same holder field as getIntValue and parses it as a boolean, with false as the
      // fallback.
      return valueObj == null ? false : StringUtils.parseBoolean((String)ReflectionUtil.getFieldValue(valueObj, strings[2]), false);
   }

   public static Object findValueObject(Object dynamicSqlObject, String fieldName) throws ReflectionException {
      // AgentState.stateFlag is read before the lookup; when it is non-zero, each result that is
      // not absent increments the shared AgentState.counter.
      int counter = AgentState.stateFlag;
      Object valueObj = ReflectionUtil.invokeMethod(dynamicSqlObject, strings[1], ReflectionFlags.STRING_PARAM, new Object[]{fieldName});
      if (strings[0].equals(valueObj.getClass().getName())) {
         return null;
      } else {
         if (counter != 0) {
            AgentState.counter++;
         }
         return valueObj;
      }
   }

   // Decodes an XOR-obfuscated string with a repeating five-value key.
   private static String decodeXorString(char[] values) {
      int i = 0;

      for (int length = values.length; i < length; i++) {
         int key;
         // Index modulo five picks the key, so index 3 uses key 117; input here comes straight
         // from toCharArray with no pre-XOR step.
         switch (i % 5) {
            case 0:
               key = 55;
               break;
            case 1:
               key = 9;
               break;
            case 2:
               key = 8;
               break;
            case 3:
               key = 117;
               break;
            default:
               key = 54;
               break;
         }
         values[i] = (char)(values[i] ^ key);
      }

      return new String(values).intern();
   }
}
