/*
 * Defines a register by its address offset, size and external flag, with a name-unique list of
 * fields, on top of the shared access and reset properties.
 */
package com.raltetor.regassist.dm;

import java.util.ArrayList;
import java.util.List;

public class RARegister extends RAAccessibleObject {

	private String addressOffset = "";
	private int size = 0;
	private boolean external = false;
	private final List<RAField> fields = new ArrayList<RAField>();

	RARegister(String name) {
		super(name, RAObjectType.REGISTER);
	}

	public String getAddressOffset() {
		return addressOffset;
	}

	public void setAddressOffset(String addressOffset) {
		this.addressOffset = addressOffset;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public boolean isExternal() {
		return external;
	}

	public void setExternal(boolean external) {
		this.external = external;
	}

	public RAField addField(String name) {
		// Gives null for a field name already present; bit positions are not compared.
		return addUnique(fields, new RAField(name));
	}

	public RAField getFieldByName(String name) {
		return getByName(fields, name);
	}

	public void removeField(RAField field) {
		fields.remove(field);
	}

	/**
	 * Returns the register's own list, not a copy.
	 */
	public List<RAField> getFields() {
		return fields;
	}
}
