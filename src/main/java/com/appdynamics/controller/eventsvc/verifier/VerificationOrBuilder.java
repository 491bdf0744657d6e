package com.appdynamics.controller.eventsvc.verifier;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access to the fields of VerificationReport, shared by the message and its builder.
 */
public interface VerificationOrBuilder extends MessageOrBuilder {

    List<String> getNamesList();

    int getNamesCount();

    String getNames(int index);

    ByteString getNamesBytes(int index);

    boolean hasDetails();

    EventDocument getDetails();

    CriteriaOrBuilder getSettings();

    boolean hasSettings();

    VerificationHandle getSource();

    ValueOrBuilder getDocument();

    boolean hasResult();

    DTO.VerificationResult getResult();

    boolean hasLocation();

    DifferenceRecord getLocation();

    DetailsOrBuilder getMetadata();

    boolean hasTitle();

    String getTitle();

    ByteString getTitleBytes();

    boolean hasTimestamp();

    long getTimestamp();

}
