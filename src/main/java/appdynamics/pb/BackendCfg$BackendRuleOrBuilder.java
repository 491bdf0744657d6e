/*
 * Read accessors for the backend rule fields, implemented by BackendCfg$BackendRule; each has
 * method reports presence and the matching get returns the stored value.
 */
package appdynamics.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface BackendCfg$BackendRuleOrBuilder extends MessageOrBuilder {
   boolean hasName();

   String getName();

   ByteString getNameBytes();

   boolean hasCorrelationEnabled();

   boolean getCorrelationEnabled();

   boolean hasMatchRule();

   BackendCfg$BackendMatchRule getMatchRule();

   BackendCfg$BackendMatchRuleOrBuilder getMatchRuleOrBuilder();

   boolean hasNamingRule();

   BackendCfg$BackendNamingRule getNamingRule();

   BackendCfg$BackendNamingRuleOrBuilder getNamingRuleOrBuilder();

   boolean hasPriority();

   int getPriority();
}
