/*
 * Declares an empty package-private interface that has no members.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.rmi;

interface RmiMarker {
}
