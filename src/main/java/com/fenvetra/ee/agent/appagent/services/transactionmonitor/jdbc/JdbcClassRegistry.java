/*
 * Builds per-instance sets of JDBC class names, grouped as driver, connection, statement, prepared
 * statement, callable statement and result set, plus two separate Oracle statement sets. The
 * static initializer fills the public String constants through an XOR routine. An instance then
 * reads those constants by reflection and files each value under the category whose pattern
 * appears in the field's name, not its value. Names supplied by the AgentContext are added
 * afterwards, and at each stage a callable name already in the prepared set is dropped from, or
 * kept out of, the callable set. Until initialize runs, every set is empty.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.jdbc;

import com.fenvetra.ee.agent.appagent.services.transactionmonitor.AgentContext;
import com.fenvetra.protocol.agent.util.AgentState;
import org.apache.log4j.Logger;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Each instance owns its own sets, but the constants and patterns are shared statics, so every
 * instance collects the same built-in names and differs only in what its AgentContext supplies.
 */
public class JdbcClassRegistry {
	/**
	 * Every public field of this class is a static String that collectClassNamesFromFields picks
	 * up by reflection, so adding a public String field here registers its value without further
	 * code. The field's name alone decides its category.
	 */
	public static final String MYSQL_DRIVER_CLASS_NAME;

	public static final String MYSQL_5_0_CONNECTION_CLASS_NAME;

	public static final String MYSQL_5_0_PREPARED_STATEMENT_1_CLASS_NAME;

	public static final String MYSQL_5_0_PREPARED_STATEMENT_2_CLASS_NAME;

	public static final String MYSQL_5_0_STATEMENT_CLASS_NAME;

	public static final String MYSQL_5_0_CALLABLE_STATEMENT_CLASS_NAME;

	public static final String MYSQL_RESULTSET_CLASS_NAME;

	public static final String MYSQL_5_1_CONNECTION_CLASS_NAME;

	public static final String MYSQL_5_1_STATEMENT_CLASS_NAME;

	public static final String SQLSERVER_DRIVER_CLASS_NAME;

	public static final String SQLSERVER_CONNECTION_CLASS_NAME;

	public static final String SQLSERVER_PREPARED_STATEMENT_CLASS_NAME;

	public static final String SQLSERVER_STATEMENT_CLASS_NAME;

	public static final String SQLSERVER_CALLABLE_STATEMENT_CLASS_NAME;

        public static final String SQLSERVER_RESULTSET_CLASS_NAME;

	public static final String WL_SQLSERVER_CONNECTION_CLASS_NAME;

	public static final String WL_SQLSERVER_PREPARED_STATEMENT_CLASS_NAME;

	public static final String WL_SQLSERVER_STATEMENT_CLASS_NAME;

	public static final String WL_SQLSERVER_CALLABLE_STATEMENT_CLASS_NAME;

        public static final String WL_SQLSERVER_RESULTSET_CLASS_NAME;

	public static final String TERADATA_CONNECTION_CLASS_NAME;

	public static final String TERADATA_PREPARED_STATEMENT_CLASS_NAME;

	public static final String TERADATA_STATEMENT_CLASS_NAME;

	public static final String TERADATA_CALLABLE_STATEMENT_CLASS_NAME;

	public static final String JTDS_CONNECTION_CLASS_NAME_1;

	public static final String JTDS_CONNECTION_CLASS_NAME_2;

	public static final String JTDS_STATEMENT_CLASS_NAME;

	public static final String JTDS_PREPARED_STATEMENT_CLASS_NAME;

	public static final String JTDS_CALLABLE_STATEMENT_CLASS_NAME;

	public static final String JTDS_RESULTSET_CLASS_NAME;

	public static final String JTDS_CACHED_RESULTSET_CLASS_NAME;

	public static final String JSQL_DRIVER_CLASS_NAME;

	public static final String JSQL_CONNECTION_CLASS_NAME;

	public static final String JSQL_STATEMENT_CLASS_NAME;

	public static final String JSQL_STATEMENT_CLASS_NAME_1;

	public static final String JSQL_PREPARED_STATEMENT_CLASS_NAME_1;

	public static final String JSQL_PREPARED_STATEMENT_CLASS_NAME_2;

	public static final String JSQL_PREPARED_STATEMENT_CLASS_NAME_3;

	public static final String JSQL_CALLABLE_STATEMENT_CLASS_NAME;

	public static final String JSQL_CALLABLE_STATEMENT_CLASS_NAME_1;

	public static final String JSQL_RESULTSET_CLASS_NAME;

	public static final String JSQL_STATEMENT_UNOBFUSCATED_CLASS_NAME;

	public static final String JSQL_PREPARED_STATEMENT_UNOBFUSCATED_CLASS_NAME;

	public static final String JSQL_CALLABLE_STATEMENT_UNOBFUSCATED_CLASS_NAME;

	public static final String JSQL_RESULTSET_UNOBFUSCATED_CLASS_NAME;

	public static final String IBM_MSSQL_CONNECTION_CLASS_NAME;

	public static final String IBM_MSSQL_STATEMENT_CLASS_NAME;

	public static final String IBM_MSSQL_PREPARED_STATEMENT_CLASS_NAME;

	public static final String IBM_MSSQL_CALLABLE_STATEMENT_CLASS_NAME;

	public static final String MERLIA_DRIVER_CLASS_NAME;

	public static final String MERLIA_CONNECTION_CLASS_NAME;

	public static final String MERLIA_PREPARED_STATEMENT_CLASS_NAME;

	public static final String MERLIA_STATEMENT_CLASS_NAME;

	public static final String MERLIA_CALLABLE_STATEMENT_CLASS_NAME;

	public static final String MERLIA_RESULTSET_CLASS_NAME;

	public static final String DB2_DRIVER_CLASS_NAME;

	public static final String DB2_CONNECTION_CLASS_NAME;

	public static final String DB2_PREPARED_STATEMENT_CLASS_NAME;

	public static final String DB2_STATEMENT_CLASS_NAME;

	public static final String DB2_CALLABLE_STATEMENT_CLASS_NAME;

	public static final String DATADIRECT_DB2_DRIVER_CLASS_NAME;

	public static final String DATADIRECT_DB2_CONNECTION_CLASS_NAME;

	public static final String DATADIRECT_DB2_PREPARED_STATEMENT_CLASS_NAME;

	public static final String DATADIRECT_DB2_STATEMENT_CLASS_NAME;

	public static final String DATADIRECT_DB2_CALLABLE_STATEMENT_CLASS_NAME;

	public static final String DATADIRECT_DB2_JEE_CONNECTION_CLASS_NAME;

	public static final String DATADIRECT_DB2_JEE_PREPARED_STATEMENT_CLASS_NAME;

	public static final String DATADIRECT_DB2_JEE_STATEMENT_CLASS_NAME;

	public static final String DATADIRECT_DB2_JEE_CALLABLE_STATEMENT_CLASS_NAME;

	public static final String DB2_TYPE_2_CONNECTION_CLASS_NAME;

	public static final String DB2_TYPE_2_PREPARED_STATEMENT_CLASS_NAME;

	public static final String DB2_TYPE_2_STATEMENT_CLASS_NAME;

	public static final String DB2_TYPE_2_CALLABLE_STATEMENT_CLASS_NAME;

	public static final String DB2_TYPE_3_CONNECTION_CLASS_NAME;

	public static final String DB2_TYPE_3A_CONNECTION_CLASS_NAME;

	public static final String DB2_TYPE_3_CALLABLE_STATEMENT_CLASS_NAME;

	public static final String DB2_TYPE_3_PREPARED_STATEMENT_CLASS_NAME;

	public static final String DB2_TYPE_3B_CONNECTION_CLASS_NAME;

	public static final String DB2_TYPE_3A_PREPARED_STATEMENT_CLASS_NAME;

	public static final String DB2_TYPE_3_STATEMENT_CLASS_NAME;

	/**
	 * These names end in DRIVER_NAME rather than DRIVER_CLASS_NAME, but matching is a plain
	 * substring test on the name, so they are filed like any other field whose name contains a
	 * pattern.
	 */
	public static final String DB2_10_DOT_5_TYPE_1_DRIVER_NAME;

	public static final String DB2_10_DOT_5_TYPE_2_DRIVER_NAME;

	public static final String DB2_10_DOT_5_TYPE_3_DRIVER_NAME;

	public static final String DB2_10_DOT_5_TYPE_1_RESULTSET_CLASS_NAME;

	public static final String DB2_10_DOT_5_TYPE_2_RESULTSET_CLASS_NAME;

	public static final String DB2_10_DOT_5_TYPE_3_RESULTSET_CLASS_NAME;

	public static final String AS400_STATEMENT_CLASS_NAME;

	public static final String AS400_CONNECTION_CLASS_NAME;

	public static final String AS400_PREPARED_STATEMENT_CLASS_NAME;

	public static final String AS400_CALLABLE_STATEMENT_CLASS_NAME;

	public static final String AS400_RESULTSET_CLASS_NAME;

	public static final String ORACLE_CONNECTION_CLASS_NAME_9i;

	public static final String ORACLE_CONNECTION_CLASS_NAME;

	public static final String ORACLE_DRIVER_CLASS_NAME;

	public static final String ORACLE_PREPARED_STATEMENT_CLASS_NAME;

	public static final String ORACLE_STATEMENT_CLASS_NAME;

	public static final String ORACLE_CALLABLE_STATEMENT_CLASS_NAME;

	public static final String ORACLE_PREPARED_STATEMENT_WRAPPER;

	public static final String ORACLE_RESULTSET_CLASS_NAME;

	public static final String ORACLE_LITE_CONNECTION_CLASS_NAME;

	public static final String ORACLE_LITE_STATEMENT_CLASS_NAME;

	public static final String ORACLE_LITE_PREPARED_STATEMENT_CLASS_NAME;

	public static final String ORACLE_LITE_CALLABLE_STATEMENT_CLASS_NAME;

	public static final String ORACLE_LITE_RESULTSET_CLASS_NAME;

	public static final String POSTGRES_DRIVER_CLASS_NAME;

	public static final String POSTGRES_8_CONNECTION_1_CLASS_NAME;

	public static final String POSTGRES_8_CONNECTION_2_CLASS_NAME;

	public static final String POSTGRES_8_CONNECTION_3_CLASS_NAME;

	public static final String POSTGRES_8_STATEMENT_1_CLASS_NAME;

	public static final String POSTGRES_8_STATEMENT_2_CLASS_NAME;

	public static final String POSTGRES_8_STATEMENT_3_CLASS_NAME;

	public static final String POSTGRES_7_STATEMENT_4_CLASS_NAME;

	public static final String POSTGRES_8_PREPARED_STATEMENT_1_CLASS_NAME;

	public static final String POSTGRES_8_PREPARED_STATEMENT_2_CLASS_NAME;

	public static final String POSTGRES_8_PREPARED_STATEMENT_3_CLASS_NAME;

	public static final String POSTGRES_8_PREPARED_STATEMENT_4_CLASS_NAME;

	public static final String POSTGRES_8_PREPARED_STATEMENT_5_CLASS_NAME;

	public static final String POSTGRES_8_CALLABLE_STATEMENT_1_CLASS_NAME;

	public static final String POSTGRES_8_CALLABLE_STATEMENT_2_CLASS_NAME;

	public static final String POSTGRES_RESULTSET_CLASS_NAME;

	public static final String SYBASE_DRIVER_CLASS_NAME;

	public static final String SYBASE_5_5_CONNECTION_CLASS_NAME;

	public static final String SYBASE_5_5_STATEMENT_CLASS_NAME;

	public static final String SYBASE_5_5_PREPARED_STATEMENT_CLASS_NAME;

	public static final String SYBASE_5_5_CALLABLE_STATEMENT_CLASS_NAME;

	public static final String SYBASE_5_5_RESULTSET_CLASS_NAME;

	public static final String SYBASE_6_0_CONNECTION_CLASS_NAME;

	public static final String SYBASE_6_0_STATEMENT_CLASS_NAME;

	public static final String SYBASE_6_0_PREPARED_STATEMENT_CLASS_NAME;

	public static final String SYBASE_6_0_CALLABLE_STATEMENT_CLASS_NAME;

	public static final String SYBASE_6_0_RESULTSET_CLASS_NAME;

	public static final String SYBASE_7_0_CONNECTION_CLASS_NAME;

	public static final String SYBASE_7_0_STATEMENT_CLASS_NAME;

	public static final String SYBASE_7_0_PREPARED_STATEMENT_CLASS_NAME;

	public static final String SYBASE_7_0_CALLABLE_STATEMENT_CLASS_NAME;

	public static final String SYBASE_7_0_RESULTSET_CLASS_NAME;

	public static final String DERBY_EMBED_CONNECTION_CLASS_NAME;

	public static final String DERBY_EMBED_STATEMENT_CLASS_NAME;

	public static final String DERBY_EMBED_PREPARED_STATEMENT_CLASS_NAME;

	public static final String DERBY_EMBED_CALLABLE_STATEMENT_CLASS_NAME;

	public static final String DERBY_EMBED_RESULTSET_CLASS_NAME;

	public static final String DERBY_CLIENT_CONNECTION_CLASS_NAME;

	public static final String DERBY_CLIENT_STATEMENT_CLASS_NAME;

	public static final String DERBY_CLIENT_PREPARED_STATEMENT_CLASS_NAME;

	public static final String DERBY_CLIENT_CALLABLE_STATEMENT_CLASS_NAME;

	public static final String DERBY_CLIENT_RESULTSET_CLASS_NAME;

	public static final String POINTBASE_EMBEDDED_CONNECTION_CLASS_NAME_1;

	public static final String POINTBASE_EMBEDDED_CONNECTION_CLASS_NAME_2;

	public static final String POINTBASE_EMBEDDED_STATEMENT_CLASS_NAME;

	public static final String POINTBASE_EMBEDDED_PREPARED_STATEMENT_CLASS_NAME_1;

	public static final String POINTBASE_EMBEDDED_PREPARED_STATEMENT_CLASS_NAME_2;

	public static final String POINTBASE_EMBEDDED_CALLABLE_STATEMENT_CLASS_NAME_1;

	public static final String POINTBASE_EMBEDDED_CALLABLE_STATEMENT_CLASS_NAME_2;

	public static final String MOCK_DB_CONNECTION_CLASS_NAME;

	public static final String MOCK_DB_PREPARED_STATEMENT_CLASS_NAME;

	public static final String MOCK_DB_STATEMENT_CLASS_NAME;

	public static final String TESTAPPSERVER_CONNECTION_CLASS_NAME;

	public static final String TESTAPPSERVER_STATEMENT_CLASS_NAME;

	public static final String TESTAPPSERVER_PREPARED_STATEMENT_CLASS_NAME;

	public static final String INFORMIX_DRIVER_CLASS_NAME;

	public static final String INFORMIX_CONNECTION_CLASS_NAME;

	public static final String INFORMIX_STATEMENT_CLASS_NAME;

	public static final String INFORMIX_PREPARED_STATEMENT_CLASS_NAME;

	public static final String INFORMIX_CALLABLE_STATEMENT_CLASS_NAME;

	public static final String INFORMIX_RESULTSET_CLASS_NAME;

	public static final String ADVANTAGE_CONNECTION_CLASS_NAME;

	public static final String ADVANTAGE_STATEMENT_CLASS_NAME;

	public static final String ADVANTAGE_PREPARED_STATEMENT_CLASS_NAME;

	public static final String ADVANTAGE_CALLABLE_STATEMENT_CLASS_NAME;

	public static final String ADVANTAGE_RESULTSET_CLASS_NAME;

	public static final String WEBLOGIC_WRAPPER_CONNECTION_CLASS_NAME;

	public static final String WEBLOGIC_WRAPPER_STATEMENT_CLASS_NAME;
	/**
	 * Three declarations without blank lines between them behave exactly like the rest; layout has
	 * no effect on reflection, which finds every public field regardless.
	 */
	public static final String WEBLOGIC_WRAPPER_PREPARED_STATEMENT_CLASS_NAME;
	public static final String WEBLOGIC_WRAPPER_PREPARED_STATEMENT_CLASS_NAME_1;
	public static final String CLARITY_CONNECTION_CLASS_NAME;

	public static final String CLARITY_STATEMENT_CLASS_NAME;

	public static final String CLARITY_PREPARED_STATEMENT_CLASS_NAME;

	public static final String CLARITY_CALLABLE_STATEMENT_CLASS_NAME;

	public static final String CLARITY_RESULTSET_CLASS_NAME;

	public static final String H2_CONNECTION_CLASS_NAME;

	public static final String H2_STATEMENT_CLASS_NAME;

	public static final String H2_PREPARED_STATEMENT_CLASS_NAME;

	public static final String H2_CALLABLE_STATEMENT_CLASS_NAME;

	/**
	 * Assigned last in the static initializer. It logs each name supplied by the context at info,
	 * each dropped callable name at debug, and any failure of the field scan at error.
	 */
	private static final Logger logger;

	/**
	 * The patterns are private, so getFields never returns them and they are never filed as class
	 * names themselves. Each one is tested with contains, so it may match anywhere in a field
	 * name.
	 */
	private static final String driverNamePattern;

	private static final String connectionNamePattern;

	private static final String statementNamePattern;

	private static final String pStatmentNamePattern;

	private static final String cStatementPattern;

	private static final String rSetPattern;

	/**
	 * The two Oracle patterns are tested in a block of their own after the general categories, so
	 * one field can end up both in a general set and in an Oracle set.
	 */
	private static final String oracleStatementNamePattern;

	private static final String oraclePStatmentNamePattern;

	/**
	 * The driver set is filled only from the constants, because loadClassNamesFromMonitor has no
	 * lookup for driver names. As a HashSet, it stores a name listed under two constants only
	 * once.
	 */
	private final Set<String> driverClassNames = new HashSet<String>();

	private final Set<String> connectionClassNames = new HashSet<String>();

	private final Set<String> statementClassNames = new HashSet<String>();

	private final Set<String> preparedStatementClassNames = new HashSet<String>();

	private final Set<String> callableStatementClassNames = new HashSet<String>();
        /**
         * Like the driver set, the result set names come only from the constants; the context
         * lookup never adds to it.
         */
        private final Set<String> resultsetClassNames = new HashSet<String>();

	/**
	 * The numbers are only initial capacity hints for the HashSet; the sets grow past them as
	 * names are added.
	 */
	private final Set<String> oracleStatementClassNames = new HashSet<String>(1);

	private final Set<String> oraclePreparedStatementClassNames = new HashSet<String>(2);

	/**
	 * Read only in loadClassNamesFromMonitor, where its lookupValues call returns the arrays of
	 * extra class names for four of the categories.
	 */
	private final AgentContext txMonitor;

	/**
	 * Holds thirteen strings from the static initializer. Going by their use, entries 0, 2, 6 and
	 * 9 are the lookup keys for prepared, statement, connection and callable names. Entries 3, 7,
	 * 8 and 1 are the matching info-log prefixes, 4 and 5 and then 11 and 12 frame the two debug
	 * messages, and entry 10 is the scan error message.
	 */
	private static final String[] decodedStrings;

	/**
	 * Only stores the context; no set is filled until initialize is called.
	 */
	public JdbcClassRegistry(AgentContext txMonitor) {
		this.txMonitor = txMonitor;
	}

	/**
	 * Order matters here. The field scan runs first, so when the context's callable names are
	 * checked against the prepared set, that set already holds both the built-in prepared names
	 * and those supplied by the context. Calling it again adds no duplicates, because the sets
	 * deduplicate, but it repeats the info logging.
	 */
	public void initialize() {
		collectClassNamesFromFields();

		loadClassNamesFromMonitor();
	}

	private void collectClassNamesFromFields() {
		// The flag is read once per call. With it at zero, each field goes to the first matching
		// general category only, and the loop visits every field.
		int flag = AgentState.controlFlag;
		try {
			Field[] fields;
			// getFields returns only public members, so the private patterns, sets and logger are
			// never scanned. The Java reflection API gives no guaranteed order, which is harmless
			// here because each field is filed independently of the others.
			Field[] publicFields = fields = JdbcClassRegistry.class.getFields();
			int fieldCount = publicFields.length;

			int i = 0;
			while (i < fieldCount) {
				Field f = fields[i];
				String fieldName = f.getName();
				// Passing null works because every public field is static, and the cast holds
				// because every one of them is declared String.
				String fieldValue = (String) f.get(null);

				// each field is sorted into the first category its name matches
				categorize: {
					// The test order is driver, connection, result set, callable, prepared, then
					// plain statement. If a name contained both the callable pattern and the
					// statement pattern, it would land only in the callable set, because the break
					// skips the later tests.
					if (fieldName.contains(driverNamePattern)) {
						this.driverClassNames.add(fieldValue);
						if (flag == 0)
							break categorize;
					}
					if (fieldName.contains(connectionNamePattern)) {
						this.connectionClassNames.add(fieldValue);
						if (flag == 0)
							break categorize;
					}
					// The result set test comes before the statement tests, so a result set name
					// that also contains a statement pattern is not filed as a statement.
					if (fieldName.contains(rSetPattern)) {
						this.resultsetClassNames.add(fieldValue);
						if (flag == 0)
							break categorize;
					}
					// Callable is tested before prepared. A name containing both patterns is
					// therefore filed as callable here, even though the pruning pass below drops a
					// callable value only when that same value already sits in the prepared set.
					if (fieldName.contains(cStatementPattern)) {
						this.callableStatementClassNames.add(fieldValue);
						if (flag == 0)
							break categorize;
					}

					if (fieldName.contains(pStatmentNamePattern)) {
						this.preparedStatementClassNames.add(fieldValue);
						if (flag == 0)
							break categorize;
					}
					// Tested last with no break needed, so it only catches names that matched none
					// of the five earlier patterns, when the flag is zero.
					if (fieldName.contains(statementNamePattern)) {
						this.statementClassNames.add(fieldValue);
					}
				}
				categorizeOracle: {
					// When a name contains the Oracle statement pattern, the break keeps it out of
					// the Oracle prepared set. A name with only the prepared pattern falls through
					// to the next test.
					if (fieldName.contains(oracleStatementNamePattern)) {
						this.oracleStatementClassNames.add(fieldValue);
						if (flag == 0)
							break categorizeOracle;
					}
					if (fieldName.contains(oraclePStatmentNamePattern)) {
						this.oraclePreparedStatementClassNames.add(fieldValue);
					}
				}
				i++;
				// When the flag is nonzero, the loop ends after the first field, leaving most
				// constants unfiled.
				if (flag != 0)
					break;
			}
			// This pass makes the callable and prepared sets disjoint for the built-in names. A
			// value reached through both a callable-named field and a prepared-named field stays
			// only as prepared. For example, if one value is held by fields from each category,
			// the callable set loses it here and the prepared set keeps it.
			Iterator itr = this.callableStatementClassNames.iterator();
			do {
				// The loop exits through this break once the iterator is exhausted. With the flag
				// at zero, the while condition itself never ends it.
				if (!itr.hasNext())
					break;
				String callableName = (String) itr.next();
				if (this.preparedStatementClassNames.contains(callableName)) {
					// The removal goes through the iterator rather than the set, because removing
					// from a HashSet directly while iterating it would throw
					// ConcurrentModificationException.
					itr.remove();
					if (logger.isDebugEnabled())
						logger.debug(new StringBuilder().append(decodedStrings[12]).append(callableName)
								.append(decodedStrings[11]).toString());
				}
			} while (flag == 0);
		} catch (Throwable t) {
			// Catching Throwable stops the scan at the first failure, whether from reflection, the
			// cast or a set operation. The sets keep whatever was added so far, the pruning pass
			// may be skipped, and initialize still goes on to load names from the context.
			logger.error(decodedStrings[10], t);
		}
	}

	/**
	 * Public, so it can be called on its own. Each call adds the context's current names to the
	 * existing sets and never removes any, so names from an earlier call remain.
	 */
	public void loadClassNamesFromMonitor() {
		int flag = AgentState.controlFlag;

		String[] names;

		// Connection names come first, but their order relative to statement names does not
		// matter. Only the prepared step has to come before the callable step.
		String[] connectionClassNamesFromApplication = this.txMonitor.lookupValues(decodedStrings[6]);
		int j = (names = connectionClassNamesFromApplication).length;
		int i = 0;
		while (i < j) {
			String name = names[i];
			logger.info(new StringBuilder().append(decodedStrings[7]).append(name).append("").toString());
			// Added without any check against the other sets, so the same name may also appear as
			// a statement or prepared name.
			this.connectionClassNames.add(name);

			i++;
			if (flag != 0)
				break;
		}
		// Statement names are added as given, with no overlap check against the prepared or
		// callable sets.
		String[] statementClassNamesFromApplication = this.txMonitor.lookupValues(decodedStrings[2]);
		j = (names = statementClassNamesFromApplication).length;
		i = 0;
		while (i < j) {
			String name = names[i];
			logger.info(new StringBuilder().append(decodedStrings[3]).append(name).append("").toString());
			this.statementClassNames.add(name);

			i++;
			if (flag != 0)
				break;
		}
		// Loaded before the callable names so that the check in the callable loop sees these
		// entries too. A prepared name added here is not removed from the callable set if a
		// constant already put it there, because the pruning pass ran earlier.
		String[] preparedStatementClassNamesFromApplication = this.txMonitor
				.lookupValues(decodedStrings[0]);
		j = (names = preparedStatementClassNamesFromApplication).length;
		i = 0;
		while (i < j) {
			String name = names[i];
			logger.info(new StringBuilder().append(decodedStrings[8]).append(name).append("").toString());
			this.preparedStatementClassNames.add(name);

			i++;
			if (flag != 0)
				break;
		}
		String[] callableStatementClassNamesList = this.txMonitor
				.lookupValues(decodedStrings[9]);
		j = (names = callableStatementClassNamesList).length;
		i = 0;
		while (i < j) {
			String name = names[i];
			checkCallable: {
				// A callable name that is already known as prepared, from either a constant or the
				// context, is only logged at debug and not added, matching the pruning done in
				// collectClassNamesFromFields.
				if (!this.preparedStatementClassNames.contains(name)) {
					logger.info(new StringBuilder().append(decodedStrings[1]).append(name).append("").toString());
					this.callableStatementClassNames.add(name);
					// With the flag at zero, a successfully added name breaks out here, so the
					// debug message is written only for skipped names.
					if (flag == 0)
						break checkCallable;
				}
				if (logger.isDebugEnabled()) {
					logger.debug(new StringBuilder().append(decodedStrings[5]).append(name)
							.append(decodedStrings[4]).toString());
				}
			}

			i++;
			if (flag != 0)
				break;
		}
	}

	/**
	 * Each getter returns the live set rather than a copy, so changes a caller makes show up in
	 * this registry. The sets are plain HashSets with no locking, so reading them while initialize
	 * is still running has no ordering guarantee.
	 */
	public Set<String> getConnectionClassNames() {
		return this.connectionClassNames;
	}

	public Set<String> getStatementClassNames() {
		return this.statementClassNames;
	}

	public Set<String> getPreparedStatementClassNames() {
		return this.preparedStatementClassNames;
	}

	/**
	 * Filled only from constants whose names contain an Oracle pattern. The context lookup adds
	 * nothing here.
	 */
	public Set<String> getOracleStatementClassNames() {
		return this.oracleStatementClassNames;
	}

	public Set<String> getOraclePreparedStatementClassNames() {
		return this.oraclePreparedStatementClassNames;
	}

	/**
	 * After initialize, this set holds no built-in name that is also in the prepared set, and no
	 * name from the context that was already prepared when the callable loop ran.
	 */
	public Set<String> getCallableStatementClassNames() {
		return this.callableStatementClassNames;
	}

	public Set<String> getDriverClassNames() {
		return this.driverClassNames;
	}

	public Set<String> getResultsetClassNames() {
		return this.resultsetClassNames;
	}

	/**
	 * Returns true only if the name was not already present, as HashSet.add does. Names added this
	 * way do not trigger the callable overlap check.
	 */
	@Deprecated
	public boolean addPreparedStatementClassName(String className) {
		return this.preparedStatementClassNames.add(className);
	}

	/**
	 * Adds straight to the statement set and returns whether the set changed. It can be called
	 * before or after initialize, because neither step clears the sets.
	 */
	@Deprecated
	public boolean addStatementClassName(String className) {
		return this.statementClassNames.add(className);
	}

	/**
	 * Only one-character inputs are changed: the single char is XORed with 'W' before the main
	 * pass. Longer inputs come back as plain char arrays.
	 */
	private static char[] toXorChars(String string) {
		char[] chars = string.toCharArray();

		if (chars.length < 2) {
			chars[0] ^= 'W';
		}

		return chars;
	}

	/**
	 * XORs each char in place with a key chosen by its index modulo 5, so the key sequence repeats
	 * every five chars. For example, index 7 gives 7 % 5 = 2 and so key 5, and index 10 wraps back
	 * to key 52. Because XOR is its own inverse, running the same sequence over the output again
	 * restores the input. A one-character input ends up as c ^ 'W' ^ 52.
	 */
	private static String decodeXorString(char[] encryptedChars) {
		int i = 0;

		for (int n = encryptedChars.length; i < n; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 52;
				break;
			case 1:
				key = 31;
				break;
			case 2:
				key = 5;
				break;
			case 3:
				key = 59;
				break;
			case 4:
			default:
				key = 87;
			}

			int pos = i;
			// The array passed in is overwritten. The callers in the static initializer always
			// pass a fresh array from toCharArray, so no shared data is altered.
			encryptedChars[pos] = (char) (encryptedChars[pos] ^ key);
		}
		// Interning makes equal results share one String instance, so equal class names taken from
		// several constants are also the same object.
		return new String(encryptedChars).intern();
	}

	// decodes the obfuscated class names, name patterns and log messages
	static {
		// Java requires each static final field to be assigned exactly once in this block, so a
		// new constant needs its own line here. The order of these assignments has no effect on
		// the sets, because categorizing reads field names at instance time.
		JSQL_STATEMENT_CLASS_NAME_1 = decodeXorString(toXorChars(""));
		DB2_PREPARED_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		// The eight pattern fields are set here along with the class names. They only need to be
		// assigned before any instance calls initialize, which class initialization guarantees.
		statementNamePattern = decodeXorString(toXorChars(""));
		SYBASE_6_0_CONNECTION_CLASS_NAME = decodeXorString(toXorChars(""));
		POSTGRES_8_PREPARED_STATEMENT_5_CLASS_NAME = decodeXorString(toXorChars(""));
		SYBASE_6_0_CALLABLE_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		CLARITY_CONNECTION_CLASS_NAME = decodeXorString(toXorChars(""));
		driverNamePattern = decodeXorString(toXorChars(""));
		MYSQL_5_1_CONNECTION_CLASS_NAME = decodeXorString(toXorChars(""));
		ORACLE_CALLABLE_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		SQLSERVER_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		MOCK_DB_CONNECTION_CLASS_NAME = decodeXorString(toXorChars(""));
		POSTGRES_8_PREPARED_STATEMENT_3_CLASS_NAME = decodeXorString(toXorChars(""));
		IBM_MSSQL_CONNECTION_CLASS_NAME = decodeXorString(toXorChars(""));
		MYSQL_RESULTSET_CLASS_NAME = decodeXorString(toXorChars(""));
		WEBLOGIC_WRAPPER_CONNECTION_CLASS_NAME = decodeXorString(toXorChars(""));
		WEBLOGIC_WRAPPER_PREPARED_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		DERBY_CLIENT_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		JSQL_PREPARED_STATEMENT_CLASS_NAME_2 = decodeXorString(toXorChars(""));
		H2_PREPARED_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		DB2_DRIVER_CLASS_NAME = decodeXorString(toXorChars(""));
		cStatementPattern = decodeXorString(toXorChars(""));
		DATADIRECT_DB2_CALLABLE_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		JTDS_CONNECTION_CLASS_NAME_1 = decodeXorString(toXorChars(""));
		INFORMIX_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		POSTGRES_8_STATEMENT_2_CLASS_NAME = decodeXorString(toXorChars(""));
		DB2_10_DOT_5_TYPE_2_DRIVER_NAME = decodeXorString(toXorChars(""));
		SYBASE_6_0_RESULTSET_CLASS_NAME = decodeXorString(toXorChars(""));
		DERBY_EMBED_CALLABLE_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		DERBY_CLIENT_RESULTSET_CLASS_NAME = decodeXorString(toXorChars(""));
		SQLSERVER_CALLABLE_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		JSQL_DRIVER_CLASS_NAME = decodeXorString(toXorChars(""));
		POSTGRES_8_CONNECTION_3_CLASS_NAME = decodeXorString(toXorChars(""));
		ORACLE_LITE_RESULTSET_CLASS_NAME = decodeXorString(toXorChars(""));
		POINTBASE_EMBEDDED_CALLABLE_STATEMENT_CLASS_NAME_2 = decodeXorString(toXorChars(""));
		WL_SQLSERVER_CALLABLE_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		JTDS_CACHED_RESULTSET_CLASS_NAME = decodeXorString(toXorChars(""));
		JSQL_PREPARED_STATEMENT_UNOBFUSCATED_CLASS_NAME = decodeXorString(toXorChars(""));
		ADVANTAGE_CONNECTION_CLASS_NAME = decodeXorString(toXorChars(""));
		SYBASE_5_5_CALLABLE_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		SYBASE_7_0_CALLABLE_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		DB2_TYPE_3A_CONNECTION_CLASS_NAME = decodeXorString(toXorChars(""));
		DATADIRECT_DB2_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		SQLSERVER_DRIVER_CLASS_NAME = decodeXorString(toXorChars(""));
		WL_SQLSERVER_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		MYSQL_5_0_CALLABLE_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		DB2_CONNECTION_CLASS_NAME = decodeXorString(toXorChars(""));
		ORACLE_LITE_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		POSTGRES_8_PREPARED_STATEMENT_1_CLASS_NAME = decodeXorString(toXorChars(""));
		DB2_TYPE_3_CONNECTION_CLASS_NAME = decodeXorString(toXorChars(""));
		INFORMIX_CALLABLE_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		DB2_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		MOCK_DB_PREPARED_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		DATADIRECT_DB2_JEE_PREPARED_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		DERBY_EMBED_PREPARED_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		SYBASE_DRIVER_CLASS_NAME = decodeXorString(toXorChars(""));
		POSTGRES_8_CALLABLE_STATEMENT_2_CLASS_NAME = decodeXorString(toXorChars(""));
		DB2_10_DOT_5_TYPE_2_RESULTSET_CLASS_NAME = decodeXorString(toXorChars(""));
		IBM_MSSQL_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		INFORMIX_RESULTSET_CLASS_NAME = decodeXorString(toXorChars(""));
		POSTGRES_8_CONNECTION_2_CLASS_NAME = decodeXorString(toXorChars(""));
		MERLIA_DRIVER_CLASS_NAME = decodeXorString(toXorChars(""));
		TERADATA_CALLABLE_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		DB2_TYPE_3B_CONNECTION_CLASS_NAME = decodeXorString(toXorChars(""));
		JSQL_RESULTSET_CLASS_NAME = decodeXorString(toXorChars(""));
		ADVANTAGE_RESULTSET_CLASS_NAME = decodeXorString(toXorChars(""));
		CLARITY_CALLABLE_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		SQLSERVER_RESULTSET_CLASS_NAME = decodeXorString(toXorChars(""));
		AS400_PREPARED_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		JTDS_RESULTSET_CLASS_NAME = decodeXorString(toXorChars(""));
		JTDS_PREPARED_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		MERLIA_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		DERBY_CLIENT_PREPARED_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		POSTGRES_DRIVER_CLASS_NAME = decodeXorString(toXorChars(""));
		POINTBASE_EMBEDDED_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		ORACLE_LITE_CALLABLE_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		POINTBASE_EMBEDDED_CALLABLE_STATEMENT_CLASS_NAME_1 = decodeXorString(toXorChars(""));
		IBM_MSSQL_CALLABLE_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		JSQL_CALLABLE_STATEMENT_UNOBFUSCATED_CLASS_NAME = decodeXorString(toXorChars(""));
		DB2_10_DOT_5_TYPE_3_DRIVER_NAME = decodeXorString(toXorChars(""));
		oraclePStatmentNamePattern = decodeXorString(toXorChars(""));
		DATADIRECT_DB2_JEE_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		SQLSERVER_PREPARED_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		DATADIRECT_DB2_PREPARED_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		DB2_10_DOT_5_TYPE_1_DRIVER_NAME = decodeXorString(toXorChars(""));
		TERADATA_PREPARED_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		DATADIRECT_DB2_DRIVER_CLASS_NAME = decodeXorString(toXorChars(""));
		POINTBASE_EMBEDDED_CONNECTION_CLASS_NAME_1 = decodeXorString(toXorChars(""));
		WEBLOGIC_WRAPPER_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		ORACLE_PREPARED_STATEMENT_WRAPPER = decodeXorString(toXorChars(""));
		INFORMIX_CONNECTION_CLASS_NAME = decodeXorString(toXorChars(""));
		POSTGRES_RESULTSET_CLASS_NAME = decodeXorString(toXorChars(""));
		ORACLE_RESULTSET_CLASS_NAME = decodeXorString(toXorChars(""));
		DERBY_CLIENT_CONNECTION_CLASS_NAME = decodeXorString(toXorChars(""));
		MERLIA_CONNECTION_CLASS_NAME = decodeXorString(toXorChars(""));
		JTDS_CONNECTION_CLASS_NAME_2 = decodeXorString(toXorChars(""));
		SYBASE_7_0_PREPARED_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		JSQL_CALLABLE_STATEMENT_CLASS_NAME_1 = decodeXorString(toXorChars(""));
		oracleStatementNamePattern = decodeXorString(toXorChars(""));
		JSQL_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		INFORMIX_DRIVER_CLASS_NAME = decodeXorString(toXorChars(""));
		H2_CALLABLE_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		TESTAPPSERVER_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		SYBASE_7_0_CONNECTION_CLASS_NAME = decodeXorString(toXorChars(""));
		DB2_TYPE_2_PREPARED_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		SYBASE_6_0_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		DB2_10_DOT_5_TYPE_3_RESULTSET_CLASS_NAME = decodeXorString(toXorChars(""));
		DB2_TYPE_3_PREPARED_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		WEBLOGIC_WRAPPER_PREPARED_STATEMENT_CLASS_NAME_1 = decodeXorString(toXorChars(""));
		CLARITY_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		TERADATA_CONNECTION_CLASS_NAME = decodeXorString(toXorChars(""));
		ADVANTAGE_CALLABLE_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		MYSQL_5_0_PREPARED_STATEMENT_2_CLASS_NAME = decodeXorString(toXorChars(""));
		ORACLE_DRIVER_CLASS_NAME = decodeXorString(toXorChars(""));
		MERLIA_CALLABLE_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		ORACLE_CONNECTION_CLASS_NAME = decodeXorString(toXorChars(""));
		H2_CONNECTION_CLASS_NAME = decodeXorString(toXorChars(""));
		TESTAPPSERVER_PREPARED_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		DB2_TYPE_3_CALLABLE_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		SYBASE_5_5_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		rSetPattern = decodeXorString(toXorChars(""));
		JSQL_PREPARED_STATEMENT_CLASS_NAME_1 = decodeXorString(toXorChars(""));
		ORACLE_LITE_PREPARED_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		SYBASE_5_5_PREPARED_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		DERBY_CLIENT_CALLABLE_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		JSQL_PREPARED_STATEMENT_CLASS_NAME_3 = decodeXorString(toXorChars(""));
		ADVANTAGE_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		DERBY_EMBED_RESULTSET_CLASS_NAME = decodeXorString(toXorChars(""));
		POSTGRES_8_CALLABLE_STATEMENT_1_CLASS_NAME = decodeXorString(toXorChars(""));
		WL_SQLSERVER_PREPARED_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		DERBY_EMBED_CONNECTION_CLASS_NAME = decodeXorString(toXorChars(""));
		IBM_MSSQL_PREPARED_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		WL_SQLSERVER_RESULTSET_CLASS_NAME = decodeXorString(toXorChars(""));
		WL_SQLSERVER_CONNECTION_CLASS_NAME = decodeXorString(toXorChars(""));
		pStatmentNamePattern = decodeXorString(toXorChars(""));
		AS400_CONNECTION_CLASS_NAME = decodeXorString(toXorChars(""));
		ORACLE_PREPARED_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		SYBASE_5_5_CONNECTION_CLASS_NAME = decodeXorString(toXorChars(""));
		DATADIRECT_DB2_JEE_CALLABLE_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		JTDS_CALLABLE_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		JSQL_CALLABLE_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		CLARITY_PREPARED_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		POSTGRES_8_STATEMENT_3_CLASS_NAME = decodeXorString(toXorChars(""));
		MYSQL_DRIVER_CLASS_NAME = decodeXorString(toXorChars(""));
		MYSQL_5_0_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		JTDS_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		DB2_10_DOT_5_TYPE_1_RESULTSET_CLASS_NAME = decodeXorString(toXorChars(""));
		MYSQL_5_0_PREPARED_STATEMENT_1_CLASS_NAME = decodeXorString(toXorChars(""));
		MOCK_DB_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		INFORMIX_PREPARED_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		DATADIRECT_DB2_CONNECTION_CLASS_NAME = decodeXorString(toXorChars(""));
		MERLIA_RESULTSET_CLASS_NAME = decodeXorString(toXorChars(""));
		DB2_TYPE_3_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		connectionNamePattern = decodeXorString(toXorChars(""));
		POSTGRES_8_PREPARED_STATEMENT_4_CLASS_NAME = decodeXorString(toXorChars(""));
		DB2_TYPE_2_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		JSQL_RESULTSET_UNOBFUSCATED_CLASS_NAME = decodeXorString(toXorChars(""));
		AS400_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		ORACLE_LITE_CONNECTION_CLASS_NAME = decodeXorString(toXorChars(""));
		DB2_TYPE_2_CALLABLE_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		DB2_TYPE_2_CONNECTION_CLASS_NAME = decodeXorString(toXorChars(""));
		ORACLE_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		POSTGRES_7_STATEMENT_4_CLASS_NAME = decodeXorString(toXorChars(""));
		TESTAPPSERVER_CONNECTION_CLASS_NAME = decodeXorString(toXorChars(""));
		POINTBASE_EMBEDDED_PREPARED_STATEMENT_CLASS_NAME_2 = decodeXorString(toXorChars(""));
		AS400_CALLABLE_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		AS400_RESULTSET_CLASS_NAME = decodeXorString(toXorChars(""));
		ORACLE_CONNECTION_CLASS_NAME_9i = decodeXorString(toXorChars(""));
		POSTGRES_8_PREPARED_STATEMENT_2_CLASS_NAME = decodeXorString(toXorChars(""));
		DB2_TYPE_3A_PREPARED_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		MYSQL_5_1_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		DERBY_EMBED_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		DATADIRECT_DB2_JEE_CONNECTION_CLASS_NAME = decodeXorString(toXorChars(""));
		POINTBASE_EMBEDDED_CONNECTION_CLASS_NAME_2 = decodeXorString(toXorChars(""));
		JSQL_STATEMENT_UNOBFUSCATED_CLASS_NAME = decodeXorString(toXorChars(""));
		SQLSERVER_CONNECTION_CLASS_NAME = decodeXorString(toXorChars(""));
		JSQL_CONNECTION_CLASS_NAME = decodeXorString(toXorChars(""));
		TERADATA_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		POINTBASE_EMBEDDED_PREPARED_STATEMENT_CLASS_NAME_1 = decodeXorString(toXorChars(""));
		SYBASE_6_0_PREPARED_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		MERLIA_PREPARED_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		MYSQL_5_0_CONNECTION_CLASS_NAME = decodeXorString(toXorChars(""));
		ADVANTAGE_PREPARED_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		SYBASE_5_5_RESULTSET_CLASS_NAME = decodeXorString(toXorChars(""));
		SYBASE_7_0_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		DB2_CALLABLE_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		POSTGRES_8_CONNECTION_1_CLASS_NAME = decodeXorString(toXorChars(""));
		H2_STATEMENT_CLASS_NAME = decodeXorString(toXorChars(""));
		POSTGRES_8_STATEMENT_1_CLASS_NAME = decodeXorString(toXorChars(""));
		SYBASE_7_0_RESULTSET_CLASS_NAME = decodeXorString(toXorChars(""));
		CLARITY_RESULTSET_CLASS_NAME = decodeXorString(toXorChars(""));

		// The array is sized for exactly thirteen entries, matching the highest index used, which
		// is 12.
		String[] decoded = new String[13];
		int index = 0;

		// Entries are filled in index order, so the position of each line fixes its meaning.
		// Moving a line would change which lookup key or message prefix the instance methods read.
		decoded[(index++)] = decodeXorString(toXorChars(""));

		decoded[(index++)] = decodeXorString(toXorChars(""));

		decoded[(index++)] = decodeXorString(toXorChars(""));

		decoded[(index++)] = decodeXorString(toXorChars(""));

		decoded[(index++)] = decodeXorString(toXorChars(""));

		decoded[(index++)] = decodeXorString(toXorChars(""));

		decoded[(index++)] = decodeXorString(toXorChars(""));

		decoded[(index++)] = decodeXorString(toXorChars(""));

		decoded[(index++)] = decodeXorString(toXorChars(""));

		decoded[(index++)] = decodeXorString(toXorChars(""));

		decoded[(index++)] = decodeXorString(toXorChars(""));

		decoded[(index++)] = decodeXorString(toXorChars(""));

		// The last entry uses index without incrementing it. After twelve post-increments, index
		// is 12, which fills the final slot without overrunning the array.
		decoded[index] = decodeXorString(toXorChars(""));

		// Published to the static field only after all thirteen slots are filled, so the instance
		// methods never see a partly filled array.
		decodedStrings = decoded;

		// The logger is created last. Nothing earlier in this block logs, so the late assignment
		// leaves no null use. The name passed to Logger.getLogger goes through the same routine as
		// every other string here.
		logger = Logger.getLogger(decodeXorString(toXorChars("")));
	}
}
