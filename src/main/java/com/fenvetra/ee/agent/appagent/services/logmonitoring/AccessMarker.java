/*
 * Empty type passed to MonitorTask's package constructor, which forwards it nowhere.
 */
package com.fenvetra.ee.agent.appagent.services.logmonitoring;

class AccessMarker {}
