package com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.local;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.CustomMatchPointDefinition;

import java.util.List;

/**
 * A framework's built-in POJO entry points: the match point definitions, local to the agent, that the
 * POJO service adds to the controller's when the framework is selected.
 */
public class LocalPojoEntry
{
    private final List<CustomMatchPointDefinition> definitions;

    public LocalPojoEntry(List<CustomMatchPointDefinition> definitions)
    {
        this.definitions = definitions;
    }

    public List<CustomMatchPointDefinition> getDefinitions()
    {
        return definitions;
    }
}
