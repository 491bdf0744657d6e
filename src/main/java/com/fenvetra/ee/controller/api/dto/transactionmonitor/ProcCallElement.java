package com.fenvetra.ee.controller.api.dto.transactionmonitor;

/**
 * A call element of a native agent's process snapshot, with the business transactions that passed through it.
 */
public class ProcCallElement extends CallElement {

    private ProcCallElementBTData[] procCallElementBTDataArr;

    public void setProcCallElementBTDataArr(ProcCallElementBTData[] procCallElementBTDataArr) {
        this.procCallElementBTDataArr = procCallElementBTDataArr;
    }
}
