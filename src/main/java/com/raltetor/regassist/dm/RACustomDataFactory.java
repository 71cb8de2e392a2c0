/*
 * Checks and converts custom data text against named definitions. defineCustomData records in one
 * static map, per data name, the object types it applies to, a value type and optional allowed
 * values. toCustomDataValue, which RAObject calls when custom data is set, looks the definition
 * up, converts the text and checks it. On any refusal it logs an error and gives null.
 */
package com.raltetor.regassist.dm;

import com.raltetor.regassist.dm.RAObject.RAObjectType;
import com.raltetor.svassist.common.util.EcLog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class RACustomDataFactory {

	public static class RACustomDataType {

		/**
		 * Must be declared before the constants below, because each constructor adds itself to
		 * this map while the class initializes.
		 */
		private static final Map<String, RACustomDataType> types = new HashMap<String, RACustomDataType>();

		public static final RACustomDataType STRING = new RACustomDataType("STRING");
		public static final RACustomDataType INTEGER = new RACustomDataType("INTEGER");
		public static final RACustomDataType BOOLEAN = new RACustomDataType("BOOLEAN");

		private final String name;

		private RACustomDataType(String name) {
			this.name = name;
			types.put(name, this);
		}

		public static RACustomDataType valueOf(String name) {
			return types.get(name);
		}

		// Gives null when the text does not convert to this type
		private Object convert(String text) {
			if (this == INTEGER) {
				try {
					// Spaces are trimmed before parsing, so " 12 " gives 12. "1x", an empty text
					// and a number beyond the int range all throw here and give null.
					return Integer.valueOf(text.trim());
				} catch (NumberFormatException e) {
					return null;
				}
			}
			if (this == BOOLEAN) {
				// Accepts only true or false in any letter case, so "TRUE" gives true and "yes"
				// gives null.
				return (text.equalsIgnoreCase("true") || text.equalsIgnoreCase("false")) ? Boolean.valueOf(text) : null;
			}
			return text;
		}

		@Override
		public String toString() {
			return name;
		}
	}

	private static class RACustomDataDefinition {

		private final RAObjectType[] objectTypes;
		private final RACustomDataType dataType;
		private final String description;
		private final String[] allowedValues;

		private RACustomDataDefinition(RAObjectType[] objectTypes, RACustomDataType dataType, String description, String[] allowedValues) {
			this.objectTypes = objectTypes;
			this.dataType = dataType;
			this.description = description;
			this.allowedValues = allowedValues;
		}
	}

	private static final Map<String, RACustomDataDefinition> definitions = new HashMap<String, RACustomDataDefinition>();

	public static void defineCustomData(RAObjectType[] objectTypes, RACustomDataType dataType, String name, String description, String[] allowedValues, boolean replace) {
		// With replace false, an existing definition of that name is kept and the new one is
		// dropped without notice.
		if (replace || !definitions.containsKey(name)) {
			definitions.put(name, new RACustomDataDefinition(objectTypes, dataType, description, allowedValues));
		}
	}

	// Gives the text converted to the defined type, or null after an error when the definition refuses it
	static Object toCustomDataValue(RAObjectType objectType, String name, String text) {
		RACustomDataDefinition definition = definitions.get(name);
		if (definition == null || !Arrays.asList(definition.objectTypes).contains(objectType)) {
			EcLog.error("Custom data " + name + " is not defined for " + objectType);
			return null;
		}
		// A null text skips conversion and fails the next check, so it is logged and refused.
		Object value = (text == null) ? null : definition.dataType.convert(text);
		if (value == null) {
			EcLog.error("Custom data " + name + " takes a " + definition.dataType + " value, not " + text);
			return null;
		}
		// An empty or null list allows every value. Otherwise the original text, not the converted
		// value, must equal one entry exactly, including any spaces.
		if (definition.allowedValues != null && definition.allowedValues.length > 0 && !Arrays.asList(definition.allowedValues).contains(text)) {
			EcLog.error("Custom data " + name + " allows only " + Arrays.toString(definition.allowedValues) + ", not " + text);
			return null;
		}
		return value;
	}
}
