package com.fenvetra.ee.controller.api.dto;

import com.fenvetra.ee.controller.api.dto.transactionmonitor.BusinessTransactionType;

public class BusinessTransactionStats {

    private int count;

    private String name;

    private BusinessTransactionType type;

    public int getCount() {
        return count;
    }

    public BusinessTransactionStats(String name, BusinessTransactionType type) {
        this.name = name;
        this.type = type;
    }

    public void increment() {
        count++;
    }

    public String getName() {
        return name;
    }

    public BusinessTransactionType getType() {
        return type;
    }
}
