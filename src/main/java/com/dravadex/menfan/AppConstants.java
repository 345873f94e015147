/*
 * Empty final class with no members or constants declared.
 */
package com.dravadex.menfan;

public final class AppConstants
{
}
