/*
 * Read accessors for the split message: each has method reports whether a field was set, each get
 * returns its value, and the delimiter is available as a String or as raw UTF-8 bytes.
 */
package appdynamics.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface Instrumentation$Operator$SplitOrBuilder extends MessageOrBuilder {
   boolean hasInput();

   Instrumentation$ExpressionNode getInput();

   Instrumentation$ExpressionNodeOrBuilder getInputOrBuilder();

   boolean hasDelimiter();

   String getDelimiter();

   ByteString getDelimiterBytes();

   boolean hasSegments();

   Instrumentation$Segments getSegments();

   Instrumentation$SegmentsOrBuilder getSegmentsOrBuilder();
}
