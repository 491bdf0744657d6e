package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition;

/**
 * The configuration that business transactions get when the controller sends none of their own:
 * one for request transactions and one for background ones.
 */
public class BusinessTransactionConfiguration {

    private boolean background;

    /**
     * @return the configuration of request transactions
     */
    public static BusinessTransactionConfiguration getDefaultValue() {
        return new BusinessTransactionConfiguration();
    }

    /**
     * @return the configuration of background transactions
     */
    public static BusinessTransactionConfiguration getDefaultBackgroundValue() {
        BusinessTransactionConfiguration config = new BusinessTransactionConfiguration();
        config.background = true;
        return config;
    }

    public boolean isBackground() {
        return background;
    }
}
