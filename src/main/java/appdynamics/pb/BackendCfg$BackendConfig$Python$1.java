/*
 * Parser for BackendCfg$BackendConfig$Python: parsePartialFrom builds the message straight from
 * the coded stream through its package-visible constructor, and AbstractParser supplies the
 * remaining parse methods.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class BackendCfg$BackendConfig$Python$1 extends AbstractParser<BackendCfg$BackendConfig$Python> {
   @Override
   public BackendCfg$BackendConfig$Python parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return new BackendCfg$BackendConfig$Python(input, extensionRegistry, null);
   }
}
