/*
 * Value key that identifies an exit call in one of three forms: a lowercased name with a category,
 * a custom key, or a service key. It also carries an ExitCallInfo and a flag, and neither of these
 * takes part in equality or hashing. Each constructor fills one form, but the setters can mix
 * forms on one instance. toString and equals choose the form by which fields are null, checking
 * the custom key first, then the service key, then name and category.
 */
package com.fenvetra.ee.agent.appagent.services.transactionmonitor.common;

public class ExitCallKey {

    private String name;
    private String category;
    private String customKey;
    private String serviceKey;
    private ExitCallInfo exitCallInfo;
    private boolean flag;
    private static final String[] strings;

    static {
        String[] stringArray = new String[4];
        stringArray[0] = decodeString("");
        stringArray[1] = decodeString("");
        stringArray[2] = decodeString("");
        stringArray[3] = decodeString("");
        strings = stringArray;
    }

    public ExitCallKey() {
    }

    public ExitCallKey(String name, String category) {
        // Lowercasing makes names that differ only in case compare equal. A null name throws here.
        this.name = name.toLowerCase();
        this.category = category;
    }

    public ExitCallKey(String customKey) {
        this.customKey = customKey;
    }

    public ExitCallKey(ExitCallInfo exitCallInfo) {
        this.exitCallInfo = exitCallInfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        // Applies the same lowercasing as the constructor so setter-built keys match
        // constructor-built ones. A null argument throws.
        this.name = name.toLowerCase();
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCustomKey() {
        return customKey;
    }

    public void setCustomKey(String customKey) {
        this.customKey = customKey;
    }

    public ExitCallInfo getExitCallInfo() {
        return exitCallInfo;
    }

    public String getServiceKey() {
        return serviceKey;
    }

    public void setServiceKey(String serviceKey) {
        this.serviceKey = serviceKey;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    public String toString() {
        // For example, a key holding both a custom key and a service key prints in the custom-key
        // form, because customKey is tested first.
        if (customKey == null)
            if (serviceKey == null)
                return strings[1] + name + strings[3] + category + "";
            else
                return strings[0] + serviceKey + "";
        else
            return strings[2] + customKey + "";
    }

    @Override
    public int hashCode() {
        // Uses the 17/37 accumulation, and null fields are skipped instead of adding zero. For
        // example, a key with only customKey "a" hashes to 37*17 + 97 = 726. The flag and the
        // ExitCallInfo are not included.
        int result = 17;

        if (name != null)
            result = 37 * result + name.hashCode();

        if (category != null)
            result = 37 * result + category.hashCode();

        if (customKey != null)
            result = 37 * result + customKey.hashCode();

        if (serviceKey != null)
            result = 37 * result + serviceKey.hashCode();

        return result;
    }

    @Override
    public boolean equals(Object object) {
        // Returns false for null and for any other type.
        if (!(object instanceof ExitCallKey))
            return false;

        ExitCallKey exitCallKey = (ExitCallKey) object;
        // In the custom-key form only the custom keys are compared. If the other key's custom key
        // is null, the result is false.
        if (this.name == null && this.customKey != null) {
            return this.getCustomKey().equals(exitCallKey.getCustomKey());
        } else if (this.name == null && this.serviceKey != null) {
            return this.getServiceKey().equals(exitCallKey.getServiceKey());
        } else {
            // A null name or category on this side is not compared, so it matches any value on the
            // other side. For example, name "db" with a null category equals a key with name "db"
            // and category "jdbc". A key with every field null equals any ExitCallKey.
            if (this.getName() != null && !this.getName().equals(exitCallKey.getName())) return false;
            if (this.getCategory() != null && !this.getCategory().equals(exitCallKey.getCategory())) return false;
        }
        return true;
    }

    /**
     * Changing the ExitCallInfo does not affect equals or hashCode, so it is safe on a key that
     * already sits in a hash map.
     */
    public void setExitCallInfo(ExitCallInfo exitCallInfo) {
        this.exitCallInfo = exitCallInfo;
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(String str) {
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 90;
                    break;
                case 1:
                    key = 42;
                    break;
                case 2:
                    key = 59;
                    break;
                case 3:
                    key = 37;
                    break;
                default:
                    key = 86;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning makes equal results share one String instance.
        return new String(chars).intern();
    }

}
