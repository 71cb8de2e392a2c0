/*
 * Adds a third list, of nested memory map instances, to the inherited register and register file
 * instance lists, served through the container interface.
 */
package com.raltetor.regassist.dm;

import java.util.ArrayList;
import java.util.List;

// The address map of a memory map's block
public class RAMemoryMap extends RAInstanceContainer implements RAMemMapInstanceContainer {

	private final List<RAInstance> memMapInstances = new ArrayList<RAInstance>();

	RAMemoryMap(String name) {
		super(name, null);
	}

	@Override
	public List<RAInstance> getMemMapInstances() {
		return memMapInstances;
	}
}
