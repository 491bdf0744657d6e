/*
 * Read-only view shared by a message and its builder, made up of an optional long id, a repeated
 * list of DeployerMessage results readable as messages or as message-or-builder views, and an
 * optional TextValue summary.
 */
package com.appdynamics.deployer.api;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface DeployerResultListOrBuilder extends MessageOrBuilder {

  boolean hasId();

  long getId();

  List<DeployerMessage> getResultsList();

  DeployerMessage getResults(int i);

  int getResultsCount();

  List<? extends DeployerMessageOrBuilder> getResultsOrBuilderList();

  DeployerMessageOrBuilder getResultsOrBuilder(int i);

  boolean hasSummary();

  TextValue getSummary();

  TextValueOrBuilder getSummaryOrBuilder();
}
