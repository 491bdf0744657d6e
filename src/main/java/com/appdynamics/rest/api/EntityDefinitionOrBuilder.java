/*
 * Read-only accessors for an entity definition, shared by a message and its builder: optional
 * name, description and title with presence checks and String or ByteString forms, several boolean
 * flags, nested settings and schedule values, and repeated aliases and items read by index or as a
 * whole list.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface EntityDefinitionOrBuilder extends MessageOrBuilder {
   boolean hasName();

   String getName();

   ByteString getNameBytes();

   boolean hasDescription();

   String getDescription();

   ByteString getDescriptionBytes();

   boolean hasTitle();

   String getTitle();

   ByteString getTitleBytes();

   boolean isEnabled();

   boolean isHidden();

   boolean isRequired();

   boolean isDefault();

   boolean isActive();

   ReportNames getSettings();

   StringListOrBuilder getSchedule();

   List<String> getAliasesList();

   int getAliasesCount();

   String getAliases(int index);

   ByteString getAliasesBytes(int index);

   List<LabeledStringsMessage> getItemsList();

   LabeledStringsMessage getItems(int index);

   int getItemsCount();

   ResourceDescriptorOrBuilder getItemsOrBuilder(int index);

   List<? extends ResourceDescriptorOrBuilder> getItemsOrBuilderList();
}
