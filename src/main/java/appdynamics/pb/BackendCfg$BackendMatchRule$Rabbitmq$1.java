/*
 * Parser for the Rabbitmq message. parsePartialFrom passes the stream to the message's
 * package-private constructor with a null marker, and AbstractParser builds the parseFrom variants
 * on top of it.
 */
package appdynamics.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class BackendCfg$BackendMatchRule$Rabbitmq$1 extends AbstractParser<BackendCfg$BackendMatchRule$Rabbitmq>
{
    @Override
    public BackendCfg$BackendMatchRule$Rabbitmq parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new BackendCfg$BackendMatchRule$Rabbitmq(input, extensionRegistry, null);
    }
}
