package com.fenvetra.ee.controller.api.dto;

public class BusinessTransactionStats {

    private int count;

    public int getCount() {
        return count;
    }
}
