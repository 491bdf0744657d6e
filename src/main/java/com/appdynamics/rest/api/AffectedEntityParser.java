/*
 * Parser that produces MachineAffectedEntitiesList messages by passing the coded input stream and
 * extension registry straight to that message's parsing constructor, with no reading of its own.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class AffectedEntityParser extends AbstractParser<MachineAffectedEntitiesList> {
	  public MachineAffectedEntitiesList parsePartialFrom(
	      CodedInputStream input,
	      ExtensionRegistryLite extensionRegistry)
	      throws InvalidProtocolBufferException {
	    return new MachineAffectedEntitiesList(input, extensionRegistry, null);
	  }
	}
