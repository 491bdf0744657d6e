package com.fenvetra.protocol.agent.util;

/**
 * The int values gathered for one metric key.
 */
public class MetricCounter {

    private int[] values = new int[4];

    private int count;

    public void addValue(int value) {
        if (count == values.length) {
            int[] grown = new int[count * 2];
            System.arraycopy(values, 0, grown, 0, count);
            values = grown;
        }
        values[count++] = value;
    }

    public int getCount() {
        return count;
    }

    /** The values, comma separated, cut to at most maxLength characters. */
    public String format(int maxLength) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(values[i]);
            if (sb.length() >= maxLength) {
                sb.setLength(maxLength);
                break;
            }
        }
        return sb.toString();
    }
}
