package com.fenvetra.ee.controller.api.dto.transactionmonitor;

public class ProcCallElement {
}
