/*
 * Parser for NodeJS messages. AbstractParser supplies the parseFrom forms and calls
 * parsePartialFrom, which hands the stream to the NodeJS constructor that takes an unused
 * BackendCfg$1 argument, passed as null.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class BackendCfg$BackendConfig$NodeJS$1 extends
		AbstractParser<BackendCfg$BackendConfig$NodeJS> {
	BackendCfg$BackendConfig$NodeJS$1() {
	}

	@Override
	public BackendCfg$BackendConfig$NodeJS parsePartialFrom(
			CodedInputStream input,
			ExtensionRegistryLite extensionRegistry)
			throws InvalidProtocolBufferException {
		return new BackendCfg$BackendConfig$NodeJS(input,
				extensionRegistry, null);
	}
}
