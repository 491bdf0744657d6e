/*
 * Accepts only readable regular files whose names start with the given prefix; the loader uses it
 * to list snapshot files.
 */
package com.fenvetra.ee.agent.appagent.services.snapshot.hspot;

import java.io.File;
import java.io.FileFilter;

class PrefixFileFilter implements FileFilter {
    final SnapshotFileLoader owner;
    final String prefix;
    PrefixFileFilter(SnapshotFileLoader loader, String nameprefix) {
        this.owner = loader;
        prefix = nameprefix;
    }

    public boolean accept(File file) {
        // The name test runs only after the readable and regular-file checks pass.
        return file.canRead() && file.isFile() && file.getName().startsWith(prefix); 
    }
}
