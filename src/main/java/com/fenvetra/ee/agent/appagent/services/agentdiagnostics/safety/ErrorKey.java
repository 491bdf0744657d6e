/*
 * Identifies a recorded error by its name and detail strings; SafetyErrorTracker keys its records
 * and its per-transaction index by getKey(), which joins the two strings with a constant
 * separator. Equality and hashing use only name and detail, so the released flag never changes map
 * lookups. A caller can mark a key released and later call releaseIfMarked to drop both strings.
 */
package com.fenvetra.ee.agent.appagent.services.agentdiagnostics.safety;

class ErrorKey extends AbstractSafetyRecord implements NamedSource {

    private String name;
    private String detail;

    private boolean released;

    private ErrorKey() {}

    public ErrorKey(String errorName, String errorType) {
        this.name = errorName;
        this.detail = errorType;
    }

    public String getName() { return name; }

    private static final String[] strings = new String[]{
        xorDecodeString("".toCharArray()),
        xorDecodeString("".toCharArray()),
        xorDecodeString("".toCharArray()),
        xorDecodeString("".toCharArray()),
        xorDecodeString("".toCharArray())
    };

    /**
     * Nulls the fields only after setReleased(true); from then on the key equals any other cleared
     * key and hashes to 0.
     */
    public void releaseIfMarked() {
        if (released) clearFields();
    }

    private void clearFields() {
        this.name = null;
        this.detail = null;
    }

    public void setReleased(boolean released) {
        this.released = released;
    }

    public boolean isReleased() { return released; }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ErrorKey)) return false;

        ErrorKey errorKey = (ErrorKey) other;

        // Null-safe comparison: two null names count as equal, and a null against a non-null name
        // does not.
        if (name != null ? !name.equals(errorKey.name) : errorKey.name != null) return false;
        if (detail != null ? !detail.equals(errorKey.detail) : errorKey.detail != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int hashResult = name != null ? name.hashCode() : 0;
        // Standard 31-multiplier combination that matches equals; for example, a null name and a
        // null detail give 0.
        hashResult = 31 * hashResult + (detail != null ? detail.hashCode() : 0);
        return hashResult;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(strings[3]);
        sb.append(strings[1]).append(name).append('\'');
        sb.append(strings[0]).append(detail);
        sb.append(strings[2]).append(released);
        sb.append('}');
        return sb.toString();
    }

    /**
     * String concatenation turns a null field into the text "null", so a cleared key still yields
     * a non-null string.
     */
    public String getKey() {
        return name + strings[4] + detail;
    }

    // Decodes an obfuscated string constant with a rotating five-character key.
    private static String xorDecodeString(char[] arr) {
        for (int i = 0, len = arr.length; i < len; i++) {
            arr[i] ^= (i % 5 == 0 ? ',' : i % 5 == 1 ? '\u001D' : i % 5 == 2 ? '\\' : i % 5 == 3 ? '[' : '5');
        }
        return new String(arr).intern();
    }
}
