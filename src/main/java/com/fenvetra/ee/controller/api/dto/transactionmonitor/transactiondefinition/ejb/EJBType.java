package com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.ejb;

/**
 * The kind of enterprise bean an EJB match rule applies to.
 */
public enum EJBType {
    ENTITY,
    SESSION,
    MESSAGE;
}
