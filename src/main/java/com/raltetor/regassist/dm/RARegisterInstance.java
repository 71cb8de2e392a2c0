/*
 * An instance of a register definition that adds a dimension and its own reset value text.
 */
package com.raltetor.regassist.dm;

public class RARegisterInstance extends RAInstance {

	/**
	 * Both start empty, at zero and at an empty text, until they are set.
	 */
	private int dimension = 0;
	private String resetValue = "";

	RARegisterInstance(String name, String definitionName) {
		super(name, definitionName, RAObjectType.REGISTERINSTANCE);
	}

	public int getDimension() {
		return dimension;
	}

	public void setDimension(int dimension) {
		this.dimension = dimension;
	}

	public String getResetValue() {
		return resetValue;
	}

	public void setResetValue(String resetValue) {
		this.resetValue = resetValue;
	}
}
