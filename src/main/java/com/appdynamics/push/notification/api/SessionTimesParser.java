/*
 * Gives an AbstractParser the partial parse step for SessionTimes by running its stream
 * constructor; the inherited full parse methods also reject messages that fail isInitialized.
 */
package com.appdynamics.push.notification.api;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

final class SessionTimesParser extends AbstractParser<SessionTimes> {

   @Override
   public SessionTimes parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return new SessionTimes(input, extensionRegistry);
   }
}
