/*
 * Read-only view shared by the message and its builder: for host, port and database it offers a
 * presence check, the value, and an OrBuilder view of that value.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

public interface BackendCfg$BackendMatchRule$MongodbOrBuilder extends MessageOrBuilder
{

    boolean hasHost();

    Common$StringMatchCondition getHost();

    Common$StringMatchConditionOrBuilder getHostOrBuilder();

    boolean hasPort();

    Common$StringMatchCondition getPort();

    Common$StringMatchConditionOrBuilder getPortOrBuilder();

    boolean hasDatabase();

    Common$StringMatchCondition getDatabase();

    Common$StringMatchConditionOrBuilder getDatabaseOrBuilder();
}
