/*
 * Parser for LabeledStringsMessage. parsePartialFrom hands the stream to that message's
 * package-visible parsing constructor, and AbstractParser's inherited methods build on it.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class AffectedEntityParser2 extends AbstractParser<LabeledStringsMessage> {
	@Override
	public LabeledStringsMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return new LabeledStringsMessage(input, extensionRegistry, null);
	}
}
