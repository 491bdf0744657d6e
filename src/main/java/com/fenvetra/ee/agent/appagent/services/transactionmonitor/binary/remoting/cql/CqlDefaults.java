/*
 * Holds the class, method and field names the CQL instrumentation matches on, all built at class
 * load, and uses them to turn a monitored object into detail text for a snapshot exit call.
 * setDetail passes a value and an optional context to appendDetail. appendDetail asks detectKind
 * how to read the object, reads it by reflection, adds a name/value pair to the caller's list and
 * returns the text. readStringValue and isSupportedObject use the same names for single reads and
 * class checks. A per-thread flag records whether the calling thread is marked active.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.binary.remoting.cql;

import com.fenvetra.ee.agent.appagent.services.snapshot.SnapshotService2;
import com.fenvetra.protocol.agent.util.AgentState;
import com.fenvetra.ee.agent.util.reflect.ReflectionException;
import com.fenvetra.ee.agent.util.reflect.ReflectionUtil;
import com.fenvetra.ee.controller.api.dto.NameValuePair;
import com.fenvetra.ee.controller.api.dto.transactionmonitor.SnapshotExitCall;
import org.apache.log4j.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Every member is static, so the class is used only through its static fields and methods.
 */
public abstract class CqlDefaults {
    public static final String sqlPrefix;
    public static final String nullPlaceholder;
    static final String clientClassName;
    private static final String serverClassName;
    static final String[] clientClassNames;
    static final String readMethodName;
    static final String writeMethodName;
    static final String closeMethodName;
    static final String bindMethodName;
    static final String[] methodNames;
    static final String rowCountField;
    static final String columnCountField;
    static final String statementClassName;
    static final String resultClassName;
    static final String preparedClassName;
    static final String callableClassName;
    static final String cursorClassName;
    static final String[] keyNames;
    static final String sessionMethodName;
    static final String bindArgName;
    static final String resultMethodName;
    static final String addressMethodName;
    static final String[] addressMethodNames;
    static final String connectionClassName;
    static final String hostField;
    static final String portField;
    static final String userField;
    static final String passwordField;
    static final String simpleFieldType;
    static final String databaseField;
    static final String fieldReaderType;
    static final String collectionType;
    static final String argumentTypeName;
    static final String schemaField;
    static final String sqlField;
    static final String timeoutField;
    static final String charsetField;
    static final String maxRowsField;
    static final String fetchSizeField;
    static final String batchField;
    static final String autoCommitField;
    static final String isolationField;
    static final String holdabilityField;
    static final String scrollField;
    static final String concurrencyField;
    public static final String logNameField;
    static final String sslField;
    static final String urlField;
    static final String driverNameField;
    static final String catalogField;
    static final String schemaNameField;
    static final String typeMapField;
    static final String statementKey;
    static final String transactionField;
    static final String savepointField;
    static final String[] statementKeys;
    static final String[] cursorKeys;
    static final String socketField;
    static final String pollField;
    static final String threadField;
    static final String stackField;
    public static final String portNameField;
    public static final String hostNameField;
    public static final String userNameField;
    public static final String passwordNameField;
    public static final String encodingField;
    static final String getterHolderName;
    /**
     * detectKind and appendDetail compare the literal values 0 to 4. By the code, 0 reads through
     * fieldReaderPath, 1 calls getterName, 2 is the string itself, 3 walks a collection, and 4
     * reads from the context object.
     */
    private static final int TYPE_FIELD_READER = 0;
    private static final int TYPE_GETTER = 1;
    private static final int TYPE_STRING = 2;
    private static final int TYPE_COLLECTION = 3;
    private static final int TYPE_ARGUMENT = 4;
    private static final String getterName;
    private static final String[] fieldReaderPath;
    private static final String collectionGetter;
    private static final String[] argumentPath;
    public static final String urlName;
    public static final String driverName;
    private static final String emptyDetail;
    private static final Logger LOG;
    /**
     * setActive and clearActive change the flag only for the calling thread, and isActive unboxes
     * the stored value.
     */
    private static final ThreadLocal<Boolean> activeFlag;
    static final int CHECK_CONSTANT = -1091568946;
    private static final String[] messages;

    static {
        // The eight messages are filled into a local array and published as messages afterwards;
        // indices 0 to 7 are each read by the methods below.
        String[] texts = new String[8];
        driverName = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        fieldReaderType = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        threadField = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        portField = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        connectionClassName = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        bindArgName = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        sqlPrefix = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        autoCommitField = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        writeMethodName = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        resultClassName = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        collectionType = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        isolationField = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        scrollField = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        collectionGetter = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        urlName = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        hostNameField = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        databaseField = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        timeoutField = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        logNameField = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        resultMethodName = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        portNameField = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        holdabilityField = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        schemaNameField = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        batchField = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        readMethodName = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        socketField = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        bindMethodName = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        charsetField = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        closeMethodName = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        passwordField = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        simpleFieldType = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        userNameField = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        sqlField = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        cursorClassName = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        emptyDetail = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        statementClassName = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        preparedClassName = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        concurrencyField = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        sessionMethodName = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        callableClassName = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        transactionField = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        sslField = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        rowCountField = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        encodingField = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        addressMethodName = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        clientClassName = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        statementKey = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        argumentTypeName = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        stackField = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        columnCountField = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        fetchSizeField = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        userField = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        savepointField = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        catalogField = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        getterName = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        typeMapField = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        urlField = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        passwordNameField = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        schemaField = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        getterHolderName = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        serverClassName = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        driverNameField = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        hostField = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        pollField = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        maxRowsField = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        texts[0] = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        texts[1] = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        texts[2] = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        texts[3] = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        texts[4] = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        texts[5] = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        texts[6] = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        texts[7] = CqlDefaults.decrypt(CqlDefaults.stringToChars(""));
        messages = texts;
        nullPlaceholder = null;
        // These arrays copy the values of names assigned above, so they must stay after those
        // assignments.
        clientClassNames = new String[]{clientClassName, serverClassName};
        methodNames = new String[]{readMethodName, writeMethodName, closeMethodName};
        keyNames = new String[]{CqlDefaults.decrypt(CqlDefaults.stringToChars(""))};
        addressMethodNames = new String[]{addressMethodName};
        statementKeys = new String[]{statementKey};
        cursorKeys = new String[]{CqlDefaults.decrypt(CqlDefaults.stringToChars("")), CqlDefaults.decrypt(CqlDefaults.stringToChars("")), CqlDefaults.decrypt(CqlDefaults.stringToChars(""))};
        // This is a two-step chain whose last call is getterName, so kind 0 ends with the same
        // call that kind 1 makes directly.
        fieldReaderPath = new String[]{CqlDefaults.decrypt(CqlDefaults.stringToChars("")), getterName};
        argumentPath = new String[]{CqlDefaults.decrypt(CqlDefaults.stringToChars(""))};
        LOG = Logger.getLogger(CqlDefaults.decrypt(CqlDefaults.stringToChars("")));
        activeFlag = new BooleanFlagHolder();
    }

    static void setActive() {
        activeFlag.set(Boolean.TRUE);
    }

    static void clearActive() {
        activeFlag.set(Boolean.FALSE);
    }

    static boolean isActive() {
        return activeFlag.get();
    }

    public static boolean isSupportedObject(Object target) {
        // Exact runtime class names are compared, so a subclass of either class does not match,
        // and a null target throws NullPointerException.
        return target.getClass().getName().equals(connectionClassName) || target.getClass().getName().equals(statementClassName);
    }

    public static String readStringValue(Object target, Logger logger) {
        // messages[0] is returned when the three-step cursorKeys chain fails with a
        // ReflectionException.
        String result = messages[0];
        try {
            // A chain result that is not a String throws ClassCastException, which this catch does
            // not handle.
            result = (String) ReflectionUtil.invokeMethodChain(target, cursorKeys);
        }
        catch (ReflectionException e) {
            // Logging goes to the caller's logger as an error line plus a debug stack trace, and
            // is skipped for suppressed exceptions.
            if (!e.isSuppressed()) {
                logger.error(messages[1] + e);
                logger.debug(messages[2], e);
            }
        }
        return result;
    }

    private static String appendDetail(Object value, Object context, ArrayList<NameValuePair> details) {
        // n is read once, and later decides whether a collection walk stops after its first
        // element.
        int n = AgentState.passCount;
        String detail = null;
        // The limit is read on every call, so a change applies to the next detail appended.
        int limit = SnapshotService2.tracedEntryLimit;
        // Once the list holds the limit, nothing more is added. With a limit of 3 and three
        // entries, the result is messages[3] + 3 + messages[7] and the list is unchanged.
        if (details.size() >= limit) {
            return messages[3] + limit + messages[7];
        }
        try {
            switch (CqlDefaults.detectKind(value)) {
                case 0: {
                    detail = (String) ReflectionUtil.invokeMethodChain(value, fieldReaderPath);
                    break;
                }
                case 1: {
                    detail = (String) ReflectionUtil.invokeMethod(value, getterName);
                    break;
                }
                case 2: {
                    detail = (String) value;
                    break;
                }
                case 3: {
                    // Each element goes through a recursive call into the same list, so the limit
                    // check above caps the total across nested collections. The collection itself
                    // adds no pair and yields emptyDetail, as does a getter result that is not a
                    // Collection.
                    Object items = ReflectionUtil.invokeMethod(value, collectionGetter);
                    if (items instanceof Collection) {
                        Iterator iterator = ((Collection) items).iterator();
                        while (iterator.hasNext()) {
                            CqlDefaults.appendDetail(iterator.next(), context, details);
                            // With passCount non-zero at entry, only the first element is
                            // appended.
                            if (n != 0) break;
                        }
                    }
                    return emptyDetail;
                }
                case 4: {
                    // Without a context, detail stays null, so no pair is added and null is
                    // returned.
                    if (context == null) break;
                    // String.valueOf turns a null chain result into the text "null", so a pair is
                    // still added.
                    detail = String.valueOf(ReflectionUtil.invokeMethodChain(context, argumentPath));
                    break;
                }
                default: {
                    // Unrecognized classes (kind -1) are recorded by class name after the
                    // messages[4] prefix.
                    detail = messages[4] + value.getClass().getName();
                }
            }
        }
        catch (ReflectionException e) {
            // A ReflectionException leaves detail null, so the pair is skipped and null is
            // returned; only exceptions that are not suppressed are logged.
            if (!e.isSuppressed()) {
                LOG.error(messages[6] + e);
                LOG.debug(messages[2], e);
            }
        }
        if (detail != null) {
            // Each successful read adds one pair under the name messages[5].
            details.add(new NameValuePair(messages[5], detail));
        }
        return detail;
    }

    public static void setDetail(Object value, Object context, ArrayList<NameValuePair> details, SnapshotExitCall snapshotExitCall) {
        // The detail string set here may be the read text, the limit message, emptyDetail for a
        // collection, or null after a failed read or a missing context.
        snapshotExitCall.setDetailString(CqlDefaults.appendDetail(value, context, details));
    }

    // Classifies the object to choose how its detail text is read.
    private static int detectKind(Object value) {
        // When passCount is zero, the first matching test wins; otherwise every test runs and the
        // last match wins. For a class that is a subclass of both fieldReaderType and
        // collectionType, the result is 1 with passCount zero and 3 otherwise.
        int n = AgentState.passCount;
        int kind = -1;
        // getClass is called here, so a null value throws NullPointerException before any test
        // runs.
        Class clazz = value.getClass();
        if (clazz.equals(String.class)) {
            kind = 2;
            if (n == 0) {
                return kind;
            }
        }
        if (ReflectionUtil.isSubclassOf(clazz, fieldReaderType)) {
            kind = 1;
            if (n == 0) {
                return kind;
            }
        }
        if (value.getClass().getName().equals(getterHolderName)) {
            kind = 1;
            if (n == 0) {
                return kind;
            }
        }
        if (ReflectionUtil.isSubclassOf(clazz, simpleFieldType)) {
            kind = 0;
            if (n == 0) {
                return kind;
            }
        }
        if (ReflectionUtil.isSubclassOf(clazz, collectionType)) {
            kind = 3;
            if (n == 0) {
                return kind;
            }
        }
        if (value != null && value.getClass().getName().equals(argumentTypeName)) {
            kind = 4;
        }
        return kind;
    }

    private static char[] stringToChars(String string) {
        char[] chars = string.toCharArray();
        if (chars.length < 2) {
            // A one-character string is XORed here with 54 and again in decrypt with 72 at index
            // 0, a net XOR of 126.
            chars[0] = (char) (chars[0] ^ 54);
        }
        return chars;
    }

    // Reverses the XOR encoding of the string constants.
    private static String decrypt(char[] chars) {
        int length = chars.length;
        for (int index = 0; length > index; index++) {
            int key;
            // Keys repeat every five characters: index 6 gives 6 % 5 = 1 and key 42.
            switch (index % 5) {
                case 0:
                    key = 72;
                    break;
                case 1:
                    key = 42;
                    break;
                case 2:
                    key = 75;
                    break;
                case 3:
                    key = 116;
                    break;
                default:
                    key = 54;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        // Interning makes equal decoded constants share one String instance.
        return new String(chars).intern();
    }
}
