/*
 * Maps each PythonErrorThreshold constant's ordinal to a fixed case number from 1 to 4; any slot
 * not assigned stays 0.
 */
package com.appdynamics.ee.agent.proxy;

import appdynamics.pb.PHPAgentProtobufs;

class PythonErrorThresholdSwitchMap {
   static final int[] errorThresholdOrdinals = new int[PHPAgentProtobufs.PythonErrorThreshold.values().length];

   static {
      try {
         errorThresholdOrdinals[PHPAgentProtobufs.PythonErrorThreshold.PY_ERROR.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         errorThresholdOrdinals[PHPAgentProtobufs.PythonErrorThreshold.PY_WARNING.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         errorThresholdOrdinals[PHPAgentProtobufs.PythonErrorThreshold.PY_INFO.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
         ;
      }

      try {
         errorThresholdOrdinals[PHPAgentProtobufs.PythonErrorThreshold.PY_HTTP_ERROR.ordinal()] = 4;
      } catch (NoSuchFieldError e) {
         ;
      }

   }
}
