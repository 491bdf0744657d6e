/*
 * Read-only view of an entity-selection message: an entity type, included and excluded lists of
 * long IDs, a string-match operator and a name readable as String or ByteString.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface AffectedEntityOrBuilder extends MessageOrBuilder {

    /**
     * Each singular field has a has-method that reports presence separately from its value.
     */
    boolean hasEntityType();
    RestAPI.BTAffectedEntities.BTAffectedEntityType getEntityType();

    List<Long> getEntityIdsList();
    int getEntityIdsCount();
    long getEntityIds(int index);

    List<Long> getExcludedIdsList();
    int getExcludedIdsCount();
    long getExcludedIds(int index);

    boolean hasOperator();
    RestAPI.StringMatchOperator getOperator();

    boolean hasName();
    String getName();
    ByteString getNameBytes();
}
