/*
 * Base of every model object: it holds a name, a fixed object type, description and constraint
 * texts, and a custom data map. setCustomData routes text through the custom data factory and
 * stores only converted values. The static getByName and addUnique helpers give each collection in
 * the package its name lookup and one-name-per-list rule.
 */
package com.raltetor.regassist.dm;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RAObject {

	public static class RAObjectType {

		/**
		 * Declared before the constants so the map exists when their constructors register them.
		 */
		private static final Map<String, RAObjectType> types = new HashMap<String, RAObjectType>();

		public static final RAObjectType PROJECT = new RAObjectType("PROJECT");
		public static final RAObjectType MEMORYMAP = new RAObjectType("MEMORYMAP");
		public static final RAObjectType REGISTERFILE = new RAObjectType("REGISTERFILE");
		public static final RAObjectType REGISTER = new RAObjectType("REGISTER");
		public static final RAObjectType FIELD = new RAObjectType("FIELD");
		public static final RAObjectType FIELDVALUE = new RAObjectType("FIELDVALUE");
		public static final RAObjectType MEMORYMAPINSTANCE = new RAObjectType("MEMORYMAPINSTANCE");
		public static final RAObjectType REGISTERFILEINSTANCE = new RAObjectType("REGISTERFILEINSTANCE");
		public static final RAObjectType REGISTERINSTANCE = new RAObjectType("REGISTERINSTANCE");

		private final String name;

		private RAObjectType(String name) {
			this.name = name;
			types.put(name, this);
		}

		public static RAObjectType valueOf(String name) {
			// Matches names exactly and gives null for an unknown name, for example "register" in
			// lower case.
			return types.get(name);
		}

		@Override
		public String toString() {
			return name;
		}
	}

	private final String name;
	private final RAObjectType objectType;
	private String description = "";
	private String constraints = "";
	private final Map<String, Object> customData = new HashMap<String, Object>();

	RAObject(String name, RAObjectType objectType) {
		this.name = name;
		this.objectType = objectType;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getConstraints() {
		return constraints;
	}

	public void setConstraints(String constraints) {
		this.constraints = constraints;
	}

	public Object getCustomData(String name) {
		// Gives the converted object, an Integer, Boolean or String, or null when nothing was
		// stored.
		return customData.get(name);
	}

	public void setCustomData(String name, String text) {
		Object value = RACustomDataFactory.toCustomDataValue(objectType, name, text);
		// A refused value leaves any earlier value of that name in place.
		if(value != null) {
			customData.put(name, value);
		}
	}

	static <T extends RAObject> T getByName(List<T> objects, String name) {
		for (T object : objects) {
			// A linear scan in which the first exact, case-sensitive match wins; a missing name
			// gives null.
			if (object.getName().equals(name)) {
				return object;
			}
		}
		return null;
	}

	// Adds the object unless the list already holds its name
	static <T extends RAObject> T addUnique(List<T> objects, T object) {
		// Returning null tells callers the name is taken; the list stays unchanged.
		if (getByName(objects, object.getName()) != null) {
			return null;
		}
		objects.add(object);
		return object;
	}
}
