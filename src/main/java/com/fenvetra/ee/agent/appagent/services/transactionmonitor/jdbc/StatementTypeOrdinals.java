/*
 * Builds a table once at class load that maps each SQL statement type ordinal to a fixed case
 * number from 1 to 6, whatever the enum order. Types that are not listed keep 0.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.util.sql.SQLTokenizer;

/**
 * Maps statement type ordinals to switch case indices.
 */
class StatementTypeOrdinals {

    /**
     * The array is sized from the enum as loaded at run time, so every ordinal has a slot.
     */
    static final int ordinalMap[] = new int[SQLTokenizer.StatementType.values().length];

    static {
        try {
            // Each assignment has its own catch, so a constant that is missing at run time leaves
            // only its own slot at 0.
            ordinalMap[SQLTokenizer.StatementType.INSERT.ordinal()] = 1;
        } catch (final NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[SQLTokenizer.StatementType.QUERY.ordinal()] = 2;
        } catch (final NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[SQLTokenizer.StatementType.UPDATE.ordinal()] = 3;
        } catch (final NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[SQLTokenizer.StatementType.DELETE.ordinal()] = 4;
        } catch (final NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[SQLTokenizer.StatementType.CALLABLE.ordinal()] = 5;
        } catch (final NoSuchFieldError ignored) {
        }
        try {
            ordinalMap[SQLTokenizer.StatementType.DDL.ordinal()] = 6;
        } catch (final NoSuchFieldError ignored) {
        }
    }
}
