/*
 * Follows a chain of three fields read by reflection, starting at a given object, and returns the
 * last value as a map. Each link that is null ends the walk with a null result. A
 * ReflectionException from any lookup reaches the caller, because none of the lookups is caught. A
 * final value that is not a Map is logged at info level and also yields null. The field names and
 * log texts come from a six-entry table that the static block fills once.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.util.Map;

public class MapPropertyReader {
   
   /**
    * Entries 4, 3 and 5 name the fields in lookup order; entry 0 is the debug text; entries 2 and
    * 1 surround the class name in the info message.
    */
   private static final String[] strings;

   static {
      // Six slots, filled in order by the six blocks that follow, one string per block.
      String[] arr_string = new String[6];
      char[] arr_c = "".toCharArray();
      char[] arr_cs = arr_c;
      int n2 = arr_cs.length;
      char[] arr_c2 = arr_c;
      // Each character is XORed with a key chosen by index modulo 5; for example, index 3 gives 75
      // and index 9 gives 9 % 5 = 4, so the default key 50 applies.
      for (int i = 0; i < n2; ++i) {
         int n3 = i;
         char c = arr_c2[n3];
         int n4 = 0;
         switch (i % 5) {
            case 0: {
               n4 = 20;
               break;
            }
            case 1: {
               n4 = 89;
               break;
            }
            case 2: {
               n4 = 37;
               break;
            }
            case 3: {
               n4 = 75;
               break;
            }
            default: {
               n4 = 50;
               break;
            }
         }
         arr_c2[n3] = (char)(c ^ n4);
      }
      // The array is changed in place before new String copies it, so the copy holds the
      // transformed characters.
      arr_string[0] = new String(arr_c).intern();
      // Each later block repeats the same loop for the next slot, with the key cycle restarting at
      // index 0.
      arr_c = "".toCharArray();
      arr_cs = arr_c;
      n2 = arr_cs.length;
      arr_c2 = arr_c;
      for (int i = 0; i < n2; ++i) {
         int n5 = i;
         char c = arr_c2[n5];
         int n6 = 0;
         switch (i % 5) {
            case 0: {
               n6 = 20;
               break;
            }
            case 1: {
               n6 = 89;
               break;
            }
            case 2: {
               n6 = 37;
               break;
            }
            case 3: {
               n6 = 75;
               break;
            }
            default: {
               n6 = 50;
               break;
            }
         }
         arr_c2[n5] = (char)(c ^ n6);
      }
      arr_string[1] = new String(arr_c).intern();
      arr_c = "".toCharArray();
      arr_cs = arr_c;
      n2 = arr_cs.length;
      arr_c2 = arr_c;
      for (int i = 0; i < n2; ++i) {
         int n7 = i;
         char c = arr_c2[n7];
         int n8 = 0;
         switch (i % 5) {
            case 0: {
               n8 = 20;
               break;
            }
            case 1: {
               n8 = 89;
               break;
            }
            case 2: {
               n8 = 37;
               break;
            }
            case 3: {
               n8 = 75;
               break;
            }
            default: {
               n8 = 50;
               break;
            }
         }
         arr_c2[n7] = (char)(c ^ n8);
      }
      arr_string[2] = new String(arr_c).intern();
      arr_c = "".toCharArray();
      arr_cs = arr_c;
      n2 = arr_cs.length;
      arr_c2 = arr_c;
      for (int i = 0; i < n2; ++i) {
         int n9 = i;
         char c = arr_c2[n9];
         int n10 = 0;
         switch (i % 5) {
            case 0: {
               n10 = 20;
               break;
            }
            case 1: {
               n10 = 89;
               break;
            }
            case 2: {
               n10 = 37;
               break;
            }
            case 3: {
               n10 = 75;
               break;
            }
            default: {
               n10 = 50;
               break;
            }
         }
         arr_c2[n9] = (char)(c ^ n10);
      }
      arr_string[3] = new String(arr_c).intern();
      arr_c = "".toCharArray();
      arr_cs = arr_c;
      n2 = arr_cs.length;
      arr_c2 = arr_c;
      for (int i = 0; i < n2; ++i) {
         int n11 = i;
         char c = arr_c2[n11];
         int n12 = 0;
         switch (i % 5) {
            case 0: {
               n12 = 20;
               break;
            }
            case 1: {
               n12 = 89;
               break;
            }
            case 2: {
               n12 = 37;
               break;
            }
            case 3: {
               n12 = 75;
               break;
            }
            default: {
               n12 = 50;
               break;
            }
         }
         arr_c2[n11] = (char)(c ^ n12);
      }
      arr_string[4] = new String(arr_c).intern();
      arr_c = "".toCharArray();
      arr_cs = arr_c;
      n2 = arr_cs.length;
      arr_c2 = arr_c;
      for (int i = 0; i < n2; ++i) {
         int n13 = i;
         char c = arr_c2[n13];
         int n14 = 0;
         switch (i % 5) {
            case 0: {
               n14 = 20;
               break;
            }
            case 1: {
               n14 = 89;
               break;
            }
            case 2: {
               n14 = 37;
               break;
            }
            case 3: {
               n14 = 75;
               break;
            }
            default: {
               n14 = 50;
               break;
            }
         }
         arr_c2[n13] = (char)(c ^ n14);
      }
      arr_string[5] = new String(arr_c).intern();
      // The field is assigned only after all six slots are set, so readers never see a partly
      // filled table.
      strings = arr_string;
   }

   /**
    * Follows three nested properties of the given object and returns the last one as a map,
    * or null when any step is missing or the value is not a map.
    */
   public static Map<String, String> readStringMap(Object object, Logger logger)
           throws ReflectionException {
      // A null start returns null before any reflection takes place.
      if (object == null) {
         return null;
      }
      // First link; because the method declares ReflectionException, a missing or inaccessible
      // field reaches the caller.
      Object object2 = ReflectionUtil.getFieldValue(object, MapPropertyReader.strings[4]);
      if (object2 == null) {
         return null;
      }
      // Second link, read from the first link's value.
      Object object3 = ReflectionUtil.getFieldValue(object2, MapPropertyReader.strings[3]);
      if (object3 == null) {
         return null;
      }
      // Only reached once the first two links are non-null; the guard skips the logger call when
      // debug is off.
      if (logger.isDebugEnabled()) {
         logger.debug(MapPropertyReader.strings[0]);
      }
      // This lookup sits outside the try, so its ReflectionException is not caught by the
      // ClassCastException handler below.
      Object object4 = ReflectionUtil.getFieldValue(object3, MapPropertyReader.strings[5]);
      try {
         if (object4 == null) {
            return null;
         }
         // The raw cast checks only that the value is a Map; keys and values are not checked to be
         // strings.
         return (Map) object4;
      } catch (ClassCastException e) {
         // object4 is non-null here because null returned earlier; the message is built as
         // strings[2], then the class name, then strings[1].
         logger.info(MapPropertyReader.strings[2] + object4.getClass().getName() + MapPropertyReader.strings[1]);
         return null;
      }
   }
}
