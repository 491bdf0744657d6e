/*
 * Read-only view of a message holding an optional type enum and a repeated list of long ids,
 * readable as a whole list, by count or by index.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface AffectedEntitiesOrBuilder extends MessageOrBuilder {
   boolean hasType();

   RestAPI.TierAffectedEntities.TierAffectedEntityType getType();

   List<Long> getIdsList();

   int getIdsCount();

   long getIds(int index);
}
