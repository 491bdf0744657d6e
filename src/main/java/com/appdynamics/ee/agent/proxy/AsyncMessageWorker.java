/*
 * Runs as a Task that takes serialized ASyncMessage payloads from ZmqAgentProxy's payload queue
 * and hands each one, by message type, to the matching process method on
 * ZmqAgentProxy.proxyService. The type's ordinal is turned into case numbers 1 to 6 through
 * ProtoSwitchMaps.messageTypes. All log text comes from the strings array filled by the static
 * initializer.
 */
package com.appdynamics.ee.agent.proxy;

import appdynamics.pb.PHPAgentProtobufs;

import com.google.protobuf.TextFormat;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.javaspecific.Task;

class AsyncMessageWorker implements Task {
   private static final String[] strings;

   private AsyncMessageWorker() {
      super();
   }

   @Override
   public void run() {
      // Read once when run starts; each handled case continues to the next payload only while it
      // is 0, otherwise control falls into the following cases and then to the error log after the
      // switch.
      int controlFlag = AgentState.controlFlag;

      try {
         while(true) {
            try {
               while(true) {
                  // A failure in take or in parsing throws into the inner catch, which logs it and
                  // resumes with the next payload.
                  PHPAgentProtobufs.ASyncMessage message = PHPAgentProtobufs.ASyncMessage.parseFrom((byte[])ZmqAgentProxy.getPayloadQueue().take());
                  if(ZmqAgentProxy.logger.isTraceEnabled()) {
                     ZmqAgentProxy.logger.trace(strings[5] + TextFormat.printToString(message) + "");
                  }

                  // A type mapped to 0 or to any number outside 1 to 6 goes to default and
                  // straight to the error log below.
                  switch(ProtoSwitchMaps.messageTypes[message.getType().ordinal()]) {
                     case 1:
                        if(ZmqAgentProxy.logger.isDebugEnabled()) {
                           ZmqAgentProxy.logger.debug(strings[4]);
                        }

                        ZmqAgentProxy.proxyService.processBTDetails(message.getBtDetails());
                        if(controlFlag == 0) {
                           continue;
                        }
                     case 2:
                        ZmqAgentProxy.proxyService.processSelfBackendReResolution(message.getSelfReResolution());
                        if(controlFlag == 0) {
                           continue;
                        }
                     case 3:
                        if(ZmqAgentProxy.logger.isDebugEnabled()) {
                           ZmqAgentProxy.logger.debug(strings[7]);
                        }

                        ZmqAgentProxy.proxyService.processProcSnapshot(message.getProcessSnapshot());
                        if(controlFlag == 0) {
                           continue;
                        }
                     case 4:
                        if(ZmqAgentProxy.logger.isDebugEnabled()) {
                           ZmqAgentProxy.logger.debug(strings[6]);
                        }

                        ZmqAgentProxy.proxyService.processAppException(message.getAppException());
                        if(controlFlag == 0) {
                           continue;
                        }
                     case 5:
                        ZmqAgentProxy.proxyService.processInstanceTrackingData(message.getInstanceData());
                        if(controlFlag == 0) {
                           continue;
                        }
                     case 6:
                        if(ZmqAgentProxy.logger.isDebugEnabled()) {
                           ZmqAgentProxy.logger.debug(strings[2]);
                        }

                        ZmqAgentProxy.proxyService.processCustomMetric(message.getCustomMetric());
                        if(controlFlag == 0) {
                           continue;
                        }
                     default:
                        break;
                  }

                  // Reached for unmapped types or, when controlFlag is non-zero, after falling
                  // through the cases.
                  ZmqAgentProxy.logger.error(strings[3]);
               }
            } catch (Exception e) {
               // After logging with the stack trace, the outer while restarts the inner loop, so
               // one bad message does not stop the worker.
               ZmqAgentProxy.logger.error(strings[1], e);
            }
         }
      } catch (Exception e) {
         // Reached only when something outside the inner try throws, such as the logging in the
         // inner catch; run then returns and the worker stops.
         ZmqAgentProxy.logger.error(strings[0]);
      }

   }

   /**
    * The ProtoSwitchMaps argument is ignored; this only gives package code a non-private
    * constructor.
    */
   AsyncMessageWorker(ProtoSwitchMaps switchMaps) {
      this();
   }

   // Decodes the stored strings with a repeating five-value XOR key.
   static {
      String[] encoded = new String[] {"", "", "", "", "", "", "", ""};
      String[] str = new String[8];

      // Each entry is handled on its own, with the key position restarting at 0 for every string;
      // for example index 6 of an entry uses key 114 because 6 % 5 = 1. The array is published to
      // strings only after all eight entries are done.
      for(int index = 0; index < encoded.length; ++index) {
         char[] chars = encoded[index].toCharArray();
         int length = chars.length;

         for(int i = 0; length > i; ++i) {
            char c = chars[i];
            int key;
            switch(i % 5) {
            case 0:
               key = 54;
               break;
            case 1:
               key = 114;
               break;
            case 2:
               key = 119;
               break;
            case 3:
               key = 102;
               break;
            default:
               key = 89;
               break;
            }

            chars[i] = (char)(c ^ key);
         }

         str[index] = (new String(chars)).intern();
      }

      strings = str;
   }
}
