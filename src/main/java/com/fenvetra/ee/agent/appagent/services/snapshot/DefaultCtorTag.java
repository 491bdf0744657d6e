/*
 * Empty marker type whose only role is to set a constructor signature apart.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot;

class DefaultCtorTag {
}
