package com.fenvetra.ee.agent.appagent.services.bciengine;

import com.fenvetra.ee.controller.api.dto.transientoperations.ClassBrowseOperationResult;
import com.fenvetra.ee.controller.api.dto.transientoperations.ClassMethodBrowserConfig;
import com.fenvetra.ee.controller.api.dto.transientoperations.MethodBrowseOperationResult;
import org.apache.log4j.Logger;

import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Looks up classes that the application has loaded, and their methods, for the BT discovery
 * session's class and method browse operations.
 */
public class ClassBrowser {
    private static final Logger logger = Logger.getLogger(ClassBrowser.class);
    private final Instrumentation instrumentation;

    public ClassBrowser(Instrumentation instrumentation) {
        this.instrumentation = instrumentation;
    }

    public ClassBrowseOperationResult browseClass(ClassMethodBrowserConfig config) {
        List<Class<?>> found = this.findLoaded(config.getTargetClassName());
        if (logger.isDebugEnabled()) {
            logger.debug("class " + config.getTargetClassName() + " loaded " + found.size() + " time(s)");
        }
        return new ClassBrowseOperationResult();
    }

    public MethodBrowseOperationResult browseMethods(String className) {
        if (logger.isDebugEnabled()) {
            for (Class<?> loaded : this.findLoaded(className)) {
                List<String> names = new ArrayList<String>();
                try {
                    for (Method method : loaded.getDeclaredMethods()) {
                        names.add(method.getName());
                    }
                }
                catch (Throwable t) {
                    // a method signature names a class its loader can't resolve
                }
                logger.debug("methods of " + className + " in " + loaded.getClassLoader() + ": " + names);
            }
        }
        return new MethodBrowseOperationResult();
    }

    /** The loaded classes of this name, one per class loader that defined it. */
    private List<Class<?>> findLoaded(String className) {
        List<Class<?>> found = new ArrayList<Class<?>>();
        if (this.instrumentation == null || className == null) {
            return found;
        }
        for (Class<?> loaded : this.instrumentation.getAllLoadedClasses()) {
            if (className.equals(loaded.getName())) {
                found.add(loaded);
            }
        }
        return found;
    }
}
