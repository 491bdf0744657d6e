/*
 * Read-only access to a repeated items field: the whole list, one element by index, the count, and
 * the elements typed as SnapshotEnvelopeOrBuilder.
 */
package com.appdynamics.agent.api;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface ItemListOrBuilder extends MessageOrBuilder
{
    List<MachineSnapshotPolicyConfig> getItemsList();
    
    MachineSnapshotPolicyConfig getItems(final int index);
    
    int getItemsCount();
    
    List<? extends SnapshotEnvelopeOrBuilder> getItemsOrBuilderList();
    
    SnapshotEnvelopeOrBuilder getItemsOrBuilder(final int index);
}
