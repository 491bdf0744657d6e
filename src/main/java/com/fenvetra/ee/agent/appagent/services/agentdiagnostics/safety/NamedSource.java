/*
 * Contract for objects that expose a name through getName.
 */
package com.fenvetra.ee.agent.appagent.services.agentdiagnostics.safety;

interface NamedSource {
    public String getName();
}
