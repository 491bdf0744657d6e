package com.fenvetra.ee.agent.appagent.services.jmxservice;

// Marker type selecting the package-level TaskRunner constructor.
class AccessMarker {

	AccessMarker() {
	}
}
