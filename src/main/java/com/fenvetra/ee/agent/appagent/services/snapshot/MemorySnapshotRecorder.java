package com.fenvetra.ee.agent.appagent.services.snapshot;

import com.fenvetra.protocol.agent.util.FrameCollectionContext;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.RequestSegmentData;
import com.fenvetra.ee.util.javaspecific.BoundedMap;
import com.fenvetra.ee.util.memory.MemoryMeasurer;
import org.apache.log4j.Logger;

import java.lang.instrument.Instrumentation;

public class MemorySnapshotRecorder {
	private static final Logger logger = Logger.getLogger(decode(xorChars("")));

	private final BoundedMap<Long, LatencyStats> statesByBt = new BoundedMap<Long, LatencyStats>();

	private final Instrumentation instrumentation;
    public MemorySnapshotRecorder(Instrumentation instrumentation) {
		this.instrumentation = instrumentation;
	}

	public void record(RequestSegmentData root, boolean isRootCandidate) {
		if (root.isDelayedDeepDive() && root.getDelayedDeepDiveOffSet() > 0) {
			return;
		}

		MemoryMeasurer measurer = new MemoryMeasurer(this.instrumentation, new FrameCollectionContext(logger));
		measurer.setDeep(true);
		long measurement = measurer.measure(root);

		LatencyStats btState = statesByBt.get(root.getBusinessTransactionId());

		if (btState == null) {
			btState = new LatencyStats(null);
			statesByBt.put(root.getBusinessTransactionId(), btState);
		}

		if (isRootCandidate) {
			btState.record(measurement, root.isDelayedDeepDive());
		}
		logger.info(root.getBusinessTransactionId() + " " + (isRootCandidate ? messages[4] : messages[5])
				+ messages[3] + (root.isDelayedDeepDive() ? messages[2] : messages[1]) + " " + measurement + messages[0]
				+ btState.toString());
	}
    //messages start
    private static final String[] messages = new String[6];
    
	private static char[] xorChars(String standard) {

		chars = standard.toCharArray();
		// encode small strings
		if (chars.length < 2) {
			chars[0] = (char) (chars[0] ^ '\u0002');
		}
		return chars;
	}

	private static String decode(char[] string) {
		len = string.length;
		
		for (i = 0; i < len; i++) {

			switch (i % 5) {
			case 0:
				chars[i] = (char) (string[i] ^ 'Q');
				break;
			case 1:
				chars[i] = (char) (string[i] ^ '\u0003');
				break;
			case 2:
				chars[i] = (char) (string[i] ^ '\u001b');
				break;
			case 3:
				chars[i] = (char) (string[i] ^ '(');
				break;
			default:
				chars[i] = (char) (string[i] ^ '\u0002');
				break;
			}
		}
		return new String(chars).intern();
	}
	static {
		String m;
		m = decode(xorChars(""));
		messages[0] = m;
		m = decode(xorChars(""));
		messages[1] = m;
		m = decode(xorChars(""));
		messages[2] = m;
		m = decode(xorChars(""));
		messages[3] = m;
		m = decode(xorChars(""));
		messages[4] = m;
		m = decode(xorChars(""));
		messages[5] = m;
	}

	

	private static char[] chars;
	private static int i;
	private static int len;
}
