/*
 * Exit-call interceptor that, while a transaction context is current, hands begin and end events
 * to AbstractExitCallInterceptor and, in captureSnapshot, attaches the transaction's resolved
 * exit-call name to the invoked object through reflection. captureSnapshot loads classes from the
 * invoked object's class loader and calls a static factory on one of them. It initializes the new
 * instance, sets on it an object built from the exit-call name, reads back a context object and
 * passes that to a setter on the invoked object. Loaded classes are cached per thread and per
 * class loader behind weak references, and per-thread argument and type arrays are reused for the
 * reflective calls.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.CallContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext3;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall.ExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.ExitCallInfo2;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import org.apache.log4j.Logger;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class Akka210RemoteProtocolInterceptor extends AbstractExitCallInterceptor {
    /**
     * Each name here goes through encodeChars and then decodeString when the class initializes;
     * the class and method names used reflectively in captureSnapshot come from these fields.
     */
    private static final String interceptorName = decodeString(encodeChars(""));
    private static Logger log = Logger.getLogger(decodeString(encodeChars("")));
    private static final String wrapperClassName = decodeString(encodeChars(""));
    private static final String contextClassName = decodeString(encodeChars(""));
    private static final String factoryMethodName = decodeString(encodeChars(""));
    private static final String initMethodName = decodeString(encodeChars(""));
    private static final String interceptorDescription = decodeString(encodeChars(""));
    private static final String resultClassName = decodeString(encodeChars(""));
    private static final String callbackMethodName = decodeString(encodeChars(""));
    private static final String setterMethodName = decodeString(encodeChars(""));
    private static final String getterMethodName = decodeString(encodeChars(""));
    private static final String callbackSetterName = decodeString(encodeChars(""));
    private static final String bridgeFactoryName = decodeString(encodeChars(""));
    private static final String bridgeInitName = decodeString(encodeChars(""));
    private static final String bridgeSetterName = decodeString(encodeChars(""));
    private static final String bridgeUnusedName = decodeString(encodeChars(""));
    /**
     * Shared empty arrays passed to the reflective calls that take no arguments.
     */
    private static final Class<?>[] emptyClassArray = new Class[0];
    private static final Object[] emptyObjectArray = new Object[0];
    private static final Class<?>[] stringParamTypes = {String.class};
    /**
     * Fixed single argument for the method named by initMethodName, called with stringParamTypes
     * as its signature.
     */
    private static final Object[] stringArgs = {decodeString(encodeChars(""))};
    /**
     * Per-thread arrays reused for several reflective calls in captureSnapshot; only slot 0 is
     * written, and it is overwritten before each call, so a caller must set it every time and
     * never rely on its earlier contents.
     */
    private static final ThreadLocal<Object[]> reusableArgsHolder = new ObjectArrayThreadLocal();
    private static final ThreadLocal<Class<?>[]> reusableTypesHolder = new ClassArrayThreadLocal();
    /**
     * Per-thread map from class loader to a name-keyed cache of weakly held classes; getClassCache
     * relies on get() returning a map, and each thread fills its own cache.
     */
    private static final ThreadLocal<Map<ClassLoader, Map<String, WeakReference<Class<?>>>>> classLoaderCache = new ClassCacheLocal();
    /**
     * Assigned in the static block at the end of the class; indices 0 to 10 are used by the log
     * calls in this class.
     */
    private static final String[] messages;
    /**
     * Ordinal of this interceptor's entry in the registry enum, returned by getInterceptorId.
     */
    private static final int interceptorId = FastInterceptorClassRegistry.Id.Akka210RemoteProtocolTransactionDecorator.ordinal();

    @Override
    public Object onMethodBeginTracked(Object target, String className, String methodName, Object[] args, int methodIndex) {
        // Only a call made inside a current transaction context reaches the base-class begin
        // handling; the returned value comes back as contextObj in onMethodEndTracked.
        if (TransactionMonitorService4.getTransactionMonitor().getCurrentContext() != null) {
            return super.onMethodBeginTracked(target, className, methodName, args, methodIndex);
        }
        // Marker telling onMethodEndTracked that nothing was tracked.
        return SprayExitPointInterceptor.NOT_TRACKED;
    }

    @Override
    public void onMethodEndTracked(Object contextObj, Object result, String className, String methodName, Object[] args, Throwable throwable, Object target, int methodIndex) {
        // The NOT_TRACKED marker from onMethodBeginTracked skips base-class end handling and only
        // logs messages[1].
        if (contextObj != SprayExitPointInterceptor.NOT_TRACKED) {
            log.debug(messages[0]);
            super.onMethodEndTracked(contextObj, result, className, methodName, args, throwable, target, methodIndex);
            // With controlFlag 0 the method returns right after base handling; with any other
            // value it falls through and also logs messages[1].
            if (AgentState.controlFlag == 0) return;
        }
        log.debug(messages[1]);
    }

    @Override
    public int getInterceptorId() {
        return interceptorId;
    }

    @Override
    public String getName() {
        return interceptorName;
    }

    @Override
    public String getDescription() {
        return interceptorDescription;
    }

    @Override
    public boolean shouldPassReturnValueToOnMethodEnd() {
        return true;
    }

    @Override
    protected boolean isAsyncCall(TransactionNode exitCall) {
        return false;
    }

    @Override
    protected void addSnapshotDetails(TransactionNode exitCall, Object invokedObject, String className, String methodName, Object[] args, Throwable throwable, Object returnValue, SnapshotExitCall dtoExitCall) {
    }

    @Override
    protected TransactionNode createExitCall(TransactionContext txContext, AbstractExitCallInterceptor interceptor, Object instance, String className, String methodName, Object[] args, int methodIndex) {
        return null;
    }

    @Override
    protected ExitCallInterceptor createExitCallHandler(Object obj, String className, String methodName, Object[] args, Throwable throwable, Object returnValue, CallContext callContext, TransactionNode exitCall) {
        return null;
    }

    protected ExitCallInfo2 onBeforeCall(Object invokedObject, String className, String methodName, Object[] args) {
        return null;
    }

    @Override
    protected boolean isEnabled() {
        return false;
    }

    @Override
    protected boolean shouldCaptureCallBegin(int invocationCount) {
        return true;
    }

    @Override
    protected boolean shouldCaptureCallEnd(int invocationCount) {
        return false;
    }

    protected boolean shouldRecordArgs() {
        return true;
    }

    @Override
    protected boolean isEnabledForCall() {
        return false;
    }

    @Override
    protected void captureSnapshot(Object invokedObject,
                                   String className,
                                   String methodName,
                                   Object[] args,
                                   Throwable throwable,
                                   Object returnValue,
                                   TransactionContext3 transactionContext3,
                                   int invocationCount) {

        Object wrapperInstance;
        // With no resolved name there is nothing to attach, so the method returns before any class
        // is loaded.
        String exitCallName = TransactionMonitorService4.getTransactionMonitor().getExitCallNameResolver().resolveName(transactionContext3);

        if (exitCallName == null) {
            return;
        }

        // invokedObject must be non-null; its class loader selects both the cache and the loader
        // used to resolve the reflective classes, so the same class name under different loaders
        // is cached separately.
        Map<String, WeakReference<Class<?>>> classCache = getClassCache(invokedObject.getClass().getClassLoader());
        ClassLoader invokedObjectClassLoader = invokedObject.getClass().getClassLoader();

        if (log.isDebugEnabled()) {
            log.debug(messages[3] + invokedObjectClassLoader);
        }

        // Both classes must resolve before any reflective call; a failed load returns null,
        // already logged by loadCachedClass, and leads to the messages[5] debug line.
        Class wrapperClass = loadCachedClass(classCache, wrapperClassName, invokedObjectClassLoader);
        Class contextClass = loadCachedClass(classCache, contextClassName, invokedObjectClassLoader);

        if (wrapperClass != null && contextClass != null) {
            try {
                // Static no-argument factory; a null instance also ends at the messages[5] line.
                wrapperInstance = ReflectionUtil.invokeStatic(wrapperClass, wrapperClass, factoryMethodName, emptyClassArray, emptyObjectArray);

                if (wrapperInstance != null) {
                    ReflectionUtil.invokeMethod(wrapperInstance, initMethodName, stringParamTypes, stringArgs);
                    Class resultClass = loadCachedClass(classCache, resultClassName, invokedObjectClassLoader);
                    // Slot 0 first carries the exit-call name into the static method named by
                    // callbackMethodName; it is then replaced by the returned object, and the type
                    // slot by resultClass, for the setter call below, so reordering these steps
                    // would pass the name to the setter.
                    Object[] methodArgs = reusableArgsHolder.get();
                    methodArgs[0] = exitCallName;
                    Object callbackInstance = ReflectionUtil.invokeStatic(resultClass, resultClass, callbackMethodName, stringParamTypes, methodArgs);
                    Class<?>[] methodSignature = reusableTypesHolder.get();
                    methodSignature[0] = resultClass;
                    methodArgs[0] = callbackInstance;

                    ReflectionUtil.invokeMethod(wrapperInstance, setterMethodName, methodSignature, methodArgs);
                    Object contextInstance = ReflectionUtil.invokeMethod(wrapperInstance, getterMethodName, emptyClassArray, emptyObjectArray);

                    if (contextInstance != null) {
                        Object targetInstance = invokedObject;
                        // The setter on the invoked object is looked up with the runtime class of
                        // contextInstance as its parameter type.
                        methodSignature[0] = contextInstance.getClass();
                        // Same per-thread array as methodArgs, because ThreadLocal.get returns the
                        // value already held for this thread, so slot 0 is simply overwritten.
                        Object[] contextMethodArgs = reusableArgsHolder.get();
                        contextMethodArgs[0] = contextInstance;

                        ReflectionUtil.invokeMethod(targetInstance, callbackSetterName, methodSignature, contextMethodArgs);

                        if (log.isDebugEnabled()) {
                            log.debug(messages[4] + exitCallName +
                                    messages[6] + TransactionMonitorService4.getTransactionMonitor().getCurrentTransaction());
                        }

                        // Only this path counts as success; every other path ends at the
                        // messages[5] debug line.
                        return;
                    }
                }
            } catch (ReflectionException e) {
                // Suppressed reflection failures are dropped without logging; others get an error
                // line plus the stack trace at debug level.
                if (!e.isSuppressed()) {
                    log.error(messages[7] + e);
                    log.debug(messages[2], e);
                }
            } catch (Exception e) {
                log.error(messages[7] + e);
                log.debug(messages[2], e);
            }
        }

        log.debug(messages[5]);
    }

    /**
     * Returns the cached class while its weak reference is live, otherwise loads and initializes
     * it with Class.forName through the given loader and caches it under its getName() value; on
     * failure it logs and returns null with nothing cached, so the next call tries again.
     */
    private Class<?> loadCachedClass(Map<String, WeakReference<Class<?>>> classCache, String className, ClassLoader classLoader) {
        Class resultClass = null;
        WeakReference<Class<?>> reference = classCache.get(className);

        if (reference != null) {
            resultClass = reference.get();
        }

        if (resultClass == null) {
            try {
                resultClass = Class.forName(className, true, classLoader);
                classCache.put(resultClass.getName(), new WeakReference<>(resultClass));
            } catch (Exception e) {
                log.error(messages[9] + className + messages[10] + e);
                log.debug(messages[8], e);
            }
        }

        return resultClass;
    }

    private Map<String, WeakReference<Class<?>>> getClassCache(ClassLoader classLoader) {
        // The per-thread map is keyed by class loader; a loader seen for the first time on this
        // thread gets a new WeakHashMap of its own.
        Map<ClassLoader, Map<String, WeakReference<Class<?>>>> classLoaderMap = classLoaderCache.get();
        Map<String, WeakReference<Class<?>>> cache = classLoaderMap.get(classLoader);

        if (cache == null) {
            cache = new WeakHashMap<>();
            classLoaderMap.put(classLoader, cache);
        }

        return cache;
    }

    @Override
    protected TransactionExitPointType getExitPointType() {
        return TransactionExitPointType.CUSTOM;
    }

    // First step of string decoding: flips the only character of one-character strings.
    private static char[] encodeChars(String s) {
        char[] array = s.toCharArray();
        if (array.length < 2) array[0] ^= 'W';
        return array;
    }

    // Second step of string decoding: XOR with a repeating five-value key.
    private static String decodeString(char[] encArray) {
        int len;
        char[] tempArray = encArray;
        for (int i = 0; (len = tempArray.length) > i; i++) {
            char key;
            switch (i % 5) {
                case 0: key = '!'; break;
                case 1: key = 'E'; break;
                case 2: key = 's'; break;
                case 3: key = 'i'; break;
                default: key = 'W';
            }
            tempArray[i] = (char)(tempArray[i] ^ key);
        }
        // Interning makes every decoded value with equal text the same String instance.
        return new String(tempArray).intern();
    }

    static {
        messages = new String[]{
                decodeString(encodeChars("")),
                decodeString(encodeChars("")),
                decodeString(encodeChars("")),
                decodeString(encodeChars("")),
                decodeString(encodeChars("")),
                decodeString(encodeChars("")),
                decodeString(encodeChars("")),
                decodeString(encodeChars("")),
                decodeString(encodeChars("")),
                decodeString(encodeChars("")),
                decodeString(encodeChars(""))
        };
    }
}
