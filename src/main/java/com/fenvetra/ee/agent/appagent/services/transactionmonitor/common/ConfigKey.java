/*
 * Value key whose equality and hash combine a numeric configuration id with a list of exit points,
 * comparing the lists through CollectionUtils.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.ExitPoint;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.collections.CollectionUtils;

import java.util.Collection;
import java.util.List;

public class ConfigKey {
	long configId;
	List<ExitPoint> entries;

	public ConfigKey(long configId, List<ExitPoint> entries) {
		this.configId = configId;
		this.entries = entries;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		ConfigKey configKey = (ConfigKey) o;

		if (configId != configKey.configId) {
			return false;
		}
		// Two keys with null lists are equal, while a null list never equals a non-null one.
		if (entries != null ? !CollectionUtils.areEqual(entries, configKey.entries) : configKey.entries != null) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// Folds the 64-bit id into 32 bits by XORing its high and low halves, then mixes in the
		// list hash with factor 31; a null list adds 0, which agrees with equals.
		int result = (int) (configId ^ (configId >>> 32));
		result = 31 * result + (entries != null ? CollectionUtils.hashCodeOf((Collection<?>) entries) : 0);
		return result;
	}
}
