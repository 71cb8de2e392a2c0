/*
 * Models a bit field of a register: its position and width, cover and reserved flags, a default
 * read value, and a list of enumerated values. addValue, getValueByName and removeValue keep that
 * list to one value per name.
 */
package com.raltetor.regassist.dm;

import java.util.ArrayList;
import java.util.List;

public class RAField extends RAAccessibleObject {

	/**
	 * Offset and width start at zero and are stored as given, with no range or overlap check.
	 */
	private int bitOffset = 0;
	private int bitWidth = 0;
	private boolean cover = false;
	private boolean reserved = false;
	private String defaultReadValue = "";
	private final List<RAFieldValue> values = new ArrayList<RAFieldValue>();

	RAField(String name) {
		super(name, RAObjectType.FIELD);
	}

	public int getBitOffset() {
		return bitOffset;
	}

	public void setBitOffset(int bitOffset) {
		this.bitOffset = bitOffset;
	}

	public int getBitWidth() {
		return bitWidth;
	}

	public void setBitWidth(int bitWidth) {
		this.bitWidth = bitWidth;
	}

	public boolean getCover() {
		return cover;
	}

	public void setCover(boolean cover) {
		this.cover = cover;
	}

	public boolean getReserved() {
		return reserved;
	}

	public void setReserved(boolean reserved) {
		this.reserved = reserved;
	}

	public String getDefaultReadValue() {
		return defaultReadValue;
	}

	public void setDefaultReadValue(String defaultReadValue) {
		this.defaultReadValue = defaultReadValue;
	}

	public RAFieldValue addValue(String name, String value, String description) {
		// Gives null, and sets no description, when a value with this name already exists.
		RAFieldValue fieldValue = addUnique(values, new RAFieldValue(name, value));
		if (fieldValue != null) {
			fieldValue.setDescription(description);
		}
		return fieldValue;
	}

	public RAFieldValue getValueByName(String name) {
		return getByName(values, name);
	}

	public void removeValue(RAFieldValue value) {
		values.remove(value);
	}

	/**
	 * Returns the field's own list, not a copy, so changes through it change the field.
	 */
	public List<RAFieldValue> getValues() {
		return values;
	}
}
