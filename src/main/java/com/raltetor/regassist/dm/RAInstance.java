package com.raltetor.regassist.dm;

// An instance of a memory map, and the base of register and register file instances
public class RAInstance extends RAObject {

	private final String definitionName;
	private String addressOffset = "";

	RAInstance(String name, String definitionName) {
		this(name, definitionName, RAObjectType.MEMORYMAPINSTANCE);
	}

	RAInstance(String name, String definitionName, RAObjectType objectType) {
		super(name, objectType);
		this.definitionName = definitionName;
	}

	public String getDefinitionName() {
		return definitionName;
	}

	public String getAddressOffset() {
		return addressOffset;
	}

	public void setAddressOffset(String addressOffset) {
		this.addressOffset = addressOffset;
	}
}
