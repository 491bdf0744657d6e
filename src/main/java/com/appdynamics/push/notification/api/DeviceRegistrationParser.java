/*
 * Gives protobuf's AbstractParser the partial parse step for DeviceRegistration by running the
 * message's stream constructor; the inherited parseFrom methods build on it.
 */
package com.appdynamics.push.notification.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class DeviceRegistrationParser extends AbstractParser<DeviceRegistration> {

   @Override
   public DeviceRegistration parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return new DeviceRegistration(input, extensionRegistry);
   }
}
