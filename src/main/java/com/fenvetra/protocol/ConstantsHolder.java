package com.fenvetra.protocol;

/** Marks the classes that read and write the match-point configuration XML. */
public interface ConstantsHolder {
}
