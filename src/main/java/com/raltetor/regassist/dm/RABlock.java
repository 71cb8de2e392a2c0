package com.raltetor.regassist.dm;

// A memory map as scripts name it; its address map holds the instances
public class RABlock extends RAObject {

	private RAMemoryMap map = null;

	RABlock(String name) {
		super(name, RAObjectType.MEMORYMAP);
	}

	public RAMemoryMap addMap(String name) {
		map = new RAMemoryMap(name);
		return map;
	}

	public RAMemoryMap getMap() {
		return map;
	}
}
