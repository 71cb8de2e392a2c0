/*
 * Declares the operations a script can call to read and edit a register description project: the
 * project itself, memory maps, register files, registers, memories, register fields and their
 * named values, instances, and custom properties. Every operation carries the EcGlobalProc
 * annotation from the scripting package. Each one finds its object purely by name strings: a field
 * by register name plus field name, a field value by adding a value name, and an instance by
 * adding an instance name to its owner's name. Listing operations such as raGetMemoryMaps and
 * raGetRegisterFields return one String rather than a collection, and offsets, reset values, masks
 * and ranges also travel as Strings. Sizes, widths, bit positions and dimensions are ints. The
 * interface holds no state; the implementing object owns whatever model these calls read and
 * change.
 */
package com.raltetor.regassist.api;

import com.raltetor.svassist.scripting.EcScriptingAnnotations.EcGlobalProc;

public interface RAScriptAPI {
	/**
	 * The two message methods have the same signature, so where each message ends up is decided
	 * only by the implementation.
	 */
	@EcGlobalProc
	public void raLogMessage(String message);
	@EcGlobalProc
	public void raErrorMessage(String message);

	/**
	 * Project operations take no name argument, so they act on whichever project the implementing
	 * object is bound to.
	 */
	@EcGlobalProc
	public String raGetProjectName();
	@EcGlobalProc
	public String raGetProjectDescription();


	/**
	 * Only the project description has a setter here; the interface offers no way to rename the
	 * project.
	 */
	@EcGlobalProc
	public void raSetProjectDescription(String description);



	/******************
	 * Memory Map
	 */
	@EcGlobalProc
	public void raCreateMemoryMap(String memoryMapName, String description);

	/**
	 * After raCreateMemoryMap, the map's description and constraints are read and written as free
	 * strings keyed by the same map name.
	 */
	@EcGlobalProc
	public String raGetMemoryMapDescription(String memoryMapName);

	@EcGlobalProc
	public void raSetMemoryMapDescription(String memoryMapName,
			String description);

	@EcGlobalProc
	public void raSetMemoryMapConstraints(String memoryMapName,
			String constraints);

	@EcGlobalProc
	public String raGetMemoryMapConstraints(String memoryMapName);

	/**
	 * All memory maps come back as one String rather than a list; its layout is up to the
	 * implementation, so scripts that iterate must split it accordingly.
	 */
	@EcGlobalProc
	public String raGetMemoryMaps();
	/*********************
	 * Register File
	 */

	@EcGlobalProc
	public void raCreateRegisterFile(String registerFileName, String description);

	/**
	 * Register files follow the same pattern as memory maps: create with name and description,
	 * then get and set description and constraints by name.
	 */
	@EcGlobalProc
	public String raGetRegisterFileDescription(String registerFileName);

	@EcGlobalProc
	public void raSetRegisterFileDescription(String registerFileName,
			String description);

	@EcGlobalProc
	public void raSetRegisterFileConstraints(String registerFileName,
			String constraints);

	@EcGlobalProc
	public String raGetRegisterFileConstraints(String registerFileName);

	/**
	 * Like raGetMemoryMaps, the result is a single String covering every register file.
	 */
	@EcGlobalProc
	public String raGetRegisterFiles();
	/**********************
	 * Register
	 */

	@EcGlobalProc
	public void raCreateRegister(String registerName, String description);


	/**
	 * Registers have no constraints accessors in this group; those sit with the register
	 * definition methods further down.
	 */
	@EcGlobalProc
	public String raGetRegisterDescription(String registerName);


	@EcGlobalProc
	public void raSetRegisterDescription(String registerName,
			String description);

	/**
	 * Returns every register name in one String, in the same single-string style as the other
	 * listing methods.
	 */
	@EcGlobalProc
	public String raGetRegisters();
	/******************
	 * Memories
	 */

	@EcGlobalProc
	public void raCreateMemory(String memoryName, String description);

	/**
	 * Memories are created and described the same way as registers; their hardware attributes are
	 * set through the Memory group below.
	 */
	@EcGlobalProc
	public String raGetMemoryDescription(String memoryName);

	@EcGlobalProc
	public void raSetMemoryDescription(String memoryName, String description);

	/**
	 * One String listing all memories.
	 */
	@EcGlobalProc
	public String raGetMemories();

	/** **************
	 * Definitions
	 */

	@EcGlobalProc
	public String raGetRegisterAddressOffset(String registerName);

	/**
	 * The offset is passed as a String, so the interface itself does no parsing; by contrast, the
	 * register size below is an int.
	 */
	@EcGlobalProc
	public void raSetRegisterAddressOffset(String registerName,
			String addressOffset);

	/**
	 * Size is an int, unlike the string-valued offsets, reset values and masks.
	 */
	@EcGlobalProc
	public int raGetRegisterSize(String registerName);

	@EcGlobalProc
	public void raSetRegisterSize(String registerName, int size);

	/**
	 * Volatility is a plain boolean flag per register.
	 */
	@EcGlobalProc
	public boolean raGetRegisterIsVolatile(String registerName);

	@EcGlobalProc
	public void raSetRegisterIsVolatile(String registerName, boolean isVolatile);

	/**
	 * Access, reset value and reset mask each come in a plain form and an Sw form with identical
	 * signatures, each with its own getter and setter.
	 */
	@EcGlobalProc
	public String raGetRegisterAccess(String registerName);

	@EcGlobalProc
	public void raSetRegisterAccess(String registerName, String access);

	@EcGlobalProc
	public String raGetRegisterResetValue(String registerName);

	@EcGlobalProc
	public void raSetRegisterResetValue(String registerName, String resetValue);

	/**
	 * Reset masks are Strings, like reset values, so their format is whatever the implementation
	 * accepts.
	 */
	@EcGlobalProc
	public String raGetRegisterResetMask(String registerName);

	@EcGlobalProc
	public void raSetRegisterResetMask(String registerName, String resetMask);

	/**
	 * The Sw variants of access, reset value and reset mask start here.
	 */
	@EcGlobalProc
	public String raGetRegisterSwAccess(String registerName);

	@EcGlobalProc
	public void raSetRegisterSwAccess(String registerName, String swAccess);

	@EcGlobalProc
	public String raGetRegisterSwResetValue(String registerName);

	@EcGlobalProc
	public void raSetRegisterSwResetValue(String registerName,
			String swResetValue);

	@EcGlobalProc
	public String raGetRegisterSwResetMask(String registerName);

	@EcGlobalProc
	public void raSetRegisterSwResetMask(String registerName, String swResetMask);

	/**
	 * Register constraints are free-form strings, matching the memory map and register file
	 * constraint methods.
	 */
	@EcGlobalProc
	public void raSetRegisterConstraints(String registerName, String constraints);

	@EcGlobalProc
	public String raGetRegisterConstraints(String registerName);

	/**
	 * External is a boolean flag per register; memories carry the same flag further down.
	 */
	@EcGlobalProc
	public boolean raGetRegisterIsExternal(String registerName);

	@EcGlobalProc
	public void raSetRegisterIsExternal(String registerName, boolean isExternal);

	/**
	 * A field exists only inside a register, so every field operation from here on takes the
	 * register name first and the field name second.
	 */
	@EcGlobalProc
	public void raAddRegisterField(String registerName, String fieldName,
			String description);

	/**
	 * Lists a register's fields as one String.
	 */
	@EcGlobalProc
	public String raGetRegisterFields(String registerName);

	/**
	 * A field is removed by the same register and field name pair used to add it.
	 */
	@EcGlobalProc
	public void raRemoveRegisterField(String registerName, String fieldName);

	@EcGlobalProc
	public String raGetFieldDescription(String registerName, String fieldName);

	@EcGlobalProc
	public void raSetFieldDescription(String registerName, String fieldName,
			String description);

	/**
	 * Bit offset and bit width are separate ints with separate setters, so moving and resizing a
	 * field takes two calls.
	 */
	@EcGlobalProc
	public int raGetFieldBitOffset(String registerName, String fieldName);

	@EcGlobalProc
	public int raGetFieldBitWidth(String registerName, String fieldName);

	@EcGlobalProc
	public void raSetFieldBitOffset(String registerName, String fieldName,
			int bitOffset);

	@EcGlobalProc
	public void raSetFieldBitWidth(String registerName, String fieldName,
			int bitWidth);

	/**
	 * Field attributes mirror the register's: volatile, access, reset value and mask, and their Sw
	 * forms.
	 */
	@EcGlobalProc
	public boolean raGetFieldIsVolatile(String registerName, String fieldName);

	@EcGlobalProc
	public void raSetFieldIsVolatile(String registerName, String fieldName,
			boolean isVolatile);

	/**
	 * Field access is a String, keyed by register and field name.
	 */
	@EcGlobalProc
	public String raGetFieldAccess(String registerName, String fieldName);

	@EcGlobalProc
	public void raSetFieldAccess(String registerName, String fieldName,
			String access);

	@EcGlobalProc
	public String  raGetFieldResetValue(String registerName, String fieldName);

	@EcGlobalProc
	public void raSetFieldResetValue(String registerName, String fieldName,
			String resetValue);

	@EcGlobalProc
	public String raGetFieldResetMask(String registerName, String fieldName);

	@EcGlobalProc
	public void raSetFieldResetMask(String registerName, String fieldName,
			String resetMask);

	@EcGlobalProc
	public String raGetFieldSwAccess(String registerName, String fieldName);

	@EcGlobalProc
	public void raSetFieldSwAccess(String registerName, String fieldName,
			String swAccess);

	@EcGlobalProc
	public String raGetFieldSwResetValue(String registerName, String fieldName);

	@EcGlobalProc
	public void raSetFieldSwResetValue(String registerName, String fieldName,
			String swResetValue);

	@EcGlobalProc
	public String raGetFieldSwResetMask(String registerName, String fieldName);

	@EcGlobalProc
	public void raSetFieldSwResetMask(String registerName, String fieldName,
			String swResetMask);

	/**
	 * Cover and reserved are independent boolean flags on a field.
	 */
	@EcGlobalProc
	public boolean raGetFieldCover(String registerName, String fieldName);

	@EcGlobalProc
	public void raSetFieldCover(String registerName, String fieldName,
			boolean cover);

	@EcGlobalProc
	public boolean raGetFieldReserved(String registerName, String fieldName);

	@EcGlobalProc
	public void raSetFieldReserved(String registerName, String fieldName,
			boolean reserved);

	/**
	 * Field constraints are free strings, like those of registers and memories.
	 */
	@EcGlobalProc
	public void raSetFieldConstraints(String registerName, String fieldName,
			String constraints);

	@EcGlobalProc
	public String raGetFieldConstraints(String registerName, String fieldName);

	/**
	 * The default read value is stored as a String per field.
	 */
	@EcGlobalProc
	public void raSetFieldDefaultReadValue(String registerName,
			String fieldName, String defaultReadValue);

	@EcGlobalProc
	public String raGetFieldDefaultReadValue(String registerName,
			String fieldName);

	/**
	 * Lists the named values defined under one field as a single String.
	 */
	@EcGlobalProc
	public String raGetFieldValues(String registerName, String fieldName);

	/**
	 * Adds a named value under a field; the value itself is a String and is read back by
	 * raGetFieldValue using the same three names.
	 */
	@EcGlobalProc
	public void raAddFieldValue(String registerName, String fieldName,
			String valueName, String value, String description);

	/**
	 * Removal is keyed by register, field and value name together.
	 */
	@EcGlobalProc
	public void raRemoveFieldValue(String registerName, String fieldName,
			String valueName);

	@EcGlobalProc
	public String raGetFieldValue(String registerName, String fieldName,
			String valueName);

	/**
	 * Each field value has its own description besides its value string.
	 */
	@EcGlobalProc
	public String raGetFieldValueDescription(String registerName,
			String fieldName, String valueName);

	@EcGlobalProc
	public void raSetFieldValueDescription(String registerName,
			String fieldName, String valueName, String description);

	/**
	 * Memory
	 */

	@EcGlobalProc
	public String raGetMemoryAddressOffset(String memoryName);

	/**
	 * Memory address offsets are Strings, as for registers.
	 */
	@EcGlobalProc
	public void raSetMemoryAddressOffset(String memoryName, String addressOffset);

	/**
	 * Width is an int, while the memory range below is a String.
	 */
	@EcGlobalProc
	public int raGetMemoryWidth(String memoryName);

	@EcGlobalProc
	public void raSetMemoryWidth(String memoryName, int width);

	/**
	 * The range is set and read back as an unparsed String.
	 */
	@EcGlobalProc
	public void raSetMemoryRange(String memoryName, String range);

	@EcGlobalProc
	public String raGetMemoryRange(String memoryName);

	/**
	 * The remaining memory methods mirror the register ones: volatile, access, reset value and
	 * mask, Sw forms, constraints and external.
	 */
	@EcGlobalProc
	public boolean raGetMemoryIsVolatile(String memoryName);

	@EcGlobalProc
	public void raSetMemoryIsVolatile(String memoryName, boolean isVolatile);

	/**
	 * Memory access is a String, like register and field access.
	 */
	@EcGlobalProc
	public String raGetMemoryAccess(String memoryName);

	@EcGlobalProc
	public void raSetMemoryAccess(String memoryName, String access);

	@EcGlobalProc
	public String raGetMemoryResetValue(String memoryName);

	@EcGlobalProc
	public void raSetMemoryResetValue(String memoryName, String resetValue);

	@EcGlobalProc
	public String raGetMemoryResetMask(String memoryName);

	@EcGlobalProc
	public void raSetMemoryResetMask(String memoryName, String resetMask);

	@EcGlobalProc
	public String raGetMemorySwAccess(String memoryName);

	@EcGlobalProc
	public void raSetMemorySwAccess(String memoryName, String swAccess);

	@EcGlobalProc
	public String raGetMemorySwResetValue(String memoryName);

	@EcGlobalProc
	public void raSetMemorySwResetValue(String memoryName, String swResetValue);

	@EcGlobalProc
	public String raGetMemorySwResetMask(String memoryName);

	@EcGlobalProc
	public void raSetMemorySwResetMask(String memoryName, String swResetMask);

	/**
	 * Memory constraints use the same free-string form as other constraints.
	 */
	@EcGlobalProc
	public void raSetMemoryConstraints(String memoryName, String constraints);

	@EcGlobalProc
	public String raGetMemoryConstraints(String memoryName);

	/**
	 * Memories carry an external flag, as registers do.
	 */
	@EcGlobalProc
	public boolean raGetMemoryIsExternal(String memoryName);

	@EcGlobalProc
	public void raSetMemoryIsExternal(String memoryName, boolean isExternal);

	// /////////////////////////////////////
	// Instances
	// /////////////////////////////////////

	@EcGlobalProc
	public void raAddMemoryMapInstance(String memoryMapName,
			String instanceName, String definitionName, String description);

	/**
	 * Each add call takes the owner's name, the new instance's name and the name of the definition
	 * it refers to; the matching DefinitionNameOfInstance getter later returns that definition
	 * name for the same owner and instance pair.
	 */
	@EcGlobalProc
	public void raAddRegisterFileInstance(String registerFileName,
			String instanceName, String definitionName, String description);

	/**
	 * Here the owner parameter is named registerName, and the other register-instance operations
	 * below take the same first argument.
	 */
	@EcGlobalProc
	public void raAddRegisterInstance(String registerName,
			String instanceName, String definitionName, String description);

	/**
	 * Instances of one owner are listed as a single String.
	 */
	@EcGlobalProc
	public String raGetRegisterInstances(String registerName);

	@EcGlobalProc
	public String raGetRegisterFileInstances(String registerFileName);

	@EcGlobalProc
	public String raGetMemoryMapInstances(String memoryMapName);

	/**
	 * Returns the definitionName given when the instance was added.
	 */
	@EcGlobalProc
	public String raGetRegisterDefinitionNameOfInstance(String registerName,
			String instanceName);

	@EcGlobalProc
	public String raGetRegisterFileDefinitionNameOfInstance(
			String registerFileName, String instanceName);

	@EcGlobalProc
	public String raGetMemoryMapDefinitionNameOfInstance(String memoryMapName,
			String instanceName);

	/**
	 * Instances are removed by owner name plus instance name; no definition name is needed.
	 */
	@EcGlobalProc
	public void raRemoveRegisterFileInstance(String registerFileName,
			String instanceName);

	@EcGlobalProc
	public void raRemoveRegisterInstance(String registerName,
			String instanceName);

	@EcGlobalProc
	public void raRemoveMemoryMapInstance(String memoryMapName,
			String instanceName);

	/**
	 * Instance descriptions are separate from the descriptions of the definitions they point to.
	 */
	@EcGlobalProc
	public String raGetRegisterInstanceDescription(String registerName,
			String instanceName);

	@EcGlobalProc
	public String raGetRegisterFileInstanceDescription(
			String registerFileName, String instanceName);

	@EcGlobalProc
	public String raGetMemoryMapInstanceDescription(String memoryMapName,
			String instanceName);

	@EcGlobalProc
	public void raSetRegisterInstanceDescription(String registerName,
			String instanceName, String description);

	@EcGlobalProc
	public void raSetRegisterFileInstanceDescription(String registerFileName,
			String instanceName, String description);

	@EcGlobalProc
	public void raSetMemoryMapInstanceDescription(String memoryMapName,
			String instanceName, String description);

	/**
	 * Each instance has its own address offset String, set and read by owner and instance name.
	 */
	@EcGlobalProc
	public String raGetRegisterInstanceAddressOffset(String registerName,
			String instanceName);

	@EcGlobalProc
	public void raSetRegisterInstanceAddressOffset(String registerName,
			String instanceName, String addressOffset);

	@EcGlobalProc
	public String raGetRegisterFileInstanceAddressOffset(
			String registerFileName, String instanceName);

	@EcGlobalProc
	public void raSetRegisterFileInstanceAddressOffset(
			String registerFileName, String instanceName, String addressOffset);

	@EcGlobalProc
	public String raGetMemoryMapInstanceAddressOffset(String memoryMapName,
			String instanceName);

	@EcGlobalProc
	public void raSetMemoryMapInstanceAddressOffset(String memoryMapName,
			String instanceName, String addressOffset);

	/**
	 * Only register instances carry a dimension and a reset value; register file and memory map
	 * instances have just a description, an offset, a definition name and custom data.
	 */
	@EcGlobalProc
	public void raSetRegisterInstanceDimension(String registerName,
			String instanceName, int dimension);


	@EcGlobalProc
	public int raGetRegisterInstanceDimension(String registerName,
			String instanceName);

	/**
	 * The instance reset value is a String, like the register's own reset value.
	 */
	@EcGlobalProc
	public String raGetRegisterInstanceResetValue(String registerName,
			String instanceName);

	@EcGlobalProc
	public void raSetRegisterInstanceResetValue(String registerName,
			String instanceName, String resetValue);

	/*************************************
	 * Custom data
	 */

	@EcGlobalProc
	public void raDefineCustomAccessType(String accessTypeName, String description);

	/**
	 * Declares a custom property: objectTypes names the object kinds it is declared for, alongside
	 * a type, a description and an array of values; propertyName is the key that the CustomData
	 * getters and setters below take after the object's names.
	 */
	@EcGlobalProc
	public void raDefineCustomData(String[] objectTypes, String type,
			String propertyName, String description, String[] values);

	/**
	 * Project custom data needs no object name, only the property name.
	 */
	@EcGlobalProc
	public void raSetProjectCustomData(String propertyName, String value);

	@EcGlobalProc
	public String raGetProjectCustomData(String propertyName);

	/**
	 * Register custom data is keyed by register name and property name.
	 */
	@EcGlobalProc
	public void raSetRegisterCustomData(String registerName, String propertyName, String value);

	@EcGlobalProc
	public String raGetRegisterCustomData(String registerName, String propertyName);

	@EcGlobalProc
	public void raSetRegisterFileCustomData(String registerFileName, String propertyName, String value);

	@EcGlobalProc
	public String raGetRegisterFileCustomData(String registerFileName, String propertyName);

	@EcGlobalProc
	public void raSetMemoryMapCustomData(String memoryMapName, String propertyName, String value);

	@EcGlobalProc
	public String raGetMemoryMapCustomData(String memoryMapName, String propertyName);

	/**
	 * Field custom data needs both the register name and the field name before the property name.
	 */
	@EcGlobalProc
	public void raSetFieldCustomData(String registerName, String fieldName, String propertyName, String value);

	@EcGlobalProc
	public String raGetFieldCustomData(String registerName, String fieldName, String propertyName);

	/**
	 * Instance custom data is keyed by owner name, instance name and property name, in the same
	 * order as the other instance methods.
	 */
	@EcGlobalProc
	public void raSetRegisterInstanceCustomData(String registerName, String instanceName, String propertyName, String value);

	@EcGlobalProc
	public String raGetRegisterInstanceCustomData(String registerName, String instanceName, String propertyName);

	@EcGlobalProc
	public void raSetRegisterFileInstanceCustomData(String registerFileName, String instanceName, String propertyName, String value);

	@EcGlobalProc
	public String raGetRegisterFileInstanceCustomData(String registerFileName, String instanceName, String propertyName);

	@EcGlobalProc
	public void raSetMemoryMapInstanceCustomData(String memoryMapName, String instanceName, String propertyName, String value);

	@EcGlobalProc
	public String raGetMemoryMapInstanceCustomData(String memoryMapName, String instanceName, String propertyName);

	/**
	 * Field value custom data uses the longest key: register, field, value name, then property.
	 */
	@EcGlobalProc
	public void raSetFieldValueCustomData(String registerName, String fieldName, String valueName, String propertyName, String value);

	/**
	 * Reads back the string stored by raSetFieldValueCustomData under the same four names.
	 */
	@EcGlobalProc
	public String raGetFieldValueCustomData(String registerName, String fieldName, String valueName, String propertyName);


}
