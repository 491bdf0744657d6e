package com.fenvetra.ee.agent.appagent.services.snapshot.hspot;

public class HotspotSnapshotManager
{
}
