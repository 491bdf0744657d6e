/*
 * Gives an AbstractParser the partial parse step for PushNotificationMessage by calling its
 * three-argument stream constructor with null as the final argument.
 */
package com.appdynamics.push.notification.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class StatusReportParser extends AbstractParser<PushNotificationMessage> {

   @Override
   public PushNotificationMessage parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return new PushNotificationMessage(input, extensionRegistry, null);
   }
}
