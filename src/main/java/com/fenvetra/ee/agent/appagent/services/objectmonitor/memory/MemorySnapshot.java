/*
 * Holds a long identifier and a set of Long ids, both fixed by the constructor and read through
 * getters.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory;

import java.util.Set;

public class MemorySnapshot {
	private long identifier;
	private Set<Long> ids;

	public MemorySnapshot(long identifier, Set<Long> ids) {
		this.identifier = identifier;
		this.ids = ids;
	}

	public long getIdentifier() {
		return identifier;
	}

	public Set<Long> getIds() {
		return ids;
	}
}
