/*
 * Specializes the JAX-RS endpoint descriptor for resource invocations. The service name is read
 * from a field of args[1] instead of a method result. The extra arguments come from a call that
 * passes args[1], typed as a class loaded by name in the target's class loader. The loaded class
 * is cached per class loader, so later requests through the same loader skip the load. Name
 * lookups here index this class's own six-entry strings table, which hides the parent's table of
 * the same name.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.webservices.jaxrs;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.util.collections.ConcurrentReferenceHashMap;
import com.fenvetra.ee.util.collections.ConcurrentKeyMap;

public class JaxrsResourceDescriptor
        extends JaxrsEndpointDescriptor {
    // Stored for class loaders in which the resource class could not be resolved
    private static final Object missingMarker = new Object();
    // Resolved resource class per class loader
    private static final ConcurrentKeyMap<ClassLoader, Object> classLoaderCache = new ConcurrentKeyMap(ConcurrentReferenceHashMap.ReferenceType.WEAK, ConcurrentReferenceHashMap.ReferenceType.WEAK);

    /**
     * Same caching rule as the parent, but the value is the field named strings[3] of args[1]
     * rather than the result of a method call.
     */
    public String getServiceName() {
        if (this.serviceName == null) {
            Object service = null;

            try {
                service = ReflectionUtil.getFieldValue(this.args[1], strings[3]);
            } catch (ReflectionException ex) {
                if (logger.isDebugEnabled()) {
                    logger.debug(strings[2], ex);
                }
            }

            if (service != null) {
                this.serviceName = service.toString();
            }
        }

        return this.serviceName;
    }

    /**
     * Reads the field named strings[1] from the target. Failures are logged at error level unless
     * the exception reports itself as suppressed, and null is returned.
     */
    protected Object lookupMethod() {
        try {
            return ReflectionUtil.getFieldValue(this.target, strings[1]);
        } catch (ReflectionException ex) {
            if (!ex.isSuppressed()) {
                logger.error(strings[0], ex);
            }
        }
        return null;
    }


    protected Object invokeTargetMethod()
            throws ReflectionException {
        // With no args[1] there is nothing to pass, so null is returned without touching the
        // cache.
        if (this.args[1] != null) {
            // The cache is keyed by the target's class loader, so the same class name can resolve
            // to different classes in different applications.
            ClassLoader loader = this.target.getClass().getClassLoader();

            Object resourceClass = classLoaderCache.get(loader);

            if (resourceClass == null) {
                try {
                    // A ClassNotFoundException is rethrown as ReflectionException before anything
                    // is cached, so the next call tries the load again.
                    resourceClass = ReflectionUtil.loadClass(resourceClassName, true, loader);
                } catch (ClassNotFoundException ex) {
                    throw new ReflectionException(strings[5], ex);
                }

                if (resourceClass != null) {
                    classLoaderCache.put(loader, resourceClass);
                    if (AgentState.stateFlag != 0) {
                        classLoaderCache.put(loader, missingMarker);
                    }
                } else {
                    // A null result is recorded as missingMarker, so later calls for this loader
                    // skip the load and return null.
                    classLoaderCache.put(loader, missingMarker);
                }
            }

            if ((resourceClass != null) && (resourceClass != missingMarker)) {
                // Calls the method named strings[4] through the superclass of the target's class,
                // declaring one parameter of the loaded class and passing args[1] as its argument.
                return ReflectionUtil.invokeStatic(this.target.getClass().getSuperclass(), this.target, strings[4], new Class[]{(Class) resourceClass}, new Object[]{this.args[1]});
            }
        }

        return null;
    }

    private static String decodeString(char[] buf) {
        // Same in-place XOR and intern scheme as the parent, with this class's own five-key cycle.
        for (int i = 0; i < buf.length; i++) {

            int xor;
            switch (i % 5) {
                case 0:
                    xor = 111;
                    break;
                case 1:
                    xor = 113;
                    break;
                case 2:
                    xor = 41;
                    break;
                case 3:
                    xor = 15;
                    break;
                default:
                    xor = 85;
            }

            buf[i] = ((char) (buf[i] ^ xor));
        }

        return new String(buf).intern();
    }

    private static final String[] strings = {
            decodeString("".toCharArray()),
            decodeString("".toCharArray()),
            decodeString("".toCharArray()),
            decodeString("".toCharArray()),
            decodeString("".toCharArray()),
            decodeString("".toCharArray())};

    /**
     * Name of the class that invokeTargetMethod loads in each target class loader.
     */
    public static final String resourceClassName = decodeString("".toCharArray());
}
