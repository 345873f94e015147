/*
 * Declares an empty final class with no fields or methods.
 */
package com.dravadex.menfan.base.api;

public final class BlankApiB {

}
