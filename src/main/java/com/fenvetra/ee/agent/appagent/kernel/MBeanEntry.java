package com.fenvetra.ee.agent.appagent.kernel;

import com.fenvetra.ee.agent.appagent.kernel.spi.IDynamicMBeanBase;
import com.fenvetra.ee.agent.appagent.kernel.spi.MBeanConfig;

import javax.management.ObjectName;

class MBeanEntry {
   final DynamicServiceManager manager;
   private final IDynamicMBeanBase service;
   private final ObjectName objectName;
   private final MBeanConfig config;

   public MBeanEntry(DynamicServiceManager manager, IDynamicMBeanBase service, ObjectName objectName, MBeanConfig config) {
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

   static MBeanConfig getConfig(MBeanEntry entry) {
      return entry.config;
   }
}
