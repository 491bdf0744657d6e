package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.NodeResolutionInfo;
import com.fenvetra.ee.controller.api.dto.SerialVersionMarker;
import com.fenvetra.ee.controller.api.dto.ProtoMessage;
import com.fenvetra.ee.controller.api.dto.ProtoField;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.runtime.util.CompressedData;

import java.util.HashMap;
import java.util.Map;

@ProtoMessage
@Deprecated
public class MachinesIPPortConfig implements SingularitySerializable {
	@SerialVersionMarker
    private static final long serialVersionUID = 1L;
	
	@ProtoField(2)
	private long timestamp; 
	
	@ProtoField(3)
	private Map<Long, Map<Long, NodeResolutionInfo[]>> componentIdVsNodeIdVsResolutionInfo;
	
	@ProtoField(4)
	private long currentNodeComponentId;
	
	@ProtoField(5)
	private long applicationId;
	
	@ProtoField(6)
	private String nodeName;
	
	@ProtoField(7)
	private String nodeUniqueLocalId;
	
	@ProtoField(8)
	private Map<Long, Map<Long, NodeResolutionInfo[]>> componentIdVsUnresolvedIdVsResolutionInfo;

	@SerialVersionMarker
	int originalLength;
	@SerialVersionMarker
	int compressedLength;
	@SerialVersionMarker
	byte[] compressedResolutionInfo;

	private static final String[] strings;
	
	public long getApplicationId() {
		return applicationId;
	}

	public void setApplicationId(long applicationId) {
		this.applicationId = applicationId;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public long getCurrentNodeComponentId() {
		return currentNodeComponentId;
	}

	public void setCurrentNodeComponentId(long currentNodeComponentId) {
		this.currentNodeComponentId = currentNodeComponentId;
	}

	public Map<Long, Map<Long, NodeResolutionInfo[]>> getComponentIdVsNodeIdVsResolutionInfo() {
		if (componentIdVsNodeIdVsResolutionInfo != null) {
			return componentIdVsNodeIdVsResolutionInfo;
		}
		if (originalLength == 0) {
			return new HashMap();
		}
		return MachineResolutionDecoder.decodeResolutionMap(this);
	}

	public void setComponentIdVsNodeIdVsResolutionInfo(Map<Long, Map<Long, NodeResolutionInfo[]>> componentIdVsNodeIdVsResolutionInfo) {
		this.componentIdVsNodeIdVsResolutionInfo = componentIdVsNodeIdVsResolutionInfo;
	}

	public Map<Long, Map<Long, NodeResolutionInfo[]>> getComponentIdVsUnresolvedIdVsResolutionInfo() {
		if (componentIdVsUnresolvedIdVsResolutionInfo != null) {
			return componentIdVsUnresolvedIdVsResolutionInfo;
		}
		if (originalLength == 0) {
			return new HashMap();
		}
		return MachineResolutionDecoder.decodeResolutionMap(this);
	}

	public void setComponentIdVsUnresolvedIdVsResolutionInfo(Map<Long, Map<Long, NodeResolutionInfo[]>> componentIdVsUnresolvedIdVsResolutionInfo) {
		this.componentIdVsUnresolvedIdVsResolutionInfo = componentIdVsUnresolvedIdVsResolutionInfo;
	}

	public int getCompressedLength() {
		return compressedLength;
	}

	public void setCompressedLength(int compressedLength) {
		this.compressedLength = compressedLength;
	}

	public int getOriginalLength() {
		return originalLength;
	}

	public void setOriginalLength(int originalLength) {
		this.originalLength = originalLength;
	}

	public byte[] getCompressedResolutionInfo() {
		return compressedResolutionInfo;
	}

	public void setCompressedResolutionInfo(byte[] compressedResolutionInfo) {
		this.compressedResolutionInfo = compressedResolutionInfo;
	}
	
	public void setCompressedIpInfo(CompressedData compressedData) {
		if (compressedData == null) {
			return;
		}
		setOriginalLength(compressedData.getLength());
		setCompressedLength(compressedData.getCompressedLength());
		setCompressedResolutionInfo(compressedData.getData());
	}

	public String getNodeName() {
		return nodeName;
	}

	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}

	public String getNodeUniqueLocalId() {
		return nodeUniqueLocalId;
	}

	public void setNodeUniqueLocalId(String nodeUniqueLocalId) {
		this.nodeUniqueLocalId = nodeUniqueLocalId;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder(strings[4]);
		sb.append(timestamp);
		sb.append(strings[6]).append(componentIdVsNodeIdVsResolutionInfo);
		sb.append(strings[1]).append(currentNodeComponentId);
		sb.append(strings[2]).append(applicationId);
		sb.append(strings[3]).append(nodeName).append('\'');
		sb.append(strings[7]).append(nodeUniqueLocalId).append('\'');
		sb.append(strings[0]).append(originalLength);
		sb.append(strings[5]).append(compressedLength);
		sb.append('}');
		return sb.toString();
	}

	static {
		String[] decodedStrings = new String[8];
		decodedStrings[0] = decode("");
		decodedStrings[1] = decode("");
		decodedStrings[2] = decode("");
		decodedStrings[3] = decode("");
		decodedStrings[4] = decode("");
		decodedStrings[5] = decode("");
		decodedStrings[6] = decode("");
		decodedStrings[7] = decode("");
		strings = decodedStrings;
	}

	// Strings are stored XOR-masked with a five-value rolling key.
	private static String decode(String encoded) {
		char[] buffer = encoded.toCharArray();
		for (int count = 0; count < buffer.length; count++) {
			int key;
			int mod = count % 5;
			if (mod == 0) {
				key = 73;
			} else if (mod == 1) {
				key = 120;
			} else if (mod == 2) {
				key = 35;
			} else if (mod == 3) {
				key = 43;
			} else {
				key = 77;
			}
			buffer[count] = (char) (buffer[count] ^ key);
		}
		return new String(buffer).intern();
	}
}
