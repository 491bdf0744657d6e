package com.appdynamics.controller.eventsvc.verifier;

import com.appdynamics.controller.eventsvc.verifier.DTO.DocType;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access to the fields of EventDocument, shared by the message and its builder.
 */
public interface CriteriaOrBuilder extends MessageOrBuilder {

    boolean hasName();

    String getName();

    ByteString getNameBytes();

    boolean hasDescription();

    String getDescription();

    ByteString getDescriptionBytes();

    boolean hasSource();

    String getSource();

    ByteString getSourceBytes();

    boolean hasDocType();

    DocType getDocType();

    boolean hasCategory();

    String getCategory();

    ByteString getCategoryBytes();

    boolean hasPriority();

    int getPriority();

    boolean hasMetadata();

    StringPair getMetadata();

    CredentialsOrBuilder getMetadataOrBuilder();

    boolean hasTimestamp();

    long getTimestamp();

    List<String> getTagsList();

    int getTagsCount();

    String getTags(int index);

    ByteString getTagsBytes(int index);

    boolean hasFlagged();

    boolean getFlagged();

    List<String> getLabelsList();

    int getLabelsCount();

    String getLabels(int index);

    ByteString getLabelsBytes(int index);

    List<String> getAttachmentsList();

    int getAttachmentsCount();

    String getAttachments(int index);

    ByteString getAttachmentsBytes(int index);

    boolean hasSummary();

    String getSummary();

    ByteString getSummaryBytes();

    boolean hasEnabled();

    boolean getEnabled();

    boolean hasSequence();

    long getSequence();
}
