/*
 * An instance that names a register file definition by text.
 */
package com.raltetor.regassist.dm;

public class RARegisterFileInstance extends RAInstance {

	RARegisterFileInstance(String name, String definitionName) {
		super(name, definitionName, RAObjectType.REGISTERFILEINSTANCE);
	}
}
