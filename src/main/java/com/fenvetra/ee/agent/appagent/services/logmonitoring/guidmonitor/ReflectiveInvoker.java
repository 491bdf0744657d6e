/*
 * Calls static methods described by a MethodSignature through reflection. The class is resolved
 * with the current thread's context class loader and the Method with Class.getMethod. Both are
 * kept in static weak-reference arrays indexed by the signature's cache index, so that index must
 * be 0 or 1. tryInvoke and tryInvokeWithArg wrap invokeStatic and invokeStaticWithArg, turning
 * each failure into a log entry and a false result.
 */
package com.fenvetra.ee.agent.appagent.services.logmonitoring.guidmonitor;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveInvoker {
  private static final Logger logger;

  /**
   * Message fragments for the log calls and thrown exceptions below, each picked by a fixed index.
   */
  private static final String[] messages = { decodeChars(prepareChars("")), 
    decodeChars(prepareChars("")), 
    decodeChars(prepareChars("")), 
    decodeChars(prepareChars("")), 
    decodeChars(prepareChars("")), 
    decodeChars(prepareChars("")), 
    decodeChars(prepareChars("")), 
    decodeChars(prepareChars("")), 
    decodeChars(prepareChars("")), 
    decodeChars(prepareChars("")) };

  /**
   * Weak references let a cached Class be collected once nothing else holds it. A cleared or empty
   * slot is looked up again on the next call.
   */
  private static WeakReference<Class<?>>[] classCache = new WeakReference[2];

  /**
   * Holds methods found for invokeStaticWithArg, which asks findMethod for this array.
   */
  private static WeakReference<Method>[] methodCache = new WeakReference[2];

  /**
   * Holds methods found for invokeStatic. It is also used for every lookup while
   * AgentState.controlFlag is nonzero.
   */
  private static WeakReference<Method>[] fallbackMethodCache = new WeakReference[2];

  /**
   * Returns true only when the call completes. A missing class is logged at trace, denied access
   * at warn and a missing method at info. Anything else, including an InvocationTargetException
   * wrapping the target's own exception, goes to trace and standard error.
   */
  public static boolean tryInvokeWithArg(MethodSignature pSignature, String pArg1)
  {
    try {
      invokeStaticWithArg(pSignature, pArg1);
      return true;
    } catch (ClassNotFoundException e) { logger.trace(messages[3] + pSignature.getClassName() + messages[4] + Thread.currentThread().getContextClassLoader(), e); } catch (IllegalAccessException e)
    {
      logger.warn(messages[2] + pSignature.getArgMethodName() + messages[7] + Thread.currentThread().getContextClassLoader(), e);
    } catch (NoSuchMethodException e)
    {
      logger.info(messages[1] + pSignature.getClassName() + "" + pSignature.getArgMethodName() + messages[6] + Thread.currentThread().getContextClassLoader(), e);
    }
    catch (Throwable t) {
      logger.trace(messages[5], t);
      t.printStackTrace();
    }
    return false;
  }

  /**
   * Same handling as tryInvokeWithArg, for the call without the extra string.
   */
  public static boolean tryInvoke(MethodSignature pSignature)
  {
    try {
      invokeStatic(pSignature);
      return true;
    } catch (ClassNotFoundException e) { logger.trace(messages[3] + pSignature.getClassName() + messages[4] + Thread.currentThread().getContextClassLoader(), e); } catch (IllegalAccessException e)
    {
      logger.warn(messages[2] + pSignature.getArgMethodName() + messages[7] + Thread.currentThread().getContextClassLoader(), e);
    } catch (NoSuchMethodException e)
    {
      logger.info(messages[1] + pSignature.getClassName() + "" + pSignature.getArgMethodName() + messages[6] + Thread.currentThread().getContextClassLoader(), e);
    }
    catch (Throwable t) {
      logger.trace(messages[5], t);
      t.printStackTrace();
    }
    return false;
  }

  public static void invokeStatic(MethodSignature pSignature) throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, IllegalAccessException {
    Class clazz = loadClass(pSignature.getClassName(), pSignature.getCacheIndex());
    Method method = findMethod(clazz, pSignature.getMethodName(), pSignature.getParameterTypes(), pSignature.getCacheIndex(), false);
    method.invoke(null, pSignature.getArgument());
  }

  public static void invokeStaticWithArg(MethodSignature pSignature, String pArg) throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, IllegalAccessException {
    Class clazz = loadClass(pSignature.getClassName(), pSignature.getCacheIndex());
    Method method = findMethod(clazz, pSignature.getArgMethodName(), pSignature.getArgParameterTypes(), pSignature.getCacheIndex(), true);
    // The argument order must match getArgParameterTypes: the signature's own argument first, then
    // pArg.
    method.invoke(null, new Object[] { pSignature.getArgument(), pArg });
  }

  private static Class<?> loadClass(String pClassName, int pCacheIndex) throws ClassNotFoundException
  {
    // A live cached class is returned without checking pClassName, so each cache index must always
    // be used for the same class.
    if (classCache[pCacheIndex] != null) {
      Class clazz = (Class)classCache[pCacheIndex].get();
      if (clazz != null) {
        return clazz;
      }
    }
    Class clazz = ReflectionUtil.loadClass(pClassName, false, Thread.currentThread().getContextClassLoader());
    if (clazz != null) {
      classCache[pCacheIndex] = new WeakReference(clazz);
      // A fresh load is cached before this test. When the flag is nonzero, the exception is thrown
      // now, but the next call returns the class from the cache.
      if (AgentState.controlFlag == 0) {
        return clazz;
      }
    }
    throw new ClassNotFoundException(messages[0]);
  }

  private static Method findMethod(Class<?> pClass, String pMethodName, Class<?>[] pParameterTypes, int pCacheIndex, boolean pIsPrimaryMethod) throws NoSuchMethodException {
    // Read once so the cache choice and the final return test see the same value.
    int flag = AgentState.controlFlag;
    WeakReference[] cache = pIsPrimaryMethod ? methodCache : fallbackMethodCache;
    if (flag != 0) {
      cache = fallbackMethodCache;
    }
    if (cache[pCacheIndex] != null) {
      Method method = (Method)cache[pCacheIndex].get();
      if (method != null) {
        return method;
      }
    }

    // getMethod finds only public methods, including inherited ones, and throws
    // NoSuchMethodException itself when none matches.
    Method method = pClass.getMethod(pMethodName, pParameterTypes);
    if (method != null) {
      cache[pCacheIndex] = new WeakReference(method);
      if (flag == 0) {
        return method;
      }
    }
    throw new NoSuchMethodException(messages[8] + pMethodName + messages[9] + pClass.getName());
  }

  // First step of reversing the string table obfuscation.
  private static char[] prepareChars(String pValue)
  {
    char[] chars = pValue.toCharArray();
    // Only a one-character value is changed here, its single char XORed with 0x55; longer values
    // pass through unchanged.
    if (chars.length < 2) {
      chars[0] ^= 0x55;
    }
    return chars;
  }

  // XORs each character with a key that repeats every five positions.
  private static String decodeChars(char[] pChars)
  {
    for (int i = 0; i < pChars.length; i++) {
      int key;
      // Indexes 0 to 4 use keys 52, 1, 1, 119 and 85; index 7 gives 7 % 5 = 2, so key 1.
      switch (i % 5) {
        case 0:
          key = 52;
          break;
        case 1:
          key = 1;
          break;
        case 2:
          key = 1;
          break;
        case 3:
          key = 119;
          break;
        default:
          key = 85;
          break;
      }
      pChars[i] = (char) (pChars[i] ^ key);
    }
    return new String(pChars).intern();
  }

  static {
    // Static initializers run in source order, so messages is built before logger is assigned
    // here.
    logger = Logger.getLogger(decodeChars(prepareChars("")));
  }
}
