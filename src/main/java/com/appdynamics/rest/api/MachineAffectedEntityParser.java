/*
 * Parser that produces EntityRef messages by passing the coded input stream and extension registry
 * directly to the EntityRef constructor, with no reading of its own.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class MachineAffectedEntityParser extends AbstractParser<EntityRef> {
	  public EntityRef parsePartialFrom(
	      CodedInputStream input,
	      ExtensionRegistryLite extensionRegistry)
	      throws InvalidProtocolBufferException {
	    return new EntityRef(input, extensionRegistry, null);
	  }
	}
