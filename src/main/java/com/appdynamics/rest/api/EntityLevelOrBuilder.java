/*
 * Read-only accessors for an entity type, a numeric entity id and a level, each paired with a
 * presence check.
 */
package com.appdynamics.rest.api;

import com.appdynamics.rest.api.RestAPI.EntityTypeEnum.EntityType;
import com.appdynamics.rest.api.RestAPI.LevelEnum.Level;
import com.google.protobuf.MessageOrBuilder;

public interface EntityLevelOrBuilder extends MessageOrBuilder {
   boolean hasEntityType();

   EntityType getEntityType();

   boolean hasEntityId();

   long getEntityId();

   boolean hasLevel();

   Level getLevel();
}
