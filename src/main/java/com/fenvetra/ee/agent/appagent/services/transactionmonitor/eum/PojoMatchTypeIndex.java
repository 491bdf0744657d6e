/*
 * At class load, builds a table that gives each listed POJOMatchType ordinal a fixed case number
 * from 1 to 4. Switch statements can then use stable numbers even if the enum's constant order
 * changes. Ordinals not assigned stay 0. Each assignment is wrapped so that a constant missing at
 * runtime raises NoSuchFieldError without stopping class initialization.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.eum;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;

// Maps POJOMatchType ordinals to the case numbers used in switch statements.
class PojoMatchTypeIndex
{
  /**
   * Sized to the enum's constant count at runtime, so every ordinal is a valid index into the
   * table.
   */
  static final int[] matchTypeOrdinals = new int[POJOMatchType.values().length];

  static {
    try { matchTypeOrdinals[POJOMatchType.MATCHES_CLASS.ordinal()] = 1; } catch (NoSuchFieldError ex) {
    }
    try { matchTypeOrdinals[POJOMatchType.IMPLEMENTS_INTERFACE.ordinal()] = 2; } catch (NoSuchFieldError ex) {
    }
    try { matchTypeOrdinals[POJOMatchType.INHERITS_FROM_CLASS.ordinal()] = 3; } catch (NoSuchFieldError ex) {
    }
    try { matchTypeOrdinals[POJOMatchType.HAS_CLASS_ANNOTATION.ordinal()] = 4; }
    catch (NoSuchFieldError ex) {
    }
  }
}
