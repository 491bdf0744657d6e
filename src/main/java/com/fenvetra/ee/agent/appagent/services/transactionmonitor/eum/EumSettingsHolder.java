/*
 * Holds whether each of two named agents is on, based on the set of activated agent names the
 * caller supplies. update rewrites both flags from that set and logs only when a flag changes
 * value. The isEnabled overloads answer by agent name or by entry point type. The flags are
 * volatile, so readers on other threads see the latest update.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionEntryPointType;
import org.apache.log4j.Logger;

import java.util.Set;

public class EumSettingsHolder {
   private static final Logger log = Logger.getLogger(decode(toXorChars("")));

   public static final String firstName = decode(toXorChars(""));
   public static final String secondName = decode(toXorChars(""));
   /**
    * Lists firstName and secondName, in that order.
    */
   public static final String[] allNames = new String[]{firstName, secondName};

   private volatile boolean firstEnabled;
   private volatile boolean extraEnabled;
   private volatile boolean secondEnabled;

   private static final String[] strings = new String[]{
           decode(toXorChars("")),
           decode(toXorChars(""))
   };

   /**
    * A name missing from the set turns its flag off, so an empty set disables both.
    */
   public void update(Set<String> activatedDAgentNames) {
      final boolean old = firstEnabled;
      firstEnabled = activatedDAgentNames.contains(firstName);
      if (old != firstEnabled) {
         // Logs only on a transition, so repeated identical updates stay quiet.
         log.info(strings[1] + firstEnabled);
      }
      
      final boolean oldSecond = secondEnabled;
      secondEnabled = activatedDAgentNames.contains(secondName);
      if (oldSecond != secondEnabled) {
         log.info(strings[0] + secondEnabled);
      }
   }

   public boolean isEnabled(String dAgentName) {
      if (dAgentName.equals(firstName)) {
         return firstEnabled;
      }
      if (dAgentName.equals(secondName)) {
         return secondEnabled;
      }
      // Any name other than the two known ones reports false.
      return false;
   }

   public boolean isEnabled(TransactionEntryPointType type) {
      // Only the SERVLET entry point type is tied to a flag; every other type reports false.
      if (type == TransactionEntryPointType.SERVLET) {
         return firstEnabled;
      }
      return false;
   }

   private static char[] toXorChars(String src) {
      char[] name = src.toCharArray();
      if (name.length < 2) {
         name[0] = (char) (name[0] ^ 29);
      }
      return name;
   }

   // Reverses the XOR masking applied to embedded strings.
   private static String decode(char[] name) {
      // Keys cycle by position mod 5: 79, 21, 85, 42, 29.
      for (int i = 0, namelength = name.length; i < namelength; i++) {
         int currentKey;
         switch (i % 5) {
            case 0:
               currentKey = 79;
               break;
            case 1:
               currentKey = 21;
               break;
            case 2:
               currentKey = 85;
               break;
            case 3:
               currentKey = 42;
               break;
            default:
               currentKey = 29;
               break;
         }

         name[i] = (char)(name[i] ^ currentKey);
      }

      return new String(name).intern();
   }
}
