/*
 * Empty marker interface: it declares no methods and adds no behavior.
 */
package com.fenvetra.ee.agent.appagent.kernel.config;

public interface ConfigMarker {
}
