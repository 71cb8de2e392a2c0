/*
 * Supplies name-unique add, lookup and remove of memory map instances on top of the list that each
 * implementer returns. The defaults only work if getMemMapInstances gives the same mutable list on
 * every call.
 */
package com.raltetor.regassist.dm;

import java.util.List;

// Holds memory map instances: the project and each memory map
public interface RAMemMapInstanceContainer {

	public List<RAInstance> getMemMapInstances();

	public default RAInstance addMemMapInstance(String instanceName, String definitionName) {
		return RAObject.addUnique(getMemMapInstances(), new RAInstance(instanceName, definitionName));
	}

	public default RAInstance getMemMapInstanceByName(String name) {
		return RAObject.getByName(getMemMapInstances(), name);
	}

	public default void removeMemMapInstance(RAInstance instance) {
		getMemMapInstances().remove(instance);
	}
}
