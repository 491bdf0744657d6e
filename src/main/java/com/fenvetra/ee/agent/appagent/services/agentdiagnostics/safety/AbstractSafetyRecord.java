/*
 * Base for safety records that adds nothing to the Resettable contract but forces each concrete
 * record to define its own equals, hashCode and toString.
 */
package com.fenvetra.ee.agent.appagent.services.agentdiagnostics.safety;

import com.fenvetra.protocol.agent.util.Resettable;

abstract class AbstractSafetyRecord implements Resettable
{
	@Override
	public abstract boolean equals(Object o);

	@Override
	public abstract int hashCode();

	@Override
	public abstract String toString();
}
