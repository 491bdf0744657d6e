/*
 * Acts on request objects through reflection only, looking classes and methods up by name in the
 * object's own class loader. A single shared instance is reached through `getInstance`.
 * `isSkipped` gates `addHeader`, `setHeader` and `addHeaderValue`. `addHeader` builds an object
 * from a `CookieEntry` with `createTransactionInfo` and hands it to a setter on the request. A
 * missing method is ignored silently, while other reflection failures are logged as warnings.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.http.request;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionFlags;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.util.reflect.ClassLoaderLookup;
import org.apache.log4j.Logger;

/**
 * Works on request objects through reflection: checks their type, attaches an object built from a
 * {@link CookieEntry} and sets headers on them.
 */
public class HttpRequestTagger implements RequestDataProvider {

    /**
     * Name of the class that {@link #isTaggerInstance(Object)} checks against.
     */
    private static final String taggerClassName = HttpRequestTagger.decodeString(HttpRequestTagger.decodeChars(""));
    private static final String MAX_AGE_SETTER = HttpRequestTagger.decodeString(HttpRequestTagger.decodeChars(""));
    private static final String TRANSACTION_INFO_CLASS = HttpRequestTagger.decodeString(HttpRequestTagger.decodeChars(""));
    private static final String PATH_SETTER = HttpRequestTagger.decodeString(HttpRequestTagger.decodeChars(""));
    private static final String SECURE_SETTER = HttpRequestTagger.decodeString(HttpRequestTagger.decodeChars(""));
    private static final String METHOD_setHeader = HttpRequestTagger.decodeString(HttpRequestTagger.decodeChars(""));
    private static final String errMsg_setHeader = HttpRequestTagger.decodeString(HttpRequestTagger.decodeChars(""));
    private static final String excl_NON_TAGGED_REQUEST_OBJECT = HttpRequestTagger.decodeString(HttpRequestTagger.decodeChars(""));
    private static final String METHOD_isSkip = HttpRequestTagger.decodeString(HttpRequestTagger.decodeChars(""));
    private static final String excl_NO_TAGGER_CLASS = HttpRequestTagger.decodeString(HttpRequestTagger.decodeChars(""));
    private static final String errMsg_setTransactionInfo = HttpRequestTagger.decodeString(HttpRequestTagger.decodeChars(""));
    private static final String METHOD_setTransactionInfo = HttpRequestTagger.decodeString(HttpRequestTagger.decodeChars(""));
    private static final String msg_Skip_setTransactionInfo = HttpRequestTagger.decodeString(HttpRequestTagger.decodeChars(""));

    private static Logger logger = Logger.getLogger(HttpRequestTagger.decodeString(HttpRequestTagger.decodeChars("")));

    private static final HttpRequestTagger INSTANCE = new HttpRequestTagger();

    public static final HttpRequestTagger getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the class by name through the argument's own class loader, so the check is against the
     * copy of that class the object sees. A class that cannot be found logs a warning and yields
     * `false`, as does null input.
     */
    public boolean isTaggerInstance(Object tagger) {
        if (tagger == null) {
            return false;
        } else {
            Class taggerClass = null;

            try {
                taggerClass = ReflectionUtil.loadClass(HttpRequestTagger.taggerClassName, false, tagger.getClass()
                        .getClassLoader());
            } catch (ClassNotFoundException e) {
                logger.warn(HttpRequestTagger.excl_NO_TAGGER_CLASS);
                return false;
            }

            return taggerClass.isInstance(tagger);
        }
    }

    /**
     * Calls a no-argument method by name and unboxes its result. Any reflection failure counts as
     * skipped (`true`), so objects without the method are never changed. Only failures other than
     * a missing method are logged.
     */
    public boolean isSkipped(Object taggableRequestObject) {
        try {
            return (Boolean) ReflectionUtil.invokeMethod(taggableRequestObject, METHOD_isSkip);
        } catch (ReflectionException e) {
            if (e.isNoSuchMethod()) {
                // method not available on this object
            } else {
                logger.warn((HttpRequestTagger.excl_NON_TAGGED_REQUEST_OBJECT + taggableRequestObject), e);
            }
            return true;
        }
    }

    /**
     * A skipped object gets only a debug message. Otherwise the new object is built in the
     * request's class loader and passed to the setter, with that object's runtime class as the
     * parameter type.
     */
    public void addHeader(Object object, CookieEntry profileCache) {
        if (isSkipped(object)) {
            logger.debug(msg_Skip_setTransactionInfo);
        } else {
            try {

                Object entryPoint = HttpRequestTagger.this.createTransactionInfo(profileCache, ClassLoaderLookup.getClassLoader(object));
                ReflectionUtil.invokeMethod(object, METHOD_setTransactionInfo, new Class[]{entryPoint.getClass()}, new Object[]{entryPoint});

            } catch (ReflectionException e) {
                if (e.isNoSuchMethod()) {
                    // method not available on this object
                } else {
                    // Unlike the other warnings here, this one does not attach the exception.
                    logger.warn((HttpRequestTagger.errMsg_setTransactionInfo + object));
                }
            }
        }
    }

    /**
     * Changes the caller's entry: its max age stays 0 after the call, then the normal `addHeader`
     * path runs.
     */
    public void setHeader(Object taggableRequestObject, CookieEntry profileCache) {
        profileCache.setMaxAge(0);
        addHeader(taggableRequestObject, profileCache);
    }

    /**
     * Creates the object attached to a request from the entry, using reflection on the given class loader.
     */
    private Object createTransactionInfo(CookieEntry profileCache, ClassLoader classLoader) throws ReflectionException {
        try {
            Class defCl = ReflectionUtil.loadClass(
                    HttpRequestTagger.TRANSACTION_INFO_CLASS, true, classLoader);

            Object entryPoint = ReflectionUtil.newInstance(defCl, ReflectionFlags.STRING_STRING_PARAMS, new Object[]{
                    profileCache.getName(), profileCache.getValue()});

            ReflectionUtil.invokeMethod(entryPoint, HttpRequestTagger.PATH_SETTER, ReflectionFlags.STRING_PARAM,
                    new Object[]{profileCache.getPath()});
            ReflectionUtil.invokeMethod(entryPoint, HttpRequestTagger.MAX_AGE_SETTER,
                    ReflectionFlags.INT_PARAM_TYPES, new Object[]{Integer.valueOf(profileCache.getMaxAge())});
            ReflectionUtil.invokeMethod(entryPoint, HttpRequestTagger.SECURE_SETTER,
                    ReflectionFlags.BOOLEAN_PARAM, new Object[]{profileCache.isSecure()});

            return entryPoint;
        } catch (ClassNotFoundException e) {
            throw new ReflectionException(e);
        }
    }

    /**
     * Sets a header through a two-String method found by name, but only when the object is not
     * skipped. A missing method is ignored; other failures are logged with the exception.
     */
    public void addHeaderValue(Object taggableRequestObject, String headerName, String headerValue) {
        if (isSkipped(taggableRequestObject)) {
            return;
        }
        try {
            ReflectionUtil.invokeMethod(taggableRequestObject, METHOD_setHeader, ReflectionFlags.STRING_STRING_PARAMS, new String[]{headerName, headerValue});
        } catch (ReflectionException e) {
            if (e.isNoSuchMethod()) {
                // method not available on this object
            } else {
                logger.warn((errMsg_setHeader), e);
            }
        }
    }


    /**
     * Turns the argument into a char array, XORing the first element with `0x7d` when it is
     * shorter than two characters.
     */
    private static char[] decodeChars(final String source) {
        final char[] result = source.toCharArray();
        if (result.length < 2) result[0] ^= 0x7d;
        return result;
    }

    /**
     * XORs each character in place with a key picked by `i % 5` from 98, 124, 79, 32 and 125; for
     * example, index 6 gives 6 % 5 = 1, so key 124. The result is interned.
     */
    private static String decodeString(final char[] encrypted) {
        final int encryptedLength = encrypted.length;
        final char[] realChars = encrypted;
        for (int i = 0; i < encryptedLength; i++) {
            realChars[i] = (char) (realChars[i] ^ (((i % 5) == 0) ? 98 : (((i % 5) == 1) ? 124 : (((i % 5) == 2) ? 79 : (((i % 5) == 3) ? 32 : 125)))));

        }
        return new String(realChars).intern();
    }

}
