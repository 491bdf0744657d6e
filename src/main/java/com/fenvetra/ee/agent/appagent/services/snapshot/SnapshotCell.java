package com.fenvetra.ee.agent.appagent.services.snapshot;

/**
 * Represents a SnapshotCell within the context of the SnapshotManager2.
 */
class SnapshotCell {

    // Reference to the owning SnapshotManager2 instance
    final SnapshotManager2 manager;

    final int originX;
    final int originY;
    final int spanX;
    final int spanY;
    // originX + spanX
    final int endX;
    // originX * originY + spanX * spanY
    final int crossSum;

    // Encoded strings used by toString
    private static final String[] STRINGS = {decode(""), decode(""), decode(""),
            decode(""), decode(""), decode("")};

    /**
     * Constructor for the SnapshotCell class.
     *
     * @param manager The owning manager of this cell
     * @param originX The first origin value
     * @param originY The second origin value
     * @param spanX   The first span value
     * @param spanY   The second span value
     */
    SnapshotCell(SnapshotManager2 manager, int originX, int originY, int spanX, int spanY) {
        this.manager = manager;
        this.originX = originX;
        this.originY = originY;
        this.spanX = spanX;
        this.spanY = spanY;
        this.endX = originX + spanX;
        this.crossSum = originX * originY + spanX * spanY;
    }

    /**
     * Creates a copy of the SnapshotCell instance.
     *
     * @return A new SnapshotCell instance with the same properties
     */
    public SnapshotCell copy() {
        return new SnapshotCell(this.manager, this.originX, this.originY, this.spanX, this.spanY);
    }

    /**
     * String representation of the SnapshotCell, providing a detailed description of its properties.
     *
     * @return A string representation of this SnapshotCell
     */
    @Override
    public String toString() {
        return STRINGS[5] + this.originX + STRINGS[4] + this.originY + STRINGS[3] + this.spanX + STRINGS[1] + this.spanY + STRINGS[0] + this.endX + STRINGS[2] + this.crossSum + '}'; // Constructs a detailed string of the cell's state
    }

    // Decodes a masked string with the repeating key of this class
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 73;
                    break;
                case 1:
                    key = 15;
                    break;
                case 2:
                    key = 78;
                    break;
                case 3:
                    key = 126;
                    break;
                default:
                    key = 99;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
