package com.fenvetra.ee.agent.appagent.kernel.spi;

import javax.management.ObjectName;

/**
 * An MBean that a dynamic service (or the dynamic service manager itself) registers through the
 * dynamic service manager: it is told the name it was registered under.
 */
public interface IDynamicMBeanBase {

    ObjectName getObjectName();

    void setObjectName(ObjectName objectName);
}
