/*
 * Empty marker type; MonitorEntry's package constructor takes one and ignores it.
 */
package com.fenvetra.ee.agent.appagent.services.objectmonitor.memory.instancecount;

class AccessMarker {

}
