/*
 * Bundles the settings for one business transaction: SLA, snapshot policy, data gatherer and async
 * config id arrays, request thresholds, an EUM flag and two injection rule ids. The three
 * constructors each fill a different subset and leave the rest at null, false or 0. Every accessor
 * stores and returns references directly, so the id arrays are shared with callers.
 */
package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.ProtoField;
import com.fenvetra.ee.controller.api.dto.ProtoMessage;
import com.fenvetra.ee.controller.api.dto.SerialVersionMarker;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.BTRequestThresholds;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.SLA;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.transactiondefinition.SnapshotCollectionPolicy;

/**
 * This class contains the various configurations for a BussinessTransaction.
 */
@ProtoMessage
public class BTConfiguration implements SingularitySerializable {
	/**
	 * Serial Version UID
	 */
	@SerialVersionMarker
	private static final long serialVersionUID = 1L;

	/**
	 * SLA for this business transaction
	 */
	@ProtoField(2)
	private SLA sla;

	@ProtoField(3)
	private SnapshotCollectionPolicy policy;
	
	/**
	 * Stays null after the no-argument or thresholds constructor.
	 */
	@ProtoField(4)
	private long[] dataGathererIds;
	
	@ProtoField(5)
	private BTRequestThresholds requestThresholds;

    @ProtoField(6)
    private boolean enabledForEUM;

    @ProtoField(7)
    private long[] asyncTransactionConfigIds;

    /**
     * This id and the footer id have only the serial-version marker and no ProtoField tag; each
     * stays 0 until its setter runs.
     */
    @SerialVersionMarker
    private long headerInjectionRuleId;

    @SerialVersionMarker
    private long footerInjectionRuleId;

	/**
	 * Leaves requestThresholds null, so toString falls back to the default Object form for
	 * instances built this way.
	 */
	public BTConfiguration(SLA sla, SnapshotCollectionPolicy policy, long[] dataGathererIds) {
		super();
		this.sla = sla;
		this.policy = policy;
		this.dataGathererIds = dataGathererIds;
	}

	public BTConfiguration() {
		super();
	}

	/**
	 * Sets only the thresholds; sla, policy and both id arrays stay null.
	 */
	public BTConfiguration(BTRequestThresholds requestThresholds) {
		super();
		this.requestThresholds = requestThresholds;
	}

	public SLA getSla() {
		return sla;
	}

	public void setSla(SLA sla) {
		this.sla = sla;
	}

	public SnapshotCollectionPolicy getPolicy() {
		return policy;
	}

	public void setPolicy(SnapshotCollectionPolicy policy) {
		this.policy = policy;
	}

	public long[] getDataGathererIds() {
		return dataGathererIds;
	}

	public void setDataGathererIds(long[] dataGathererIds) {
		this.dataGathererIds = dataGathererIds;
	}

	public BTRequestThresholds getRequestThresholds() {
		return requestThresholds;
	}

	public void setRequestThresholds(BTRequestThresholds requestThresholds) {
		this.requestThresholds = requestThresholds;
	}

	public boolean isEnabledForEUM() {
		return enabledForEUM;
	}

	public void setEnabledForEUM(boolean enabledForEUM) {
		this.enabledForEUM = enabledForEUM;
	}

    public long getHeaderInjectionRuleId() {
        return headerInjectionRuleId;
    }

    public void setHeaderInjectionRuleId(long headerInjectionRuleId) {
        this.headerInjectionRuleId = headerInjectionRuleId;
    }

    public long getFooterInjectionRuleId() {
        return footerInjectionRuleId;
    }

    public void setFooterInjectionRuleId(long footerInjectionRuleId) {
        this.footerInjectionRuleId = footerInjectionRuleId;
    }

    public long[] getAsyncTransactionConfigIds() {
        return asyncTransactionConfigIds;
    }

    public void setAsyncTransactionConfigIds(long[] asyncTransactionConfigIds) {
        this.asyncTransactionConfigIds = asyncTransactionConfigIds;
    }

    /**
     * Delegates to the thresholds when they are present. Otherwise Object.toString supplies the
     * class name and hash code, as happens for an instance built by the three-argument
     * constructor.
     */
    @Override
	public String toString() {
		if (requestThresholds != null) {
			return requestThresholds.toString();
		}
		return super.toString();
	}
	
}
