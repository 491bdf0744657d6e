/*
 * Declares the read-only view of the six optional StringMatchCondition fields, url through vendor.
 * For each field there is a presence test, a getter for the message value, and an OrBuilder getter
 * that an implementation may satisfy with either a built message or a nested builder.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

public interface BackendCfg$BackendMatchRule$DBOrBuilder extends MessageOrBuilder {
   boolean hasUrl();

   Common$StringMatchCondition getUrl();

   Common$StringMatchConditionOrBuilder getUrlOrBuilder();

   boolean hasHost();

   Common$StringMatchCondition getHost();

   Common$StringMatchConditionOrBuilder getHostOrBuilder();

   boolean hasPort();

   Common$StringMatchCondition getPort();

   Common$StringMatchConditionOrBuilder getPortOrBuilder();

   boolean hasDatabase();

   Common$StringMatchCondition getDatabase();

   Common$StringMatchConditionOrBuilder getDatabaseOrBuilder();

   boolean hasVersion();

   Common$StringMatchCondition getVersion();

   Common$StringMatchConditionOrBuilder getVersionOrBuilder();

   boolean hasVendor();

   Common$StringMatchCondition getVendor();

   Common$StringMatchConditionOrBuilder getVendorOrBuilder();
}
