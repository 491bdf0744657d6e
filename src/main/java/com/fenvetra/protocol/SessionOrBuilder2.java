/*
 * Declares the read accessors shared by a message type and its builder. Fields are exposed through
 * has methods for presence and get methods for values, string fields also through their raw bytes,
 * and repeated fields through list, count and indexed access.
 */
package com.fenvetra.protocol;

public interface SessionOrBuilder2 extends
        com.google.protobuf.MessageOrBuilder {

    boolean hasSource();

    ServerInfo getSource();

    /**
     * getTarget has no matching has method here.
     */
    CounterOrBuilder getTarget();

    boolean hasHostName();

    boolean hasProcessId();

    boolean hasThreadId();

    String getHostName();

    /**
     * By protobuf convention the Bytes form returns the UTF-8 encoding of the same string.
     */
    com.google.protobuf.ByteString
    getHostNameBytes();

    boolean hasUserName();

    String getUserName();

    com.google.protobuf.ByteString
    getUserNameBytes();

    boolean hasClassName();

    String getClassName();

    com.google.protobuf.ByteString
    getClassNameBytes();

    boolean hasMethodName();

    boolean hasLineNumber();

    boolean hasDuration();

    boolean hasStatus();

    boolean hasErrorCode();

    String getStatusMessage();

    com.google.protobuf.ByteString
    getStatusMessageBytes();

    boolean hasStackTrace();

    String getStackTrace();

    com.google.protobuf.ByteString
    getStackTraceBytes();

    boolean hasThreadName();

    String getThreadName();

    com.google.protobuf.ByteString
    getThreadNameBytes();

    java.util.List<Long> getSampleIdsList();

    int getSampleIdsCount();

    long getSampleIds(int index);

    java.util.List<Item3>
    getChildrenList();

    Item3 getChildren(int index);

    int getChildrenCount();

    java.util.List<? extends ItemOrBuilder4>
    getChildrenOrBuilderList();

    /**
     * Children and links each come in two forms: Item3 values and ItemOrBuilder4 views.
     */
    ItemOrBuilder4 getChildrenOrBuilder(
            int index);

    java.util.List<Item3>
    getLinksList();

    Item3 getLinks(int index);

    int getLinksCount();

    java.util.List<? extends ItemOrBuilder4>
    getLinksOrBuilderList();

    ItemOrBuilder4 getLinksOrBuilder(
            int index);

    boolean hasRoot();

    String getRoot();

    com.google.protobuf.ByteString
    getRootBytes();

    boolean hasTag();

    boolean hasLabel();

    boolean hasNote();

    String getNote();

    com.google.protobuf.ByteString
    getNoteBytes();
}
