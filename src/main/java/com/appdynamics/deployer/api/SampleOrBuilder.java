/*
 * Read access to a sample's optional timestamp, its nested Sample2 entry through getSample and
 * getLabel, and its ItemsWithTimestampMessage entries, as the whole list, by index, as a count, or
 * as OrBuilder views.
 */
package com.appdynamics.deployer.api;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface SampleOrBuilder extends MessageOrBuilder {
   boolean hasTimestamp();

   long getTimestamp();

   boolean hasLabel();

   Sample2 getSample();

   ItemSampleOrBuilder getLabel();

   List<ItemsWithTimestampMessage> getItems();

   ItemsWithTimestampMessage getItem(int index);

   int getItemsCount();

   List<? extends DeployerResultListOrBuilder> getItemsOrBuilderList();

   DeployerResultListOrBuilder getItemOrBuilder(int index);
}
