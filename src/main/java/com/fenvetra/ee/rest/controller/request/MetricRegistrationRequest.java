/*
 * Carries metric registration data as a ControllerRequest whose parameters and named arguments
 * become XML. A sender fills it with storeMetrics, storeAttributes or storeNames and serializes
 * it. A receiver builds it from an HTTP body through parseBody and an XmlElementCollector, or from
 * an XML string, then reads it back with readMetricIdentifiers, readAttributes or getNames. All
 * names come from the labels table, so writer and reader must use the same indexes.
 */
package com.fenvetra.ee.rest.controller.request;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import org.xml.sax.SAXException;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.controller.api.constants.AgentType;
import com.fenvetra.ee.controller.api.constants.MetricClusterRollupType;
import com.fenvetra.ee.controller.api.constants.MetricHoleHandlingType;
import com.fenvetra.ee.controller.api.constants.MetricTimeRollupType;
import com.fenvetra.ee.controller.api.dto.RawMetricIdentifier;
import com.fenvetra.ee.rest.InvalidRequestException;
import com.fenvetra.ee.rest.RESTArgument;
import com.fenvetra.ee.rest.RESTArgumentType;
import com.fenvetra.ee.rest.RequestParseException;
import com.fenvetra.runtime.util.FileUtils2;
import com.fenvetra.runtime.util.JdkActivityLogger;
import com.fenvetra.runtime.util.XmlElementUtil;
import com.fenvetra.runtime.util.XmlParseException;
import com.fenvetra.ee.util.logging.ActivityLogger;
import com.fenvetra.ee.util.spi.PersistentStore;
import com.fenvetra.ee.util.string.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.servlet.ServletFileUpload;

public class MetricRegistrationRequest extends ControllerRequest
		implements MetricRequestSource, StoreBackedRequest {
	/**
	 * The host-and-port constructor appends this to requestPath. It is public and not final, so
	 * other code can read or reassign it.
	 */
	public static String rootTag;
	/**
	 * Decoded once at class load. Each index stands for one parameter name, argument name,
	 * argument key, log text or sample value used below.
	 */
	private static final String[] labels;

	static {
		labels = new String[]{xorDecode(toXorChars("")), xorDecode(toXorChars("")),
				xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
				xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")), xorDecode(toXorChars("")),
				xorDecode(toXorChars("")), xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")), xorDecode(toXorChars("")),
				xorDecode(toXorChars("")), xorDecode(toXorChars("")),
				xorDecode(toXorChars("")), xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars("")), xorDecode(toXorChars("")),
				xorDecode(toXorChars("")), xorDecode(toXorChars("")),
				xorDecode(toXorChars("")),
				xorDecode(toXorChars(""))};

		rootTag = xorDecode(toXorChars(""));
	}

	public MetricRegistrationRequest(ActivityLogger log) {
		super(log);
	}

	public MetricRegistrationRequest(HttpServletRequest req, ActivityLogger log)
			throws InvalidRequestException {
		super(req, log);
	}

	/**
	 * Parses a whole XML request in memory. On a parse failure the raw text is logged and the
	 * error is rethrown as RequestParseException. Only a successful load reaches setArgumentKeys,
	 * which is given the same two keys that storeAttributes writes.
	 */
	public MetricRegistrationRequest(String xmlRequest, ActivityLogger log) throws RequestParseException {
		super(log);
		try {
			load(XmlElementUtil.parseDocument(xmlRequest));
		} catch (XmlParseException e) {
			log.error(labels[15] + xmlRequest + "\n", e);
			throw new RequestParseException(e);
		}
		setArgumentKeys(labels[10], labels[9]);
	}

	public MetricRegistrationRequest(ActivityLogger log, String host, int port, String path) {
		super(host, port, path, log);
		this.requestPath += "" + rootTag;
	}

	public void setNodeId(String nodeId) {
		setParameter("nodeId", nodeId);
	}

	/** Whether the controller's answer names the metrics it registered or refused. */
	public boolean isValid() {
		// True as soon as any argument, of any name, has been stored or parsed.
		return !getArguments().isEmpty();
	}

	public void setTimestamp(String ts) {
		setParameter(labels[18], ts);
	}

	/**
	 * Multipart bodies are refused outright. With debug logging on, the stream is read in full so
	 * it can be logged, then replaced by a ByteArrayInputStream over the same bytes, because the
	 * servlet stream can only be read once. The SAX handler writes parsed elements into this
	 * request. Any parse or I/O failure is logged with the client address and becomes
	 * InvalidRequestException. The parser is reset in finally whether parsing succeeds or fails.
	 */
	@Override
	protected void parseBody(HttpServletRequest req) throws InvalidRequestException {
		if (ServletFileUpload.isMultipartContent(req)) {
			throw new InvalidRequestException(labels[20]);
		}

		String addr;
		InputStream is;
		try {
			addr = req.getRemoteAddr();
			is = req.getInputStream();
			if (this.logger.isDebugEnabled()) {
				byte[] in = FileUtils2.readAll(is);
				this.logger.debug(labels[21] + req.getRequestURI() + labels[24] + new String(in));

				is = new ByteArrayInputStream(in);
			}
		} catch (IOException e) {
			this.logger.warn(labels[22], e);
			throw new InvalidRequestException(e);
		}

		SAXParser parser = null;
		try {
			parser = XmlElementUtil.newSaxParser();
			parser.parse(is, new XmlElementCollector(this));
		} catch (SAXException e) {
			this.logger.warn(labels[23] + addr, e);
			throw new InvalidRequestException(e);
		} catch (IOException e) {
			this.logger.warn(labels[25] + addr, e);
			throw new InvalidRequestException(e);
		} catch (Exception e) {
			this.logger.warn(labels[25] + addr, e);
			throw new InvalidRequestException(e);
		} finally {
			if (parser != null)
				parser.reset();
		}
	}

	public long getTimestamp() {
		// A missing timestamp reads as 0. A present but non-numeric value makes Long.parseLong
		// throw NumberFormatException.
		if (getParameter(labels[18]) == null)
			return 0L;
		return Long.parseLong(getParameter(labels[18]));
	}

	/**
	 * Stores the agent type by its enum name, then adds one argument per metric.
	 */
	public void setMetricsForType(List<RawMetricIdentifier> rawMetrics, AgentType agentType) {
		setParameter(labels[13], agentType.name());
		storeMetrics(rawMetrics);
	}

	/**
	 * Only arguments named labels[11] become identifiers. Each enum is rebuilt with valueOf, so a
	 * missing key throws NullPointerException and an unknown name throws IllegalArgumentException.
	 * A name ending in labels[30] always gets AVERAGE time rollup, whatever was sent. When
	 * guardFlag is nonzero the loop ends at the first argument, whether it matched or not.
	 */
	public List<RawMetricIdentifier> readMetricIdentifiers() {
		boolean guard = AgentState.guardFlag != 0;
		List list = new ArrayList();

		for (RESTArgument argument : getArguments()) {
			if (!(argument.getName().equals(labels[11]))) {
				if (guard)
					break;
				continue;
			}
			Map args = argument.getValues();

			RawMetricIdentifier identifier = new RawMetricIdentifier();
			identifier.setName((String) args.get(labels[10]));
			identifier.setTimeRollupType(MetricTimeRollupType.valueOf((String) args.get(labels[26])));
			if (identifier.getName().endsWith(labels[30])) {
				identifier.setTimeRollupType(MetricTimeRollupType.AVERAGE);
			}

			identifier.setClusterRollupType(MetricClusterRollupType.valueOf((String) args.get(labels[27])));
			identifier.setHoleType(MetricHoleHandlingType.valueOf((String) args.get(labels[29])));

			String associatedLiteAlertConfigId = (String) args.get(labels[28]);
			if (associatedLiteAlertConfigId != null) {
				identifier.setLiteAlertConfigId(associatedLiteAlertConfigId);
			}

			list.add(identifier);

			if (guard) {
				break;
			}
		}
		return list;
	}

	/**
	 * Writes the same keys that readMetricIdentifiers reads back. The caller's identifier is
	 * changed: a null hole type is set to REGULAR_COUNTER before it is stored. Time and cluster
	 * rollup types must not be null, because toString is called on them. When guardFlag is nonzero
	 * only the first metric is added.
	 */
	public void storeMetrics(List<RawMetricIdentifier> rawMetricFilters) {
		boolean guard = AgentState.guardFlag != 0;
		for (RawMetricIdentifier info : rawMetricFilters) {
			Map map = new HashMap();
			map.put(labels[10], info.getName());
			map.put(labels[26], info.getTimeRollupType().toString());
			map.put(labels[27], info.getClusterRollupType().toString());
			if (info.getHoleType() == null) {
				info.setHoleType(MetricHoleHandlingType.REGULAR_COUNTER);
			}
			map.put(labels[29], info.getHoleType().toString());

			if (info.getLiteAlertConfigId() != null) {
				map.put(labels[28], info.getLiteAlertConfigId());
			}

			addArgument(labels[11], map);
			if (guard)
				break;
		}
	}

	/**
	 * Each map entry becomes an argument named labels[11], the same name metrics use, with the key
	 * under labels[10] and the value under labels[9]. Because of this, readAttributes and
	 * readMetricIdentifiers both see these arguments.
	 */
	public void storeAttributes(Map<String, String> attributeNames) {
		boolean guard = AgentState.guardFlag != 0;

		for (Map.Entry entry : attributeNames.entrySet()) {
			Map map = new HashMap(2);
			map.put(labels[10], entry.getKey());
			map.put(labels[9], entry.getValue());
			addArgument(labels[11], map);
			if (guard) {
				break;
			}
		}
	}

	@Override
	public String toString() {
		return getArguments().toString();
	}

	public Map<String, String> readAttributes() {
		return getArgumentMap(labels[11], RESTArgumentType.STRING);
	}

	/**
	 * Reads the count parameter through StringUtils.parseInt, with 0 given as the fallback.
	 */
	public int getCountValue() {
		return StringUtils.parseInt(getParameter(labels[31]), 0);
	}

	public String getRequestKey() {
		return getParameter(labels[12]);
	}

	/**
	 * Null reads as false. Otherwise Boolean.parseBoolean accepts only "true", ignoring case.
	 */
	public boolean isFlagSet() {
		String flag = getParameter(labels[14]);
		return (flag != null) && (Boolean.parseBoolean(flag));
	}

	public void setRecordName(String name) {
		this.recordName = name;
	}

	// Serializes a sample request and parses it back
	public static void runRoundTrip(String[] args)
			throws Exception {
		boolean guard = AgentState.guardFlag != 0;

		ActivityLogger log = new JdkActivityLogger(Logger.getAnonymousLogger());

		MetricRegistrationRequest req = new MetricRegistrationRequest(log);

		Map argInput = new HashMap();
		argInput.put(labels[2], labels[8]);
		argInput.put(labels[3], labels[7]);
		argInput.put(labels[1], labels[5]);

		req.storeAttributes(argInput);

		req.setTimestamp(labels[4]);
		req.setFormatted(true);
		String received = req.toXml();
		System.out.println(labels[6] + req + " " + received);

		String param = received;

		MetricRegistrationRequest requestCopy = new MetricRegistrationRequest(param, new JdkActivityLogger(Logger.getAnonymousLogger()));

		Map argOutput = requestCopy.readAttributes();
		System.out.println(labels[0] + argOutput);

		if (guard)
			AgentState.counter += 1;
	}

	/**
	 * Names go under their own argument name, labels[19], each with a single key. getNames reads
	 * them back as the key set of the map built for that name.
	 */
	public void storeNames(Set<String> names) {
		boolean guard = AgentState.guardFlag != 0;

		for (String name : names) {
			Map map = new HashMap(2);
			map.put(labels[10], name);
			addArgument(labels[19], map);
			if (guard)
				break;
		}
	}

	public Set<String> getNames() {
		return getArgumentMap(labels[19], RESTArgumentType.STRING).keySet();
	}

	public PersistentStore getBackingStore() {
		return super.getRequestStore();
	}

	/**
	 * For input shorter than two characters, the first character is XORed with 0x72 here. That
	 * gives it an extra pass before xorDecode.
	 */
	private static char[] toXorChars(String s)
	{
		char[] chars = s.toCharArray();
		if (2 > chars.length) {
			chars[0] = (char)(chars[0] ^ 0x72);
		}
		return chars;
	}

	/**
	 * Decodes in place. Each character is XORed with one of five keys chosen by its index modulo
	 * 5, and the result is interned so equal labels share one String.
	 */
	private static String xorDecode(char[] chars) {
		int length = chars.length;
		for (int i = 0; length > i; i++) {
			char c = chars[i];
			int key;
			switch (i % 5) {
				case 0:
					key = 74;
					break;
				case 1:
					key = 40;
					break;
				case 2:
					key = 15;
					break;
				case 3:
					key = 67;
					break;
				case 4:
				default:
					key = 114;
			}
			chars[i] = (char)(c ^ key);
		}
		return new String(chars).intern();
	}
}
