package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request;

import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.FrameCollectionContext;
import com.fenvetra.ee.agent.util.reflect.FieldFilter;
import com.fenvetra.ee.agent.util.reflect.FieldReflector;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.util.collections.ConcurrentKeyMap;
import com.fenvetra.ee.util.javaspecific.AtomicCounter;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.spi.BoundedCounter;
import org.apache.log4j.Logger;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;

class FieldChainReader {

    /** How one step of an {@link AccessChain} reads the next object: a field or a no-argument method. */
    enum AccessType {
        FIELD, METHOD
    }

    /**
     * Name of the helper class loaded through the target's class loader.
     */
    private static final String helperClassName = decodeString(toXorChars(""));

    private static final String[] encodedStrings = { decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")), decodeString(toXorChars("")),
            decodeString(toXorChars("")), decodeString(toXorChars("")) };

    private static Logger logger = Logger.getLogger(decodeString(toXorChars("")));

    /**
     * Class names for which a fixed access chain is known;
     * each name maps to the chain at the same index.
     */
    private static final String[] classNames = { decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")),
            decodeString(toXorChars("")) };

    private static final AccessChain[] chains = {
            new AccessChain(new String[][] { { FieldChainReader.AccessType.FIELD.toString(), encodedStrings[9] }, }),
            new AccessChain(new String[][] { { FieldChainReader.AccessType.FIELD.toString(), encodedStrings[4] }, }),
            new AccessChain(new String[] { FieldChainReader.AccessType.METHOD.toString(), encodedStrings[7] }, new String[] { FieldChainReader.AccessType.FIELD.toString(), encodedStrings[8] }),
            new AccessChain(new String[] { FieldChainReader.AccessType.FIELD.toString(), encodedStrings[5] }, new String[] { FieldChainReader.AccessType.FIELD.toString(), encodedStrings[6] }) };

    private static final BoundedMap<Class, List<Field>> fieldCache = new BoundedMap<Class, List<Field>>();

    /**
     * Use this instance to represent no matching field in the map.
     */
    private static final List<Field> emptyFields = Collections.<Field>emptyList();

    private static final Map<String, AccessChain> chainsByClassName = buildChainMap();

    /**
     * Maps class loaders to the helper class that they see.
     */
    private static final ConcurrentMap<ClassLoader, Class<?>> loaderCache = new ConcurrentKeyMap<ClassLoader, Class<?>>();

    /**
     * Use this instance to represent a null helper class indicating that loading
     * the helper class failed.
     */
    private static final Class<?> selfClass = FieldChainReader.class;

    private static ClassLoader fallbackLoader = new FallbackClassLoader();

    /**
     * The helper class resolved for the target's class loader.
     */
    private Class<?> helperClass;

    private final Class<?> targetClass;

    private List<Field> fields;

    private static final FieldReflector reflector = new FieldReflector();

    /**
     * The object on which the access chain is evaluated.
     * Note that this object is not necessarily the original target when using
     * the helper class. matchedObject also acts as the flag indicating
     * that we have found what we need.
     */
    private Object matchedObject;

    /**
     * The access chain evaluated on the matched object.
     */
    private AccessChain chain;

    /**
     * Number of failed cached field lookups after which a class
     * stops using the field cache.
     */
    private static final int failureThreshold = 5;

    /**
     * Failure count for each class.
     */
    private static final BoundedMap<Class, BoundedCounter> counterByClass = new BoundedMap<Class, BoundedCounter>();

    /**
     * Strategy for locating fields that may be interesting.
     */
    private static final FieldFilter lookupStrategy = new DefaultFieldFilter();

    private final Object target;

    private boolean matched;

    private boolean failed;

    static {
        reflector.setContext(new FrameCollectionContext(logger));
    }

    private static Map<String, AccessChain> buildChainMap() {
        Map<String, AccessChain> m = new HashMap<String, AccessChain>(classNames.length);
        for (int i = 0; i < classNames.length; ++i)
            m.put(classNames[i], chains[i]);
        return m;
    }

    FieldChainReader(Object target) {
        this.target = target;
        this.targetClass = target.getClass();
    }

    private Class<?> resolveHelperClass() {
        ClassLoader cl = targetClass.getClassLoader();
        if (cl == null)
            cl = fallbackLoader;
        Class<?> c = loaderCache.get(cl);
        if (c == null) {
            try {
                c = cl.loadClass(helperClassName);
            } catch (ClassNotFoundException e) {
                logger.error(e.toString(), e);
                c = selfClass;
            }
            loaderCache.put(cl, c);
        }
        return c;
    }

    /**
     * This method always returns true or false.
     * It never throws.
     */
    boolean isApplicable() {
        if (!matched && !failed) {
            // extract the final object to test
            try {
                if (matchedObject == null) {
                    // first check mapping of supported class name to its chain
                    chain = chainsByClassName.get(targetClass.getName());
                    if (chain != null)
                        // we matched the supplied class name so no need for reflection
                        matchedObject = target;
                    if (chain == null || AgentState.controlFlag != 0) {
                        if (helperClass == null)
                            // we have not yet tried to resolve the class
                            // this may return the same class (meaning that it failed in the past)
                            helperClass = resolveHelperClass();
                        if (helperClass != selfClass)
                            // look for final field via reflection
                            matchedObject = readValue();
                    }
                }
                if (matchedObject != null)
                    matched = applyChain();
            } catch (Throwable e) {
                logger.error(e.toString(), e);
                // we do not continue attempting this transaction
                failed = true;
            }
        }
        return matched;
    }

    /**
     * This method expects to be called repeatedly for the same target
     * so we try our best to reuse information gathered from the first call.
     */
    private synchronized Object readValue() throws IllegalAccessException {
        Object result = null;
        boolean giveUpOnFields = false;
        boolean foundField = false;

        if (fields == null) {
            // get candidate fields
            fields = fieldCache.get(targetClass);
            // will be the same per target class
            if (fields == emptyFields) {
                fields = null;
                giveUpOnFields = true;
            }
        }
        if (fields != null)
            // faster
            try {
                result = reflector.readFields(target, fields);
                foundField = true;
                if (logger.isTraceEnabled())
                    logger.trace(String.format(encodedStrings[3], result != null ? result : encodedStrings[2], targetClass, fields));
            } catch (IllegalArgumentException e) {
                if (logger.isDebugEnabled()) {
                    logger.debug(String.format(encodedStrings[0], e, targetClass, fields), e);
                }
                fields = null;
                BoundedCounter bc = counterByClass.get(targetClass);
                if (bc == null) {
                    bc = new AtomicCounter();
                    BoundedCounter bc2 = counterByClass.putIfAbsent(targetClass, bc);
                    if (bc2 != null)
                        bc = bc2;
                }
                if (bc.increment() >= failureThreshold) {
                    /*
                     * Give up. Set a marker in the map.
                     */
                    fieldCache.put(targetClass, emptyFields);
                    giveUpOnFields = true;
                    if (AgentState.controlFlag != 0)
                        fieldCache.remove(targetClass);
                } else
                    /*
                     * Retry. Discard the entry from the field cache.
                     */
                    fieldCache.remove(targetClass);
            }
        if (!foundField) {
            // either not set, failed previously, or failure threshold just exceeded (first time)
            result = reflector.findValue(target, 3, helperClass, lookupStrategy, giveUpOnFields ? null : fieldCache);
            if (logger.isTraceEnabled())
                logger.trace(String.format(encodedStrings[1], result != null ? result : encodedStrings[2], targetClass, fieldCache));
        }
        return result;
    }

    private boolean applyChain() throws ReflectionException {
        boolean b = false;
        if (chain == null)
            // we only get here if we resolved a helper class
            chain = chainsByClassName.get(matchedObject.getClass().getName());

        if (chain != null)
            b = chain.evaluate(matchedObject);
        return b;
    }

    static Map getChainMap() {
        return chainsByClassName;
    }

    private static char[] toXorChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2)
            chars[0] ^= 60;
        return chars;
    }

    private static String decodeString(char[] arg) {
        // XOR each character with a key that repeats every five positions
        char data[] = arg;
        for (int i = 0; arg.length > i; i++) {
            int above = data[i] ^ toXor(i % 5);
            data[i] = (char) above;
        }
        return new String(data).intern();
    }

    private static int toXor(int i) {
        int xor = 0;
        switch (i) {
        case 0:
            xor = 56;
            break;
        case 1:
            xor = 109;
            break;
        case 2:
            xor = 101;
            break;
        case 3:
            xor = 70;
            break;
        default:
            xor = 60;
            break;
        }
        return xor;
    }

}
