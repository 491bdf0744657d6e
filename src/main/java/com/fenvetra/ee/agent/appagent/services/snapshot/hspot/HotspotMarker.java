/*
 * Empty type used as the parameter of TxnIdSet's package constructor.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot.hspot;

class HotspotMarker {
}
