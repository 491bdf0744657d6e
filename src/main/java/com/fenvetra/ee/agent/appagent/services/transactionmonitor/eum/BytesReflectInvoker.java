/*
 * Writes a value to a target object by calling a named method that takes a single byte[]. The
 * string is first turned into bytes with String.getBytes.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;

class BytesReflectInvoker implements EumInvoker {
   public void invoke(Object servlet, String method, String value) {
      try {
         // getBytes() with no argument uses the platform default charset.
         ReflectionUtil.invokeMethod(servlet, method, AgentServices.bytesArgs, new Object[]{value.getBytes()});
      } catch (ReflectionException e) {
         // A missing method is not logged; any other reflection failure is logged with the method
         // and class name and then swallowed.
         if (!e.isNoSuchMethod()) {
            AgentServices.getLog().error(strings[0] + method + strings[1] + servlet.getClass().getName(), e);
         }
      }
   }

   private static final String[] strings = new String[]{
           decode("".toCharArray()),
           decode("".toCharArray()),
   };

   // Reverses the XOR masking applied to embedded strings.
   private static String decode(char[] name) {
      // Keys cycle by position mod 5: 43, 112, 59, 61, 1.
      for (int i = 0, namelength = name.length; i < namelength; i++) {
         int currentKey;
         switch (i % 5) {
            case 0:
               currentKey = 43;
               break;
            case 1:
               currentKey = 112;
               break;
            case 2:
               currentKey = 59;
               break;
            case 3:
               currentKey = 61;
               break;
            default:
               currentKey = 1;
               break;
         }

         name[i] = (char)(name[i] ^ currentKey);
      }

      return new String(name).intern();
   }
}
