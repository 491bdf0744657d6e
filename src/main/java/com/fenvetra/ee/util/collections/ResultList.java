package com.fenvetra.ee.util.collections;

import java.util.ArrayList;

/**
 * The elements a converter produced, in the order it produced them.
 */
public class ResultList<T> extends ArrayList<T> {

    private static final long serialVersionUID = 1L;
}
