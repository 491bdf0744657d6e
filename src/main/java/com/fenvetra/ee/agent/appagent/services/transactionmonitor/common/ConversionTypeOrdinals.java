/*
 * Builds a table, indexed by the ordinal of each TransactionStringConverter.ConversionType
 * constant, that maps each listed constant to a fixed number from 1 to 6, so code can switch on
 * stable numbers whatever the enum's order.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

class ConversionTypeOrdinals
{
  /**
   * Sized to the enum's current constant count; any slot not set below stays 0.
   */
  static final int[] conversionOrdinals = new int[TransactionStringConverter.ConversionType.values().length];

  static
  {
    try {
      // Each assignment has its own try, so a constant missing at run time (NoSuchFieldError)
      // leaves only its own slot at 0.
      conversionOrdinals[TransactionStringConverter.ConversionType.NAME.ordinal()] = 1;
    }
    catch (NoSuchFieldError ignored) {
    }
    try {
      conversionOrdinals[TransactionStringConverter.ConversionType.ID.ordinal()] = 2;
    }
    catch (NoSuchFieldError ignored) {
    }
    try {
      conversionOrdinals[TransactionStringConverter.ConversionType.TYPE.ordinal()] = 3;
    }
    catch (NoSuchFieldError ignored) {
    }
    try {
      conversionOrdinals[TransactionStringConverter.ConversionType.COMPONENT.ordinal()] = 4;
    }
    catch (NoSuchFieldError ignored) {
    }
    try {
      conversionOrdinals[TransactionStringConverter.ConversionType.MATCH_CRITERIA_TYPE.ordinal()] = 5;
    }
    catch (NoSuchFieldError ignored) {
    }
    try {
      conversionOrdinals[TransactionStringConverter.ConversionType.MATCH_CRITERIA_VALUE.ordinal()] = 6;
    }
    catch (NoSuchFieldError ignored) {
    }
  }
}
