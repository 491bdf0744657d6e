/*
 * Adapts a wrapped object to ExitCall by reading its fields through reflection. The service name
 * and tag both come from the client field's value field, passed through QNameUtils.getLocalPart2;
 * the tag appends a fixed suffix. The host follows the port, endpoint and value fields and is cast
 * to String. Each resolver turns a ReflectionException into an empty string and logs a warning
 * unless the exception is suppressed. The parameter, URI and namespace resolvers throw
 * UnsupportedOperationException. The static block builds every field name and message by passing a
 * char array from toXorChars to decodeString.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

/**
 * Reads service and endpoint names from a wrapped object by reflection.
 */
public class WebServiceInfoReader implements ExitCall {
   public static final String serviceNameField;
   public static final String clientField;
   public static final String endpointField;
   public static final String valueField;
   public static final String portField;
   public static final String suffix;
   private static final Logger logger;
   /**
    * Set once by the constructor and read by every resolver; the constructor does not check it for
    * null.
    */
   private Object wrappedObject;
   private static final String[] strings;

   public WebServiceInfoReader(Object object) {
      wrappedObject = object;
   }

   @Override
   public String resolveServiceName() {
      try {
         // Two field lookups, client then value, before the local part is taken.
         return QNameUtils.getLocalPart2(ReflectionUtil.getFieldValue(ReflectionUtil.getFieldValue(wrappedObject, clientField),
                 valueField));
      } catch (ReflectionException ex) {
         if (!ex.isSuppressed()) {
            logger.warn(strings[1] + ex.getMessage(), ex);
         }
         return "";
      }
   }

   @Override
   public String resolveServiceTag() {
      try {
         Object object = ReflectionUtil.getFieldValue(ReflectionUtil.getFieldValue(wrappedObject,
                                                           clientField),
                                          valueField);
         String string = QNameUtils.getLocalPart2(object);
         // The tag is the same local part as resolveServiceName with the suffix appended; for
         // example, a local part of Orders gives Orders followed by suffix.
         return string + suffix;
      } catch (ReflectionException ex) {
         if (!ex.isSuppressed()) {
            logger.warn(strings[2], ex);
         }
         return "";
      }
   }

   @Override
   public String resolveServiceHost() {
      try {
         // Three lookups: port, then endpoint, then value. A final value that is not a String
         // raises ClassCastException, which this catch does not cover.
         return (String) ReflectionUtil.getFieldValue(ReflectionUtil.getFieldValue(ReflectionUtil.getFieldValue(wrappedObject,
                 portField),
                 endpointField),
                 valueField);
      } catch (ReflectionException ex) {
         if (!ex.isSuppressed()) {
            logger.warn(strings[0] + ex.getMessage(), ex);
         }
         return "";
      }
   }

   @Override
   public String resolveServiceParameters() {
      // Callers must not ask this type for parameters; the same holds for URI and namespace below.
      throw new UnsupportedOperationException();
   }

   @Override
   public String resolveServiceUri() {
      throw new UnsupportedOperationException();
   }

   @Override
   public String resolveServiceNamespace() {
      throw new UnsupportedOperationException();
   }

   static {
      // Each name is passed through toXorChars and then decodeString, and the logger is created
      // last.
      serviceNameField = WebServiceInfoReader.decodeString(WebServiceInfoReader.toXorChars(""));
      clientField = WebServiceInfoReader.decodeString(WebServiceInfoReader.toXorChars(""));
      endpointField = WebServiceInfoReader.decodeString(WebServiceInfoReader.toXorChars(""));
      valueField = WebServiceInfoReader.decodeString(WebServiceInfoReader.toXorChars(""));
      suffix = WebServiceInfoReader.decodeString(WebServiceInfoReader.toXorChars(""));
      portField = WebServiceInfoReader.decodeString(WebServiceInfoReader.toXorChars(""));
      String[] stringArray = new String[3];
      stringArray[0] = WebServiceInfoReader.decodeString(WebServiceInfoReader.toXorChars(""));
      stringArray[1] = WebServiceInfoReader.decodeString(WebServiceInfoReader.toXorChars(""));
      stringArray[2] = WebServiceInfoReader.decodeString(WebServiceInfoReader.toXorChars(""));
      strings = stringArray;
      logger = Logger.getLogger(WebServiceInfoReader.decodeString(WebServiceInfoReader.toXorChars("")));
   }

   private static char[] toXorChars(String string) {
      char[] cArray = string.toCharArray();
      // A one-character input has its first character XORed with 0xa here, and then with 125 at
      // index 0 in decodeString, so it changes twice.
      if (cArray.length < 2) {
         cArray[0] = (char) (cArray[0] ^ 0xa);
      }
      return cArray;
   }

   private static String decodeString(char[] cArray) {
      char[] cArray2 = cArray;
      int n2 = cArray2.length;
      char[] cArray3 = cArray;
      // Keys cycle by index modulo 5; for example, index 4 takes the default key 10, which equals
      // 0xa.
      for (int i = 0; i < n2; ++i) {
         int n3 = i;
         char c = cArray3[n3];
         int n4 = 0;
         switch (i % 5) {
            case 0: {
               n4 = 125;
               break;
            }
            case 1: {
               n4 = 43;
               break;
            }
            case 2: {
               n4 = 34;
               break;
            }
            case 3: {
               n4 = 87;
               break;
            }
            default: {
               n4 = 10;
            }
         }
         cArray3[n3] = (char) (c ^ n4);
      }
      // The array is changed in place and then copied into an interned string.
      return new String(cArray3).intern();
   }
}
