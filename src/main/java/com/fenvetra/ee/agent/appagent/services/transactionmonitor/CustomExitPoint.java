/*
 * Represents one custom exit call within a transaction as a TransactionNode built from an
 * interceptor, a CustomExitPointDefinition, an identifier and an order number. The resolved name
 * is filled in later through setResolvedName and read back through getResolvedName. The
 * definition's type decides whether the call counts as remote.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.AbstractExitCallInterceptor;
import com.fenvetra.ee.agent.appagent.services.transactionmonitor.common.TransactionNode;
import com.fenvetra.ee.controller.api.dto.CustomExitPointDefinition;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.TransactionExitPointType;
import com.fenvetra.runtime.util.ExitPointNames;
import org.apache.log4j.Logger;

public class CustomExitPoint extends TransactionNode implements ExitCallContext {

    private static final Logger LOG = Logger.getLogger("".intern());

    private String resolvedName;

    private String identifier;

    private int order;

    private boolean enabled2;

    private CustomExitPointDefinition definition;

    private static final String[] labels = { "".intern(), "".intern(),
            "".intern(), "".intern() };

    public CustomExitPoint(AbstractExitCallInterceptor interceptor, CustomExitPointDefinition definition,
            String identifier, int order) {
        super(interceptor);
        this.definition = definition;
        this.order = order;
        this.identifier = identifier;
    }

    public CustomExitPointDefinition getDefinition() {
        return definition;
    }

    /**
     * Returns null until setResolvedName has been called.
     */
    @Override
    public String getResolvedName() {
        return getResolvedName2();
    }

    public int getOrder() {
        return order;
    }

    public void setResolvedName(String resolvedName) {
        this.resolvedName = resolvedName;
    }

    public String getResolvedName2() {
        return resolvedName;
    }

    /**
     * Returns the identifier passed to the constructor, and nothing here computes a time.
     */
    public String initStartTime() {
        return identifier;
    }

    @Override
    public boolean isRemote() {
        // A definition whose type string equals the CACHE exit point name counts as remote, while
        // a null definition or any other type defers to TransactionNode.
        if (definition != null
                && definition.getType()
                        .equals(ExitPointNames.nullSafeToString(TransactionExitPointType.CACHE, TransactionExitPointType.CACHE))) {
            return true;
        }
        return super.isRemote();
    }

    @Override
    public String toString() {
        // Dereferences definition, so a null definition throws NullPointerException.
        return labels[0] + definition.getName() + "" + definition.getType() + labels[1] + order
                + labels[3] + resolvedName + '\'' + labels[2] + identifier + '\'' + '}';
    }

    public void setEnabled2(boolean enabled2) {
        this.enabled2 = enabled2;
    }

    /**
     * Returns the value last passed to setEnabled2, which is false before any call.
     */
    public boolean isDisabled() {
        return enabled2;
    }
}
