package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface RuleMessageOrBuilder extends
    MessageOrBuilder {

  boolean hasServerInfo();
  ServerInfo getServerInfo();

  CounterInfo getCounter();

  boolean hasSessionInfo();
  SessionInfo getSessionInfo();

  ExtendedConfig getExtendedConfig();

  List<Envelope> 
      getEnvelopesList();
  Envelope getEnvelopes(int index);
  int getEnvelopesCount();
  List<? extends EnvelopeOrBuilder> 
      getRecordsOrBuilderList();
  EnvelopeOrBuilder getRecordsOrBuilder(
      int index);

  List<TransactionInfo> 
      getTransactionInfosList();
  TransactionInfo getTransactionInfos(int index);
  int getTransactionInfosCount();
  List<? extends TransactionInfoOrBuilder> 
      getItemsOrBuilderList();
  TransactionInfoOrBuilder getItemsOrBuilder(
      int index);

  boolean hasFlag();
  boolean hasEnabled();


  List<Long> getTimestampsList();
  int getTimestampsCount();
  long getTimestamps(int index);
}
