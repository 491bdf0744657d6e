/*
 * Keeps named boolean flags that start false and follow config property changes. registerFlag
 * creates a flag and subscribes this listener for that name, isEnabled reads the flag, and
 * servicePropertyChanged sets it from the payload text. A flag must be registered before updates
 * can reach it, because changes for unknown names are dropped.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.kernel.spi.ServicePropertyListener;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.util.javaspecific.AtomicBooleanFlag;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.spi.BooleanFlag;
import com.fenvetra.ee.util.string.StringUtils;

public class PropertyFlagRegistry implements ServicePropertyListener {
	private BoundedMap<String, BooleanFlag> flags;
	
	private final static String decodedName;
	static {
		String encodedName = "";
		char[] xorEncoded = encodedName.toCharArray();
		for (int i = 0, len = xorEncoded.length; i < len; i++) {
			xorEncoded[i] ^= getXorKey(i);
		}
		decodedName = new String(xorEncoded).intern();
	}
	
	public PropertyFlagRegistry() {
		this.flags = new BoundedMap<String, BooleanFlag> ( 3 ) ;
	}
	
	public void registerFlag(String flagName) {
		// Registering a name again replaces its flag with a fresh false one and repeats the
		// listener registration.
		flags.put(flagName, new AtomicBooleanFlag(false));
		TransactionMonitorService4.getTransactionMonitor().getConfigManager().registerConfigPropertyChangeListener(
				decodedName, flagName, this);
	}
	
	public boolean isEnabled(String flagName) {
		BooleanFlag flag = flags.get(flagName);
		if (flag != null)
			return flag.get();
		// Names that were never registered read as disabled.
		return false;
	}
	
	@Override
	public void servicePropertyChanged(String controployKey, String service, String payload) {
		// The flag is looked up by the second argument, service.
		if ( ! flags.containsKey(service) )
			return;
		// An empty payload keeps the current value. Any other text sets true only if it equals
		// "true" ignoring case, so "yes" gives false.
		if (StringUtils.isEmpty(payload))
			return;
		flags.get(service).set(Boolean.parseBoolean(payload));
	}
	
	/**
	 * Key for the static initializer's XOR, cycling every five chars; index 4 uses 'f'.
	 */
	private static int getXorKey(int i) {
		switch (i % 5) {
		case 0:
			return 'b';
		case 1:
			return '@';
		case 2:
			return 'C';
		case 3:
			return 'I';
		default:
			return 'f';
		}
	}
}
