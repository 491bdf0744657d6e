/*
 * Wraps a CustomLoggerDefinition as a BciConfigurable so that configure can attach it to a method
 * rule and the definition can be read back through getDefinition.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.error.logger;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;
import com.fenvetra.ee.controller.api.dto.CustomLoggerDefinition;

public class LoggerDefinitionHolder implements BciConfigurable {

  private CustomLoggerDefinition definition;

  public LoggerDefinitionHolder(CustomLoggerDefinition definition) {
    this.definition = definition;
  }

  public CustomLoggerDefinition getDefinition() {
    return definition;
  }
}
