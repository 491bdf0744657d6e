package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and extends the Scala collections of the monitored application by reflection, as the agent has no Scala
 * classes of its own: a collection hands out its elements through its iterator, and a growable one takes a new
 * element in place.
 */
final class ScalaSeqUtils {
    private static final Class<?>[] OBJECT_PARAM = {Object.class};

    private ScalaSeqUtils() {
    }

    /** Adds the element to the growable collection in place. */
    static void append(Logger logger, Object collection, Object element) {
        if (collection == null) {
            if (logger.isDebugEnabled()) {
                logger.debug("no collection to add to");
            }
            return;
        }
        try {
            ReflectionUtil.invokeMethod(collection, "$plus$eq", OBJECT_PARAM, new Object[] {element});
        } catch (ReflectionException e) {
            if (!e.isSuppressed()) {
                logger.error("can't add to " + collection.getClass().getName(), e);
            }
        }
    }

    /** The elements of the collection as an array of the given type, or null when there is no collection. */
    @SuppressWarnings("unchecked")
    static <T> T[] toArray(Logger logger, Object collection, Class<T> type) {
        if (collection == null) {
            return null;
        }
        List<Object> elements = readElements(logger, collection);
        T[] array = (T[]) Array.newInstance(type, elements.size());
        for (int i = 0; i < array.length; i++) {
            array[i] = type.cast(elements.get(i));
        }
        return array;
    }

    /** The elements of the collection, each converted; empty when there is no collection. */
    static <T> List<T> toList(Logger logger, Object collection, Converter<Object, T> converter) {
        List<T> result = new ArrayList<T>();
        for (Object element : readElements(logger, collection)) {
            result.add(converter.convert(element));
        }
        return result;
    }

    /** The first element of the collection that the filter accepts, or null. */
    static Object findFirst(Logger logger, Object collection, ObjectFilter filter) {
        for (Object element : readElements(logger, collection)) {
            if (filter.accept(logger, element)) {
                return element;
            }
        }
        return null;
    }

    private static List<Object> readElements(Logger logger, Object collection) {
        List<Object> elements = new ArrayList<Object>();
        if (collection == null) {
            return elements;
        }
        try {
            Object iterator = ReflectionUtil.invokeMethod(collection, "iterator");
            while (Boolean.TRUE.equals(ReflectionUtil.invokeMethod(iterator, "hasNext"))) {
                elements.add(ReflectionUtil.invokeMethod(iterator, "next"));
            }
        } catch (ReflectionException e) {
            if (!e.isSuppressed()) {
                logger.error("can't read the elements of " + collection.getClass().getName(), e);
            }
        }
        return elements;
    }
}
