package com.fenvetra.ee.agent.util.reflect;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.StringMatch;
import com.fenvetra.ee.util.reflect.ClassLoaderLookup;
import org.apache.log4j.Logger;

/**
 * Reads fields of and calls methods on application objects whose classes the agent can't link to.
 * Failures come out as {@link ReflectionException}; a missing member is a suppressed one.
 */
public final class ReflectionUtil {

    public static final Class<?>[] EMPTY_CLASS_ARRAY = new Class<?>[0];

    public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

    private ReflectionUtil() {
    }

    /** The value of the named field of the object, declared in its class or a superclass. */
    public static Object getFieldValue(Object target, String fieldName) throws ReflectionException {
        return getFieldValue(target.getClass(), target, fieldName, true);
    }

    /** The value of the named field of the object; superclasses are searched if asked. */
    public static Object getFieldValue(Object target, String fieldName, boolean searchSuperclasses)
            throws ReflectionException {
        return getFieldValue(target.getClass(), target, fieldName, searchSuperclasses);
    }

    /**
     * The value of the named field, looked up from the given class, of the object (null for a static field).
     */
    public static Object getFieldValue(Class<?> cls, Object target, String fieldName, boolean searchSuperclasses)
            throws ReflectionException {
        Field field = findField(cls, fieldName, searchSuperclasses);
        return getFieldValue(field, Modifier.isStatic(field.getModifiers()) ? null : target);
    }

    /** The value of the field of the object (null for a static field). */
    public static Object getFieldValue(Field field, Object target) throws ReflectionException {
        try {
            field.setAccessible(true);
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new ReflectionException(field.getName(), e);
        } catch (RuntimeException e) {
            throw new ReflectionException(e, true);
        }
    }

    /** The value of the named field of the object; a failure is logged at debug level and gives null. */
    public static Object getFieldValue(Logger log, Object target, String fieldName) {
        try {
            return getFieldValue(target, fieldName);
        } catch (ReflectionException e) {
            if (log.isDebugEnabled()) {
                log.debug(fieldName, e);
            }
            return null;
        }
    }

    /** The value of the named field declared in the object's own class. */
    public static Object getDeclaredFieldValue(Object target, String fieldName) throws ReflectionException {
        return getFieldValue(target.getClass(), target, fieldName, false);
    }

    public static void setFieldValue(Class<?> cls, Object target, String fieldName, Object value)
            throws ReflectionException {
        setFieldValue(cls, target, fieldName, value, true);
    }

    /** Sets the named field of the object, declared in its class or, if asked, a superclass. */
    public static void setFieldValue(Object target, String fieldName, Object value, boolean searchSuperclasses)
            throws ReflectionException {
        setFieldValue(target.getClass(), target, fieldName, value, searchSuperclasses);
    }

    private static void setFieldValue(Class<?> cls, Object target, String fieldName, Object value,
                                      boolean searchSuperclasses) throws ReflectionException {
        Field field = findField(cls, fieldName, searchSuperclasses);
        try {
            field.set(Modifier.isStatic(field.getModifiers()) ? null : target, value);
        } catch (IllegalAccessException e) {
            throw new ReflectionException(fieldName, e);
        }
    }

    /** Calls the named public or declared method that takes no arguments. */
    public static Object invokeMethod(Object target, String methodName) throws ReflectionException {
        return invokeMethod(target, methodName, EMPTY_CLASS_ARRAY, EMPTY_OBJECT_ARRAY);
    }

    /** Calls the named method that takes no arguments; a failure is logged at debug level and gives null. */
    public static Object invokeMethod(Logger log, Object target, String methodName) {
        try {
            return invokeMethod(target, methodName);
        } catch (ReflectionException e) {
            if (log.isDebugEnabled()) {
                log.debug(methodName, e);
            }
            return null;
        }
    }

    /** Calls the named method with the given parameter types. */
    public static Object invokeMethod(Object target, String methodName, Class<?>[] parameterTypes, Object[] args)
            throws ReflectionException {
        Method method = findMethod(target.getClass(), methodName, parameterTypes);
        return call(method, target, args);
    }

    /** Calls the named static method of the class (or, if not static, of the given object). */
    public static Object invokeStatic(Class<?> cls, Object target, String methodName, Class<?>[] parameterTypes,
                                      Object[] args) throws ReflectionException {
        Method method = findMethod(cls, methodName, parameterTypes);
        return call(method, Modifier.isStatic(method.getModifiers()) ? null : target, args);
    }

    public static Class<?> loadClass(String className, boolean initialize, ClassLoader loader)
            throws ClassNotFoundException {
        return Class.forName(className, initialize, loader);
    }

    /** Loads the class through the class loader of the given class. */
    public static Class<?> loadClass(String className, boolean initialize, Class<?> from)
            throws ClassNotFoundException {
        return Class.forName(className, initialize, from.getClassLoader());
    }

    public static Object newInstance(Class<?> cls) throws ReflectionException {
        try {
            java.lang.reflect.Constructor<?> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (InvocationTargetException e) {
            throw new ReflectionException(cls.getName(), e.getCause());
        } catch (NoSuchMethodException e) {
            throw new ReflectionException(e);
        } catch (Exception e) {
            throw new ReflectionException(cls.getName(), e);
        }
    }

    /** Creates an object of the class with the constructor that takes the given parameter types. */
    public static Object newInstance(Class<?> cls, Class<?>[] parameterTypes, Object[] args) throws ReflectionException {
        try {
            java.lang.reflect.Constructor<?> constructor = cls.getDeclaredConstructor(parameterTypes);
            constructor.setAccessible(true);
            return constructor.newInstance(args);
        } catch (InvocationTargetException e) {
            throw new ReflectionException(cls.getName(), e.getCause());
        } catch (NoSuchMethodException e) {
            throw new ReflectionException(e);
        } catch (Exception e) {
            throw new ReflectionException(cls.getName(), e);
        }
    }

    /** Loads the named class through the class loader and creates an object of it. */
    public static Object newInstance(String className, ClassLoader loader) throws ReflectionException {
        try {
            return newInstance(Class.forName(className, true, loader));
        } catch (ClassNotFoundException e) {
            throw new ReflectionException(e, true);
        }
    }

    /** The class's name without its package. */
    public static String getClassName(Class<?> cls) {
        return cls == null ? null : cls.getName().substring(cls.getName().lastIndexOf('.') + 1);
    }

    /** Whether the class, a superclass or a super-interface of them is the named interface. */
    public static boolean implementsInterface(Class<?> cls, String interfaceName) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Class<?> i : c.getInterfaces()) {
                if (i.getName().equals(interfaceName) || implementsInterface(i, interfaceName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the object's class is, extends or implements the named class. */
    public static boolean isInstanceOf(String className, Object object) {
        if (object == null) {
            return false;
        }
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            if (c.getName().equals(className)) {
                return true;
            }
        }
        return implementsInterface(object.getClass(), className);
    }

    /** Follows a path of fields from the object; null where a step yields null. */
    public static Object getNestedValue(Object target, String[] fieldNames) throws ReflectionException {
        Object value = target;
        for (int i = 0; i < fieldNames.length && value != null; i++) {
            value = getFieldValue(value, fieldNames[i]);
        }
        return value;
    }

    /** Calls a chain of no-argument methods, each on the result of the one before; null where a result is null. */
    public static Object invokeMethodChain(Object target, String[] methodNames) throws ReflectionException {
        Object value = target;
        for (int i = 0; i < methodNames.length && value != null; i++) {
            value = invokeMethod(value, methodNames[i]);
        }
        return value;
    }

    /** The value of the first of the named fields that the object has. */
    public static Object getFirstFieldValue(Object target, String[] fieldNames) throws ReflectionException {
        ReflectionException last = null;
        for (String fieldName : fieldNames) {
            try {
                return getFieldValue(target, fieldName);
            } catch (ReflectionException e) {
                last = e;
            }
        }
        throw last != null ? last : new ReflectionException(new NoSuchFieldException());
    }

    /** The value of the named field, or null where it can't be read. */
    public static Object getFieldValueQuietly(Object target, String fieldName) {
        if (target == null) {
            return null;
        }
        try {
            return getFieldValue(target, fieldName);
        } catch (ReflectionException e) {
            return null;
        }
    }

    /** The value of a static field of the named class, loaded through the class loader. */
    public static Object getStaticValue(String className, ClassLoader loader, String fieldName)
            throws ReflectionException {
        try {
            Class<?> cls = Class.forName(className, false, loader);
            return getFieldValue(cls, null, fieldName, true);
        } catch (ClassNotFoundException e) {
            throw new ReflectionException(e, true);
        }
    }

    /** Whether the class or one of its superclasses is the named class. */
    public static boolean isSubclassOf(Class<?> cls, String className) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            if (c.getName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the class has a public method of the name. */
    public static boolean hasMethod(Class<?> cls, String methodName) {
        for (Method method : cls.getMethods()) {
            if (method.getName().equals(methodName)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the class carries an annotation of the named type. */
    public static boolean hasClassAnnotation(Class<?> cls, String annotationName) {
        for (java.lang.annotation.Annotation a : cls.getAnnotations()) {
            if (a.annotationType().getName().equals(annotationName)) {
                return true;
            }
        }
        return false;
    }

    public static String getSimpleName(Class<?> cls) {
        return cls.getSimpleName();
    }

    /** The class name of the object, or null for null. */
    public static String getTypeName(Object object) {
        return object == null ? null : object.getClass().getName();
    }

    /** The class, its loader and its superclasses, for diagnostic messages. */
    public static String describeClass(Class<?> cls) {
        if (cls == null) {
            return String.valueOf((Object) null);
        }
        StringBuilder sb = new StringBuilder(cls.getName()).append('@').append(cls.getClassLoader());
        for (Class<?> c = cls.getSuperclass(); c != null; c = c.getSuperclass()) {
            sb.append(" < ").append(c.getName());
        }
        return sb.toString();
    }

    /**
     * Calls the named no-argument method, looked up through the object's class and its superclasses;
     * the lookup records where it found the method. Null where no class has it.
     */
    public static Object invokeWithLookup(Object target, String methodName, ClassLoaderLookup lookup)
            throws ReflectionException {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(methodName, EMPTY_CLASS_ARRAY);
                method.setAccessible(true);
                lookup.setResult(target.getClass(), c);
                return call(method, target, EMPTY_OBJECT_ARRAY);
            } catch (NoSuchMethodException e) {
                // look further up
            } catch (RuntimeException e) {
                throw new ReflectionException(e, true);
            }
        }
        lookup.setResult(target.getClass(), null);
        return null;
    }

    /** Whether an interface that the class itself declares matches. */
    public static boolean implementsMatchingInterface(Class<?> cls, StringMatch match) {
        for (Class<?> i : cls.getInterfaces()) {
            if (match.matchString(i.getName())) {
                return true;
            }
        }
        return false;
    }

    /** Whether an interface of the class, of a superclass, or a super-interface of them matches. */
    public static boolean inheritsMatchingInterface(Class<?> cls, StringMatch match) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            for (Class<?> i : c.getInterfaces()) {
                if (match.matchString(i.getName()) || inheritsMatchingInterface(i, match)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether a superclass of the class matches. */
    public static boolean extendsMatchingClass(Class<?> cls, StringMatch match) {
        for (Class<?> c = cls.getSuperclass(); c != null; c = c.getSuperclass()) {
            if (match.matchString(c.getName())) {
                return true;
            }
        }
        return false;
    }

    /** Whether the class carries an annotation whose type name matches. */
    public static boolean hasClassAnnotation(Class<?> cls, StringMatch match) {
        for (java.lang.annotation.Annotation a : cls.getAnnotations()) {
            if (match.matchString(a.annotationType().getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Calls the named no-argument method, looked up from the given class, on the object. Where the method
     * is missing and {@code nullIfMissing} is set, the result is null.
     */
    public static Object invoke(Class<?> cls, Object target, String methodName, boolean nullIfMissing)
            throws ReflectionException {
        try {
            return invokeStatic(cls, target, methodName, EMPTY_CLASS_ARRAY, EMPTY_OBJECT_ARRAY);
        } catch (ReflectionException e) {
            if (nullIfMissing && e.isNoSuchMethod()) {
                return null;
            }
            throw e;
        }
    }

    /** Calls the named no-argument method of the object; see {@link #invoke(Class, Object, String, boolean)}. */
    public static Object invoke(Object target, String methodName, boolean nullIfMissing) throws ReflectionException {
        return invoke(target.getClass(), target, methodName, nullIfMissing);
    }

    /** Calls the named method that takes one String; see {@link #invoke(Class, Object, String, boolean)}. */
    public static Object invokeWithString(Object target, String methodName, String arg, boolean nullIfMissing)
            throws ReflectionException {
        try {
            return invokeMethod(target, methodName, ReflectionFlags.STRING_PARAM, new Object[] { arg });
        } catch (ReflectionException e) {
            if (nullIfMissing && e.isNoSuchMethod()) {
                return null;
            }
            throw e;
        }
    }

    /** The result of the first of the named no-argument methods that the object has. */
    public static Object invokeFirstMethod(Object target, String[] methodNames) throws ReflectionException {
        ReflectionException last = null;
        for (String methodName : methodNames) {
            try {
                return invokeMethod(target, methodName);
            } catch (ReflectionException e) {
                if (!e.isNoSuchMethod()) {
                    throw e;
                }
                last = e;
            }
        }
        throw last != null ? last : new ReflectionException(new NoSuchMethodException());
    }

    /**
     * Calls a chain of getters, each on the result of the one before. Where a getter yields null the
     * context is told which one, and the result is null.
     */
    public static Object invokeGetters(Object target, String[] getterNames, ErrorContext errorContext)
            throws ReflectionException {
        Object value = target;
        for (String getterName : getterNames) {
            value = invokeMethod(value, getterName);
            if (value == null) {
                if (errorContext != null) {
                    errorContext.setSuccess(false);
                    errorContext.setMessage(getterName);
                }
                return null;
            }
        }
        return value;
    }

    /**
     * Evaluates a path of method calls on the object, such as {@code a().b("x", 2).c}: each step is called
     * on the result of the one before; arguments are quoted strings or numbers, converted to the method's
     * parameter types. Null where a step yields null.
     */
    public static Object evaluate(Object target, String expression) throws ReflectionException {
        Object value = target;
        for (String step : splitOutsideQuotes(expression.trim(), '.', true)) {
            if (value == null) {
                return null;
            }
            int open = step.indexOf('(');
            if (open < 0) {
                value = invokeMethod(value, step.trim());
                continue;
            }
            String methodName = step.substring(0, open).trim();
            String argText = step.substring(open + 1, step.lastIndexOf(')')).trim();
            List<String> args = argText.isEmpty() ? new ArrayList<String>() : splitOutsideQuotes(argText, ',', false);
            value = invokeWithArguments(value, methodName, args);
        }
        return value;
    }

    private static Object invokeWithArguments(Object target, String methodName, List<String> args)
            throws ReflectionException {
        for (Method method : target.getClass().getMethods()) {
            if (!method.getName().equals(methodName) || method.getParameterTypes().length != args.size()) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            Object[] values = new Object[types.length];
            try {
                for (int i = 0; i < types.length; i++) {
                    values[i] = toArgument(args.get(i).trim(), types[i]);
                }
            } catch (IllegalArgumentException e) {
                continue;
            }
            return call(method, target, values);
        }
        throw new ReflectionException(new NoSuchMethodException(methodName));
    }

    private static Object toArgument(String text, Class<?> type) {
        boolean quoted = text.length() >= 2 && (text.charAt(0) == '"' || text.charAt(0) == '\'')
                && text.charAt(text.length() - 1) == text.charAt(0);
        String value = quoted ? text.substring(1, text.length() - 1) : text;
        if (type == String.class || type == Object.class || type == CharSequence.class) {
            return value;
        }
        if (!quoted && (type == int.class || type == Integer.class)) {
            return Integer.valueOf(value);
        }
        if (!quoted && (type == long.class || type == Long.class)) {
            return Long.valueOf(value);
        }
        if (!quoted && (type == boolean.class || type == Boolean.class)) {
            return Boolean.valueOf(value);
        }
        throw new IllegalArgumentException(text);
    }

    /** Splits at the separator where it stands outside quotes (and, if asked, outside parentheses). */
    private static List<String> splitOutsideQuotes(String text, char separator, boolean outsideParentheses) {
        List<String> parts = new ArrayList<String>();
        int depth = 0;
        char quote = 0;
        int start = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (quote != 0) {
                if (c == quote) {
                    quote = 0;
                }
            } else if (c == '"' || c == '\'') {
                quote = c;
            } else if (c == '(') {
                depth++;
            } else if (c == ')') {
                depth--;
            } else if (c == separator && (depth == 0 || !outsideParentheses)) {
                parts.add(text.substring(start, i));
                start = i + 1;
            }
        }
        parts.add(text.substring(start));
        return parts;
    }

    /**
     * The types of the arguments written in an operation call such as {@code name("text", 5, true)}, whose
     * parameter list opens at the given index: a quoted argument is a String, true or false a boolean, a
     * whole number an int (a long where it is too big for an int), another number a double, other text a
     * String.
     */
    public static Class[] parseParameterTypes(String operation, int openIndex) {
        Object[] values = parseParameterValues(operation, openIndex);
        Class[] types = new Class[values.length];
        for (int i = 0; i < values.length; i++) {
            Class<?> c = values[i].getClass();
            types[i] = c == Boolean.class ? boolean.class : c == Integer.class ? int.class
                    : c == Long.class ? long.class : c == Double.class ? double.class : c;
        }
        return types;
    }

    /** The arguments written in an operation call; see {@link #parseParameterTypes(String, int)}. */
    public static Object[] parseParameterValues(String operation, int openIndex) {
        int close = operation.lastIndexOf(')');
        String argText = operation.substring(openIndex + 1, close > openIndex ? close : operation.length()).trim();
        if (argText.isEmpty()) {
            return EMPTY_OBJECT_ARRAY;
        }
        List<String> args = splitOutsideQuotes(argText, ',', false);
        Object[] values = new Object[args.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = parseArgument(args.get(i).trim());
        }
        return values;
    }

    private static Object parseArgument(String text) {
        if (text.length() >= 2 && text.charAt(0) == '"' && text.charAt(text.length() - 1) == '"') {
            return text.substring(1, text.length() - 1);
        }
        if (text.equalsIgnoreCase(Boolean.TRUE.toString()) || text.equalsIgnoreCase(Boolean.FALSE.toString())) {
            return Boolean.valueOf(text);
        }
        try {
            long value = Long.parseLong(text);
            return value == (int) value ? (Object) Integer.valueOf((int) value) : (Object) Long.valueOf(value);
        } catch (NumberFormatException e) {
            // not a whole number
        }
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return text;
        }
    }

    /** The value of an attribute of the element's annotation of the named type; null where it has none. */
    public static Object getAnnotationValue(AnnotatedElement element, String annotationName, String attributeName)
            throws ReflectionException {
        return getAttributeValue(element, Collections.singleton(annotationName), attributeName);
    }

    /** The value of an attribute of the first of the element's annotations whose type is one of the named. */
    public static Object getAttributeValue(AnnotatedElement element, Set<String> annotationNames, String attributeName)
            throws ReflectionException {
        for (java.lang.annotation.Annotation a : element.getAnnotations()) {
            if (annotationNames.contains(a.annotationType().getName())) {
                return invokeMethod(a, attributeName);
            }
        }
        return null;
    }

    /** The public method of the object's class with the name, whatever it takes; null where there is none. */
    public static Method findMethod(Object target, String methodName) {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(methodName)) {
                return method;
            }
        }
        return null;
    }

    /** The method of the object's class or a superclass with the parameter types; null where there is none. */
    public static Method findMethod(String methodName, Object target, Class<?>[] parameterTypes) {
        try {
            return findMethod(target.getClass(), methodName, parameterTypes == null ? EMPTY_CLASS_ARRAY : parameterTypes);
        } catch (ReflectionException e) {
            return null;
        }
    }

    /** The method of the named class, loaded through the object's class loader, with the parameter types. */
    public static Method findMethod(String className, String methodName, Object target, Class<?>[] parameterTypes)
            throws ReflectionException {
        try {
            Class<?> cls = Class.forName(className, false, target.getClass().getClassLoader());
            return findMethod(cls, methodName, parameterTypes);
        } catch (ClassNotFoundException e) {
            throw new ReflectionException(e, true);
        }
    }

    private static Field findField(Class<?> cls, String fieldName, boolean searchSuperclasses)
            throws ReflectionException {
        for (Class<?> c = cls; c != null; c = searchSuperclasses ? c.getSuperclass() : null) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                if (!searchSuperclasses || c.getSuperclass() == null) {
                    throw new ReflectionException(e);
                }
            } catch (RuntimeException e) {
                throw new ReflectionException(e, true);
            }
        }
        throw new ReflectionException(new NoSuchFieldException(fieldName));
    }

    private static Method findMethod(Class<?> cls, String methodName, Class<?>[] parameterTypes)
            throws ReflectionException {
        try {
            return cls.getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
                try {
                    Method method = c.getDeclaredMethod(methodName, parameterTypes);
                    method.setAccessible(true);
                    return method;
                } catch (NoSuchMethodException ignored) {
                    // look further up
                } catch (RuntimeException ex) {
                    throw new ReflectionException(ex, true);
                }
            }
            throw new ReflectionException(e);
        }
    }

    private static Object call(Method method, Object target, Object[] args) throws ReflectionException {
        try {
            if (!Modifier.isPublic(method.getDeclaringClass().getModifiers())) {
                method.setAccessible(true);
            }
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw new ReflectionException(method.getName(), e.getCause());
        } catch (IllegalAccessException e) {
            throw new ReflectionException(method.getName(), e);
        } catch (RuntimeException e) {
            throw new ReflectionException(e, true);
        }
    }
}
