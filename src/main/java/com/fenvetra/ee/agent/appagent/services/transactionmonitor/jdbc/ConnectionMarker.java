/*
 * Declares an empty package-private type with no fields or behaviour.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

class ConnectionMarker {
}
