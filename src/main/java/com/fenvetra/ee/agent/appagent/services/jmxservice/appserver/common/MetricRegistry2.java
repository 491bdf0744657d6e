/*
 * Caches one AManagedObject per name/type pair. The map is static, so it is shared by every
 * instance. getOrCreate returns the cached object or makes a new one by reflection from
 * basePackage plus id, stores it and logs it. Any failure is logged and null is returned.
 * getManagedObjects exposes the shared map to other code.
 */
package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common;

import com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common.statistics.AManagedObject;
import org.apache.log4j.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MetricRegistry2 {

	private static final String messages[];
	static {
		messages = (new String[] { 
	     xorDecode(toXorChars("")), 
	     xorDecode(toXorChars("")),
	     xorDecode(toXorChars("")),
	     xorDecode(toXorChars(""))
		});
	}

	private static final Logger logger = Logger.getLogger(xorDecode(toXorChars("")));

	private static final String basePackage = xorDecode(toXorChars(""));
	
	/**
	 * Because the map is static, objects created through any instance are visible to all instances
	 * and through getManagedObjects.
	 */
	private static Map<ManagedObjectKey, AManagedObject> managedObjects = new ConcurrentHashMap();

	public AManagedObject getOrCreate(String id, String name, String type) {
		try {
			// The key holds only name and type, so a later call with the same name and type but a
			// different id gets the object already cached.
			ManagedObjectKey key = new ManagedObjectKey(name, type);
			AManagedObject managedObject = managedObjects.get(key);
			if (managedObject == null) {
				// The class must exist under basePackage, have a usable no-arg constructor and be
				// an AManagedObject; otherwise the Throwable is caught below and null is returned.
				managedObject = (AManagedObject) Class.forName(basePackage + id).newInstance();
				managedObjects.put(key, managedObject);
				logger.info(messages[1] + id + messages[0] + name + messages[3] + type);
			}

			return managedObject;
		} catch (Throwable e) { 
			logger.error(messages[2], e);
		} 

		return null;
	}

	/**
	 * The live map is returned, so callers see later insertions.
	 */
	public static Map<ManagedObjectKey, AManagedObject> getManagedObjects() {
		return managedObjects;
	}
	
	private static char[] toXorChars ( final String target) {

		 final char[] result = target.toCharArray();
		 
		// Only a one-character array is changed here; it has its first char XORed with 34.
		if (result.length < 2) {
			result[0] = (char) (result[0] ^ 34);
		} 
		
		return result;
	}
	
	private static String xorDecode ( final char[] result) {
		
		for (int i = 0; i < result.length; i++) {

			final int xorMod = i % 5;
			int xorKey;
			switch (xorMod) {
				case 0: 
					xorKey = 63;
					break;
				case 1: 
					xorKey = 66;
					break;
				case 2: 
					xorKey = 8;
					break;
				case 3: 
					xorKey = 112;
					break;
				default: 
					xorKey = 34;
					break;
			}
			final char keyedChar = (char) (result[i] ^ xorKey);
			result[i] = keyedChar;
		}
		
		return (new String(result)).intern();
	}
}
