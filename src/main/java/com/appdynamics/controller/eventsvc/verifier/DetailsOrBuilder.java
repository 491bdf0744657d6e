package com.appdynamics.controller.eventsvc.verifier;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access to the fields shared by the message and its builder DifferenceVerificationBuilder.
 */
public interface DetailsOrBuilder extends MessageOrBuilder {

    boolean hasTimestamp();

    long getTimestamp();

    boolean hasName();

    String getName();

    ByteString getNameBytes();

    boolean hasMissed();

    DTO.Difference.Missed getMissed();

    List<Long> getIdsList();

    int getIdsCount();

    long getIds(int index);
}
