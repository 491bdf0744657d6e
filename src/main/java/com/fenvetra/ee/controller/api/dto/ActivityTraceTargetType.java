package com.fenvetra.ee.controller.api.dto;

/**
 * The kind of access to a traced object that an activity trace target follows.
 */
public enum ActivityTraceTargetType {
    CONSTRUCTOR_ACCESSOR,
    MAP_PUT_ACCESSOR,
    COLLECTION_ADD_ACCESSOR,
    CACHE_ACCESSOR;
}
