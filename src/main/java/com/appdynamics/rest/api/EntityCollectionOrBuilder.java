/*
 * Declares read-only accessors for an entity's type, name, details, identifier, status, owner,
 * scope, options and metadata. Five of these, namely type, name, details, status and scope, have a
 * matching has method that reports whether that value is present.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.MessageOrBuilder;

public abstract interface EntityCollectionOrBuilder
        extends MessageOrBuilder {
    public abstract boolean hasEntityType();

    public abstract RestAPI.AffectedEntityType getEntityType();

    public abstract boolean hasEntityName();

    public abstract EntityRef getEntityName();

    public abstract MachineAffectedEntitiesOrBuilder getEntityDetails();

    public abstract boolean hasEntityDetails();

    public abstract AffectedEntityFilter getEntityIdentifier();

    public abstract AffectedEntityOrBuilder getEntityStatus();

    public abstract boolean hasEntityStatus();

    public abstract TierAffectedEntityFilter getEntityOwner();

    public abstract AffectedEntitiesOrBuilder getEntityScope();

    public abstract boolean hasEntityScope();

    public abstract NodeFilter getEntityOptions();

    public abstract NodeMatchOrBuilder getEntityMetadata();
}
