package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by the message and its builder, so callers can inspect either without
 * building.
 */
public abstract  interface TransactionMatchPointConfig$EntryPointMatchCondition$MVCMatchRuleOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>optional StringMatchCondition controller = 1;</code>
     */
    boolean hasController();
    /**
     * <code>optional StringMatchCondition controller = 1;</code>
     */
    Common$StringMatchCondition getController();
    /**
     * <code>optional StringMatchCondition controller = 1;</code>
     */
    Common$StringMatchConditionOrBuilder getControllerOrBuilder();

    /**
     * <code>optional StringMatchCondition action = 2;</code>
     */
    boolean hasAction();
    /**
     * <code>optional StringMatchCondition action = 2;</code>
     */
    Common$StringMatchCondition getAction();
    /**
     * <code>optional StringMatchCondition action = 2;</code>
     */
    Common$StringMatchConditionOrBuilder getActionOrBuilder();

    /**
     * <code>optional StringMatchCondition module = 3;</code>
     */
    boolean hasModule();
    /**
     * <code>optional StringMatchCondition module = 3;</code>
     */
    Common$StringMatchCondition getModule();
    /**
     * <code>optional StringMatchCondition module = 3;</code>
     */
    Common$StringMatchConditionOrBuilder getModuleOrBuilder();
  }
