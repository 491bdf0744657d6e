/*
 * Defines a read-only view of a message with two singular message fields (metadata and settings),
 * each with a presence check and an OrBuilder view. It also has two repeated message fields
 * (entries and records), readable as lists, by index or as OrBuilder views, plus a boolean with
 * presence and a repeated list of long ids.
 */
package com.fenvetra.protocol;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface RuleMessageOrBuilder extends
    MessageOrBuilder {

  boolean hasMetadata();
  ServerInfo getMetadata();

  CounterOrBuilder getMetadataOrBuilder();

  boolean hasSettings();
  SessionInfo getSettings();

  ExtendedConfigOrBuilder getSettingsOrBuilder();

  List<Envelope> 
      getEntriesList();
  Envelope getEntries(int index);
  int getEntriesCount();
  List<? extends RecordOrBuilder6> 
      getEntriesOrBuilderList();
  RecordOrBuilder6 getEntriesOrBuilder(
      int index);

  List<TransactionInfo> 
      getRecordsList();
  TransactionInfo getRecords(int index);
  int getRecordsCount();
  List<? extends ItemOrBuilder> 
      getRecordsOrBuilderList();
  ItemOrBuilder getRecordsOrBuilder(
      int index);

  boolean hasEnabled();
  boolean getEnabled();


  List<Long> getIdsList();
  int getIdsCount();
  long getIds(int index);
}
