/*
 * Static helpers that read named fields of a connection object by reflection, or call one named
 * two-argument method on it. Field and method names come from the decoded strings table. On
 * ReflectionException each helper logs the object and returns a default: false, null or 0. Only
 * ReflectionException is caught, so a field holding another type still throws from the cast.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

public class EumReflectAccess {
   private static final Logger log = Logger.getLogger(decode(toXorChars("")));

   private static final String[] strings = new String[]{
           decode(toXorChars("")),
           decode(toXorChars("")),
           decode(toXorChars("")),
           decode(toXorChars("")),
           decode(toXorChars("")),
           decode(toXorChars("")),
           decode(toXorChars("")),
           decode(toXorChars("")),
           decode(toXorChars("")),
           decode(toXorChars(""))
   };

   /**
    * Reads the field named by strings[6] as a Boolean; the error message uses strings[7].
    */
   public static boolean readFlag(Object connectionObject) {
      try {
         return (Boolean) ReflectionUtil.getFieldValue(connectionObject, strings[6]);
      } catch (ReflectionException ex) {
         log.error(strings[7] + connectionObject, ex);
      }
      return false;
   }

   /**
    * checkCounter is read before the call. It is written back one higher only when guardCounter is
    * nonzero, whether or not the call succeeded.
    */
   public static void writeFlagAndTime(Object connectionObject, final boolean flag, final long time) {
      int check = AgentState.checkCounter;
      try {
         // The method is looked up on the object's runtime class with parameters (boolean, long),
         // and flag and time are autoboxed into the argument array.
         ReflectionUtil.invokeStatic(connectionObject.getClass(), connectionObject, strings[5],
                 new Class[]{boolean.class, long.class},
                 new Object[]{flag, time});
      } catch (ReflectionException ex) {
         log.error(strings[4] + connectionObject, ex);
      }
      if (AgentState.guardCounter != 0) {
         check++;
         AgentState.checkCounter = check;
      }
   }

   /**
    * Reads the field named by strings[8]; returns null on failure, the same value a null field
    * would give.
    */
   public static String readString(Object connectionObject) {
      try {
         return (String) ReflectionUtil.getFieldValue(connectionObject, strings[8]);
      } catch (ReflectionException ex) {
         log.error(strings[9] + connectionObject, ex);
      }
      return null;
   }

   /**
    * Reads a second boolean field, named by strings[0], with strings[1] as the error prefix.
    */
   public static boolean readBoolean(Object connectionObject) {
      try {
         return (Boolean) ReflectionUtil.getFieldValue(connectionObject, strings[0]);
      } catch (ReflectionException ex) {
         log.error(strings[1] + connectionObject, ex);
      }
      return false;
   }

   /**
    * Reads an int field named by strings[2] and unboxes it.
    */
   public static int readInt(Object connectionObject) {
      try {
         return (Integer)ReflectionUtil.getFieldValue(connectionObject, strings[2]);
      } catch (ReflectionException e) {
         log.error(strings[3] + connectionObject, e);
      }
      return 0;
   }

   private static char[] toXorChars(String src) {
      char[] name = src.toCharArray();
      if (name.length < 2) {
         name[0] = (char) (name[0] ^ 93);
      }
      return name;
   }

   // Reverses the XOR masking applied to embedded strings.
   private static String decode(char[] name) {
      // Keys cycle by position mod 5: 121, 117, 103, 41, 93.
      for (int i = 0, namelength = name.length; i < namelength; i++) {
         int currentKey;
         switch (i % 5) {
            case 0:
               currentKey = 121;
               break;
            case 1:
               currentKey = 117;
               break;
            case 2:
               currentKey = 103;
               break;
            case 3:
               currentKey = 41;
               break;
            default:
               currentKey = 93;
               break;
         }

         name[i] = (char)(name[i] ^ currentKey);
      }

      return new String(name).intern();
   }
}
