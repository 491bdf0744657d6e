/*
 * Declares the read side of the match point config message: presence checks and getters for the
 * entry point type, enabled flag and discovery config, plus list, count and indexed access to
 * custom definitions.
 */
package appdynamics.pb;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface TransactionMatchPointConfig$MatchPointConfigOrBuilder extends MessageOrBuilder {
   boolean hasEntryPointType();

   EPType$EntryPointType getEntryPointType();

   boolean hasEnabled();

   boolean getEnabled();

   boolean hasDiscoveryConfig();

   TransactionMatchPointConfig$MatchPointConfig$Discovery getDiscoveryConfig();

   TransactionMatchPointConfig$MatchPointConfig$DiscoveryOrBuilder getDiscoveryConfigOrBuilder();

   List<TransactionMatchPointConfig$MatchPointConfig$CustomMatch> getCustomDefinitionsList();

   TransactionMatchPointConfig$MatchPointConfig$CustomMatch getCustomDefinitions(int index);

   int getCustomDefinitionsCount();

   /**
    * The OrBuilder variants let callers read elements through the interface type rather than the
    * concrete message class.
    */
   List<? extends TransactionMatchPointConfig$MatchPointConfig$CustomMatchOrBuilder> getCustomDefinitionsOrBuilderList();

   TransactionMatchPointConfig$MatchPointConfig$CustomMatchOrBuilder getCustomDefinitionsOrBuilder(int index);
}
