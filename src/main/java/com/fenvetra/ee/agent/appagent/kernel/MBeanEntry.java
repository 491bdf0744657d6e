/*
 * Holds one dynamic service record: its DynamicServiceManager, the MBean implementation, its JMX
 * ObjectName and its IDynamicService configuration. All fields are final and set only by the
 * constructor. The static getters read them from an entry passed in.
 */
package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.kernel.spi.IDynamicMBeanBase;
import com.fenvetra.ee.agent.appagent.kernel.spi.IDynamicService;

import javax.management.ObjectName;

class MBeanEntry {
   /**
    * Package-visible and read directly, whereas the other three fields are reached only through
    * the static accessors.
    */
   final DynamicServiceManager manager;
   private final IDynamicMBeanBase service;
   private final ObjectName objectName;
   private final IDynamicService config;

   public MBeanEntry(DynamicServiceManager manager, IDynamicMBeanBase service, ObjectName objectName, IDynamicService config) {
      this.manager = manager;
      this.service = service;
      this.objectName = objectName;
      this.config = config;
   }

   static IDynamicMBeanBase getService(MBeanEntry entry) {
      return entry.service;
   }

   static ObjectName getObjectName(MBeanEntry entry) {
      return entry.objectName;
   }

   static IDynamicService getConfig(MBeanEntry entry) {
      return entry.config;
   }
}
