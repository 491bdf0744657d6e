/*
 * Adds end-user monitoring to a container object in two steps. First it reads a ClassLoader from a
 * named field of the object and injects the EUM classes into it. Then it finds a five-parameter
 * registration method on that object and calls it to register EUMInjectedFilter by class name. If
 * the first step fails, the error is logged and the second step is skipped.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum.filter.EUMInjectedFilter;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.lang.reflect.Method;
import java.util.Map;

public class EumInjectionHelper {
   private static final Logger log = Logger.getLogger(decode(toXorChars("")));

   private static final String[] strings = new String[]{
           decode(toXorChars("")),
           decode(toXorChars("")),
           decode(toXorChars("")),
           decode(toXorChars("")),
           decode(toXorChars(""))
   };
   
   /**
    * Signature (String, String, String[], String[], Map) used to find the registration method.
    */
   private static final Class[] filterParamTypes = new Class[]{
     String.class, String.class, String[].class, String[].class, Map.class  
   };
   
   /**
    * One decoded string, passed as the third argument of the registration call.
    */
   private static final String[] filterArgs = new String[]{
           decode(toXorChars(""))
   };

   public static void inject(Object parent) {
      ClassLoader pcl = null;
      try {
         pcl = (ClassLoader) ReflectionUtil.getFieldValue(parent, strings[0]);
         EumClassInjector.injectClasses(pcl);
      } catch (Exception e) {
         log.error(strings[4], e);
         // Returning here keeps the filter from being registered when its classes could not be
         // injected.
         return;
      }

      try {
         Method registerMeth = ReflectionUtil.findMethod(strings[1], parent, filterParamTypes);
         if (registerMeth != null) {
            // Allows the call even when the found method is not public; a null result skips
            // registration.
            registerMeth.setAccessible(true);
            registerMeth.invoke(parent, strings[3], EUMInjectedFilter.class.getName(), filterArgs, null, null);
         }
      } catch (Exception e) {
         // The exception goes to standard error through printStackTrace rather than to the logger.
         log.error(strings[2]+parent.getClass().getName() );
         e.printStackTrace();
      }
   }

   private static char[] toXorChars(String src) {
      char[] name = src.toCharArray();
      if (name.length < 2) {
         name[0] = (char) (name[0] ^ 63);
      }
      return name;
   }

   // Reverses the XOR masking applied to embedded strings.
   private static String decode(char[] name) {
      // Keys cycle by position mod 5: 75, 112, 119, 122, 63.
      for (int i = 0, namelength = name.length; i < namelength; i++) {
         int currentKey;
         switch (i % 5) {
            case 0:
               currentKey = 75;
               break;
            case 1:
               currentKey = 112;
               break;
            case 2:
               currentKey = 119;
               break;
            case 3:
               currentKey = 122;
               break;
            default:
               currentKey = 63;
               break;
         }

         name[i] = (char)(name[i] ^ currentKey);
      }

      return new String(name).intern();
   }
   
}
