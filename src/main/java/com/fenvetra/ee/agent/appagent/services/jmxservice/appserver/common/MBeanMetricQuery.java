/*
 * Binds one JMX metric rule to one ObjectName and exposes the rule's settings in the form the
 * collector reads them. The constructor builds a JMX QueryExp from the rule's query expressions,
 * extracts the key values of a keyed-domain name, and reads ObjectName's quoted-value flag through
 * reflection, in that order. Blank rule values are returned as null, attributes are wrapped lazily
 * on first request, and most setters for rule-backed properties do nothing. The included and
 * excluded flags, the instance override and the user data are runtime state set by callers.
 */
package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common;

import com.fenvetra.ee.controller.api.dto.jmx.JMXAttributeDefinition;
import com.fenvetra.ee.controller.api.dto.jmx.JMXMetricRule;
import com.fenvetra.ee.controller.api.dto.jmx.MBeanQuery;
import com.fenvetra.ee.controller.api.dto.jmx.QueryExpression;
import com.fenvetra.ee.util.string.StringUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.management.ObjectName;
import javax.management.Query;
import javax.management.QueryExp;

/**
 * A mbean query abstraction that wraps a mbean rule's filtering criteria
 */
public class MBeanMetricQuery {

	/*
	 * {@link MBeanMetricQuery} wraps a {@link JMXMetricRule} and provides convenient access
	 * to the underlying rule's properties.
	 */
	private JMXMetricRule metricRule;

	/**
	 * The attributes defined by the rule, built lazily.
	 */
	private List<JmxAttributeMetric> attributes;

	/**
	 * Stays null when the rule has no query expressions or uses an unrecognised logical operator;
	 * setQueryExp can replace it afterwards.
	 */
	private QueryExp queryExp;

	/**
	 * Whether the objectName's domain is the wildcard domain.
	 */
	private boolean wildcardDomain;

	/**
	 * Whether the objectName's domain is a keyed domain.
	 */
	private boolean keyedDomain;

	/**
	 * A runtime override for the metric's instanceName.
	 */
	private String instanceOverride;

	/**
	 * The objectName this query is bound to.
	 */
	private ObjectName objectName;

	/**
	 * The values of the keys of a keyed-domain objectName, looked up by their
	 * generated key names in index order.
	 */
	private String[] keyValues;

	/**
	 * Arbitrary data attached to this query.
	 */
	private Object userData;

	/**
	 * Whether the object name uses quoted values.
	 */
	private boolean quotedValues;

	private String label;

	/**
	 * Set by callers and separate from the rule's own exclude flag, which isExcludeRule reports.
	 */
	private boolean included;

	private boolean excluded;

	/**
	 * Index 0 is the ObjectName field read reflectively, 1 to 4 are expression type names, 5 and 6
	 * are the wildcard and keyed domain names, 7 is the key-name prefix, and 8 to 10 are logical
	 * operator names.
	 */
	private static final String[] constants;


	static {
		String[] encoded = { "", "", "", "", "", "", "", "", "", "", "" };
		constants = new String[encoded.length];
		for (int n = 0; n < encoded.length; n++) {
			constants[n] = decode(encoded[n]);
		}
	}

	// Reverses the XOR masking applied to the string constants
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key cycles through five values by character index; index 6, for example, uses 6
			// % 5 = 1, which is key 102. XOR with the same key restores the original character.
			switch (i % 5) {
				case 0:
					key = 118;
					break;
				case 1:
					key = 102;
					break;
				case 2:
					key = 125;
					break;
				case 3:
					key = 35;
					break;
				default:
					key = 91;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * Both fields must be set before the build steps run, because buildQueryExp reads the rule and
	 * the two later steps read the object name. A rule without an MBeanQuery makes buildQueryExp
	 * throw a NullPointerException.
	 */
	public MBeanMetricQuery(JMXMetricRule rule, ObjectName objectName) {
		this.metricRule = rule;
		this.objectName = objectName;
		buildQueryExp();

		// Prepare the domain
		parseKeyValues();

		// Discover the quoted fact from the object name
		loadQuotedFlag();
	}

	public boolean isKeyedDomain() {
		return keyedDomain;
	}

	public boolean isIncluded() {
		return included;
	}

	public void setIncluded(boolean included) {
		this.included = included;
	}

	public String getLabel() {
		return label;
	}

	public boolean isExcluded() {
		return excluded;
	}

	public void setExcluded(boolean excluded) {
		this.excluded = excluded;
	}

	/**
	 * Any failure, such as an absent field, refused access or a non-Boolean value, is swallowed
	 * and leaves quotedValues false.
	 */
	private void loadQuotedFlag() {
		try {
			Field f = ObjectName.class.getDeclaredField(constants[0]);
			f.setAccessible(true);
			this.quotedValues = ((Boolean) f.get(this.objectName)).booleanValue();
		} catch (Exception e) {
			// Field not accessible; the flag stays unset
		}
	}

	public boolean isQuotedValues() {
		return quotedValues;
	}

	public ObjectName getObjectName() {
		return objectName;
	}

	public String[] getKeyValues() {
		return keyValues;
	}

	public Object getUserData() {
		return userData;
	}

	public void setUserData(Object userData) {
		this.userData = userData;
	}

	/**
	 * Both flags compare the whole domain string, so a domain that only contains the wildcard or
	 * keyed name sets neither flag.
	 */
	private void parseKeyValues() {
		wildcardDomain = constants[5].equals(this.objectName.getDomain());
		keyedDomain = objectName.getDomain().equals(constants[6]);

		if (keyedDomain) {
			List<String> tempKeys;

			int mapSize = this.objectName.getKeyPropertyList().size();
			tempKeys = new ArrayList<String>(mapSize);
			this.keyValues = new String[mapSize];

			StringBuilder builder = new StringBuilder();
			// Requires the key properties to be named as the prefix followed by 0 up to size - 1;
			// a missing name yields null, and calling length on it throws.
			for (int i = 0; i < mapSize; i++) {
				builder.setLength(0);
				builder.append(constants[7]).append(i);
				String key = builder.toString();

				String values = this.objectName.getKeyPropertyList().get(key);
				int length = values.length();
				// Only values at least two characters long that both start and end with a double
				// quote are stripped. A five-character value with quotes around abc becomes abc,
				// while a lone quote character is kept as it is.
				if (length < 2 || !(values.charAt(0) == '"' && values.charAt(length - 1) == '"')) {
					tempKeys.add(values);
				} else {
					tempKeys.add(values.substring(1, length - 1));
				}
			}
			// The array is already sized to the list, so toArray fills keyValues in place in index
			// order.
			tempKeys.toArray(this.keyValues);
		}
	}

	/**
	 * Built once and cached. A rule with no or null attribute definitions caches an empty list,
	 * and a later setMetricRule does not rebuild it.
	 */
	public List<JmxAttributeMetric> getAttributes() {
		if (null == attributes) {
			attributes = new ArrayList<JmxAttributeMetric>();

			JMXAttributeDefinition[] attrDefs = this.metricRule.getAttributeDefinitions();
			if (null != attrDefs && attrDefs.length > 0) {
				for (JMXAttributeDefinition d : attrDefs) {
					JmxAttributeMetric attr = new JmxAttributeMetric(d);
					attributes.add(attr);
				}
			}
		}

		return this.attributes;
	}

	public String getBeanPattern() {
		return this.metricRule.getMbeanQuery().getMbeanPattern();
	}

	// ---------------------------------------------------------------------------
	public String getDomain() {
		return this.objectName.getDomain();
	}

	/**
	 * Whether or not the objectName's domain is the wildcard domain
	 *
	 * @return true if the domain is the wildcard domain
	 */
	public boolean isWildcardDomain() {
		return wildcardDomain;
	}

	public void setBeanPattern(String beanPattern) {
		// Not supported
	}

	public String getMetricCategory() {
		return this.metricRule.getMetricCategory();
	}

	public void setMetricCategory(String metricCategory) {
		// Not supported
	}

	public String getInstanceIdentifier() {
		return StringUtils.isBlank(metricRule.getInstanceIdentifier()) ? null : metricRule.getInstanceIdentifier();
	}

	public void setInstanceIdentifier(String instanceIdentifier) {
		// Not supported
	}

	/**
	 * A non-blank override set at runtime takes precedence over the rule's instance name.
	 */
	public String getResolvedInstanceName() {
		if (!StringUtils.isBlank(instanceOverride)) {
			return instanceOverride;
		}

		return StringUtils.isBlank(metricRule.getInstanceName()) ? null : metricRule.getInstanceName();
	}

	public void setInstanceOverride(String instanceOverride) {
		this.instanceOverride = instanceOverride;
	}

	public QueryExpressionType getQueryExpressionType() {
		return null;
	}

	public void setQueryExpressionType(QueryExpressionType queryExpressionType) {
		// Not supported
	}

	public String getSpareLabel() {
		return null;
	}

	public void setSpareLabel(String spareLabel) {
		// Not supported
	}

	public String getSpareName() {
		return null;
	}

	public void setSpareName(String spareName) {
		// Not supported
	}

	public String getBeanName() {
		return (StringUtils.isBlank(metricRule.getBeanName())) ? null : metricRule.getBeanName();
	}

	public void setBeanName(String beanName) {
		// Not supported
	}

	public QueryExp getQueryExp() {
		return this.queryExp;
	}

	public void setQueryExp(QueryExp queryExp) {
		this.queryExp = queryExp;
	}

	// ---------------------------------------------------------------------------

	/**
	 * Convenience method to prepare query expressions
	 */
	void buildQueryExp() {
		MBeanQuery mbeanQuery = this.metricRule.getMbeanQuery();
		QueryExpression[] queryExpressions = mbeanQuery.getQueryExpressions();

		if (null != queryExpressions && queryExpressions.length > 0) {

			if (StringUtils.isEmpty(mbeanQuery.getQueryLogicalOperator())) {
				mbeanQuery.setQueryLogicalOperator(constants[10]);
			}

			if (constants[10].equals(mbeanQuery.getQueryLogicalOperator()) ||
					constants[9].equals(mbeanQuery.getQueryLogicalOperator())) {

				// The outer loop runs only once, because the inner loop leaves i at l, which is at
				// least 1. For three expressions the result is and(and(e0, e1), e2); a single
				// expression is used on its own.
				for (int i = 0, l = queryExpressions.length; i < 1; i++) {
					this.queryExp = toQueryExp(queryExpressions[0]);
					for (i = 1; i < l; i++) {
						this.queryExp = Query.and(this.queryExp, toQueryExp(queryExpressions[i]));
					}
				}

			} else if (constants[8].equals(mbeanQuery.getQueryLogicalOperator())) {
				for (int i = 0, l = queryExpressions.length; i < 1; i++) {
					this.queryExp = toQueryExp(queryExpressions[0]);
					for (i = 1; i < l; i++) {
						this.queryExp = Query.or(this.queryExp, toQueryExp(queryExpressions[i]));
					}
				}
			}
		}
	}

	/**
	 * Each expression type is matched against one of four Query factories on the named attribute,
	 * with the value passed as a string. An unrecognised type returns null.
	 */
	private QueryExp toQueryExp(QueryExpression qe) {
		QueryExp queryExp = null;

		String name = qe.getName();
		String vaue = qe.getVaue();

		if (constants[4].equals(qe.getQueryExpressionType())) {
			queryExp = Query.match(Query.attr(name), Query.value(vaue));
		} else if (constants[3].equals(qe.getQueryExpressionType())) {
			queryExp = Query.anySubString(Query.attr(name), Query.value(vaue));
		} else if (constants[2].equals(qe.getQueryExpressionType())) {
			queryExp = Query.initialSubString(Query.attr(name), Query.value(vaue));
		} else if (constants[1].equals(qe.getQueryExpressionType())) {
			queryExp = Query.finalSubString(Query.attr(name), Query.value(vaue));
		}

		return queryExp;
	}

	public JMXMetricRule getMetricRule() {
		return metricRule;
	}

	/**
	 * Replacing the rule does not rebuild queryExp, the key values or the cached attributes, which
	 * still reflect the constructor's rule.
	 */
	public void setMetricRule(JMXMetricRule metricRule) {
		this.metricRule = metricRule;
	}

	public long getRuleId() {
		return this.metricRule.getId();
	}

	public boolean isExcludeRule() {
		return this.metricRule.isExclude();
	}

}
