/*
 * Holds the access policy, volatility, reset value and reset mask, each in a hardware and a
 * software form, as plain state with one getter and one setter per property; nothing here checks
 * or derives a value.
 */
package com.raltetor.regassist.dm;

// The properties that registers, memories and fields share
public class RAAccessibleObject extends RAObject {

	private boolean isVolatile = false;
	/**
	 * Null until setAccess is called; no default access type is assigned.
	 */
	private RAAccessType access = null;
	/**
	 * Reset value and mask are kept as text exactly as given, with no parsing, and start empty
	 * rather than null.
	 */
	private String resetValue = "";
	private String resetMask = "";
	/**
	 * The software variants are separate from the hardware ones above; setting one never changes
	 * the other.
	 */
	private RAAccessType swAccess = null;
	private String swResetValue = "";
	private String swResetMask = "";

	RAAccessibleObject(String name, RAObjectType objectType) {
		super(name, objectType);
	}

	public boolean getIsVolatile() {
		return isVolatile;
	}

	public void setIsVolatile(boolean isVolatile) {
		this.isVolatile = isVolatile;
	}

	public RAAccessType getAccess() {
		return access;
	}

	public void setAccess(RAAccessType access) {
		this.access = access;
	}

	public String getResetValue() {
		return resetValue;
	}

	public void setResetValue(String resetValue) {
		this.resetValue = resetValue;
	}

	public String getResetMask() {
		return resetMask;
	}

	public void setResetMask(String resetMask) {
		this.resetMask = resetMask;
	}

	public RAAccessType getSwAccess() {
		return swAccess;
	}

	public void setSwAccess(RAAccessType swAccess) {
		this.swAccess = swAccess;
	}

	public String getSwResetValue() {
		return swResetValue;
	}

	public void setSwResetValue(String swResetValue) {
		this.swResetValue = swResetValue;
	}

	public String getSwResetMask() {
		return swResetMask;
	}

	public void setSwResetMask(String swResetMask) {
		this.swResetMask = swResetMask;
	}
}
