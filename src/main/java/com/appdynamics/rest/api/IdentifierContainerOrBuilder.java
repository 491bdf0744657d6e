/*
 * Read accessors shared by a message and its builder for three repeated fields: headers of
 * ApiMessage, groups and endpoints. Each is offered as a list, an indexed get, a count and
 * OrBuilder views, which can expose live nested builders instead of built messages.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface IdentifierContainerOrBuilder extends MessageOrBuilder {
   List<ApiMessage> getHeadersList();

   ApiMessage getHeaders(int index);

   int getHeadersCount();

   List<? extends ApiMessageOrBuilder> getHeadersOrBuilderList();

   ApiMessageOrBuilder getHeadersOrBuilder(int index);

   List<LabeledStringsMessage> getGroupsList();

   LabeledStringsMessage getGroups(int index);

   int getGroupsCount();

   List<? extends ResourceDescriptorOrBuilder> getGroupsOrBuilderList();

   ResourceDescriptorOrBuilder getGroupsOrBuilder(int index);

   List<KeyValueMessage> getEndpointsList();

   KeyValueMessage getEndpoints(int index);

   int getEndpointsCount();

   List<? extends KeyValueMessageOrBuilder> getEndpointsOrBuilderList();

   KeyValueMessageOrBuilder getEndpointsOrBuilder(int index);
}
