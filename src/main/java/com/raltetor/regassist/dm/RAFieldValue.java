/*
 * Pairs a name with one value text that is fixed at construction.
 */
package com.raltetor.regassist.dm;

public class RAFieldValue extends RAObject {

	private final String value;

	RAFieldValue(String name, String value) {
		super(name, RAObjectType.FIELDVALUE);
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
