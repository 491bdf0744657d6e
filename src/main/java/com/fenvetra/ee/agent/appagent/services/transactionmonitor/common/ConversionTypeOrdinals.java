package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

class ConversionTypeOrdinals
{
  static final int[] conversionOrdinals = new int[BTStringConverter.ConversionType.values().length];

  static
  {
    try {
      conversionOrdinals[BTStringConverter.ConversionType.NAME.ordinal()] = 1;
    }
    catch (NoSuchFieldError ignored) {
    }
    try {
      conversionOrdinals[BTStringConverter.ConversionType.ID.ordinal()] = 2;
    }
    catch (NoSuchFieldError ignored) {
    }
    try {
      conversionOrdinals[BTStringConverter.ConversionType.TYPE.ordinal()] = 3;
    }
    catch (NoSuchFieldError ignored) {
    }
    try {
      conversionOrdinals[BTStringConverter.ConversionType.COMPONENT.ordinal()] = 4;
    }
    catch (NoSuchFieldError ignored) {
    }
    try {
      conversionOrdinals[BTStringConverter.ConversionType.MATCH_CRITERIA_TYPE.ordinal()] = 5;
    }
    catch (NoSuchFieldError ignored) {
    }
    try {
      conversionOrdinals[BTStringConverter.ConversionType.MATCH_CRITERIA_VALUE.ordinal()] = 6;
    }
    catch (NoSuchFieldError ignored) {
    }
  }
}
