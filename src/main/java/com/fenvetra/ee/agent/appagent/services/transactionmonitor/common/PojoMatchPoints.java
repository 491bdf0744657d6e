/*
 * Reads the definition from a configurable that must be a CustomMatchState, and checks a
 * configurable's resolved and active flags against expected values.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.CustomMatchPointDefinition;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.CustomMatchState;

/**
 * Exposes functionality for matching and extracting data from a {@link CustomMatchState} instance.
 */
class PojoMatchPoints {

    /**
     * Casts without checking, so any other BciConfigurable type throws ClassCastException; callers
     * must check the type first.
     */
    static CustomMatchPointDefinition getMatchPoint(BciConfigurable configurable) {
        return ((CustomMatchState) configurable).getDefinition();
    }

    static boolean matchesFlags(BciConfigurable configurable, boolean isResolved, boolean isEntryPoint) {
        // Null or non-CustomMatchState input never matches, giving false rather than an exception.
        boolean inputMatches = configurable != null && (configurable instanceof CustomMatchState);
        if (inputMatches) {
            CustomMatchState cms = (CustomMatchState)configurable;

            boolean isResolvedMatch = isResolved == cms.isResolved();
            // isEntryPoint is compared with isActive; both flags must equal the state's, e.g.
            // isResolved true and isEntryPoint false match only a resolved, inactive state.
            boolean isEntryPointInstanceMatch = isEntryPoint == cms.isActive();

            return (isResolvedMatch && isEntryPointInstanceMatch);
        }
        return false;
    }
}
