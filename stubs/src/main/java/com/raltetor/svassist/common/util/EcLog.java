// Stand-in for SVAssist's log (the maker's framework, which cannot be had):
// prints each message with its level, notes to standard output, warnings and errors to standard error.
package com.raltetor.svassist.common.util;

public class EcLog {

	public static void note(String message) {
		System.out.println("Note: " + message);
	}

	public static void warn(String message) {
		System.err.println("Warning: " + message);
	}

	public static void error(String message) {
		System.err.println("Error: " + message);
	}
}
