package com.fenvetra.ee.agent.appagent.services.objectmonitor;

/**
 * Place-holder class.
 *
 */
public class ObjectMonitorMarker {
}
