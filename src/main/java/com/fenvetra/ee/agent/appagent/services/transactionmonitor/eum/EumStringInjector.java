/*
 * Splits a text at an index into a prefix and a suffix, which the base class reads through
 * readPreValue and readPostValue. writeValue passes a string to the target object by calling a
 * method named by the decoded fieldName with one String parameter. The value is not changed on the
 * way through: parseValue returns its input.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionFlags;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;

class EumStringInjector extends EumInjectorBase<String> {
   String prefix;
   String suffix;

   private static final String fieldName;
   
   static {
      // Reverses the XOR masking applied to the embedded name.
      char[] name = "".toCharArray();
      // Keys cycle by position mod 5: 23, 31, 90, 14, 66.
      for (int i = 0, namelength = name.length; i < namelength; i++) {
         int currentKey;
         switch (i % 5) {
            case 0:
               currentKey = 23;
               break;
            case 1:
               currentKey = 31;
               break;
            case 2:
               currentKey = 90;
               break;
            case 3:
               currentKey = 14;
               break;
            default:
               currentKey = 66;
               break;
         }

         name[i] = (char)(name[i] ^ currentKey);
      }
      
      fieldName = new String(name).intern();
   }
   
   public EumStringInjector(final String text, int startIndex) {
      int pass = AgentState.passCounter;
      // With "abcdef" and startIndex 2, prefix is "ab" and suffix is "cdef". With startIndex 0,
      // prefix becomes null. An index past the text length throws StringIndexOutOfBoundsException.
      prefix = text.substring(0, startIndex);
      // Empty parts are stored as null, so callers get null rather than "".
      if (prefix.equals("")) prefix = null;
      suffix = text.substring(startIndex);
      if (suffix.equals("")) suffix = null;
      if (pass != 0) {
         AgentState.guardCounter++;
      }
   }

   @Override
   public String parseValue(String c) throws ReflectionException {
      return c;
   }

   @Override
   public String readPreValue() {
      return prefix;
   }

   @Override
   public String readPostValue() {
      return suffix;
   }

   @Override
   public void writeValue(Object instance, String val) throws ReflectionException {
      // passCounter is read before the call and written back one higher only when guardCounter is
      // nonzero after it.
      int pass = AgentState.passCounter;
      ReflectionUtil.invokeMethod(instance, fieldName, ReflectionFlags.STRING_PARAM, new String[]{val});
      if (AgentState.guardCounter != 0) {
         pass++;
         AgentState.passCounter = pass;
      }
   }
}
