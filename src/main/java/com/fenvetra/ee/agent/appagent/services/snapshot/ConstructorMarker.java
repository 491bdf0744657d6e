package com.fenvetra.ee.agent.appagent.services.snapshot;

//Marker type for the package-private LatencyStats constructor
class ConstructorMarker
{

}
