package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by the message and its builder, so code can read either one without building
 * it first.
 */
public interface BackendCfg$BackendMatchRule$ModuleOrBuilder extends
        MessageOrBuilder {

    // optional Common.StringMatchCondition name = 1;
    /**
     * <code>optional Common.StringMatchCondition name = 1;</code>
     */
    boolean hasName();

    /**
     * <code>optional Common.StringMatchCondition name = 1;</code>
     */
    Common$StringMatchCondition getName();

    /**
     * <code>optional Common.StringMatchCondition name = 1;</code>
     */
    Common$StringMatchConditionOrBuilder getNameOrBuilder();

    // optional Common.StringMatchCondition version = 2;
    /**
     * <code>optional Common.StringMatchCondition version = 2;</code>
     */
    boolean hasVersion();

    /**
     * <code>optional Common.StringMatchCondition version = 2;</code>
     */
    Common$StringMatchCondition getVersion();

    /**
     * <code>optional Common.StringMatchCondition version = 2;</code>
     */
    Common$StringMatchConditionOrBuilder getVersionOrBuilder();
}
