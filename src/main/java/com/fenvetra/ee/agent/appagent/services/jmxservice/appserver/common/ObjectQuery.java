/*
 * Holds a mutable description of an MBean query, with plain getters and setters and no validation.
 * Through its conditions list, a query can hold nested ObjectQuery instances and so form a tree.
 * toString renders only the type, the name when present, the key and the conditions, using four
 * labels built in the static initializer.
 */
package com.fenvetra.ee.agent.appagent.services.jmxservice.appserver.common;

import java.util.List;

/**
 * getConditions returns the stored list itself, so changes made through that list change this
 * query.
 */
public class ObjectQuery {
    private String domain;
    private String type;
    private String name;
    private String alias;
    private String pattern;
    /**
     * expressionType, operator, value and key are plain holders; nothing here checks that they
     * agree with each other or with conditions.
     */
    private QueryExpressionType expressionType;
    private String operator;
    private String value;
    private String key;
    /**
     * Child queries; in toString, List.toString prints each child through its own toString, so
     * nested conditions appear at every level.
     */
    private List<ObjectQuery> conditions;
    private static final String[] strings;

    public String getDomain() {
        return this.domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return this.alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getPattern() {
        return this.pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public List<ObjectQuery> getConditions() {
        return this.conditions;
    }

    public void setConditions(List<ObjectQuery> conditions) {
        this.conditions = conditions;
    }

    public QueryExpressionType getExpressionType() {
        return this.expressionType;
    }

    public void setExpressionType(QueryExpressionType expressionType) {
        this.expressionType = expressionType;
    }

    public String getOperator() {
        return this.operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Labels are taken from strings[3] down to strings[0]. A null type, key or conditions list
     * appears as the text null, while a null name drops its label as well. domain, alias, pattern,
     * expressionType, operator and value are left out of the output.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(strings[3]).append(this.type);
        if (null != this.name) {
            stringBuilder.append(strings[2]).append(this.name);
        }
        stringBuilder.append(strings[1]).append(this.key);
        stringBuilder.append(strings[0]).append(this.conditions);
        return stringBuilder.toString();
    }

    static {
        // Fills the four labels with the same position-keyed XOR loop, repeated once for each
        // label, and interns each result; decoded[i] becomes strings[i].
        String[] decoded = new String[4];
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 55;
                    break;
                case 1:
                    key = 124;
                    break;
                case 2:
                    key = 65;
                    break;
                case 3:
                    key = 62;
                    break;
                default:
                    key = 10;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        decoded[0] = new String(chars).intern();
        chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 55;
                    break;
                case 1:
                    key = 124;
                    break;
                case 2:
                    key = 65;
                    break;
                case 3:
                    key = 62;
                    break;
                default:
                    key = 10;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        decoded[1] = new String(chars).intern();
        chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 55;
                    break;
                case 1:
                    key = 124;
                    break;
                case 2:
                    key = 65;
                    break;
                case 3:
                    key = 62;
                    break;
                default:
                    key = 10;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        decoded[2] = new String(chars).intern();
        chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 55;
                    break;
                case 1:
                    key = 124;
                    break;
                case 2:
                    key = 65;
                    break;
                case 3:
                    key = 62;
                    break;
                default:
                    key = 10;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        decoded[3] = new String(chars).intern();
        strings = decoded;
    }
}
