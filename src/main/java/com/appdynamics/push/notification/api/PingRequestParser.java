/*
 * Gives an AbstractParser the partial parse step for PushSubscription by calling its
 * three-argument stream constructor with null as the last argument.
 */
package com.appdynamics.push.notification.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class PingRequestParser extends AbstractParser<PushSubscription> {

   @Override
   public PushSubscription parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return new PushSubscription(input, extensionRegistry, null);
   }
}
