/*
 * Read accessors implemented by ResourceDescriptorBuilder. Name and description each have a
 * presence check and a ByteString form, while tags and labels are repeated strings read as a list,
 * by count or by index.
 */
package com.appdynamics.rest.api;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface ResourceDescriptorOrBuilder extends MessageOrBuilder {

    boolean hasName();

    String getName();

    ByteString getNameBytes();

    List<String> getTagsList();

    int getTagsCount();

    String getTags(int index);

    ByteString getTagsBytes(int index);

    boolean hasDescription();

    String getDescription();

    ByteString getDescriptionBytes();

    List<String> getLabelsList();

    int getLabelsCount();

    String getLabels(int index);

    ByteString getLabelsBytes(int index);
}
