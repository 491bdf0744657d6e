package com.fenvetra.ee.rest.controller.request;

import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.SerialVersionMarker;
import com.fenvetra.ee.controller.api.dto.ProtoMessage;
import com.fenvetra.ee.controller.api.dto.ProtoField;
import com.fenvetra.ee.controller.api.dto.SingularitySerializable;
import com.fenvetra.ee.util.collections.CollectionUtils;

@ProtoMessage
public class NodeProperties implements SingularitySerializable {
	@SerialVersionMarker
	private static final long serialVersionUID = 1L;
	
	@ProtoField(2)
	private long timestamp;
	
	@ProtoField(3)
	private NameValuePair[] nameValuePairs;

	private static final String[] strings;
	
	public NodeProperties(long timestamp, NameValuePair[] nameValuePairs) {
		this.timestamp = timestamp;
		this.nameValuePairs = nameValuePairs;
	}
	
	public NodeProperties() {
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public NameValuePair[] getNameValuePairs() {
		return nameValuePairs;
	}

	public void setNameValuePairs(NameValuePair... nameValuePairs) {
		this.nameValuePairs = nameValuePairs;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append(strings[0]);
		sb.append(strings[1]).append(timestamp);
		sb.append(strings[2]).append(CollectionUtils.toDisplayString(nameValuePairs));
		sb.append('}');
		return sb.toString();
	}

	static {
		String[] decodedStrings = new String[3];
		decodedStrings[0] = decode("");
		decodedStrings[1] = decode("");
		decodedStrings[2] = decode("");
		strings = decodedStrings;
	}

	// Strings are stored XOR-masked with a five-value rolling key.
	private static String decode(String encoded) {
		char[] buffer = encoded.toCharArray();
		for (int count = 0; count < buffer.length; count++) {
			int key;
			int mod = count % 5;
			if (mod == 0) {
				key = 121;
			} else if (mod == 1) {
				key = 124;
			} else if (mod == 2) {
				key = 80;
			} else if (mod == 3) {
				key = 54;
			} else {
				key = 121;
			}
			buffer[count] = (char) (buffer[count] ^ key);
		}
		return new String(buffer).intern();
	}
	
}
