/*
 * A register file whose content is the inherited instance lists.
 */
package com.raltetor.regassist.dm;

public class RARegisterFile extends RAInstanceContainer {

	RARegisterFile(String name) {
		super(name, RAObjectType.REGISTERFILE);
	}
}
