/*
 * Root of the model. It holds memory maps, register files, register definitions and memories in
 * separate name-unique lists, plus top-level memory map instances and a chosen top block. Each add
 * method gives null for a name already used in its own list, so a register and a memory may share
 * a name.
 */
package com.raltetor.regassist.dm;

import java.util.ArrayList;
import java.util.List;

public class RAProject extends RAObject implements RAMemMapInstanceContainer {

	private final List<RABlock> blocks = new ArrayList<RABlock>();
	private final List<RARegisterFile> registerFiles = new ArrayList<RARegisterFile>();
	private final List<RARegister> registers = new ArrayList<RARegister>();
	private final List<RAMemory> memories = new ArrayList<RAMemory>();
	private final List<RAInstance> memMapInstances = new ArrayList<RAInstance>();
	private RABlock topBlock = null;

	public RAProject(String name) {
		super(name, RAObjectType.PROJECT);
	}

	public RABlock addBlock(String name) {
		return addUnique(blocks, new RABlock(name));
	}

	public RABlock getBlock(String name) {
		return getByName(blocks, name);
	}

	public List<RABlock> getMemoryMaps() {
		return blocks;
	}

	/**
	 * Goes through the block, and gives null when no block has the name or when addMap has not yet
	 * been called on that block.
	 */
	public RAMemoryMap getMemoryMap(String name) {
		RABlock block = getBlock(name);
		return (block == null) ? null : block.getMap();
	}

	/**
	 * Stores any block given, whether or not it is in this project's list.
	 */
	public void setTopBlock(RABlock topBlock) {
		this.topBlock = topBlock;
	}

	public RARegisterFile addRegisterFile(String name) {
		return addUnique(registerFiles, new RARegisterFile(name));
	}

	public RARegisterFile getRegisterFile(String name) {
		return getByName(registerFiles, name);
	}

	public List<RARegisterFile> getRegisterFiles() {
		return registerFiles;
	}

	public RARegister addRegister(String name) {
		return addUnique(registers, new RARegister(name));
	}

	public RARegister getRegisterDefinition(String name) {
		return getByName(registers, name);
	}

	public List<RARegister> getRegisters() {
		return registers;
	}

	public RAMemory addMemory(String name) {
		return addUnique(memories, new RAMemory(name));
	}

	public RAMemory getMemory(String name) {
		return getByName(memories, name);
	}

	public List<RAMemory> getMemories() {
		return memories;
	}

	@Override
	public List<RAInstance> getMemMapInstances() {
		return memMapInstances;
	}
}
