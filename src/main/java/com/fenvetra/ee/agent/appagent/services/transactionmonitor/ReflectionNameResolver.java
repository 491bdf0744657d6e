/*
 * Resolves names by reflection. loadTargetClass tries candidate class names through the invoked
 * object's class loader, caches the loaded class in a weak reference and remembers a failure so
 * later calls skip the lookup. resolveInvokedName uses that class to call a method on the invoked
 * object, and otherwise returns the object's simple class name plus a suffix. readNameField walks
 * two fields and calls a method on the last one. All state is static and shared by every caller.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.ExecutionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.PropertyMap;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.lang.ref.WeakReference;

public class ReflectionNameResolver {
	private static final Class[] nameParameterTypes;
	/**
	 * The weak reference lets the class be unloaded with its loader; when it is cleared and
	 * classNotFound is false, the next call loads the class again.
	 */
	private static volatile WeakReference<Class> cachedClass;
	private static volatile boolean errorLogged;
	private static final String[] classNames;
	/**
	 * Once true, loadTargetClass returns null without another attempt for as long as this class
	 * stays loaded.
	 */
	private static boolean classNotFound;

	private static final String[] strings = {
			/* 0 */decryptString(toDecodeBuffer("")),
			/* 1 */decryptString(toDecodeBuffer("")),
			/* 2 */decryptString(toDecodeBuffer("")),
			/* 3 */decryptString(toDecodeBuffer("")),
			/* 4 */decryptString(toDecodeBuffer("")),
			/* 5 */decryptString(toDecodeBuffer("")),
			/* 6 */decryptString(toDecodeBuffer("")),
			/* 7 */decryptString(toDecodeBuffer("")),
			/* 8 */decryptString(toDecodeBuffer("")),
			/* 9 */decryptString(toDecodeBuffer("")) };

	static {
		nameParameterTypes = new Class[] { Object.class };

		cachedClass = new WeakReference<Class>(null);
		errorLogged = false;
		classNames = new String[] { decryptString(toDecodeBuffer("")),
				decryptString(toDecodeBuffer("")) };

	}

	public static Class loadTargetClass(Object originalObject, Logger log) {

		Class aClass = cachedClass.get();

		if (null == aClass && !classNotFound) {

			// Uses the loader of the passed object, so a candidate must be visible to that loader
			// to be found.
			ClassLoader loader = originalObject.getClass().getClassLoader();
			// try each candidate until one loads
			for (String classNm : classNames) {
				try {
					aClass = ReflectionUtil.loadClass(classNm, false, loader);
					cachedClass = new WeakReference<Class>(aClass);
					if (log.isDebugEnabled()) {
						log.debug(strings[2] + classNm);
					}
				}
				catch (final ClassNotFoundException e) {
					if (log.isDebugEnabled()) {
						log.debug(e.toString() + strings[1], e);
					}
					// With mode 0 a failed candidate moves on to the next one; otherwise the break
					// after the catch stops after the first failure. A successful load also
					// reaches that break, so the first loadable candidate wins.
					if (AgentState.mode == 0) {
						continue;
					}
				}
				break;
			}
			classNotFound = (aClass == null);
			// errorLogged limits this error to a single log entry for the life of the class.
			if (classNotFound && !errorLogged) {
				errorLogged = true;
				log.error(strings[0]);
			}
		}
		return aClass;
	}

	/**
	 * Resolves a name from the first element of the given array.
	 * 
	 * @param args
	 *            array with elements
	 * @return the resolved name or null
	 * @throws com.fenvetra.ee.agent.util.reflect.ReflectionException
	 */
	public static String resolveNameFromArray(Object[] args) throws ReflectionException {

		// An empty array throws ArrayIndexOutOfBoundsException; a null first element gives null.
		return readNameField(args[0]);
	}

	/** Reads a name from the given object by reflection. */
	public static String readNameField(Object target) throws ReflectionException {

		if (null != target) {
			// Any null link in the chain yields null; the final call uses a single Object
			// parameter type with PropertyMap.DEFAULT_ARGUMENTS.
			final Object objName = ReflectionUtil.getFieldValue(target, strings[4]);
			if (null != objName) {
				final Object sName = ReflectionUtil.getFieldValue(objName, strings[5]);
				if (null != sName) {
					return (String) ReflectionUtil.invokeMethod(sName, strings[3], nameParameterTypes, PropertyMap.DEFAULT_ARGUMENTS);
				}
			}
		}

		return null;
	}

	public static String resolveInvokedName(ExecutionContext context, Logger log) {

		final Object invokedObject = context.getMethodExecutionEnvironment().getInvokedObject();

		// Default result, kept if a ReflectionException is thrown before it is replaced.
		String result = strings[7];
		try {
			Class aClass = loadTargetClass(invokedObject, log);
			// The invoked object must be non-null, since loadTargetClass and getClass both
			// dereference it.
			if (null != aClass && aClass.isAssignableFrom(invokedObject.getClass())) {
				String name = (String) ReflectionUtil.invokeStatic(aClass, invokedObject, strings[9], ReflectionUtil.EMPTY_CLASS_ARRAY, ReflectionUtil.EMPTY_OBJECT_ARRAY);
				if (null != name) {
					result = name;
				}
				// Only with mode 0 does a found name return here. With any other mode, or when the
				// class is missing or does not apply, the next line replaces the result with the
				// simple class name plus a suffix.
				if (AgentState.mode == 0) {
					return result;
				}
			}
			result = invokedObject.getClass().getSimpleName() + strings[6];
		}
		catch (final ReflectionException e) {
			// The exception is logged and the default result is returned.
			log.error(strings[8], e);
		}
		return result;
	}

	/**
	 * A one-character input has that character XORed with '\n' before decryptString runs.
	 */
	private static char[] toDecodeBuffer(String input) {
		char[] buffer = input.toCharArray();
		if (buffer.length < 2) {
			buffer[0] = (char) (buffer[0] ^ '\n');
		}
		return buffer;
	}

	/**
	 * XORs each character in place with one of five keys chosen by its index modulo 5, then
	 * returns the interned string.
	 */
	private static String decryptString(char[] buffer) {
		for (int idx = 0, bufLen = buffer.length; bufLen > idx; idx++) {
			char currentChar = buffer[idx];
			int cipherKey;
			switch (idx % 5) {
			default:
				cipherKey = '\n';
				break;
			case 0:
				cipherKey = 15;
				break;
			case 1:
				cipherKey = '*';
				break;
			case 2:
				cipherKey = '.';
				break;
			case 3:
				cipherKey = 'L';
				break;
			}
			buffer[idx] = (char) (currentChar ^ cipherKey);
		}
		return new String(buffer).intern();
	}
}
