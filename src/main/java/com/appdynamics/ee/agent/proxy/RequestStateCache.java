/*
 * Keeps per-request snapshot state in static caches shared by all callers. One is a ProxyCache of
 * SnapshotRequestContext keyed by a BackendIdentity that wraps the request id; the other is a
 * bounded cache of pending request ids as decimal strings. States are stored with putState and
 * claimed with getOrCreateState, which removes the entry so each state is handed out once and then
 * finished through completeRequest. completeRequest uses the service installed by
 * setSnapshotService, so that setter must run first.
 */
package com.appdynamics.ee.agent.proxy;

import appdynamics.pb.PHPAgentProtobufs;

import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotManager5;
import com.fenvetra.ee.agent.configuration.AgentConfiguration;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.protocol.agent.util.BackendIdentity;
import com.fenvetra.protocol.agent.util.BoundedCache;
import org.apache.log4j.Logger;

public final class RequestStateCache {

   static final Logger logger;
   private static final ProxyCache<BackendIdentity, SnapshotRequestContext> cache;
   private static final BoundedCache<String, String> pendingRequests;
   /**
    * This stays null until setSnapshotService runs. completeRequest dereferences it for a context
    * whose snapshots are enabled but not yet created.
    */
   private static SnapshotManager5 snapshotService;
   private static final String[] strings;

   static {
      String[] decoded = new String[4];
      String[] target = decoded;
      int index = 0;
      String encoded = "";
      int step = -1;
      while(true) {
         String value = decode(prepare(encoded));
         switch(step) {
         case 0:
            target[index] = value;
            target = decoded;
            index = 2;
            encoded = "";
            step = 1;
            continue;
         case 1:
            target[index] = value;
            target = decoded;
            index = 3;
            encoded = "";
            step = 2;
            continue;
         case 2:
            target[index] = value;
            break;
         default:
            target[index] = value;
            target = decoded;
            index = 1;
            encoded = "";
            step = 0;
            continue;
         }
         break;
      }

      strings = decoded;
      logger = Logger.getLogger(decode(prepare("")));
      // Both caches are created once at class load. clearCache empties only this state cache, not
      // pendingRequests.
      cache = new ProxyCache<>(AgentConfiguration.getScheduler(), 60000L, 60000L);
      pendingRequests = new BoundedCache<>(20, 200);
   }

   public static void setSnapshotService(SnapshotManager5 service) {
      snapshotService = service;
   }

   public static BoundedCache<String, String> getPendingKeys() {
      return pendingRequests;
   }

   /**
    * A plain lookup that leaves the entry in place, unlike getStateForRequest, which claims and
    * removes it.
    */
   public static SnapshotRequestContext getState(long btRequestId) {
      return cache.get(new BackendIdentity(Long.valueOf(btRequestId)));
   }

   public static void putState(long btRequestId, SnapshotRequestContext state) {
      cache.put(new BackendIdentity(Long.valueOf(btRequestId)), state);
   }

   public static SnapshotRequestContext getStateForRequest(long requestID) {
      return getOrCreateState(new BackendIdentity(Long.valueOf(requestID)));
   }

   // Takes the cached state; when none exists a new placeholder is cached and null is returned
   public static SnapshotRequestContext getOrCreateState(BackendIdentity identity) {
      boolean toggle = AgentState.toggle != 0;
      if(logger.isDebugEnabled()) {
         logger.debug(strings[0] + identity.getId());
      }

      // Removing rather than reading lets a state be claimed once. For id 42, the first call finds
      // nothing, caches a placeholder marked requested and returns null. A second call removes
      // that placeholder, completes it and returns it.
      SnapshotRequestContext state = cache.remove(identity);
      if(state == null) {
         SnapshotRequestContext created = new SnapshotRequestContext();
         created.setRequested(true);
         putState(identity.getId().longValue(), created);
         if(toggle) {
            int count = AgentState.counter;
            ++count;
            AgentState.counter = count;
            completeRequest(state);
         }
      } else {
         completeRequest(state);
      }

      // The pending key is the id's decimal text, so 42 becomes "42". It is dropped whether or not
      // a state was found.
      pendingRequests.remove(String.valueOf(identity.getId().longValue()));
      return state;
   }

   public static void completeRequest(SnapshotRequestContext ctx) {
      boolean toggle = AgentState.toggle != 0;
      if(logger.isDebugEnabled()) {
         logger.debug(strings[3]);
      }

      label68: {
         // Only a context with snapshots enabled and none created yet sets the service's deep dive
         // option, taking the value from whether this is its first call.
         if(SnapshotRequestContext.isSnapshotEnabled(ctx) && !SnapshotRequestContext.isSnapshotCreated(ctx)) {
            snapshotService.setCallStackDeepDive(SnapshotRequestContext.isFirstCall(ctx));
            if(!toggle) {
               break label68;
            }
         }

         // The debug output explains a skip. The request id comes from the BTInfoResponse, or is 0
         // when the context has none, and the message says whether snapshots were disabled or
         // already created.
         if(logger.isDebugEnabled()) {
            PHPAgentProtobufs.BTInfoResponse response = ctx.getBtInfoResponse();
            long requestID = 0L;
            if(response != null) {
               requestID = response.getRequestID();
            }

            if(!SnapshotRequestContext.isSnapshotEnabled(ctx)) {
               logger.debug(strings[1] + requestID);
               if(!toggle) {
                  break label68;
               }
            }

            if(SnapshotRequestContext.isSnapshotCreated(ctx)) {
               logger.debug(strings[2] + requestID);
            }
         }
      }

      if(AgentState.counter != 0) {
         AgentState.toggle = toggle ? 0 : 1;
      }

   }

   // Drops every cached request state, as when the diagnostic session they were taken for expires
   static void clearCache() {
      cache.clear();
   }
   static SnapshotManager5 getSnapshotService() {
      return snapshotService;
   }

   // Applies the first single-character key to short entries of the obfuscated string table
   private static char[] prepare(String value) {
      char[] chars = value.toCharArray();
      if(chars.length < 2) {
         chars[0] ^= 0x44;
      }

      return chars;
   }

   // XOR-decodes an entry of the obfuscated string table with a five-character key
   private static String decode(char[] chars) {
      int length = chars.length;
      for(int i = 0; length > i; i++) {
         char current = chars[i];
         int key;
         switch(i % 5) {
         case 0:
            key = 98;
            break;
         case 1:
            key = 11;
            break;
         case 2:
            key = 84;
            break;
         case 3:
            key = 95;
            break;
         default:
            key = 68;
         }

         chars[i] = (char)(current ^ key);
      }

      return new String(chars).intern();
   }
}
