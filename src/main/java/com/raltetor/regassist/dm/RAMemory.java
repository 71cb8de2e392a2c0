/*
 * Describes a memory by its address offset, width, range and an external flag, on top of the
 * shared access and reset properties.
 */
package com.raltetor.regassist.dm;

public class RAMemory extends RAAccessibleObject {

	/**
	 * Offset and range are kept as text exactly as given; width is a plain int that starts at
	 * zero.
	 */
	private String addressOffset = "";
	private int width = 0;
	private String range = "";
	private boolean external = false;

	RAMemory(String name) {
		super(name, null);
	}

	public String getAddressOffset() {
		return addressOffset;
	}

	public void setAddressOffset(String addressOffset) {
		this.addressOffset = addressOffset;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public String getRange() {
		return range;
	}

	public void setRange(String range) {
		this.range = range;
	}

	public boolean isExternal() {
		return external;
	}

	public void setExternal(boolean external) {
		this.external = external;
	}
}
