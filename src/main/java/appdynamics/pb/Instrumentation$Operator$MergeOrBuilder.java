/*
 * Read-only view shared by the Merge message and its builder: presence checks and getters for the
 * input node and delimiter.
 */
package appdynamics.pb;

public interface Instrumentation$Operator$MergeOrBuilder extends
        com.google.protobuf.MessageOrBuilder {
    
    boolean hasInputArray();
    Instrumentation$ExpressionNode getInputArray();
    Instrumentation$ExpressionNodeOrBuilder getInputArrayOrBuilder();
    
    boolean hasDelimiter();
    String getDelimiter();
    com.google.protobuf.ByteString
        getDelimiterBytes();
}
