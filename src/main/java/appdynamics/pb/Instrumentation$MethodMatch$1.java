/*
 * Parser for MethodMatch messages: each parsePartialFrom call passes the stream and registry to
 * the MethodMatch stream constructor, with null as the marker argument, and returns the possibly
 * incomplete result.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class Instrumentation$MethodMatch$1 extends AbstractParser<Instrumentation$MethodMatch> {
	public Instrumentation$MethodMatch parsePartialFrom(CodedInputStream input,  ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		return new Instrumentation$MethodMatch(input, extensionRegistry, null);
	}
}
