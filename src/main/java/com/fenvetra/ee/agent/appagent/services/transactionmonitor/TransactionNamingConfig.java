package com.fenvetra.ee.agent.appagent.services.transactionmonitor;

import com.fenvetra.ee.agent.appagent.services.bciengine.spi.BciConfigurable;

/**
 * How a custom entry point names its business transaction. A binding carries it as its
 * configuration; the interceptor reads it back by the binding id.
 * <p>
 * The type is the split type of {@link com.fenvetra.ee.agent.appagent.services.transactionmonitor.pojo.SplitOperations#resolveOperation}
 * (4 = the class name, 5/6 = the thread id/name, ...) and the naming scheme is its operation.
 */
public class TransactionNamingConfig implements BciConfigurable {
    private String namingScheme;
    private int type;
    private boolean enabled;
    private ParsedTextEntry nameFormatter;

    public String getNamingScheme() {
        return this.namingScheme;
    }

    public void setNamingScheme(String namingScheme) {
        this.namingScheme = namingScheme;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setNameFormatter(ParsedTextEntry nameFormatter) {
        this.nameFormatter = nameFormatter;
    }

}
