package com.fenvetra.protocol;

/**
 * Base of the writers that turn a match point rule of one type into XML; each subclass writes
 * the details of its rule type.
 */
public abstract class MatchPointRuleSerializer implements SubtypeDetailsWriter
{
}
