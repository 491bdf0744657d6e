/*
 * Injects the current outgoing correlation header into an Akka remote message. The begin callback
 * turns the header into bytes and loads three Akka classes through the intercepted object's class
 * loader. It then uses reflection to build a protocol message from those bytes and the transport's
 * system, and invokes a method on the intercepted object with that message. Loaded classes are
 * cached per thread and per class loader behind weak references, and reusable argument arrays come
 * from thread locals. Begin always returns null, and the end callback does nothing.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class AkkaProtocolDecorator extends BaseInterceptor {

    private static final String name;
    private static final String description;
    private static final int interceptorId;
    private static Logger logger;
    private static final String typeEncoderName;
    private static final String remoteTransportName;
    private static final String protoFormatName;
    /**
     * These per-thread argument arrays are reused by every reflective call on the thread, so no
     * arrays are allocated per call; the finally block clears their slots so they hold no message
     * objects between calls.
     */
    private static final ThreadLocal<Object[]> argValues;
    private static final ThreadLocal<Class<?>[]> argTypes;
    private static final ThreadLocal<Object[]> protoFormatArgValues;
    private static final ThreadLocal<Class<?>[]> protoFormatArgTypes;
    /**
     * For each thread, maps a class loader to its own name-to-class cache.
     */
    private final static ThreadLocal<Map<ClassLoader,Map<String, WeakReference<Class<?>>>>> classLoaderCaches;

    private static final String[] strings;

    public Object onMethodBeginTracked(Object thisObj, String methodName, String methodDesc, Object[] params, int vmIndex) {
        logger.debug(strings[13]);
        String msg = AkkaCorrelationState.getOutgoingHeader();
        // Without an outgoing header there is nothing to attach, so the method stops before doing
        // any reflection.
        if (msg == null) {
            logger.debug(strings[8]);
            return null;
        }
        Class<?>[] argType = argTypes.get();
        Object[] arg = argValues.get();
        Class<?>[] argType1 = protoFormatArgTypes.get();
        Object[] arg1 = protoFormatArgValues.get();
        byte[] txBytes;
        try {
            // The charset name is one of the decoded strings, and an encoding failure is logged
            // and ends the call.
            txBytes = msg.getBytes(strings[4]);
        } catch (Exception e) {
            logger.error(strings[10]);
            return null;
        }
        // Classes are resolved through the intercepted object's own class loader, so each
        // application loader gets its own cache and its own copies of the classes.
        Map<String, WeakReference<Class<?>>> classCache = getClassCache(thisObj.getClass().getClassLoader());
        ClassLoader classLoader = thisObj.getClass().getClassLoader();
        if (logger.isDebugEnabled()) logger.debug(strings[11] + classLoader);
        Class<?> typeEncoderClass = loadCachedClass(classCache, typeEncoderName, classLoader);
        Class<?> remoteTransportClass = loadCachedClass(classCache, remoteTransportName, classLoader);
        Class<?> protoFormatClass = loadCachedClass(classCache, protoFormatName, classLoader);

        // If any of the three classes failed to load, which loadCachedClass has already logged,
        // the method returns without doing anything else.
        if (typeEncoderClass == null || remoteTransportClass == null || protoFormatClass == null) return null;

        try {
            argType[0] = byte[].class;
            arg[0] = txBytes;
            // The same one-slot arrays are refilled before each call: first with the header bytes
            // for the static encoder method, then with the encoder result for the transport call.
            Object akkaSelection = ReflectionUtil.invokeStatic(typeEncoderClass, typeEncoderClass, strings[12], argType, arg);
            if (akkaSelection == null) return null;

            // A null result at any step ends the work quietly, with nothing logged.
            Object remTrans = ReflectionUtil.invokeStatic(remoteTransportClass, remoteTransportClass, strings[9], ReflectionUtil.EMPTY_CLASS_ARRAY, ReflectionUtil.EMPTY_OBJECT_ARRAY);
            if (remTrans == null) return null;

            argType[0] = typeEncoderClass;
            arg[0] = akkaSelection;
            ReflectionUtil.invokeMethod(remTrans, strings[7], argType, arg);

            Object system = ReflectionUtil.invokeMethod(remTrans, strings[6]);
            if (system == null) return null;

            Object protoFormatObject = ReflectionUtil.invokeStatic(protoFormatClass, protoFormatClass, strings[9], ReflectionUtil.EMPTY_CLASS_ARRAY, ReflectionUtil.EMPTY_OBJECT_ARRAY);
            if (protoFormatObject == null) return null;
            // Only slot 1 of the pair arrays is filled here; slot 0 is neither set nor cleared in
            // this method.
            argType1[1] = system.getClass();
            arg1[1] = system;
            ReflectionUtil.invokeMethod(protoFormatObject, strings[14], argType1, arg1);

            Object protoFormatMessage = ReflectionUtil.invokeMethod(protoFormatObject, strings[6]);

            argType[0] = protoFormatMessage.getClass();
            arg[0] = protoFormatMessage;
            // The finished protocol message is passed as the single argument to a method on the
            // intercepted object itself.
            ReflectionUtil.invokeMethod(thisObj, strings[16], argType, arg);

            logger.debug( strings[5] + msg);

        } catch (ReflectionException r) {
            // Suppressed reflection errors are not logged at all; every other failure logs a short
            // error and the full stack trace at debug level.
            if (!r.isSuppressed()) {
                logger.error(strings[15] + r);
                logger.debug(strings[3], r);
            }
        } catch (Exception e) {
            logger.error(strings[15] + e);
            logger.debug(strings[3], e);
        } finally {
            // Clearing exactly the slots written above stops the thread-local arrays from keeping
            // the bytes, the encoder result or the system reachable after the call.
            argType[0] = null;
            arg[0] = null;
            argType1[1] = null;
            arg1[1] = null;
        }
        return null;
    }

    public void onMethodEndTracked(Object obj, Object obj1, String s, String s1,
     Object aobj[], Throwable throwable, Object obj2, int storage)
    {

    }

    /**
     * Returns the id number of this interceptor. This number should uniquely
     * identifier this interceptor among the other interceptors used.
     */
    public int getInterceptorId() {
        return interceptorId;
    }

    /**
     * Returns the name of this interceptor.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the default description of this interceptor.
     */
    public String getDescription() {
        return description;
    }

    @Override
    public boolean shouldPassReturnValueToOnMethodEnd() {
        return true;
    }

    /**
     * Returns the cached class if its weak reference is still set. Otherwise it loads and
     * initializes the class with Class.forName through the given loader and caches it. A failure
     * is logged and yields null with nothing stored, so a missing class is looked up again on
     * every call.
     */
    private Class<?> loadCachedClass(Map<String, WeakReference<Class<?>>> classCache, String className, ClassLoader classLoader) {
        Class<?> cls = null;
        WeakReference<Class<?>> clazzRef = classCache.get(className);
        if (clazzRef != null) {
            cls = clazzRef.get();
        }
        if (cls == null) {
            try {
                cls = Class.forName(className, true, classLoader);
                classCache.put(cls.getName(), new WeakReference<>(cls));
            } catch (Exception e) {
                logger.error(strings[2] + className + strings[0] + e);
                logger.debug(strings[1], e);
            }
        }
        return cls;
    }

    /**
     * Creates the per-loader cache lazily the first time a thread sees that loader; threads never
     * share these caches.
     */
    private Map<String, WeakReference<Class<?>>> getClassCache(ClassLoader classLoader) {
        Map<ClassLoader,Map<String, WeakReference<Class<?>>>> classLoaderCache = classLoaderCaches.get();
        Map<String, WeakReference<Class<?>>> classCache = classLoaderCache.get(classLoader);
        if (classCache == null) {
            classCache = new WeakHashMap<>();
            classLoaderCache.put(classLoader, classCache);
        }
        return classCache;
    }

    /**
     * Single-character inputs get an extra XOR with 'v' before decodeString runs.
     */
    private static char[] toXorChars(String value) {
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 'v';
        }
        return chars;
    }

    /**
     * Uses its own five-character key by index modulo 5; index 4 uses 'v', and index 5 wraps back
     * to '|'.
     */
    private static String decodeString(char[] desEncryptedStrAsChars) {
        int i = 0;
        for (int len = desEncryptedStrAsChars.length; i < len; i++) {
            desEncryptedStrAsChars[i] ^= (i % 5 == 0 ? '|' :
                            (i % 5 == 1 ? 'z' :
                            (i % 5 == 2 ? 'B' :
                            (i % 5 == 3 ? '\"' : 'v'))));
        }
        return new String(desEncryptedStrAsChars).intern();
    }

    static {
        // Decodes all class names and messages at load time; the id comes from the
        // Akka220RemoteProtocolTransactionDecorator registry entry.
        String[] strings1 = new String[17];
        remoteTransportName = decodeString(toXorChars(""));
        typeEncoderName = decodeString(toXorChars(""));
        description = decodeString(toXorChars(""));
        name = decodeString(toXorChars(""));
        protoFormatName = decodeString(toXorChars(""));
        strings1[0] = decodeString(toXorChars(""));
        strings1[1] = decodeString(toXorChars(""));
        strings1[2] = decodeString(toXorChars(""));
        strings1[3] = decodeString(toXorChars(""));
        strings1[4] = decodeString(toXorChars(""));
        strings1[5] = decodeString(toXorChars(""));
        strings1[6] = decodeString(toXorChars(""));
        strings1[7] = decodeString(toXorChars(""));
        strings1[8] = decodeString(toXorChars(""));
        strings1[9] = decodeString(toXorChars(""));
        strings1[10] = decodeString(toXorChars(""));
        strings1[11] = decodeString(toXorChars(""));
        strings1[12] = decodeString(toXorChars(""));
        strings1[13] = decodeString(toXorChars(""));
        strings1[14] = decodeString(toXorChars(""));
        strings1[15] = decodeString(toXorChars(""));
        strings1[16] = decodeString(toXorChars(""));
        strings = strings1;
        interceptorId = FastInterceptorClassRegistry.Id.Akka220RemoteProtocolTransactionDecorator.ordinal();
        logger = Logger.getLogger(decodeString(toXorChars("")));

        // Each thread local supplies its own initial array or map, so the begin callback can call
        // get() without null checks.
        argValues = new ObjectArrayThreadLocal();
        argTypes = new ClassArrayThreadLocal();
        protoFormatArgValues = new PairThreadLocal();
        protoFormatArgTypes = new IntParamTypes();
        classLoaderCaches = new ClassCacheLocal();
    }


}
