package appdynamics.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read-only view shared by the message and its builder, letting callers accept either one.
 */
public interface Instrumentation$Operator$RegexCaptureOrBuilder extends
        MessageOrBuilder {

    /**
     * <code>required ExpressionNode input = 1;</code>
     */
    boolean hasInput();
    /**
     * <code>required ExpressionNode input = 1;</code>
     */
    Instrumentation$ExpressionNode getInput();
    /**
     * <code>required ExpressionNode input = 1;</code>
     */
    Instrumentation$ExpressionNodeOrBuilder getInputOrBuilder();

    /**
     * <code>required string regex = 2;</code>
     */
    boolean hasRegex();
    /**
     * <code>required string regex = 2;</code>
     */
    String getRegex();
    /**
     * <code>required string regex = 2;</code>
     */
    ByteString
    getRegexBytes();

    /**
     * <code>repeated uint32 regexGroups = 3;</code>
     */
    List<Integer> getRegexGroupsList();
    /**
     * <code>repeated uint32 regexGroups = 3;</code>
     */
    int getRegexGroupsCount();
    /**
     * <code>repeated uint32 regexGroups = 3;</code>
     */
    int getRegexGroups(int index);
}
