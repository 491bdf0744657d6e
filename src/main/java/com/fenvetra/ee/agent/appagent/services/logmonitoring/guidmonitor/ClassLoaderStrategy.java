package com.fenvetra.ee.agent.appagent.services.logmonitoring.guidmonitor;

/**
 * Which class loader loads the class whose static methods take the GUID.
 */
public enum ClassLoaderStrategy {
    /** The current thread's context class loader. */
    CONTEXT_CLASS_LOADER,
    /** The class loader of the intercepted application object. */
    OBJECT_CLASS_LOADER
}
