/*
 * Wraps a single boxed Long identifier, fixed by the constructor, in a BciConfigurable type.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;

public class IdHolder implements BciConfigurable {

	private Long id;

	public IdHolder(Long id) {
		this.id = id;
	}

	public Long getId() {
		return id;
	}
}
