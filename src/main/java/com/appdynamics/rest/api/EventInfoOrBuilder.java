/*
 * Read-only accessor contract extending protobuf's MessageOrBuilder: the optional string fields
 * name, type, owner and host each come with has, String and ByteString accessors, and the repeated
 * fields are exposed as lists with indexed access. Tags and attributes are returned as OrBuilder
 * views rather than as concrete messages.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface EventInfoOrBuilder extends MessageOrBuilder {

  boolean hasName();
  String getName();
  ByteString getNameBytes();

  boolean hasType();
  String getType();
  ByteString getTypeBytes();

  boolean hasOwner();
  String getOwner();
  ByteString getOwnerBytes();

  boolean hasHost();
  String getHost();
  ByteString getHostBytes();

  boolean hasEnabled();

  boolean hasActive();

  List<EntityConfig> getEntriesList();
  EntityConfig getEntries(int i);
  int getEntriesCount();

  List<? extends EntityConfigOrBuilder>
      getTagsList();
  EntityConfigOrBuilder getTags(
      int i);

  List<ServiceInfo> getSpansList();
  ServiceInfo getSpans(int i);
  int getSpansCount();

  List<? extends ConfigEntryOwner> getLinksList();
  ConfigEntryOwner getLinks(int i);

  List<KeyValueMessage> getMetricsList();
  KeyValueMessage getMetrics(int i);
  int getMetricsCount();

  List<? extends KeyValueMessageOrBuilder> getAttributesList();
  KeyValueMessageOrBuilder getAttributes(int i);
}
