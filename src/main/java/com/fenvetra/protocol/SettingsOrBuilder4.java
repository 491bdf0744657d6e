package com.fenvetra.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by SettingsBuilder10.
 */
public interface SettingsOrBuilder4 extends MessageOrBuilder {

    boolean hasLevel();

    int getLevel();

    List<String> getNamesList();

    int getNamesCount();

    String getNames(int index);

    ByteString getNamesBytes(int index);

    boolean hasEnabled();

    boolean getEnabled();

    boolean hasVisible();

    boolean getVisible();

    boolean hasLocked();

    boolean getLocked();

    boolean hasHidden();

    boolean getHidden();

    boolean hasStartTime();

    long getStartTime();

    boolean hasEndTime();

    long getEndTime();

    boolean hasRetryCount();

    int getRetryCount();

    boolean hasPriority();

    int getPriority();

    boolean hasActive();

    boolean getActive();

    boolean hasReady();

    boolean getReady();

    boolean hasPinned();

    boolean getPinned();

    boolean hasMuted();

    boolean getMuted();

    boolean hasArchived();

    boolean getArchived();

    boolean hasShared();

    boolean getShared();

    boolean hasStarred();

    boolean getStarred();

    boolean hasDeleted();

    boolean getDeleted();

    boolean hasDraft();

    boolean getDraft();

    boolean hasSynced();

    boolean getSynced();

    boolean hasCached();

    boolean getCached();

    boolean hasEncrypted();

    boolean getEncrypted();

    boolean hasCompressed();

    boolean getCompressed();

    boolean hasExported();

    boolean getExported();

    boolean hasImported();

    boolean getImported();

    boolean hasReviewed();

    boolean getReviewed();

    boolean hasApproved();

    boolean getApproved();

    boolean hasPublished();

    boolean getPublished();

    boolean hasExpired();

    boolean getExpired();

    boolean hasScheduled();

    boolean getScheduled();

    boolean hasQueued();

    boolean getQueued();

    boolean hasFrozen();

    boolean getFrozen();

    boolean hasSequence();

    long getSequence();

    boolean hasVerified();

    boolean getVerified();

    boolean hasRecorded();

    boolean getRecorded();

    boolean hasTitle();

    String getTitle();

    ByteString getTitleBytes();
}
