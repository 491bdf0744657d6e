/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.fenvetra.runtime.util;

class Marker
{
}
