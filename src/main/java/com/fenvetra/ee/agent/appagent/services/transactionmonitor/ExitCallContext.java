package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.controller.api.dto.CustomExitPointDefinition;

/**
 * An exit call named from its definition: NameBuilder puts the definition's name in front of the
 * identifying properties unless the name is already one of them.
 */
public interface ExitCallContext {

    /** Whether the definition's name is already among the identifying properties (then it is not put in front). */
    boolean isDisabled();

    CustomExitPointDefinition getDefinition();
}
