/*
 * Pulls an incoming correlation value out of a remote message and records it as the propagated
 * transaction id in AkkaCorrelationState. onMethodBeginTracked passes the second call argument to
 * propagateCorrelationId. That method works only when the thread has no current
 * TransactionContext. It uses locateRequest to reach a root object of the expected class, reads
 * its header list, takes the last header and, if its type matches, stores the nested value. All
 * field names and log texts are static and come from the static initializer, so they must be set
 * before any interception runs.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.scala;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService4;
import com.fenvetra.ee.agent.appagent.kernel.bootimpl.FastInterceptorClassRegistry;
import com.fenvetra.ee.agent.appagent.services.bciengine.BaseInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionContext;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.TransactionMonitorService;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.List;

public class Akka210RemoteActorCorrelationInterceptor extends BaseInterceptor {
   private static final String name;
   private static final String description;
   private static final int interceptorId;
   private static Logger log;
   private static final String expectedClassName;
   private static final String typeFieldName;
   private static final String nestedFieldName;
   private static final String valueFieldName;
   private static final String rootFieldName;
   private static final String secondaryFieldName;
   private static final List<String> fieldNames;
   private static final String[] strings;

   public Object onMethodBeginTracked(Object invokedObject, String className, String methodName, Object[] params, int ruleId) {
      // Only the second argument is used, so at least two arguments are needed; the null return
      // means no per-call state, which fits the end callback never being requested.
      if(params != null && params.length > 1) {
         log.debug(strings[14]);
         this.propagateCorrelationId(params[1]);
      }

      return null;
   }

   public void onMethodEndTracked(Object invokedObject, Object returnValue, String className, String methodName, Object[] params, Throwable exception, Object state, int ruleId) {
   }

   // Returns the root field of the message if it has the expected class, otherwise null.
   private Object locateRequest(Object message) throws ReflectionException {
      Object request = null;
      Object root = ReflectionUtil.getFieldValue(message, rootFieldName);
      if(root != null) {
         // The match is on the exact runtime class name, so a subclass of the expected class is
         // not accepted and gives null.
         if(root.getClass().getName().equals(expectedClassName)) {
            return root;
         }
         if(!log.isDebugEnabled()) {
            return request;
         }
         log.debug(strings[12] + root.getClass().getName());
         if(AgentState.flag == 0) {
            return request;
         }
      }

      log.debug(strings[13]);
      return request;
   }

   private void propagateCorrelationId(Object message) {
      // The flag is read once so that every branch below sees the same value. When it is zero,
      // each path returns as soon as its work is done; when it is nonzero, control also runs
      // through the later debug statements.
      int flag = AgentState.flag;
      boolean debugEnabled = log.isDebugEnabled();
      TransactionContext context = TransactionMonitorService4.getTransactionMonitor().getCurrentContext();
      // A thread already in a transaction has nothing to pick up, so it skips straight to logging
      // that context.
      if(context == null) {
         if(debugEnabled) {
            log.debug(strings[0] + message);
         }

         try {
            Object request = this.locateRequest(message);
            if(request != null) {
               // The names are tried in the order the static block added them, rootFieldName
               // first, then secondaryFieldName. A value that is not a List fails the cast and is
               // handled by the generic catch below.
               List headers = (List)ReflectionUtil.getFirstFieldValue(request, fieldNames.toArray(new String[0]));
               if(headers != null && headers.size() > 0) {
                  // The last entry is the one checked; with three headers that is index 2.
                  Object lastHeader = headers.get(headers.size() - 1);
                  String type = (String)ReflectionUtil.getFieldValue(lastHeader, typeFieldName);
                  typeCheck: {
                     // The constant is on the left, so a null type just fails the match instead of
                     // throwing.
                     if(strings[4].equals(type)) {
                        Object nested = ReflectionUtil.getFieldValue(lastHeader, nestedFieldName);
                        nestedCheck: {
                           if(nested != null) {
                              String correlationId = (String)ReflectionUtil.getFieldValue(nested, valueFieldName);
                              if(correlationId != null) {
                                 if(debugEnabled) {
                                    log.debug(strings[2] + correlationId);
                                 }

                                 // The id is stored only when the type matched, the nested object
                                 // exists and its value field is non-null.
                                 AkkaCorrelationState.setPropagatedTransactionId(correlationId);
                                 if(flag != 0) {
                                    log.debug(strings[5]);
                                 }
                              } else {
                                 log.debug(strings[5]);
                              }

                              if(flag == 0) {
                                 break nestedCheck;
                              }
                           }

                           if(debugEnabled) {
                              log.debug(strings[1]);
                           }
                        }

                        if(flag == 0) {
                           break typeCheck;
                        }
                     }

                     if(debugEnabled) {
                        log.debug(strings[9]);
                     }
                  }

                  if(flag != 0) {
                     log.debug(strings[8]);
                  }
               } else {
                  log.debug(strings[8]);
               }

               if(flag == 0) {
                  return;
               }
            }

            log.debug(strings[10]);
            return;
         } catch (ReflectionException reflectionException) {
            // Suppressed reflection failures return with no logging; others log a short info line
            // and the full exception at debug.
            if(!reflectionException.isSuppressed()) {
               log.info(strings[7]);
               log.debug(strings[3], reflectionException);
            }
            return;
         } catch (Exception exception) {
            log.info(strings[11]);
            log.debug(strings[3], exception);
            if(flag == 0) {
               return;
            }
         }
      }

      if(debugEnabled) {
         log.debug(strings[6] + context);
      }
   }

   /**
    * Returns true so onMethodBeginTracked receives the argument array it reads params[1] from.
    */
   public boolean shouldPassParamsToOnMethodBegin() {
      return true;
   }

   /**
    * Returns false, matching the empty onMethodEndTracked.
    */
   public boolean shouldCallOnMethodEnd() {
      return false;
   }

   public int getInterceptorId() {
      return interceptorId;
   }

   public String getName() {
      return name;
   }

   public String getDescription() {
      return description;
   }

   /**
    * Turns the input into a char array for decode. An input of length one gets its only character
    * XORed with 112 here, before decode applies its own key.
    */
   private static char[] toDecodeBuffer(String encoded) {
      char[] chars = encoded.toCharArray();
      if(chars.length < 2) {
         chars[0] ^= 112;
      }

      return chars;
   }

   /**
    * XORs each character with a key that repeats every five positions (27, 50, 106, 67, 112); for
    * example, index 7 gives 7 % 5 = 2 and key 106. The result is interned, so equal strings share
    * one instance.
    */
   private static String decode(char[] chars) {
      for(int index = 0; index < chars.length; index++) {
         int key;
         switch(index % 5) {
         case 0:
            key = 27;
            break;
         case 1:
            key = 50;
            break;
         case 2:
            key = 106;
            break;
         case 3:
            key = 67;
            break;
         default:
            key = 112;
         }

         chars[index] = (char)(chars[index] ^ key);
      }

      return (new String(chars)).intern();
   }

   static {
      // The fields and the fifteen message strings are set here. The strings array is indexed
      // directly throughout, so its slot order must stay fixed.
      String[] decoded = new String[15];
      nestedFieldName = decode(toDecodeBuffer(""));
      rootFieldName = decode(toDecodeBuffer(""));
      valueFieldName = decode(toDecodeBuffer(""));
      secondaryFieldName = decode(toDecodeBuffer(""));
      name = decode(toDecodeBuffer(""));
      typeFieldName = decode(toDecodeBuffer(""));
      description = decode(toDecodeBuffer(""));
      expectedClassName = decode(toDecodeBuffer(""));
      decoded[0] = decode(toDecodeBuffer(""));
      decoded[1] = decode(toDecodeBuffer(""));
      decoded[2] = decode(toDecodeBuffer(""));
      decoded[3] = decode(toDecodeBuffer(""));
      decoded[4] = decode(toDecodeBuffer(""));
      decoded[5] = decode(toDecodeBuffer(""));
      decoded[6] = decode(toDecodeBuffer(""));
      decoded[7] = decode(toDecodeBuffer(""));
      decoded[8] = decode(toDecodeBuffer(""));
      decoded[9] = decode(toDecodeBuffer(""));
      decoded[10] = decode(toDecodeBuffer(""));
      decoded[11] = decode(toDecodeBuffer(""));
      decoded[12] = decode(toDecodeBuffer(""));
      decoded[13] = decode(toDecodeBuffer(""));
      decoded[14] = decode(toDecodeBuffer(""));
      strings = decoded;
      // The id is the ordinal of a registry enum constant, so reordering that enum changes the id
      // this interceptor reports.
      interceptorId = FastInterceptorClassRegistry.Id.Akka210RemoteActorIncomingCorrelationInterceptor.ordinal();
      log = Logger.getLogger(decode(toDecodeBuffer("")));
      // rootFieldName and secondaryFieldName must already be assigned above, and their order here
      // sets the lookup order used in propagateCorrelationId.
      fieldNames = new ArrayList<>();
      fieldNames.add(rootFieldName);
      fieldNames.add(secondaryFieldName);
   }
}
