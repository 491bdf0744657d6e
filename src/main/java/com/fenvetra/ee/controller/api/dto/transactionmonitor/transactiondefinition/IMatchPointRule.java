package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

/**
 * A rule that decides whether an entry point belongs to a business transaction (or to an
 * exclusion), by the kind of entry point it is written for.
 */
public interface IMatchPointRule {

    int getPriority();

    boolean isEnabled();

    boolean isExcluded();
}
