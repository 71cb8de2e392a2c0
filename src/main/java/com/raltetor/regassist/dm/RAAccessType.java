/*
 * Keeps one name-keyed registry of access types: the static block fills it with the built-in
 * policy names, each with an empty description, when the class loads; defineNewAccessType adds
 * entries; getValue gives null for any unknown name.
 */
package com.raltetor.regassist.dm;

import java.util.HashMap;
import java.util.Map;

public class RAAccessType {

	/**
	 * Declared before the static block so the map already exists when the block fills it.
	 */
	private static final Map<String, RAAccessType> accessTypes = new HashMap<String, RAAccessType>();

	static {
		String[] uvmPolicies = { "RO", "RW", "RC", "RS", "WRC", "WRS", "WC", "WS", "WSRC", "WCRS", "W1C", "W1S", "W1T",
				"W0C", "W0S", "W0T", "W1SRC", "W1CRS", "W0SRC", "W0CRS", "WO", "WOC", "WOS", "W1", "WO1" };
		for (String name : uvmPolicies) {
			defineNewAccessType(name, "");
		}
	}

	private final String name;
	private final String description;

	private RAAccessType(String name, String description) {
		this.name = name;
		this.description = description;
	}

	public static RAAccessType getValue(String name) {
		return accessTypes.get(name);
	}

	public static RAAccessType defineNewAccessType(String name, String description) {
		RAAccessType accessType = new RAAccessType(name, description);
		// A name already present is overwritten, but objects that still hold the older instance
		// keep it.
		accessTypes.put(name, accessType);
		return accessType;
	}

	@Override
	public String toString() {
		return name;
	}
}
