/*
 * Read accessors for a service message. name and host are single strings, each with a presence
 * check and a raw UTF-8 byte form. routes, tags and endpoints are repeated message fields, each
 * readable as a whole list, by index, by count, or as a list or single item of OrBuilder views.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface ServiceOrBuilder extends
        MessageOrBuilder {

    boolean hasName();

    String getName();

    ByteString getNameBytes();

    boolean hasHost();

    String getHost();

    ByteString getHostBytes();

    List<ReportDefinition> getRoutesList();

    ReportDefinition getRoutes(int index);

    int getRoutesCount();

    List<? extends EventInfoOrBuilder> getRoutesOrBuilderList();

    EventInfoOrBuilder getRoutesOrBuilder(int index);

    List<LabeledStringsMessage> getTagsList();

    LabeledStringsMessage getTags(int index);

    int getTagsCount();

    List<? extends ResourceDescriptorOrBuilder> getTagsOrBuilderList();

    ResourceDescriptorOrBuilder getTagsOrBuilder(int index);

    List<KeyValueMessage> getEndpointsList();

    KeyValueMessage getEndpoints(int index);

    int getEndpointsCount();

    List<? extends KeyValueMessageOrBuilder> getEndpointsOrBuilderList();

    KeyValueMessageOrBuilder getEndpointsOrBuilder(
            int index);
}
