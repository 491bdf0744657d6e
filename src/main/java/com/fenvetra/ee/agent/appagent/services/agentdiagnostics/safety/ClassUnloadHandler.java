/*
 * When a class is unloaded, removes its entry from the shared handle map and returns the count of
 * ids it held to the error tracker's budget through ErrorReportingFacade.applyEvictAll. It then
 * has the ClassTracker forget the class name. The batch callback only forgets names and leaves the
 * handle map untouched.
 */
package com.fenvetra.ee.agent.appagent.services.agentdiagnostics.safety;

import com.fenvetra.ee.agent.appagent.services.bciengine.ClassUnloadListener;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.javaspecific.ConcurrentStringSet;

public class ClassUnloadHandler implements ClassUnloadListener {
    private BoundedMap<String, ConcurrentStringSet<Integer>> handles;
    private ClassTracker classTracker;

    public ClassUnloadHandler(final BoundedMap<String, ConcurrentStringSet<Integer>> handles, final ClassTracker classTracker) {
        this.handles = handles;
        this.classTracker = classTracker;
    }

    public void onClassUnloaded(Class clazz) {
        final String className = clazz.getName();

        // The remove call both reads and deletes the entry, so a second unload event for the same
        // name gets null and returns early.
        final ConcurrentStringSet<Integer> classHandles = handles.remove(className);

        if (null == classHandles) {
            return;
        }

        final int budgetToRecover = classHandles != null ? classHandles.size() : 0;

        // The budget recovered equals the number of ids held; for example, a class that held three
        // ids gives back a budget of 3.
        ErrorReportingFacade.applyEvictAll(budgetToRecover, classHandles);

        classTracker.forget(className);
    }

    /**
     * Unlike the single-class path, ids for these classes are not removed from the handle map or
     * evicted here.
     */
    public void onClassesUnloaded(Class[] typesUnloaded) {
        for(final Class typeUnloaded : typesUnloaded) {
            final String className = typeUnloaded.getName();
            classTracker.forget(className);
        }
    }
}
