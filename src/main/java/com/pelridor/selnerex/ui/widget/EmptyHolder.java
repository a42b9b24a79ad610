/*
 * Declares a final class that has no fields or methods of its own.
 */
package com.pelridor.selnerex.ui.widget;

public final class EmptyHolder {
}
