/*
 * Holds, per class name, the method names waiting to be instrumented for one kind of hotspot, exit
 * or not, fixed at construction. HotspotTracker fills it through addMethod and removeMethod. On
 * each flush, registerWith adds one HotspotMatchPoint per class with a non-empty set to the
 * engine, and dispatchTo hands the same sets to a SnapshotWriter. Sets are created lazily with
 * putIfAbsent, so two threads adding the first method of a class end up sharing one set.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot.hspot;

import com.fenvetra.ee.agent.appagent.boot.hotspot.HotspotDirectory;
import com.fenvetra.ee.agent.appagent.services.bciengine.InstrumentationEngine;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.util.collections.CollectionUtils;
import com.fenvetra.ee.util.javaspecific.BoundedMap;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

class HotspotMethodStore {
   private final HotspotListener2 listener;
   /**
    * Class name to method names; a key is created on its first add and stays even after its set is
    * emptied.
    */
   private final BoundedMap<String, Set<String>> methods = new BoundedMap();
   /**
    * Passed to every match point and to each HotspotDirectory lookup, selecting which kind of
    * hotspot this store covers.
    */
   private final boolean exit;

   private HotspotMethodStore(boolean exit, HotspotMonitor owner) {
      this.exit = exit;
      this.listener = new HotspotListener2(owner);
   }

   boolean containsMethod(String cls, String method) {
      return this.containsIn(this.methods, cls, method);
   }

   boolean addMethod(String cls, String method) {
      return this.addIn(this.methods, cls, method);
   }

   boolean removeMethod(String cls, String method) {
      return this.removeIn(this.methods, cls, method);
   }

   /**
    * Logs msg, then one line per class with its method set, in the map's iteration order.
    */
   void logMethods(String msg) {
      int n = AgentState.controlFlag;
      HotspotTracker.getLog().info(msg);
      Iterator it = this.methods.keySet().iterator();

      while(it.hasNext()) {
         String className = (String)it.next();
         HotspotTracker.getLog().info(className + " " + this.methods.get(className));
         if(n != 0) {
            break;
         }
      }

   }

   void registerWith(InstrumentationEngine registrar) {
      int n = AgentState.controlFlag;
      Iterator it = this.methods.keySet().iterator();

      while(it.hasNext()) {
         String pkg = (String)it.next();
         Set arr = (Set)this.methods.get(pkg);
         // Empty sets, left behind by removeMethod, are skipped so that no match point is built
         // for a class with nothing to match.
         if(arr.size() > 0) {
            registrar.addInterceptorBinding(new HotspotMatchPoint(pkg, arr, this.exit, this.listener));
         }

         if(n != 0) {
            break;
         }
      }

   }

   void dispatchTo(SnapshotWriter deferred) {
      int n = AgentState.controlFlag;
      Iterator it = this.methods.keySet().iterator();

      while(it.hasNext()) {
         String pkg = (String)it.next();
         Set arr = (Set)this.methods.get(pkg);
         // Each class is written twice, first with the methods for which
         // HotspotDirectory.isHotspotMethodExit returns false, then with those for which it
         // returns true.
         this.collectAndSend(false, pkg, arr, deferred);
         this.collectAndSend(true, pkg, arr, deferred);
         if(n != 0) {
            break;
         }
      }

   }

   private void collectAndSend(boolean targetGeneric, String cls, Set<String> methods, SnapshotWriter writer) {
      int n = AgentState.controlFlag;
      ArrayList arr = new ArrayList(methods.size());
      Iterator it = methods.iterator();

      while(it.hasNext()) {
         String method = (String)it.next();
         boolean generic = HotspotDirectory.isHotspotMethodExit(cls, method, this.exit);
         if(generic == targetGeneric) {
            arr.add(method);
         }

         if(n != 0) {
            break;
         }
      }

      // No entry is written when no method matched, so a class whose three methods all test true
      // gets only the true entry.
      if(arr.size() > 0) {
         writer.addEntry(cls, (String[])arr.toArray(new String[arr.size()]), targetGeneric);
      }

   }

   private boolean containsIn(BoundedMap<String, Set<String>> cache, String cls, String method) {
      Set methods = (Set)cache.get(cls);
      return methods != null && methods.contains(method);
   }

   private boolean addIn(BoundedMap<String, Set<String>> cache, String cls, String method) {
      Set methods = (Set)cache.get(cls);
      if(methods == null) {
         Set newMethods = CollectionUtils.toSet(new String[0]);
         // putIfAbsent returns the set another thread stored first, if any; only when it returns
         // null is the new set the one in the map.
         methods = (Set)cache.putIfAbsent(cls, newMethods);
         if(methods == null) {
            methods = newMethods;
         }
      }

      return methods.add(method);
   }

   private boolean removeIn(BoundedMap<String, Set<String>> cache, String cls, String method) {
      // Returns false both when the class was never added and when the method is not in its set;
      // the class key stays even once its set is empty.
      return cache.containsKey(cls) && ((Set)cache.get(cls)).remove(method);
   }

   // Access constructor used by code outside this class.
   HotspotMethodStore(boolean exit, HotspotMonitor owner, PendingFlushTask marker) {
      // The marker is not read; construction is the same as through the private constructor.
      this(exit, owner);
   }
}
