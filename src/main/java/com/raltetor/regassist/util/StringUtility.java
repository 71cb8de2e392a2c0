/*
 * Gives true only for non-null text that is not blank after trim().
 */
package com.raltetor.regassist.util;

public class StringUtility {

	public static boolean isValidNonWhiteString(String string) {
		return string != null && string.trim().length() > 0;
	}
}
