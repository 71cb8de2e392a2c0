/*
 * Keeps two ordered lists, one of register instances and one of register file instances. Adds go
 * through the shared name check, so names are unique within each list, but a register instance and
 * a register file instance may share a name.
 */
package com.raltetor.regassist.dm;

import java.util.ArrayList;
import java.util.List;

// Holds the register and register file instances of a memory map or a register file
public abstract class RAInstanceContainer extends RAObject {

	private final List<RARegisterInstance> registerInstances = new ArrayList<RARegisterInstance>();
	private final List<RARegisterFileInstance> registerFileInstances = new ArrayList<RARegisterFileInstance>();

	RAInstanceContainer(String name, RAObjectType objectType) {
		super(name, objectType);
	}

	public RARegisterInstance addRegisterInstance(String instanceName, String definitionName) {
		// Gives null and adds nothing when the register list already holds an instance of that
		// name.
		return addUnique(registerInstances, new RARegisterInstance(instanceName, definitionName));
	}

	public RARegisterInstance getRegisterInstanceByName(String name) {
		return getByName(registerInstances, name);
	}

	public void removeRegisterInstance(RARegisterInstance instance) {
		// Matches the given object by equals, which RAObject leaves as identity, not by name; an
		// absent instance is ignored.
		registerInstances.remove(instance);
	}

	public List<RARegisterInstance> getRegisterInstances() {
		return registerInstances;
	}

	public RARegisterFileInstance addRegisterFileInstance(String instanceName, String definitionName) {
		return addUnique(registerFileInstances, new RARegisterFileInstance(instanceName, definitionName));
	}

	public RARegisterFileInstance getRegisterFileInstanceByName(String name) {
		return getByName(registerFileInstances, name);
	}

	public void removeRegisterFileInstance(RARegisterFileInstance instance) {
		registerFileInstances.remove(instance);
	}

	public List<RARegisterFileInstance> getRegisterFileInstances() {
		return registerFileInstances;
	}
}
