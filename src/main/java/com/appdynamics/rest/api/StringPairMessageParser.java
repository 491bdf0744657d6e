package com.appdynamics.rest.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for StringPairMessage; parsePartialFrom hands the stream to the message's stream
 * constructor and does not check required fields.
 */
final class StringPairMessageParser extends AbstractParser<StringPairMessage> {
	@Override
	public StringPairMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return new StringPairMessage(input, extensionRegistry, null);
	}
}
