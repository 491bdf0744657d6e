package com.fenvetra.protocol;

import com.google.protobuf.GeneratedMessage;

/**
 * Hands a builder's parent to {@code GeneratedMessage.Builder}: the top-level builders can't name
 * the protected {@code BuilderParent}, so they take it as an Object and pass it on through here.
 */
public abstract class BuilderParents extends GeneratedMessage {
    private BuilderParents() {
    }

    public static BuilderParent parent(Object p) {
        return (BuilderParent) p;
    }
}
