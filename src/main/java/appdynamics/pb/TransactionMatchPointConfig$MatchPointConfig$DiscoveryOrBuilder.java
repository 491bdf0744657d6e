/*
 * Read-only accessor contract that the Discovery message implements: presence checks and getters
 * for the enabled flag and the naming scheme, plus indexed, counted and whole-list access to the
 * exclusion conditions, where the OrBuilder getters return the message or builder view.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public  interface TransactionMatchPointConfig$MatchPointConfig$DiscoveryOrBuilder extends
        MessageOrBuilder {
    public boolean hasEnabled();
    public boolean getEnabled();

    public boolean hasNamingScheme();
    public TransactionMatchPointConfig$NamingScheme getNamingScheme();
    public TransactionMatchPointConfig$NamingSchemeOrBuilder getNamingSchemeOrBuilder();

    public List<TransactionMatchPointConfig$EntryPointMatchCondition>
    getExcludesList();
    public TransactionMatchPointConfig$EntryPointMatchCondition getExcludes(int index);
    public int getExcludesCount();
    public List<? extends TransactionMatchPointConfig$EntryPointMatchConditionOrBuilder>
    getExcludesOrBuilderList();
    public TransactionMatchPointConfig$EntryPointMatchConditionOrBuilder getExcludesOrBuilder(
            int index);
}
