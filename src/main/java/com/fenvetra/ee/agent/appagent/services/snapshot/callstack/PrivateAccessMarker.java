package com.fenvetra.ee.agent.appagent.services.snapshot.callstack;

class PrivateAccessMarker {
    // no code, used to reach the private constructor of CallStackTimings
}
