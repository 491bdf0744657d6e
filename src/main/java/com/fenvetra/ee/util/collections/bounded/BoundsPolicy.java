package com.fenvetra.ee.util.collections.bounded;

/**
 * What a bounded collection does when it is full and one more element comes.
 */
public enum BoundsPolicy {
    /** Drops the element without a word. */
    SILENT_FAIL_BOUND_EXCEEDED,
    /** Drops the element and warns once. */
    WARN_IF_BOUND_EXCEEDED,
    /** Throws a BoundExceededException. */
    EXCEPTION_IF_BOUND_EXCEEDED,
    /** Calls the action registered for the bound. */
    CALL_ACTION_IF_BOUND_EXCEEDED
}
