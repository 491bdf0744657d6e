package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.SerialVersionMarker;
import com.fenvetra.ee.controller.api.dto.ProtoMessage;
import com.fenvetra.ee.controller.api.dto.ProtoField;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.controller.api.dto.memory.InstanceTrackerConfiguration;
import com.fenvetra.ee.controller.api.dto.memory.MemoryConfiguration;

@ProtoMessage
public class MemoryConfigurationInfo implements SingularitySerializable {
	
	@SerialVersionMarker
	private static final long serialVersionUID = 1L;
	
	@ProtoField(2)
	private long timestamp;
	
	@ProtoField(3)
	private MemoryConfiguration memoryConfiguration;
	
	@ProtoField(4)
	private InstanceTrackerConfiguration[] instanceTrackerConfigs;
	
	public long getTimestamp() {
		return timestamp;
	}
	
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
	
	public InstanceTrackerConfiguration[] getInstanceTrackerConfigs() {
		return instanceTrackerConfigs;
	}
	
	public void setInstanceTrackerConfigs(InstanceTrackerConfiguration[] instanceTrackerConfigs) {
		this.instanceTrackerConfigs = instanceTrackerConfigs;
	}
	
	public MemoryConfiguration getMemoryConfiguration() {
		return memoryConfiguration;
	}
	
	public void setMemoryConfiguration(MemoryConfiguration memoryConfiguration) {
		this.memoryConfiguration = memoryConfiguration;
	}

	public MemoryConfigurationInfo(long timestamp,
			MemoryConfiguration memoryConfiguration,
			InstanceTrackerConfiguration[] instanceTrackerConfigs) {
		this.timestamp = timestamp;
		this.memoryConfiguration = memoryConfiguration;
		this.instanceTrackerConfigs = instanceTrackerConfigs;
	}
	
	public MemoryConfigurationInfo() {
	}
}
