/*
 * Read-only view of a name, its UTF-8 bytes and an id, with presence checks, shared by the message
 * and its builder.
 */
package appdynamics.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

   public interface AppAgentMetricRegistration$MetricRegistrationResponse$RegisteredMetricOrBuilder extends MessageOrBuilder {
      boolean hasName();

      String getName();

      ByteString getNameBytes();

      boolean hasId();

      long getId();
   }
