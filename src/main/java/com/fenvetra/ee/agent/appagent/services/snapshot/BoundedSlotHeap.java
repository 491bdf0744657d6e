package com.fenvetra.ee.agent.appagent.services.snapshot;

/**
 * This class represents a bounded slot heap that can hold a certain number of SnapshotData objects.
 * It maintains a reference to its owning SnapshotManager2 and has methods for adding and removing data.
 */
class BoundedSlotHeap {

    // Array to hold the slots of snapshot data
    final SnapshotData[] nodes;

    // The owning manager of this bounded heap
    final SnapshotManager2 manager;

    // Current number of elements in the heap
    int recordCount;

    // Minimum key for ordering elements in the heap
    int minimum;

    /**
     * Constructor for BoundedSlotHeap.
     * @param manager A reference to the SnapshotManager2 that owns this bounded heap.
     * @param size The size limit of the bounded heap, indicating how many slots it can have.
     */
    public BoundedSlotHeap(SnapshotManager2 manager, int size) {
        this.manager = manager;
        this.minimum = Integer.MAX_VALUE;
        this.recordCount = 0;
        this.nodes = new SnapshotData[size];
    }

    /**
     * Tries to add a SnapshotData object to the heap.
     * @param data The snapshot data to be added to the heap.
     * @return True if the data was successfully added; false otherwise.
     */
    public boolean offer(SnapshotData data) {
        int passIndex = -1;
        int dataKey = data.getPriority();

        try {
            // Check whether the heap already holds entries
            if (this.recordCount > 0) {
                if (this.minimum > dataKey && this.recordCount == this.nodes.length) {
                    return false; // Heap is full and the key is below the minimum
                }

                // Handle the case of a single-element heap
                if (this.nodes.length == 1) {
                    if (this.minimum < dataKey) {
                        passIndex = 0;
                        return true;
                    }
                    return false;
                }

                // Full heap: replace the slot holding the smallest key
                if (this.recordCount == this.nodes.length) {
                    long smallestValue = this.nodes[0].getPriority();
                    passIndex = 0;
                    for (int i = 1; i < this.nodes.length; i++) {
                        if (smallestValue > nodes[i].getPriority()) {
                            smallestValue = nodes[i].getPriority();
                            passIndex = i;
                        }
                    }
                    return true;
                }
                passIndex = 0;
                while (this.nodes[passIndex] != null) {
                    passIndex++; // First free slot: pollMax may have emptied any slot
                }
            } else {
                passIndex = 0; // Start at the first slot
            }
            return true;
        } finally {
            // Only if the slot index is valid, store the data
            if (passIndex != -1) {
                // Assigning the data to the chosen slot
                this.nodes[passIndex] = data;
                if (this.recordCount != this.nodes.length) {
                    this.recordCount += 1; // Increase record count if not at limit
                }
                // Update minimum key if necessary
                if (this.minimum > dataKey) this.minimum = dataKey;
                // A full heap may have given up the slot that held the minimum: take the smallest key it holds now
                if (this.recordCount == this.nodes.length) this.minimum = smallestPriority();
            }
        }
    }

    private int smallestPriority() {
        int smallest = Integer.MAX_VALUE;
        for (SnapshotData node : this.nodes) {
            if (node != null && smallest > node.getPriority()) smallest = node.getPriority();
        }
        return smallest;
    }

    /**
     * Removes and returns the snapshot data with the maximum value.
     * @return The snapshot data with the maximum value or null if the heap is empty.
     */
    public SnapshotData pollMax() {
        SnapshotData returnVal = null;
        int maxKey = -1;

        // Search for the maximum key
        if (this.recordCount >= 1) {
            maxKey = -1;

            int maxVal = -1;
            for (int i = 0; i < this.nodes.length; i++) {
                if (this.nodes[i] != null && maxVal < nodes[i].getPriority()) {
                    maxVal = nodes[i].getPriority();
                    maxKey = i; // Update the index of the maximum node
                }
            }
        } else {
            // If only one node is present, use that
            if (this.recordCount == 1 && this.nodes[0] != null) {
                maxKey = 0;
            }
        }

        // If a maximum node was found, remove and return it
        if (maxKey != -1) {
            returnVal = this.nodes[maxKey];
            this.nodes[maxKey] = null; // Clear the slot
            this.recordCount--; // Decrement record count
        }

        return returnVal; // Return the snapshot data or null
    }

    /**
     * Clears all stored snapshot data from the heap and resets the state.
     */
    public void clear() {
        for (int i = 0; i < this.nodes.length; i++) {
            this.nodes[i] = null; // Clear each slot
        }

        this.recordCount = 0; // Reset record count
        this.minimum = Integer.MAX_VALUE; // Reset minimum key
    }
}
