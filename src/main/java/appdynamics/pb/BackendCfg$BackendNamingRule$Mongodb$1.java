/*
 * Parser for the Mongodb message: parsePartialFrom builds it straight from the coded stream
 * through a package-visible constructor, passing null as the extra argument; AbstractParser
 * supplies the other parse variants.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class BackendCfg$BackendNamingRule$Mongodb$1 extends AbstractParser<BackendCfg$BackendNamingRule$Mongodb> {

	public BackendCfg$BackendNamingRule$Mongodb parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return new BackendCfg$BackendNamingRule$Mongodb(input, extensionRegistry, null);
	}
}
