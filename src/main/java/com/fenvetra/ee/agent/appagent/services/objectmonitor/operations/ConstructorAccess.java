package com.fenvetra.ee.agent.appagent.services.objectmonitor.operations;

// Parameter type of the package-private OperationCleanupTask constructor
class ConstructorAccess
{
}
