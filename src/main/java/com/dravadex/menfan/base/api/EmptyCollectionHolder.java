/*
 * Declares a final class with no fields, constructors or methods.
 */
package com.dravadex.menfan.base.api;

public final class EmptyCollectionHolder {
}
