/*
 * Decides whether a class should be instrumented by applying four tests in order: an
 * interface-name requirement, a package exclusion check, an excluded class-name list and an
 * excluded method-name list. It rejects the class at the first failed test. The two exclusion
 * lists sit in AtomicReference holders handed in by the caller, so replacing a list in a holder
 * changes later matches without rebuilding the filter.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.ClassMatcher;
import com.fenvetra.ee.agent.appagent.services.bciengine.spi.MatchContext;
import com.fenvetra.protocol.agent.util.AgentState;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

class ClassMethodFilter implements ClassMatcher {

    private static final String label = "".intern();

    private final AtomicReference<List<String>> excludedMethodNames;

    private final AtomicReference<List<String>> excludedClassNames;

    private final ClassExclusionFilter packageMatcher;

    final TransactionMonitor2 bciEngine;

    /**
     * The holders are stored as given, and two filters are equal only when they share these same
     * holder objects.
     */
    public ClassMethodFilter(TransactionMonitor2 bciEngine, AtomicReference excludedMethodNames,
            AtomicReference excludedClassNames) {
        this.bciEngine = bciEngine;
        packageMatcher = new ClassExclusionFilter(this.bciEngine);
        this.excludedMethodNames = excludedMethodNames;
        this.excludedClassNames = excludedClassNames;
    }

    @Override
    public boolean matches(MatchContext matchContext) {
        // The flag is read once per call, and the scan loops below keep going only while it is
        // zero.
        int loopFlag = AgentState.loopFlag;
        if (!matchContext.getInterfaceNames().contains(label)) {
            return false;
        }

        // check Java package to be not in the exclude list
        if (!packageMatcher.acceptsClassName(matchContext.getClassName())) {
            return false;
        }

        // if class name is in excludedClassNames list return false or pass along
        if (excludedClassNames.get().size() > 0) {
            Iterator iterator = excludedClassNames.get().iterator();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                if (((String) iterator.next()).equals(matchContext.getClassName())) {
                    return false;
                }
            } while (loopFlag == 0);
        }
        // if the class has a method from excludedMethodNames return false, otherwise return true
        if (excludedMethodNames.get().size() > 0) {
            Iterator iterator = excludedMethodNames.get().iterator();
            do {
                if (!iterator.hasNext()) {
                    return true;
                }
                String name = (String) iterator.next();
                if (matchContext.hasMethod(name)) {
                    return false;
                }
            } while (loopFlag == 0);
        }
        return true;
    }

    /**
     * Class.forName loads and initializes MatchContext ahead of use, and a load failure reaches
     * the caller as ClassNotFoundException.
     */
    public void loadTypes() throws ClassNotFoundException {
        Class.forName(MatchContext.class.getName());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ClassMethodFilter that = (ClassMethodFilter) o;

        // AtomicReference does not override equals, so this compares holder identity rather than
        // list contents, and bciEngine and packageMatcher play no part.
        if (excludedMethodNames != null ? !excludedMethodNames.equals(that.excludedMethodNames)
                : that.excludedMethodNames != null) {
            return false;
        }
        if (excludedClassNames != null ? !excludedClassNames.equals(that.excludedClassNames)
                : that.excludedClassNames != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = (excludedMethodNames != null ? excludedMethodNames.hashCode() : 0);
        result = 31 * result + (excludedClassNames != null ? excludedClassNames.hashCode() : 0);
        return result;
    }
}
