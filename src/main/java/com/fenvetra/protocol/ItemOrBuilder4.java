package com.fenvetra.protocol;

import appdynamics.pb.Common$NameValuePair;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import java.util.List;

/**
 * Read access shared by PayloadBuilder2.
 */
public interface ItemOrBuilder4 extends MessageOrBuilder {

    boolean hasHeader();

    FlagSettings getHeader();

    boolean hasName();

    String getName();

    ByteString getNameBytes();

    boolean hasSourceInfo();

    Detail getSourceInfo();

    boolean hasTargetInfo();

    Detail getTargetInfo();

    boolean hasEndpoint();

    Detail getEndpoint();

    boolean hasResponseInfo();

    Detail getResponseInfo();

    boolean hasErrorInfo();

    Detail getErrorInfo();

    List<PayloadRecord> getSpansList();

    int getSpansCount();

    PayloadRecord getSpan(int index);

    List<AgentConfig> getEventsList();

    int getEventsCount();

    AgentConfig getEvent(int index);

    List<ProbeSettings> getLinksList();

    int getLinksCount();

    ProbeSettings getLink(int index);

    boolean hasStatus();

    RuleSettings getStatus();

    boolean hasContext();

    PayloadMessage getContext();

    List<Common$NameValuePair> getAttributesList();

    int getAttributesCount();

    Common$NameValuePair getAttribute(int index);

    List<PayloadRecord> getSamplesList();

    int getSamplesCount();

    PayloadRecord getSample(int index);
}
