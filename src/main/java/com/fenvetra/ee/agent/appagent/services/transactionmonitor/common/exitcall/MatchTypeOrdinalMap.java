/*
 * Maps each POJOMatchType ordinal to a small fixed index, used like a switch table: 1 to 4 for the
 * four listed constants and 0 for every other. Each assignment sits in its own try. A constant
 * missing from the enum at run time then leaves its slot at 0 instead of failing class
 * initialization.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.exitcall;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.pojo.POJOMatchType;

class MatchTypeOrdinalMap
{
  /**
   * Sized from the enum at load time, so every ordinal has a slot that defaults to 0.
   */
  static final int[] indexByMatchType = new int[POJOMatchType.values().length];
  static
  {
    try
    {
      indexByMatchType[POJOMatchType.MATCHES_CLASS.ordinal()] = 1;
    }
    catch (NoSuchFieldError ex)
    {
    }

    try {
      indexByMatchType[POJOMatchType.IMPLEMENTS_INTERFACE.ordinal()] = 2;
    }
    catch (NoSuchFieldError ex)
    {
    }

    try {
      indexByMatchType[POJOMatchType.INHERITS_FROM_CLASS.ordinal()] = 3;
    }
    catch (NoSuchFieldError ex)
    {
    }

    try {
      indexByMatchType[POJOMatchType.HAS_CLASS_ANNOTATION.ordinal()] = 4;
    }
    catch (NoSuchFieldError ex)
    {
    }
  }
}
