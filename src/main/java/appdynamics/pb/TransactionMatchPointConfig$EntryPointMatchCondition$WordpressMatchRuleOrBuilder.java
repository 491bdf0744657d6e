/*
 * Read-only view shared by the message and its builder: presence, value and a message-or-builder
 * view of the optional pageTemplateName condition.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

public interface TransactionMatchPointConfig$EntryPointMatchCondition$WordpressMatchRuleOrBuilder
        extends MessageOrBuilder {

    // optional StringMatchCondition pageTemplateName = 1;
    boolean hasPageTemplateName();

    Common$StringMatchCondition getPageTemplateName();

    Common$StringMatchConditionOrBuilder getPageTemplateNameOrBuilder();
}
