/*
 * Holds the identity of a Struts-style action call as a transaction message: a target class, an
 * entry-point name (sourceName), a URL pattern (resolvedName) and an attribute map. Three separate
 * paths fill these fields by reflection. resolve uses a helper class loaded from the action's
 * loader together with fields of the action or its context. resolveFromMethod and the
 * three-argument constructor each call a no-argument method for a URL. Methods that are found are
 * cached per class in static maps. Each path has its own static failure flag, and once that flag
 * is set the path falls back to the simple class name.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionMessageBase;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.util.collections.ConcurrentKeyMap;
import org.apache.log4j.Logger;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class StrutsActionCall extends TransactionMessageBase implements TransactionIdentity {
  private static final Logger logger;
  public static final String defaultName;
  public static final String fieldNameKey;
  public static final String classNameKey;
  public static final String methodNameKey;
  public static final String contextFieldKey;
  public static final String contextNameKey;
  public static final String loaderClassKey;
  /**
   * Per-class caches of looked-up Methods, shared by every instance and thread. Only clearCaches
   * empties them.
   */
  private static ConcurrentKeyMap<Class, Method> methodCache;
  private static ConcurrentKeyMap<Class, Method> constructorMethodCache;
  private static ConcurrentKeyMap<Class, Method> rootMethodCache;
  private static ConcurrentKeyMap<Class, Method> nameMethodCache;
  private static ConcurrentKeyMap<Class, Method> attributesMethodCache;
  /**
   * One sticky flag per resolution path. Nothing shown here ever resets a flag, so after one
   * failure that path stays on its fallback for the life of the class.
   */
  private static AtomicBoolean reflectionFailed;
  private static AtomicBoolean legacyFailed;
  private static AtomicBoolean constructorFailed;
  private Class targetClass;
  private String sourceName;
  private String resolvedName;
  /**
   * Starts as an empty map. resolve replaces it with whatever the helper's attributes method
   * returns, through an unchecked cast.
   */
  private Map<String, String[]> attributes = CollectionUtils.newMap();
  private Object context;
  private static final String[] strings;
  static {
    // Other code reads these slots by index, so the order of the assignments below must stay
    // fixed.
    String[] values = new String[23];
    classNameKey = xorDecode(toXorChars(""));
    methodNameKey = xorDecode(toXorChars(""));
    defaultName = xorDecode(toXorChars(""));
    fieldNameKey = xorDecode(toXorChars(""));
    contextFieldKey = xorDecode(toXorChars(""));
    contextNameKey = xorDecode(toXorChars(""));
    loaderClassKey = xorDecode(toXorChars(""));
    values[0] = xorDecode(toXorChars(""));
    values[1] = xorDecode(toXorChars(""));
    values[2] = xorDecode(toXorChars(""));
    values[3] = xorDecode(toXorChars(""));
    values[4] = xorDecode(toXorChars(""));
    values[5] = xorDecode(toXorChars(""));
    values[6] = xorDecode(toXorChars(""));
    values[7] = xorDecode(toXorChars(""));
    values[8] = xorDecode(toXorChars(""));
    values[9] = xorDecode(toXorChars(""));
    values[10] = xorDecode(toXorChars(""));
    values[11] = xorDecode(toXorChars(""));
    values[12] = xorDecode(toXorChars(""));
    values[13] = xorDecode(toXorChars(""));
    values[14] = xorDecode(toXorChars(""));
    values[15] = xorDecode(toXorChars(""));
    values[16] = xorDecode(toXorChars(""));
    values[17] = xorDecode(toXorChars(""));
    values[18] = xorDecode(toXorChars(""));
    values[19] = xorDecode(toXorChars(""));
    values[20] = xorDecode(toXorChars(""));
    values[21] = xorDecode(toXorChars(""));
    values[22] = xorDecode(toXorChars(""));
    strings = values;
    logger = Logger.getLogger(xorDecode(toXorChars("")));
    // Every cache starts with a small initial capacity of 4 entries and grows on demand.
    StrutsActionCall.methodCache = new ConcurrentKeyMap<Class, Method>(4);
    StrutsActionCall.constructorMethodCache = new ConcurrentKeyMap<Class, Method>(4);
    StrutsActionCall.rootMethodCache = new ConcurrentKeyMap<Class, Method>(4);
    StrutsActionCall.nameMethodCache = new ConcurrentKeyMap<Class, Method>(4);
    StrutsActionCall.attributesMethodCache = new ConcurrentKeyMap<Class, Method>(4);
    StrutsActionCall.reflectionFailed = new AtomicBoolean(false);
    StrutsActionCall.legacyFailed = new AtomicBoolean(false);
    StrutsActionCall.constructorFailed = new AtomicBoolean(false);
  }
  public StrutsActionCall() {
    super();
  }
  /**
   * Empties all five method caches but leaves the failure flags untouched, so a path that is
   * already disabled stays disabled.
   */
  public static void clearCaches() {
    StrutsActionCall.constructorMethodCache.clear();
    StrutsActionCall.methodCache.clear();
    StrutsActionCall.rootMethodCache.clear();
    StrutsActionCall.nameMethodCache.clear();
    StrutsActionCall.attributesMethodCache.clear();
  }
  @Override
  public void resetActive() { 
    targetClass = null;
    sourceName = null;
    resolvedName = null;
    attributes = CollectionUtils.newMap();
    context = null;
  }
  public StrutsActionCall resolve(final Class actionClass, final Object action, final Object context) {
    // The enabled state is read once, so the early returns below all see the same snapshot.
    final boolean enabled = AgentState.enabled;
    targetClass = actionClass;
    this.context = context;
    // After any earlier failure in resolve, reflection is skipped: the entry-point name becomes
    // the default and the URL pattern becomes the simple class name.
    if (StrutsActionCall.reflectionFailed.get()) {
      sourceName = StrutsActionCall.defaultName;
      resolvedName = actionClass.getSimpleName();
      return this;
    }
    try {
      // The helper is loaded through the action's own class loader, so the cache keys are
      // per-loader classes. A class with a null loader throws here and ends up in the generic
      // catch.
      final Class subSysElemClass = actionClass.getClassLoader().loadClass(StrutsActionCall.loaderClassKey);
      // This check-then-put may race between threads. Two threads can both look up the method and
      // both store it, and the later put replaces an equal entry.
      Method rootMethod = StrutsActionCall.rootMethodCache.get(subSysElemClass);
      if (rootMethod == null) {
        rootMethod = subSysElemClass.getMethod(StrutsActionCall.strings[9]);
        StrutsActionCall.rootMethodCache.put(subSysElemClass, rootMethod);
      }
      Method nameMethod = StrutsActionCall.nameMethodCache.get(subSysElemClass);
      if (nameMethod == null) {
        nameMethod = subSysElemClass.getMethod(StrutsActionCall.strings[15]);
        StrutsActionCall.nameMethodCache.put(subSysElemClass, nameMethod);
      }
      Method attributesMethod = StrutsActionCall.attributesMethodCache.get(subSysElemClass);
      if (attributesMethod == null) {
        attributesMethod = subSysElemClass.getMethod(StrutsActionCall.strings[12]);
        StrutsActionCall.attributesMethodCache.put(subSysElemClass, attributesMethod);
      }
      // The root accessor is invoked with a null receiver, so it must be static. The name and
      // attributes are then read from the root element it returns.
      final Object rootElemObj = rootMethod.invoke(null);
      final String nameString = (String)nameMethod.invoke(rootElemObj, ReflectionUtil.EMPTY_OBJECT_ARRAY);
      attributes = (Map<String, String[]>)attributesMethod.invoke(rootElemObj, ReflectionUtil.EMPTY_OBJECT_ARRAY);
      resolvedName = nameString;
    }
    catch (NoSuchMethodException ex) {
      // Each failure in this lookup stage falls back to the simple class name and sets the flag.
      // Execution then continues to the source-name stage regardless.
      StrutsActionCall.logger.warn(StrutsActionCall.strings[14] + ex);
      resolvedName = actionClass.getSimpleName();
      StrutsActionCall.reflectionFailed.set(true);
    }
    catch (ClassNotFoundException ex2) {
      StrutsActionCall.logger.warn(StrutsActionCall.strings[8] + ex2);
      resolvedName = actionClass.getSimpleName();
      StrutsActionCall.reflectionFailed.set(true);
    }
    catch (Exception ex3) {
      StrutsActionCall.logger.warn(StrutsActionCall.strings[10], ex3);
      resolvedName = actionClass.getSimpleName();
      StrutsActionCall.reflectionFailed.set(true);
    }
    // With no action, the default name is set first. When the agent is disabled the call returns
    // here; otherwise control falls through to the field lookups below.
    if (action == null) {
      sourceName = StrutsActionCall.defaultName;
      if (!enabled) {
        return this;
      }
    }
    try {
      // Prefers a name field on the action. If that field is null, it looks for a nested object on
      // the context and reads that object's name field.
      sourceName = (String)ReflectionUtil.getFieldValue(action, StrutsActionCall.fieldNameKey);
      if (sourceName == null) {
        final Object object = ReflectionUtil.getFieldValue(context, StrutsActionCall.contextFieldKey);
        if (object != null) {
          sourceName = (String)ReflectionUtil.getFieldValue(object, StrutsActionCall.contextNameKey);
          if (!enabled) {
            return this;
          }
        }
        sourceName = StrutsActionCall.defaultName;
      }
    }
    catch (ReflectionException ex4) {
      // Suppressed reflection exceptions are not logged, but they still set the flag and disable
      // this path.
      if (!ex4.isSuppressed()) {
        StrutsActionCall.logger.warn(StrutsActionCall.strings[11] + ex4);
      }
      sourceName = StrutsActionCall.defaultName;
      StrutsActionCall.reflectionFailed.set(true);
    }
    catch (Exception ex3) {
      StrutsActionCall.logger.warn(StrutsActionCall.strings[13], ex3);
      sourceName = StrutsActionCall.defaultName;
      StrutsActionCall.reflectionFailed.set(true);
    }
    return this;
  }
  public StrutsActionCall resolveFromMethod(final Class targetClass, final Object obj) {
    // Debug state is read once so that every logging guard in this call agrees.
    final boolean debug = StrutsActionCall.logger.isDebugEnabled();
    this.targetClass = targetClass;
    if (StrutsActionCall.legacyFailed.get()) {
      sourceName = StrutsActionCall.defaultName;
      resolvedName = targetClass.getSimpleName();
      return this;
    }
    try {
      if (debug) {
        StrutsActionCall.logger.debug(StrutsActionCall.strings[2] + targetClass);
        StrutsActionCall.logger.debug(StrutsActionCall.strings[5] + obj);
      }
      // The cache is keyed by the runtime class of obj, not by targetClass. A null obj throws
      // NullPointerException, which the generic catch handles by setting legacyFailed.
      Method method = StrutsActionCall.methodCache.get(obj.getClass());
      if (method == null) {
        method = obj.getClass().getMethod(StrutsActionCall.methodNameKey, ReflectionUtil.EMPTY_CLASS_ARRAY);
        // setAccessible lets invoke succeed even when the public method is declared in a class
        // that is not public.
        method.setAccessible(true);
        StrutsActionCall.methodCache.put(obj.getClass(), method);
      }
      final String url = (String)method.invoke(obj, ReflectionUtil.EMPTY_OBJECT_ARRAY);
      if (debug) {
        StrutsActionCall.logger.debug(StrutsActionCall.strings[7] + url);
        StrutsActionCall.logger.debug(StrutsActionCall.strings[3] + targetClass.getSimpleName());
      }
      // A null or empty URL makes this check throw, which falls to the generic catch and disables
      // the path. Example: "/orders/list" first becomes "orders/list".
      if (url.charAt(0) == '/') {
        resolvedName = url.substring(1);
        if (debug) {
          StrutsActionCall.logger.debug(StrutsActionCall.strings[4] + resolvedName);
          if (AgentState.enabled) {
            resolvedName = url;
          }
        }
      }
      else {
        resolvedName = url;
      }
    }
    catch (NoSuchMethodException ex) {
      StrutsActionCall.logger.warn(StrutsActionCall.strings[0] + ex);
      resolvedName = targetClass.getSimpleName();
      if (StrutsActionCall.logger.isDebugEnabled()) StrutsActionCall.logger.debug(StrutsActionCall.strings[1] + resolvedName);
      StrutsActionCall.legacyFailed.set(true);
    }
    catch (Exception ex2) {
      StrutsActionCall.logger.warn(StrutsActionCall.strings[6], ex2);
      resolvedName = targetClass.getSimpleName();
      if (StrutsActionCall.logger.isDebugEnabled()) StrutsActionCall.logger.debug(StrutsActionCall.strings[1] + resolvedName);
      StrutsActionCall.legacyFailed.set(true);
    }
    // Every branch leaves the entry-point name set to the default on this path.
    sourceName = StrutsActionCall.defaultName;
    return this;
  }
  /**
   * Performs the same URL lookup as resolveFromMethod but uses its own cache and its own flag, so
   * a failure here does not disable the other path.
   */
  public StrutsActionCall(final Class targetClass, final Object obj, final boolean b) {
    super();
    this.targetClass = targetClass;
    if (StrutsActionCall.constructorFailed.get()) {
      sourceName = StrutsActionCall.defaultName;
      resolvedName = targetClass.getSimpleName();
      return;
    }
    try {
      Method method = StrutsActionCall.constructorMethodCache.get(obj.getClass());
      if (method == null) {
        method = obj.getClass().getMethod(StrutsActionCall.methodNameKey, ReflectionUtil.EMPTY_CLASS_ARRAY);
        method.setAccessible(true);
        StrutsActionCall.constructorMethodCache.put(obj.getClass(), method);
      }
      final String url = (String)method.invoke(obj, ReflectionUtil.EMPTY_OBJECT_ARRAY);
      if (StrutsActionCall.logger.isDebugEnabled()) {
        StrutsActionCall.logger.debug(StrutsActionCall.strings[21] + url);
      }
      // The leading slash is stripped, then restored whenever the agent is enabled. "/a/b" stays
      // "/a/b" when the agent is enabled and becomes "a/b" otherwise.
      if (url.charAt(0) == '/') {
        resolvedName = url.substring(1);
        if (AgentState.enabled) {
          resolvedName = url;
        }
      }
      else {
        resolvedName = url;
      }
    }
    catch (NoSuchMethodException ex) {
      StrutsActionCall.constructorFailed.set(true);
      StrutsActionCall.logger.warn(StrutsActionCall.strings[22] + ex);
      resolvedName = targetClass.getSimpleName();
    }
    catch (Exception ex2) {
      StrutsActionCall.constructorFailed.set(true);
      StrutsActionCall.logger.warn(StrutsActionCall.strings[20], ex2);
      resolvedName = targetClass.getSimpleName();
    }
    sourceName = StrutsActionCall.defaultName;
  }
  public String getDisplayName() {
    // Uses the fully qualified class name, while getKey uses the simple name. Both require
    // targetClass to be set, which it is not right after resetActive.
    return targetClass.getName();
  }
  public String getKey() {
    return targetClass.getSimpleName();
  }
  public String getEntryPointName() {
    // Never returns null, because it falls back to the default name.
    if (sourceName == null) {
      return StrutsActionCall.defaultName;
    }
    return sourceName;
  }
  public String getUrlPattern() {
    return resolvedName;
  }
  public Map<String, String[]> getAttributes() {
    return attributes;
  }
  @Override
  public String toString() {
    // Builds a bracketed summary from the stored prefixes, the key, the entry-point name and the
    // URL pattern, with the last two quoted.
    final StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(StrutsActionCall.strings[18]);
    stringBuilder.append(StrutsActionCall.strings[19] + this.getKey());
    stringBuilder.append(StrutsActionCall.strings[16] + this.getEntryPointName() + '\'');
    stringBuilder.append(StrutsActionCall.strings[17] + this.getUrlPattern() + '\'');
    stringBuilder.append(']');
    return stringBuilder.toString();
  }
  private static char[] toXorChars(String raw) { 
    // Inputs of two or more characters are left unchanged. Shorter ones have their first char
    // XORed with a fixed value before decoding.
    char[] cs = raw.toCharArray();
    if(cs.length < 2) cs[0] = (char)(cs[0] ^ 101);
  return cs;
  }
  // Reverses the XOR obfuscation applied to string constants.
  private static String xorDecode(char cs[]) { 
    // XORs each char in place with a key that cycles every five positions, then interns the
    // result.
    for(int i = 0, len = cs.length; i < len; i++) { 
      cs[i] = (char)(cs[i] ^ ((i % 5 == 0) ? 2 : (i % 5 == 1) ? 25 : (i % 5 == 2) ? 9 : (i % 5 == 3) ? 51 : 101));
    }
    return new String(cs).intern();
  }
}
