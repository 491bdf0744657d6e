/*
 * Resolves the application, component and node names through an AppTierResolver, and checks a Java
 * agent version against a minimum by packing version strings into one int. The resolver is built
 * by setControllerConfigFile or by the matching generic function, and one of these must run before
 * getAppTierNode, which calls the resolver directly. At class load the static initializer fills a
 * string table and the minimum version by XORing each literal with a repeating five-value key. The
 * table supplies the generic function names, the bad-version log format and the version separator
 * pattern. getModifiedClassDefinitions generates new bytecode for each inline class that JavaAgent
 * reports.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.IAppTierNodeDeterminer;
import com.fenvetra.ee.agent.appagent.ModifiedClassDefinition;
import com.fenvetra.ee.agent.appagent.services.bciengine.InlineTransformerFactory;
import com.fenvetra.protocol.agent.util.AgentState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * An AppAgent determiner implementation that uses the controller resolver logic to determine the application details from the  controller.
 */
class AppTierNodeDeterminer2 implements IAppTierNodeDeterminer {
	
	/**
	 * Set once by the static initializer: entries 0 to 2 are the names executeGenericFunction
	 * matches, entry 3 is the format for the bad-version log, and entry 4 is the regex that
	 * parseVersion passes to String.split.
	 */
	private static final String[] obfuscatedStrings;
	
	/**
	 * Minimum version, in the packed form that parseVersion returns.
	 */
	private static final int minCompatibleVersion;
	
	/**
	 * Null until setControllerConfigFile or executeGenericFunction assigns it.
	 */
	private AppTierResolver controllerResolver;
	
	@Override
	public void setControllerConfigFile(String configFile) {
		controllerResolver = new AppTierResolver(new ConsoleLogger(null), configFile);
	}

	@Override
	public String[] getAppTierNode() {
		String[] retValue = null;
		// run performs the resolution, and its result is read only when isResolved reports
		// success; otherwise the method returns null, not an empty array.
		controllerResolver.run();
		if (controllerResolver.isResolved()) {
			com.fenvetra.ee.agent.resolver.AgentResolver appDetails = controllerResolver.getResult();
			retValue = new String[3];
			retValue[0] = appDetails.getApplicationName();
			retValue[1] = appDetails.getComponentName();
			retValue[2] = appDetails.getNodeName();
		}
		return retValue;
	}

	@Override
	public boolean isCompatibleWithJavaAgent(String javaAgentVersion) {
		boolean compatibleVersion = false;
		try {
			// If a version part is not an integer, the NumberFormatException is caught here,
			// logged with the table's format, and the method answers false.
			int javaAgentVersionNum = parseVersion(javaAgentVersion);
			compatibleVersion = javaAgentVersionNum >= minCompatibleVersion;
		} catch (NumberFormatException nfe) {
			new ConsoleLogger(null).error(
				String.format(obfuscatedStrings[3], javaAgentVersion));
		}
		return compatibleVersion;
	}
	
	/**
	 * Packs the first four parts, 8 bits each, with the first part highest. Missing parts count as
	 * 0 and parts after the fourth are ignored. For example, parts 4, 2, 1 give
	 * (4<<24)|(2<<16)|(1<<8)|0 = 67240192.
	 */
	private static int parseVersion(String version) throws NumberFormatException {
		int versionNum = 0;
		String[] versionNumbers = version.split(obfuscatedStrings[4]);
		for (int idx = 0; idx < 4; ++idx) {
			int partVersion = 0;
			if (versionNumbers.length >= idx + 1) {
				partVersion = Integer.parseInt(versionNumbers[idx]); 
			}
			versionNum = versionNum << 8 | partVersion;
		}
		return versionNum;
	}
	
	/***
	 * Execute generic function on the AppTierNodeDeterminer
	 * @throws UnsupportedOperationException if unsupported functionality is provided
	 */
	public Object executeGenericFunction(String functionName, Object... args) throws UnsupportedOperationException
	{
		// Calls equals on functionName, so a null name throws NullPointerException. Entry 1
		// answers false, entry 2 answers null, entry 0 replaces the resolver, and any other name
		// is unsupported.
		if (functionName.equals(obfuscatedStrings[1])) {
			return false;
		} else if (functionName.equals(obfuscatedStrings[2])) {
			return null;
		} else if (functionName.equals(obfuscatedStrings[0])) {
			// The whole varargs array is cast, so the call works only when the caller passes a
			// String[] as that array; an Object[] built for the varargs fails with
			// ClassCastException.
			controllerResolver = new AppTierResolver(new ConsoleLogger(null), (String[]) (String[]) args);
			return null;
		}
		throw new UnsupportedOperationException();
	}
	
	@Override
	public boolean supportsBootstrapClassPath() {
		return true;
	}
	
	@Override
	public Collection<ModifiedClassDefinition> getModifiedClassDefinitions() {
		// Read once before the loop; when it is set, the loop stops after the first entry, so the
		// list holds at most one definition.
		boolean noReturn = AgentState.stopIteration;
		List<ModifiedClassDefinition> retList = new ArrayList<ModifiedClassDefinition>();
		Map<String, Class<?>> inlineClasses = JavaAgent.getInlineClasses();
		ClassLoader loader = getClass().getClassLoader();
		for (Map.Entry<String, Class<?>> inlineClass : inlineClasses.entrySet()) {
			// Map keys are dotted class names. The transformer gets the slash-separated form,
			// while the definition keeps the dotted key, and bytes are generated against this
			// class's own loader.
			byte[] file = InlineTransformerFactory.createTransformer(inlineClass.getKey().replace('.', '/'), inlineClass.getValue()).generateBytes(loader);
			retList.add(new ModifiedClassDefinition(inlineClass.getKey(), file));
			if (noReturn) {
				break;
			}
		}
		return retList;
	}
	
	@Override
	public boolean supportsDottedJavaAgentVersion() {
		return true;
	}
	
	/**
	 * XORs each char in place with a key that cycles 65, 44, 51, 53, 34 by position mod 5. The
	 * result is interned, so equal results share one instance.
	 */
	private static String decodeString(char[] src) {
		int len = src.length;
		for (int i = 0; i < len; ++i) {
			int key;
			switch (i % 5) {
				case 0:
					key = 65;
					break;
				case 1:
					key = 44;
					break;
				case 2:
					key = 51;
					break;
				case 3:
					key = 53;
					break;
				default:
					key = 34;
					break;
			}
			src[i] = (char) (src[i] ^ key);
		}
		return (new String(src)).intern();
	}
	
	/**
	 * Only a one-character string gets an extra XOR with 0x22 before decoding; longer strings pass
	 * through unchanged.
	 */
	private static char[] stringToChars(String string) {
		char[] result = string.toCharArray();
		if (result.length < 2) {
			result[0] = (char) (result[0] ^ 0x22);
		}
		return result;
	}
	
	static {
		// The table must be assigned before the minimum version below, because parseVersion reads
		// the table's separator entry.
		obfuscatedStrings = new String[] {
			decodeString(stringToChars("")),
			decodeString(stringToChars("")),
			decodeString(stringToChars("")),
			decodeString(stringToChars("")),
			decodeString(stringToChars(""))
		};
		minCompatibleVersion = parseVersion(decodeString(stringToChars("")));
	}
	
}
