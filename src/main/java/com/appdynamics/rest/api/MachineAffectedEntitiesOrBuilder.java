/*
 * Read-only view shared by message and builder: an optional type value, and a repeated list of
 * long ids read as a whole, by count or by index.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.MessageOrBuilder;

public  interface MachineAffectedEntitiesOrBuilder
	  extends MessageOrBuilder {

	  boolean hasType();
	  RestAPI.MachineAffectedEntities.MachineAffectedEntityType getType();

	  java.util.List<Long> getIdsList();
	  int getIdsCount();
	  long getIds(int index);
	}
