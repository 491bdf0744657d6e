/*
 * Runs when a MongoDB options builder method begins and registers a listener object on that
 * builder by reflection. The listener class is looked up by name through the builder's own class
 * loader. If that fails, it comes from ClassLoaderProvider. The class is instantiated, the
 * parameter type is loaded by name through the same loader, and a named builder method is invoked
 * with the new instance. Every failure is logged and nothing is rethrown. The end hook does
 * nothing.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.mongodb;

import com.fenvetra.ee.agent.appagent.kernel.spi.DoNotObfuscate;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

public class MongoDBOptionsBuilderInterceptor
  extends BaseInterceptor
  implements DoNotObfuscate
{
  private static final String name = decodeString(toXorChars(""));
  private static final String description = decodeString(toXorChars(""));
  private static final Logger logger = Logger.getLogger(
    decodeString(toXorChars("")));
  private static final int interceptorId = FastInterceptorClassRegistry.Id.MongoDBOptionsBuilderInterceptor.ordinal();
  private final ClassLoaderProvider classLoaderProvider = new ClassLoaderProvider();

  public Object onMethodBeginTracked(Object invokedObject, String className, String methodName, Object[] params, int flag)
  {
    // Lookups resolve against the loader that loaded the builder's class.
    ClassLoader classLoader = invokedObject.getClass().getClassLoader();

    boolean foundClass = true;
    Class classListenerBuilder = null;
    try {
      // Passing false loads the class without running its static initializers.
      classListenerBuilder = Class.forName(
        encodedStrings[1],
        false,
        classLoader);
    }
    catch (ClassNotFoundException classNotFoundException) {
      // foundClass records the miss so the provider fallback runs inside the try block below.
      foundClass = false;
    }
    try
    {
      if (!foundClass)
      {
        // Not visible through the builder's class loader; obtain it from the provider
        classListenerBuilder = this.classLoaderProvider.loadClass(classLoader);
      }
      // This needs an accessible no-argument constructor. Any failure here falls to the Throwable
      // handler.
      Object builder = classListenerBuilder.newInstance();

      Class clazzCommandListener = Class.forName(
        encodedStrings[0],
        false,
        classLoader);
      // The registration method is matched by name and by exactly this one parameter type.
      Class[] parameterTypes = { clazzCommandListener };
      Object[] arguments = { builder };
      ReflectionUtil.invokeMethod(
        invokedObject,
        encodedStrings[3],
        parameterTypes,
        arguments);
    }
    catch (ReflectionException reflectionException) {
      // A suppressed reflection failure is dropped without logging.
      if (!reflectionException.isSuppressed()) {
        logger.error(encodedStrings[2], reflectionException);
      }
    }
    catch (Throwable throwable)
    {
      // Everything else, including a failed parameter-type lookup, is logged with the same
      // message.
      logger.error(encodedStrings[2], throwable);
    }

    // The begin hook keeps no state.
    return null;
  }

  public void onMethodEndTracked(Object state, Object invokedObject, String className, String methodName, Object[] params, Throwable throwable, Object result, int flag) {}

  public int getInterceptorId()
  {
    return interceptorId;
  }

  public String getName() {
    return name;
  }

  public String getDescription() {
    return description;
  }

  private static String[] encodedStrings;

  /**
   * One-character strings are XORed with '>'. Longer strings pass through unchanged.
   */
  private static char[] toXorChars(String string)
  {
    char[] chars = string.toCharArray();
    if (chars.length >= 2) {
      return chars;
    }

    chars[0] = ((char)(chars[0] ^ '>'));
    return chars;
  }

  // Reverses the XOR obfuscation of the string constants
  private static String decodeString(char[] chars) {
    // XORs each character in place with the key chosen by i % 5, then interns the result.
    for (int i = 0; i < chars.length; i++) {
      chars[i] = ((char)(chars[i] ^ (
        i % 5 == 0 ? '\006' : i % 5 == 1 ? '1' : i % 5 == 2 ? '\032' : i % 5 == 3 ? 'H' : '>'
        )));
    }
    return new String(chars).intern();
  }

  static {
    // Four entries, filled in order and published together.
    String[] arrayOfString = new String[4];
    arrayOfString[0] = 
      decodeString(toXorChars(""));arrayOfString[1] = 
      decodeString(toXorChars(""));arrayOfString[2] = 
      decodeString(toXorChars(""));arrayOfString[3] = 
      decodeString(toXorChars(""));encodedStrings = arrayOfString;
  }
}
