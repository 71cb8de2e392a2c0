/*
 * Implements the scripting interface over a register-description model. The model holds
 * project-level definitions of registers, register files, memories and memory-map blocks;
 * registers hold fields, fields hold named values, and containers hold named instances. Each
 * operation takes plain name strings and resolves them through the private find helpers at the
 * bottom, which fetch the current project on every call and print a warning to standard error when
 * a name does not resolve. When a named object is not found, getters return an empty string, zero,
 * false or -1, and setters change nothing. Warning and error texts come from a static message
 * table that the static initializer builds before any method can run.
 */
package com.raltetor.internal.regassist.api;

import com.raltetor.regassist.api.RAScriptAPI;
import com.raltetor.regassist.apiprovider.EcScriptAPIProviderFactory;
import com.raltetor.regassist.dm.RAAccessType;
import com.raltetor.regassist.dm.RABlock;
import com.raltetor.regassist.dm.RACustomDataFactory;
import com.raltetor.regassist.dm.RACustomDataFactory.RACustomDataType;
import com.raltetor.regassist.dm.RAField;
import com.raltetor.regassist.dm.RAFieldValue;
import com.raltetor.regassist.dm.RAInstance;
import com.raltetor.regassist.dm.RAInstanceContainer;
import com.raltetor.regassist.dm.RAMemMapInstanceContainer;
import com.raltetor.regassist.dm.RAMemory;
import com.raltetor.regassist.dm.RAObject;
import com.raltetor.regassist.dm.RAObject.RAObjectType;
import com.raltetor.regassist.dm.RAProject;
import com.raltetor.regassist.dm.RARegister;
import com.raltetor.regassist.dm.RARegisterFile;
import com.raltetor.regassist.dm.RARegisterFileInstance;
import com.raltetor.regassist.dm.RARegisterInstance;
import com.raltetor.regassist.util.StringUtility;
import com.raltetor.svassist.common.util.EcLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Scripts refer to every model object by name, and each call resolves those names again against
 * the project. No object reference is kept between calls, so renaming or removing an object in the
 * model affects the very next call.
 */
public class RAScriptAPIImpl implements RAScriptAPI {
	
	private RAProject project; 
	
	/**
	 * Stores the given project as is; the argument is not checked, so null is accepted here.
	 */
	public RAScriptAPIImpl(RAProject project) {
		super();
		setProject(project);
	}
	
	private void setProject(RAProject project) {
		this.project = project;
	}
	
	/**
	 * Reads the project from the provider factory's static accessor each time. The project that
	 * every name resolves in is therefore whichever one that accessor holds at call time. Many
	 * operations call this two or three times and use each result directly.
	 */
	private RAProject currentProject() {
		return EcScriptAPIProviderFactory.AuxilaryClass.getProject();
	}

	/**
	 * Script messages go to EcLog at note level, while the lookup warnings printed by the helpers
	 * below go to standard error through printError.
	 */
	@Override
	public void raLogMessage(String message) {
		EcLog.note(message);
	}

	/**
	 * Routed to EcLog's error level, unlike the validation failures in raDefineCustomData, which
	 * are printed to standard error.
	 */
	@Override
	public void raErrorMessage(String message) {
		EcLog.error(message);
	}
	
	/* =================== Project ================== */
	
	@Override
	public String raGetProjectName() {
		// Project-level getters and setters skip the find helpers and act directly on the current
		// project's own properties.
		warnIfNull(currentProject(), projectMissingMessage);
		return currentProject().getName();
	}

	@Override
	public String raGetProjectDescription() {
		warnIfNull(currentProject(), projectMissingMessage);
		return currentProject().getDescription();
	}

	@Override
	public void raSetProjectDescription(String description) {
		warnIfNull(currentProject(), projectMissingMessage);
		// The description string is passed through unchanged, including an empty string.
		currentProject().setDescription(description);
	}

	/* =================== Memory Maps ================== */
	
	
	@Override
	public void raCreateMemoryMap(String name, String description) {
		// A memory map is made of two objects. A block takes the plain name, and a map inside that
		// block takes the name with a table suffix appended. The description is stored on the
		// block, which is why raGetMemoryMapDescription reads it back through findBlock.
		warnIfNull(currentProject(), projectMissingMessage);
		RABlock rablock = currentProject().addBlock(name);
		// A null block from addBlock means nothing was created; then no inner map is added and no
		// description is set.
		if(rablock != null){
			rablock.addMap(name + strings[12]);
			rablock.setDescription(description);
		}

	}

	@Override
	public String raGetMemoryMapDescription(String name) {
		// Memory-map names are resolved as blocks here, not through getMemoryMap as the instance
		// methods do. A missing block gives an empty string rather than null.
		RABlock rablock = findBlock(name);

		if(rablock == null) {
			return "";
		} else {
			return rablock.getDescription();
		}
	}

	@Override
	public void raSetMemoryMapDescription(String name, String description) {
		RABlock rablock = findBlock(name);
		if(rablock != null){
			rablock.setDescription(description);	
		}

	}

	@Override
	public String raGetMemoryMaps() {
		// This lister passes its own table entry to warnIfNull instead of projectMissingMessage.
		// Its output has the joinObjectNames format: two maps named A and B give "A""B".
		warnIfNull(currentProject(), strings[8]);
		return joinObjectNames(currentProject().getMemoryMaps());
	}
	
	/* =================== Register Files ================== */
	
	@Override
	public void raCreateRegisterFile(String name, String description) {
		warnIfNull(currentProject(), projectMissingMessage);
		// The description is applied only when addRegisterFile returns an object; a null result
		// leaves nothing to describe.
		RARegisterFile rarf = currentProject().addRegisterFile(name);
		if(rarf != null) {
			rarf.setDescription(description);	
		}

	}
	
	@Override
	public String raGetRegisterFileDescription(String name) {
		RARegisterFile rarf= findRegisterFile(name);

		if(rarf == null) {
			return "";
		} else {
			return rarf.getDescription();
		}
	}
	
	@Override
	public void raSetRegisterFileDescription(String name, String description) {

		RARegisterFile rarf= findRegisterFile(name);
		
		if(rarf != null) {
			rarf.setDescription(description);
		}
	}
	
	@Override
	public String raGetRegisterFiles() { 
		warnIfNull(currentProject(), projectMissingMessage);
		// Same quoted, unseparated format as the other listers; a project with no register files
		// gives an empty string.
		return joinObjectNames(currentProject().getRegisterFiles());
	}
	
	/* =================== Registers =================== */
	
	@Override
	public void raCreateRegister(String name, String description) {

		warnIfNull(currentProject(), projectMissingMessage);
		// Registers are defined at project level, not inside a register file. They are placed into
		// a memory map or register file later through raAddRegisterInstance, which refers to this
		// definition by name.
		RARegister rareg = currentProject().addRegister(name);
		if(rareg != null){
			rareg.setDescription(description);
		}
		
	}
	
	@Override
	public String raGetRegisterDescription(String name) {

		RARegister ra = findRegister(name);
		
		if(ra == null) {
			return "";
		} else {
			return ra.getDescription();
		}
	}
	
	@Override
	public void raSetRegisterDescription(String name, String description) {
		RARegister ra = findRegister(name);
		if(ra != null){
			ra.setDescription(description);
		}
		
	}
	
	@Override
	public String raGetRegisters() {
		
		warnIfNull(currentProject(), projectMissingMessage);
		return joinObjectNames(currentProject().getRegisters());		
	}
	
	@Override
	public String raGetRegisterAccess(String name) {
		
		// There are two fallbacks: an unknown register and a register with no access type both
		// give an empty string. Otherwise the access type's toString text is returned.
		RARegister rareg = findRegister(name);
		
		if(rareg == null) {
		
			return "";
			
		} else {
			
			RAAccessType rat = rareg.getAccess();
			
			if(rat == null) {
				return "";
			} else {
				return rat.toString();
			}
		}
	}
	
	@Override
	public String raGetRegisterAddressOffset(String name) {
		
		RARegister rareg = findRegister(name);
		
		if(rareg == null) {
						
			return "";
			
		} else {
			
			return rareg.getAddressOffset();
			
		}
	}
	
	@Override
	public String raGetRegisterFields(String name) {
		
		RARegister rareg = findRegister(name);
		
		if(rareg == null) {
						
			return "";
			
		} else {
			
			// A register with no fields and an unknown register both give an empty string here.
			// The only difference is the warning that findRegister prints for the unknown one.
			return joinObjectNames(rareg.getFields());
			
		}
	}
	
	@Override
	public boolean raGetRegisterIsVolatile(String name) {
		
		// False is returned both for a non-volatile register and for a missing one. To tell them
		// apart, a script has to check the name against raGetRegisters.
		RARegister rareg = findRegister(name);
		
		if(rareg == null) {
						
			return false;
			
		} else {
			
			return rareg.getIsVolatile();
			
		}
	}
	
	@Override
	public String raGetRegisterResetMask(String name) {
		
		RARegister rareg = findRegister(name);
		
		if(rareg == null) {
						
			return "";
			
		} else {
			
			return rareg.getResetMask();
			
		}
	}
	
	@Override
	public int raGetRegisterSize(String name) {
		
		// Zero marks an unknown register, so a register whose size was set to 0 cannot be told
		// apart from a missing one by this result alone.
		RARegister rareg = findRegister(name);
		
		if(rareg == null) {
						
			return 0;
			
		} else {
			
			return rareg.getSize();
			
		}
	}
	
	@Override
	public String raGetRegisterSwAccess(String name) {
		
		RARegister rareg = findRegister(name);
		
		if(rareg == null) {
		
			return "";
			
		} else {
			
			// The software access type is read separately from getAccess, and it falls back to an
			// empty string in the same two cases as raGetRegisterAccess.
			RAAccessType rat = rareg.getSwAccess();
			
			if(rat == null) {
				return "";
			} else {
				return rat.toString();
			}
		}
	}
	
	@Override
	public String raGetRegisterSwResetMask(String name) {
		
		RARegister rareg = findRegister(name);
		
		if(rareg == null) {
						
			return "";
			
		} else {
			
			return rareg.getSwResetMask();
			
		}
	}
	
	@Override
	public String raGetRegisterSwResetValue(String name) {
		
		RARegister rareg = findRegister(name);
		
		if(rareg == null) {
						
			return "";
			
		} else {
			
			return rareg.getSwResetValue();
			
		}
	}
	
	@Override
	public void raSetRegisterAddressOffset(String name, String addressOffset) {
		// Address offsets, reset masks and reset values are kept as strings, so the text is stored
		// without any numeric parsing or range check.
		RARegister rareg = findRegister(name);
		
		if(rareg != null) {
			
			rareg.setAddressOffset(addressOffset);
			
		}
	}
	
	@Override
	public void raSetRegisterIsVolatile(String name, boolean isVolatile) {
		
		RARegister rareg = findRegister(name);
		
		if(rareg != null) {
			
			rareg.setIsVolatile(isVolatile);
			
		}
	}
	
	@Override
	public void raSetRegisterResetMask(String name, String resetMask) {
		
		RARegister rareg = findRegister(name);
		
		if(rareg != null) {
			
			rareg.setResetMask(resetMask);
			
		}
	}
	
	@Override
	public void raSetRegisterResetValue(String name, String resetValue) {
		
		RARegister rareg = findRegister(name);
		
		if(rareg != null) {
			
			rareg.setResetValue(resetValue);
			
		}
	}
	
	@Override
	public void raSetRegisterSize(String name, int size) {
		
		// The size is stored as given; negative or zero values are not rejected here.
		RARegister rareg = findRegister(name);
		
		if(rareg != null) {
			
			rareg.setSize(size);
			
		}
	}
	
	@Override
	public void raSetRegisterSwAccess(String name, String swAccess) {
		
		RARegister rareg = findRegister(name);
		// The access string is converted before the register lookup, so the conversion runs even
		// when the register is missing; only the assignment depends on the lookup.
		RAAccessType rat = RAAccessType.getValue(swAccess);
		
		if(rareg != null) {
			
			rareg.setSwAccess(rat);
			
		}
	}
	
	@Override
	public void raSetRegisterSwResetMask(String name, String swResetMask) {
		
		RARegister rareg = findRegister(name);
		
		if(rareg != null) {
			
			rareg.setSwResetMask(swResetMask);
			
		}
	}
	
	@Override
	public void raSetRegisterSwResetValue(String name, String swResetValue) {
		
		RARegister rareg = findRegister(name);
		
		if(rareg != null) {
			
			rareg.setSwResetValue(swResetValue);
			
		}
	}
	
	@Override
	public void raAddRegisterField(String name, String fieldName, String description) {
		
		RARegister rareg = findRegister(name);
		
		if(rareg != null) {
			
			// The field is added to the register definition, and the description is set only when
			// addField returns a field.
			RAField rf = rareg.addField(fieldName);
			if(rf!=null){
				rf.setDescription(description);
			}

		}
	}
	
	@Override
	public void raRemoveRegisterField(String name, String fieldName) {

		RARegister rareg = findRegister(name);
		
		if(rareg != null) {
			
			// findField resolves the register a second time by the same name. A missing field
			// therefore prints its own warning before removeField is called with the lookup
			// result.
			RAField rafield = findField(name, fieldName);
			rareg.removeField(rafield);
		}
	}
	
	@Override
	public String raGetRegisterResetValue(String name) {

		// Unlike most getters in this section, this one falls through to the empty-string return
		// instead of using an if/else.
		RARegister rareg = findRegister(name);
		if(rareg!=null){
		return rareg.getResetValue();
		}
		return "";
	}

	@Override
	public void raSetRegisterAccess(String name, String access) {
		RARegister rareg = findRegister(name);
		
		if(rareg != null){
			// Here the access string is converted only after the register is found. In
			// raSetRegisterSwAccess the conversion happens before the check.
			rareg.setAccess(RAAccessType.getValue(access));
		}
		
	}
	
	/* =================== Memories =================== */
	
	@Override
	public String raGetMemories() { 
		warnIfNull(currentProject(), projectMissingMessage);
		// The memories lister uses the same joinObjectNames format as the others.
		return joinObjectNames(currentProject().getMemories());

	}
	
	@Override
	public void raCreateMemory(String name, String description) {
		warnIfNull(currentProject(), projectMissingMessage);
		// Memories are created at project level, like registers; a null result from addMemory
		// leaves the description unset.
		RAMemory ramemory = currentProject().addMemory(name);
		if(ramemory != null){
			ramemory.setDescription(description);
		}

	}
	
	@Override
	public String raGetMemoryDescription(String name) {
		
		// Looked up through findMemory, which prints a memory-specific table message when the name
		// is unknown.
		RAMemory ramemory = findMemory(name);

		if(ramemory == null) {
			return "";
		} else {
			return ramemory.getDescription();
		}
	}
	
	@Override
	public void raSetMemoryDescription(String name, String description) {
		
		RAMemory ramemory = findMemory(name);
		if(ramemory != null){
			ramemory.setDescription(description);
		}
	}
	
	
	/* =================== Fields =================== */

	@Override
	public String raGetFieldAccess(String regName, String fieldName) {
		// Resolves the register first, then the field inside it. The access type becomes its
		// toString text, and a missing field or a missing access type both give an empty string.
		RAField rafield = findField(regName, fieldName);
		
		if(rafield != null) {
			RAAccessType rat = rafield.getAccess();
			
			return (rat != null) ? rat.toString() : "";
			
		} else {
			return "";
		}
	}
	
	@Override
	public int raGetFieldBitOffset(String regName, String fieldName) {
		
		// Zero is both a valid bit offset and the not-found value. A field starting at bit 0 and a
		// missing field return the same result.
		RAField rafield = findField(regName, fieldName);
		
		if(rafield != null) {
			return rafield.getBitOffset();
		} else {
			return 0;
		}
	}
	@Override
	public int raGetFieldBitWidth(String regName, String fieldName) {

		// Zero marks a missing field here as well, so a width of 0 in the model reads the same as
		// a lookup failure.
		RAField rafield = findField(regName, fieldName);
		
		if(rafield != null) {
			return rafield.getBitWidth();
			
		} else {
			return 0;
		}
	}
	
	@Override
	public boolean raGetFieldCover(String regName, String fieldName) {

		RAField rafield = findField(regName, fieldName);
		
		if(rafield != null) {
			// False covers both a field with cover turned off and a field that could not be
			// resolved.
			return rafield.getCover();
			
		} else {
			return false;
		}
	}
	
	@Override
	public String raGetFieldDescription(String regName, String fieldName) {

		RAField rafield = findField(regName, fieldName);
		
		if(rafield!=null) {
			return rafield.getDescription();
		} else {
			return "";
		}
	}
	
	@Override
	public boolean raGetFieldIsVolatile(String regName, String fieldName) {

		RAField rafield = findField(regName, fieldName);
		
		if(rafield != null) {
			return rafield.getIsVolatile();
			
		} else {
			return false;
		}
	}
	
	@Override
	public boolean raGetFieldReserved(String regName, String fieldName) {

		RAField rafield = findField(regName, fieldName);
		
		if(rafield != null) {
			// A missing register or field reads as not reserved.
			return rafield.getReserved();
		} else {
			return false;
		}
		
	}
	
	@Override
	public String raGetFieldResetMask(String regName, String fieldName) {

		RAField rafield = findField(regName, fieldName);

		
		if(rafield != null) {
			return rafield.getResetMask();
		} else {
			return "";
		}
	}
	
	@Override
	public String raGetFieldResetValue(String regName, String fieldName) {

		RAField rafield = findField(regName, fieldName);
		
		if(rafield!=null) {
			return rafield.getResetValue();
		} else {
			return "";
		}
		
	}
	
	@Override
	public String raGetFieldSwAccess(String regName, String fieldName) {

		RAField rafield = findField(regName, fieldName);
		
		if(rafield != null){
			
			RAAccessType rat = rafield.getSwAccess();
			
			return (rat != null) ? rat.toString() : "";
		} else {
			return "";
		}

	}
	
	@Override
	public String raGetFieldSwResetMask(String regName, String fieldName) {

		RAField rafield = findField(regName, fieldName);
		
		if(rafield!=null) {
			return rafield.getSwResetMask();
		} else {
			return "";
		}
	}
	
	@Override
	public String raGetFieldSwResetValue(String regName, String fieldName) {

		RAField rafield = findField(regName, fieldName);

		if(rafield!=null) {
			return rafield.getSwResetValue();
		} else {
			return "";
		}
	}
	
	@Override
	public String raGetFieldValue(String regName, String fieldName, String valueName) {

		// The lookup runs register, then field, then named value through findFieldValue. A failure
		// at any level leaves the empty-string default, and each level that fails prints its own
		// warning.
		String value = "";
		
		RAFieldValue fval = findFieldValue(regName, fieldName, valueName);
		
		if(fval != null) {
			
			value = fval.getValue();
			
		}
		return value;
	}

	
	@Override
	public String raGetFieldValueDescription(String regName, String fieldName, String valueName) {
		
		String valueDesc = "";
		RAFieldValue fval = findFieldValue(regName, fieldName, valueName);
		
		if(fval != null) {
			
			valueDesc = fval.getDescription();
			
		} 
		return valueDesc;
	}
	
	@Override
	public String raGetFieldValues(String regName, String fieldName) {
		
		RAField rafield = findField(regName, fieldName);
		if(rafield != null) {
			// Lists the names of the field's values in the usual quoted format; the value strings
			// themselves are read one at a time with raGetFieldValue.
			return joinObjectNames(rafield.getValues());
		} else {
			return "";
		}
		
	}
	
	@Override
	public void raAddFieldValue(String regName, String fieldName, String valueName, String value, String valueDescription) {
		
		RAField rafield = findField(regName, fieldName);
		if(rafield!= null) {
			// The name, value and description are handed to addValue together, so a value can be
			// created and described in one call.
			rafield.addValue(valueName, value, valueDescription);
		} 
		
	}
	
	@Override
	public void raRemoveFieldValue(String regName, String fieldName, String valueName) {
		
		RAField rafield = findField(regName, fieldName);

		if(rafield != null) {	
		
			// The field is resolved twice: once here for removal, and once inside findFieldValue.
			// Each time, the register is looked up again by name.
			RAFieldValue rafieldVal = findFieldValue(regName, fieldName, valueName);
			if(rafieldVal != null) {
				rafield.removeValue(rafieldVal);
			} 
			
		} 
	}
	
	@Override
	public void raSetFieldAccess(String regName, String fieldName, String access) {

		RAField rafield = findField(regName, fieldName);
		// As with the register setters, the access string is converted before the field check.
		RAAccessType rat = RAAccessType.getValue(access);
		if(rafield != null) {
			rafield.setAccess(rat);
		} 
	}
	
	@Override
	public void raSetFieldBitOffset(String regName, String fieldName, int bitOffset) {

		RAField rafield = findField(regName, fieldName);
		
		if(rafield != null) {
			// The bit offset is stored as given; this method does not check it against the
			// register size or the other fields.
			rafield.setBitOffset(bitOffset);
		} 
		
	}
	
	@Override
	public void raSetFieldBitWidth(String regName, String fieldName, int bitWidth) {

		RAField rafield = findField(regName, fieldName);
		
		if(rafield != null) {
			rafield.setBitWidth(bitWidth);
		} 
		
	}

	@Override
	public void raSetFieldCover(String regName, String fieldName, boolean cover) {

		RAField rafield = findField(regName, fieldName);
		
		if(rafield != null) {
			rafield.setCover(cover);
		} 
	}
	
	@Override
	public void raSetFieldDescription(String regName, String fieldName, String description) {
		
		RAField rafield = findField(regName, fieldName);
		
		if(rafield != null) {
			rafield.setDescription(description);
		} 
	}
	
	@Override
	public void raSetFieldIsVolatile(String regName, String fieldName, boolean isVolatile) {
		
		RAField rafield = findField(regName, fieldName);
		
		if(rafield != null) {
			rafield.setIsVolatile(isVolatile);
		} 
	}
	
	@Override
	public void raSetFieldReserved(String regName, String fieldName, boolean reserved) {
		
		RAField rafield = findField(regName, fieldName);

		if(rafield != null) {
			rafield.setReserved(reserved);
		} 
		
	}
	
	@Override
	public void raSetFieldResetMask(String regName, String fieldName, String resetMask) {

		RAField rafield = findField(regName, fieldName);
		
		if(rafield != null) {
			rafield.setResetMask(resetMask);
		} 
		
	}
	
	@Override
	public void raSetFieldResetValue(String regName, String fieldName, String resetValue) {
		
		RAField rafield = findField(regName, fieldName);
		
		if(rafield != null) {
			rafield.setResetValue(resetValue);
		} 
		
	}
	
	@Override
	public void raSetFieldSwAccess(String regName, String fieldName, String swAccess) {

		RAField rafield = findField(regName, fieldName);
		// The software access string is converted before the field check, in the same order as
		// raSetFieldAccess.
		RAAccessType rat = RAAccessType.getValue(swAccess);
		if(rafield != null) {
			
			rafield.setSwAccess(rat);
		} 
		
	}
	
	@Override
	public void raSetFieldSwResetMask(String regName, String fieldName, String swResetMask) {

		RAField rafield = findField(regName, fieldName);

		if(rafield != null) {
			rafield.setSwResetMask(swResetMask);
		}
		
	}
	
	@Override
	public void raSetFieldSwResetValue(String regName, String fieldName, String swResetValue) {
		
		RAField rafield = findField(regName, fieldName);
		
		if(rafield!=null){
			rafield.setSwResetValue(swResetValue);
		}
		
	}
	
	@Override
	public void raSetFieldValueDescription(String regName, String fieldName, String fieldValueName, String description) {
		
		// Reaches the value through the same three-level lookup as raGetFieldValue, and does
		// nothing if any level is missing.
		RAFieldValue rafieldValue = findFieldValue(regName, fieldName, fieldValueName);
		if(rafieldValue != null) {
			rafieldValue.setDescription(description);
		}
	}
	
	/* =================== Instances =================== */ 
	
	@Override
	public void raAddMemoryMapInstance(String parentName, String instanceName, String memoryMapName, String instanceDescription) {
		// The parent name is resolved by findMemMapContainer, so an empty name or the project's
		// own name selects the project itself, and any other name selects a memory map.
		RAMemMapInstanceContainer container = findMemMapContainer(parentName);
		
		// At project level the named block also becomes the top block
		if(container instanceof RAProject) {
			// The top block is set before the instance is added, whatever addMemMapInstance later
			// returns. An unknown memoryMapName prints a block warning and leaves the top block
			// unchanged.
			RABlock rablock = findBlock(memoryMapName);
			if(rablock != null) {
				RAProject rapro = (RAProject)container;
				rapro.setTopBlock(rablock);
			}
		}
		
		// For a project container both steps apply; for a memory-map container only the instance
		// is added.
		if(container != null) {	
			RAInstance rai = container.addMemMapInstance(instanceName, memoryMapName);
			if(rai != null) {
				rai.setDescription(instanceDescription);
			}
		}
	}
	
	@Override
	public void raAddRegisterFileInstance(String blockName, String instanceName,String registerFileName, String instanceDescription) {
		// The block name can name either a memory map or a register file. findInstanceContainer
		// tries memory maps first, so a register file instance can be nested inside either kind of
		// container.
		RAInstanceContainer parent = findInstanceContainer(blockName);

		if(parent != null) {
			RARegisterFileInstance rari= parent.addRegisterFileInstance(instanceName, registerFileName);
			if(rari!=null){
				rari.setDescription(instanceDescription);
			}
		}
	}
	
	@Override
	public void raAddRegisterInstance(String parentName, String instanceName,String registerName, String description) {
		// Register instances use the same container lookup as register file instances, and the
		// registerName refers to a project-level definition made by raCreateRegister.
		RAInstanceContainer parent = findInstanceContainer(parentName);

		if(parent != null) {
			RARegisterInstance rari= parent.addRegisterInstance(instanceName, registerName);
			if(rari!=null){
				rari.setDescription(description);
			}
		}
	}
	
	@Override
	public String raGetMemoryMapDefinitionNameOfInstance(String memoryMapName, String instanceName) {
		
		// Resolves the container through findMemMapContainer, so an empty name looks the instance
		// up among the project's own memory-map instances.
		RAInstance inst = findMemMapInstance(memoryMapName, instanceName);

		if(inst != null) {
			return inst.getDefinitionName();
		} else {
			return "";
		}
	}
	
	@Override
	public String raGetMemoryMapInstanceAddressOffset(String memoryMapName, String instanceName) {
		
		RAInstance inst = findMemMapInstance(memoryMapName, instanceName);

		if(inst != null) {
			return inst.getAddressOffset();
		} else {
			return "";
		}
	}
	
	@Override
	public String raGetMemoryMapInstanceDescription(String memoryMapName, String instanceName) {
		
		RAInstance inst = findMemMapInstance(memoryMapName, instanceName);

		if(inst != null) {
			return inst.getDescription();
		} else {
			return "";
		}
	}
	
	@Override
	public String raGetMemoryMapInstances(String memoryMapName) {
		
		// With an empty name or the project's name this lists the project's top-level memory-map
		// instances; otherwise it lists those inside the named memory map.
		RAMemMapInstanceContainer container = findMemMapContainer(memoryMapName);

		if(container != null) {
			return joinObjectNames(container.getMemMapInstances());
		} else {
			return "";
		}
	}
	
	@Override
	public String raGetRegisterDefinitionNameOfInstance(String memoryMapName, String instanceName) {
		
		// Despite the parameter name, the container may be a register file, because
		// findRegisterInstance goes through findInstanceContainer.
		RARegisterInstance rarinst = findRegisterInstance(memoryMapName, instanceName);

		if(rarinst != null) {
			return rarinst.getDefinitionName();
		} else {
			return "";
		}
	}
	
	@Override
	public String raGetRegisterFileDefinitionNameOfInstance(String memoryMapName, String instanceName) {
		
		RARegisterFileInstance rarinst = findRegisterFileInstance(memoryMapName, instanceName);


		if(rarinst != null) {
			return rarinst.getDefinitionName();
		} else {
			return "";
		}
	}
	
	@Override
	public String raGetRegisterFileInstances(String memoryMapName) {
		
		// Lists register file instances from either a memory map or a register file of that name,
		// with memory maps tried first.
		RAInstanceContainer container = findInstanceContainer(memoryMapName);

		if(container != null) {
			return joinObjectNames(container.getRegisterFileInstances());
		} else {
			return "";
		}
	}
	
	@Override
	public String raGetRegisterFileInstanceAddressOffset(String memoryMapName, String instanceName) {
		
		RARegisterFileInstance rarinst = findRegisterFileInstance(memoryMapName, instanceName);

		if(rarinst != null) {
			return rarinst.getAddressOffset();
		} else {
			return "";
		}
	}
	
	@Override
	public String raGetRegisterFileInstanceDescription(String memoryMapName, String instanceName) {
		
		RARegisterFileInstance rarinst = findRegisterFileInstance(memoryMapName, instanceName);

		if(rarinst != null) {
			return rarinst.getDescription();
		} else {
			return "";
		}
	}
	
	@Override
	public String raGetRegisterInstanceAddressOffset(String memoryMapName, String instanceName) {
		
		RARegisterInstance rarinst = findRegisterInstance(memoryMapName, instanceName);

		if(rarinst != null) {
			return rarinst.getAddressOffset();
		} else {
			return "";
		}
	}
	
	@Override
	public String raGetRegisterInstanceDescription(String memoryMapName, String instanceName) {
		
		RARegisterInstance rarinst = findRegisterInstance(memoryMapName, instanceName);

		if(rarinst != null) {
			return rarinst.getDescription();
		} else {
			return "";
		}
	}
	
	@Override
	public int raGetRegisterInstanceDimension(String memoryMapName, String instanceName) {
		
		RARegisterInstance rarinst = findRegisterInstance(memoryMapName, instanceName);

		if(rarinst != null) {
			// Zero marks a missing instance here, the same value a real dimension of 0 would read
			// as.
			return rarinst.getDimension();
		} else {
			return 0;
		}
	}
	
	@Override
	public String raGetRegisterInstanceResetValue(String memoryMapName, String instanceName) {
		
		RARegisterInstance rarinst = findRegisterInstance(memoryMapName, instanceName);

		if(rarinst != null) {
			return rarinst.getResetValue();
		} else {
			return "";
		}
	}
	
	@Override
	public String raGetRegisterInstances(String memoryMapName) {
		
		RAInstanceContainer container = findInstanceContainer(memoryMapName);

		if(container != null) {
			return joinObjectNames(container.getRegisterInstances());
		} else {
			return "";
		}
	}
	
	@Override
	public void raRemoveMemoryMapInstance(String memoryMapName, String instanceName) {
		
		RAMemMapInstanceContainer container = findMemMapContainer(memoryMapName);
		// The container and the instance are both resolved from the same name, so the instance
		// handed to removeMemMapInstance comes from the container being changed.
		RAInstance meminst = findMemMapInstance(memoryMapName, instanceName);

		if(container != null) {
			container.removeMemMapInstance(meminst);
		}
	}
	
	@Override
	public void raRemoveRegisterFileInstance(String memoryMapName, String instanceName) {
		
		RAInstanceContainer container = findInstanceContainer(memoryMapName);

		// The instance is looked up in the same container that the removal then acts on.
		RARegisterFileInstance reginst = findRegisterFileInstance(memoryMapName, instanceName);
		if(container != null) {
			container.removeRegisterFileInstance(reginst);
		}
	}
	
	@Override
	public void raRemoveRegisterInstance(String memoryMapName, String instanceName) {
		
		RAInstanceContainer container = findInstanceContainer(memoryMapName);
		// Same pattern as the register file removal: the container and the instance are resolved
		// from one name.
		RARegisterInstance reginst = findRegisterInstance(memoryMapName, instanceName);
		if(container != null) {
			container.removeRegisterInstance(reginst);
		}
		
	}

	
	@Override
	public void raSetMemoryMapInstanceAddressOffset(String memoryMapName, String instanceName, String addressOffset) {
		
		// Instance address offsets are strings stored on the instance, separate from any offset on
		// the definition it refers to.
		RAInstance inst = findMemMapInstance(memoryMapName, instanceName);

		if(inst!=null) {
			inst.setAddressOffset(addressOffset);
		}
	}
	
	@Override
	public void raSetMemoryMapInstanceDescription(String memoryMapName, String instanceName, String description) {
		
		RAInstance inst = findMemMapInstance(memoryMapName, instanceName);
		if(inst!=null) {
			inst.setDescription(description);
		}
	}
	
	@Override
	public void raSetRegisterFileInstanceAddressOffset(String memoryMapName, String instanceName, String addressOffset) {
		
		RARegisterFileInstance rarinst = findRegisterFileInstance(memoryMapName, instanceName);

		if(rarinst!=null) {
			rarinst.setAddressOffset(addressOffset);
		}
	}
	
	@Override
	public void raSetRegisterFileInstanceDescription(String memoryMapName, String instanceName, String description) {
		
		RARegisterFileInstance rarinst = findRegisterFileInstance(memoryMapName, instanceName);
		if(rarinst!=null) {
			rarinst.setDescription(description);
		}
	}
	
	@Override
	public void raSetRegisterInstanceAddressOffset(String memoryMapName, String instanceName, String addressOffset) {
		
		RARegisterInstance rarinst = findRegisterInstance(memoryMapName, instanceName);

		if(rarinst!=null) {
			rarinst.setAddressOffset(addressOffset);
		}
	}
	
	@Override
	public void raSetRegisterInstanceDescription(String memoryMapName, String instanceName, String description) {
		
		RARegisterInstance rarinst = findRegisterInstance(memoryMapName, instanceName);
		if(rarinst!=null) {
			rarinst.setDescription(description);
		}
	}
	
	@Override
	public void raSetRegisterInstanceDimension(String memoryMapName, String instanceName, int dimension) {
		
		RARegisterInstance rarinst = findRegisterInstance(memoryMapName, instanceName);

		if(rarinst!=null) {
			// The dimension is stored as given; this setter applies no range check.
			rarinst.setDimension(dimension);
		}
	}
	
	@Override
	public void raSetRegisterInstanceResetValue(String memoryMapName, String instanceName, String resetValue) {
		
		RARegisterInstance rarinst = findRegisterInstance(memoryMapName, instanceName);
		if(rarinst!=null) {
			rarinst.setResetValue(resetValue);
		}
	}
	

	/* =================== Custom Data =================== */
	
	@Override
	public void raDefineCustomData(String[] objectTypes, String cdType, String cdName, String cdDesc, String[] cdPossibleValues) {
		
		// Validation runs in this order: blank name, then a missing or empty type array, then no
		// usable types. Each failure prints a table message to standard error and defines nothing.
		if(!StringUtility.isValidNonWhiteString(cdName)){
			printError(strings[2]);
			return;
		}

		List<RAObjectType> objectTypeList = new ArrayList<RAObjectType>();
		
		if (objectTypes != null && objectTypes.length >0) {
			// Each entry is trimmed and upper-cased before the enum lookup, so " register " is
			// looked up as "REGISTER". Null entries are skipped without any message.
			for (String typeName : objectTypes) {
	            
				RAObjectType otype = null;
				
				if (typeName != null){
					otype = RAObjectType.valueOf(typeName.trim().toUpperCase());
				} else {
					continue;
				}
				
				if (otype != null) {
					objectTypeList.add(otype);
				}
				if (otype == null) {
					EcLog.warn(strings[15]+typeName+strings[20]);
				}
			}
		} else {
			printError(strings[4]);
			return;
		}

		// Reached when the array had entries but none produced a type, for example when every
		// entry was null.
		if (objectTypeList.size() <= 0) {
			printError(strings[16]);
			return;
		}
		
		RACustomDataType cdtype = null;

		
		// A null or blank data type skips the lookup and falls back to STRING below, with a
		// warning that names both the type text and the custom data.
		if (StringUtility.isValidNonWhiteString(cdType)) {
			cdtype = RACustomDataType.valueOf(cdType.trim().toUpperCase());
		}

		if (cdtype == null) {
			EcLog.warn(strings[7] + cdType+ strings[19] + cdName + strings[0]);
			cdtype = RACustomDataType.STRING;
		} 
		
		// The accepted types are copied into an array sized exactly to the list before being
		// passed to the factory, together with the name, description and possible values.
		RACustomDataFactory.defineCustomData(objectTypeList.toArray(new RAObjectType[objectTypeList.size()]), cdtype, cdName, cdDesc, cdPossibleValues, true);
	}
	
	
	@Override
	public String raGetFieldCustomData(String registerName, String fieldName, String customDataName) {
		 
		RAField field = findField(registerName,fieldName);
		// A missing register or field reaches getCustomDataValue as null and comes back as an
		// empty string.
		return getCustomDataValue(customDataName, field);
	}
	
	/**
	 * Shared by every custom-data getter. A null object from a failed lookup and a missing value
	 * both give an empty string, and a stored value is returned through toString, so non-string
	 * data comes back as text.
	 */
	private String getCustomDataValue(String name, RAObject obj) {

		
		String cdValue = "";
		
		if (obj!=null) {
			
			Object value = obj.getCustomData(name);
			if (value!=null){
				cdValue = value.toString();
			}
		}
		return cdValue;
	}
	
	@Override
	public String raGetMemoryMapCustomData(String blockName, String customDataName) {
		
		RABlock rablock = findBlock(blockName);
		
		return getCustomDataValue(customDataName,rablock);
	}
	
	@Override
	public String raGetRegisterCustomData(String registerName,	String customDataName) {
		
		RARegister register = findRegister(registerName);
		
		return getCustomDataValue(customDataName,register);
	}
	
	@Override
	public String raGetRegisterFileCustomData(String fileName,	String customDataName) {

		RARegisterFile rafile = findRegisterFile(fileName);

		return getCustomDataValue(customDataName,rafile);
	}
	
	@Override
	public void raSetFieldCustomData(String registerName, String fieldName,	String customDataName, String customData) {
		
		RAField rafield = findField(registerName, fieldName);
		if(rafield != null) {
			// Custom data is stored only on a resolved field; otherwise the call does nothing
			// beyond the lookup warnings.
			rafield.setCustomData(customDataName, customData);
		} 
	}
	
	@Override
	public void raSetMemoryMapCustomData(String blockName, String customDataName, String customData) {
		RABlock rablock = findBlock(blockName);
		if(rablock != null) {
			rablock.setCustomData(customDataName, customData);
		} 
	}
	
	@Override
	public void raSetRegisterCustomData(String registerName, String customDataName, String customData) {
		RARegister rareg =  findRegister(registerName);
		if(rareg!=null){
			rareg.setCustomData(customDataName, customData);
		}
		
		
	}
		
	@Override
	public void raSetRegisterFileCustomData(String fileName, String customDataName, String customData) {
		RARegisterFile rafile = findRegisterFile(fileName);
		if(rafile!=null){
			rafile.setCustomData(customDataName, customData);
		} 
	}
	
	@Override
	public String raGetFieldValueCustomData(String registerName, String fieldName, String registerValueName,String customDataName) {
		
		// Goes through the full register, field and value lookup before reading the custom data.
		RAFieldValue rafieldValue = findFieldValue(registerName, fieldName, registerValueName);
		
		return getCustomDataValue(customDataName,rafieldValue);
	}
	
	@Override
	public String raGetMemoryMapInstanceCustomData(String blockName, String memoryMapInstanceName, String customDataName) {
		RAInstance rainst = findMemMapInstance(blockName, memoryMapInstanceName);
		return getCustomDataValue(customDataName,rainst);
	}
	
	@Override
	public String raGetRegisterFileInstanceCustomData(String fileName, String fileInstanceName, String customDataName) {
		RARegisterFileInstance rariFile = findRegisterFileInstance(fileName, fileInstanceName);
		return getCustomDataValue(customDataName,rariFile);
	}
	
	@Override
	public String raGetRegisterInstanceCustomData(String fileName, String registerInstanceName, String customDataName) {

		RARegisterInstance rari = findRegisterInstance(fileName, registerInstanceName);
		return getCustomDataValue(customDataName,rari);
	}
	
	@Override
	public void raSetFieldValueCustomData(String registerName, String fieldName, String registerValueName, String customDataName, String customData) { 
		RAFieldValue fieldValue = findFieldValue(registerName, fieldName, registerValueName);
		if(fieldValue!=null){
			fieldValue.setCustomData(customDataName, customData);
		}
	}
	
	@Override
	public void raSetMemoryMapInstanceCustomData(String memoryMapName, String memoryMapInstanceName, String customDataName, String customData) { 
		RAInstance rainst = findMemMapInstance(memoryMapName, memoryMapInstanceName);
		if(rainst!=null){
			rainst.setCustomData(customDataName, customData);
		}
	}
	
	@Override
	public void raSetRegisterFileInstanceCustomData(String registerFileName, String fileInstanceName, String customDataName, String customData) { 

		RARegisterFileInstance rariFile = findRegisterFileInstance(registerFileName, fileInstanceName);
		if(rariFile!=null){
			rariFile.setCustomData(customDataName, customData);
		}
	}
	
	@Override
	public void raSetRegisterInstanceCustomData(String registerFileName, String registerInstance, String customDataName, String customData) { 
		
		RARegisterInstance rari = findRegisterInstance(registerFileName, registerInstance);
		
		if(rari!=null){
			rari.setCustomData(customDataName, customData);
		}
	}
	
	@Override
	public String raGetProjectCustomData(String customDataName) {
		
		warnIfNull(currentProject(), projectMissingMessage);
		// Unlike the other custom-data getters, this one uses the current project itself as the
		// object, so no name lookup is involved.
		return getCustomDataValue(customDataName,currentProject());
	}
	
	@Override
	public void raSetProjectCustomData(String customDataName, String customData) {

		warnIfNull(currentProject(), projectMissingMessage);
		// The project-level setter writes straight to the current project without a find helper.
		currentProject().setCustomData(customDataName, customData);
	}
	
	@Override
	public String raGetMemoryAccess(String name) {

		RAMemory ramem = findMemory(name);
		String memAccess = "";

		// Returns the access type's toString text, or an empty string when either the memory or
		// its access type is missing.
		if(ramem != null) {
			RAAccessType rat = ramem.getAccess();
			memAccess = (rat != null) ? rat.toString() : "";
		}
		
		return memAccess;
	}
	
	@Override
	public String raGetMemoryAddressOffset(String name) {

		String addressOffset = "";
		
		RAMemory ramem = findMemory(name);
		
		if(ramem!= null) {
			addressOffset = ramem.getAddressOffset();
		} 
		
		return addressOffset;
	}
	
	@Override
	public boolean raGetMemoryIsVolatile(String name) {

		boolean isVolatile = false;
		
		RAMemory ram = findMemory(name);
		
		if(ram != null) {
			isVolatile = ram.getIsVolatile();
		} 
		
		return isVolatile; 
	}
	
	@Override
	public String raGetMemoryResetMask(String name) {
		
		RAMemory ram = findMemory(name);
		
		String resetMask = "";
		
		if(ram != null) {
			resetMask = ram.getResetMask();
		} 
		
		return resetMask;
	}
	
	@Override
	public String raGetMemoryResetValue(String name) {
		
		RAMemory ram = findMemory(name);
		String resetValue = "";
		
		if(ram != null) {
			resetValue = ram.getResetValue();
		} 
		
		return resetValue;
		
	}
	
	@Override
	public String raGetMemorySwAccess(String name) {

		// This is the only memory getter that checks for a null name up front. Returning before
		// findMemory means no warning is printed in that case.
		if(name == null) {
			return "";
		}

		RAMemory ram = findMemory(name);
		
		if(ram == null) {
			
			return "";
			
		} else {
			
			RAAccessType rat = ram.getSwAccess();
			return (rat != null) ? rat.toString() : "";
			
		}
	}

	@Override
	public String raGetMemorySwResetMask(String name) {

		String swResetMask = "";
		RAMemory ram = findMemory(name);
		
		if(ram != null) {
			
			swResetMask = ram.getSwResetMask();
			
		} 
		
		return swResetMask; 
	}
	
	@Override
	public String raGetMemorySwResetValue(String name) {

		String swResetValue = "";
		RAMemory ramemory = findMemory(name);
		
		if(ramemory != null) {
			
			swResetValue = ramemory.getSwResetValue();
			
		} 
		
		return swResetValue;
	}
	
	@Override
	public int raGetMemoryWidth(String name) {
		// -1 marks an unknown memory here, whereas the register and field getters use 0 for a
		// missing object.
		int width = -1; 
		RAMemory ramemory = findMemory(name);
		
		if(ramemory != null) {
			
			width = ramemory.getWidth();
			
		} 
		
		return width;
		
	}
	
	@Override
	public String raGetMemoryRange(String name) {
		
		// The range is kept as a string and returned without interpretation.
		String range = ""; 
		
		RAMemory ramemory = findMemory(name);

		if(ramemory != null) {
			
			range = ramemory.getRange();
			
		} 
		
		return range;
	}
	
	@Override
	public void raSetMemoryRange(String name, String range) {

		RAMemory ramemory = findMemory(name);

		if(ramemory != null) {
			
			ramemory.setRange(range);
		
		} 

	}
	
	@Override
	public void raSetMemoryAccess(String name, String access) {
		
		RAMemory ramemory = findMemory(name);

		// The access string is converted before the memory lookup, the same order as the software
		// access setters.
		RAAccessType rat = RAAccessType.getValue(access);
		
		if(ramemory != null) {
			
			ramemory.setAccess(rat);
			
		}
		
	}
	
	@Override
	public void raSetMemoryAddressOffset(String name, String addressOffset) {

		RAMemory ramemory = findMemory(name);

		
		if(ramemory != null) {
			
			ramemory.setAddressOffset(addressOffset);
			
		}
		
	}
	
	@Override
	public void raSetMemoryIsVolatile(String name, boolean isVolatile) {

		RAMemory ramemory = findMemory(name);

		
		if(ramemory != null) {
			
			ramemory.setIsVolatile(isVolatile);
			
		} 
	}
	
	@Override
	public void raSetMemoryResetMask(String name, String resetMask) {

		RAMemory ramemory = findMemory(name);

		
		if(ramemory != null) {
			
			ramemory.setResetMask(resetMask);
			
		} 
	}
	
	@Override
	public void raSetMemoryResetValue(String name, String resetValue) {

		RAMemory ramemory = findMemory(name);

		
		if(ramemory != null) {
			
			ramemory.setResetValue(resetValue);
			
		}
		
	}
	
	@Override
	public void raSetMemorySwAccess(String name, String swAccess) {
		
		RAMemory ramemory = findMemory(name);

		RAAccessType rat = RAAccessType.getValue(swAccess);
		
		if(ramemory != null) {
			
			ramemory.setSwAccess(rat);
			
		} 
	}
	
	@Override
	public void raSetMemorySwResetMask(String name, String swResetMask) {

		RAMemory ramemory = findMemory(name);

		if(ramemory != null) {
			
			ramemory.setSwResetMask(swResetMask);
			
		} 
	}
	
	@Override
	public void raSetMemorySwResetValue(String name, String swResetValue) {

		RAMemory ramemory = findMemory(name);
		
		if(ramemory != null) {
			
			ramemory.setSwResetValue(swResetValue);
			
		} 
	}
	
	@Override
	public void raSetMemoryWidth(String name, int width) {

		RAMemory ramemory = findMemory(name);

		if(ramemory != null) {
			
			ramemory.setWidth(width);
			
		} 
	}
	
	/* =================== Custom Access types =================== */
	
	@Override
	public void raDefineCustomAccessType(String name, String description) {
		
		// This is a static call on RAAccessType that takes no project, so it does not go through
		// currentProject or any name lookup.
		RAAccessType.defineNewAccessType(name, description);
	
	}
	
	/* =================== Constraints =================== */
	
	@Override
	public String raGetFieldConstraints(String name, String fieldName) {
		
		// Constraints are plain strings kept on each kind of object. Every constraint getter
		// returns an empty string when its lookup fails.
		String constraintString = "";
		RAField rafield = findField(name, fieldName); 
		
		if(rafield != null) {
			constraintString = rafield.getConstraints();
		} 
		
		return constraintString;
	}
	
	@Override
	public String raGetMemoryConstraints(String name) {
		String constraintString = "";
		RAMemory ram = findMemory(name);
		
		if(ram != null) {
			constraintString = ram.getConstraints();
		} 
		
		return constraintString;
	}
	
	@Override
	public String raGetMemoryMapConstraints(String name) {

		String constraintString = "";
		// Memory-map constraints are stored on the block that raCreateMemoryMap creates, not on
		// the inner map.
		RABlock rablock = findBlock(name);
		
		if(rablock != null) {
			constraintString = rablock.getConstraints();
		} 
		
		return constraintString;
		 
	}
	
	@Override
	public String raGetRegisterConstraints(String name) {
		
		String constraintString = "";
		RARegister rareg = findRegister(name);
		
		if(rareg != null) {
			constraintString = rareg.getConstraints();
		} 
		
		return constraintString;
	}
	
	@Override
	public String raGetRegisterFileConstraints(String name) {

		String constraintString = "";
		RARegisterFile rarf = findRegisterFile(name);
		
		if(rarf != null) {
			constraintString = rarf.getConstraints();
		} 
		
		return constraintString;
	}
	
	@Override
	public void raSetFieldConstraints(String name, String fieldName, String constraint) {
		
		RAField rafield = findField(name, fieldName);
		
		if(rafield!= null) {
			// The constraint text replaces whatever the field held before; nothing here appends to
			// it.
			rafield.setConstraints(constraint);
		} 
	}
	
	@Override
	public void raSetMemoryConstraints(String name, String constraint) {
		
		RAMemory ram = findMemory(name);

		
		if(ram != null) {
			ram.setConstraints(constraint);
		} 
	}
	
	@Override
	public void raSetMemoryMapConstraints(String name, String constraint) {
		RABlock rablock = findBlock(name);
		if(rablock != null) {
			rablock.setConstraints(constraint);
		}
		 
	}
	
	@Override
	public void raSetRegisterConstraints(String name, String constraint) {
		
		RARegister rareg = findRegister(name);
		
		if(rareg != null){
			rareg.setConstraints(constraint);
		}
		
	}
	
	@Override
	public void raSetRegisterFileConstraints(String name, String constraint) {
		
		RARegisterFile rarf = findRegisterFile(name);
		
		if(rarf != null) {
			rarf.setConstraints(constraint);
		}

	}
	
	/* =================== Others =================== */
	
	@Override
	public String raGetFieldDefaultReadValue(String name, String fieldName) {
		
		// Falls back to an empty string when the register or field is missing.
		String readValue = "";
		RAField rafield = findField(name, fieldName);
		
		if(rafield != null) {
			readValue = rafield.getDefaultReadValue();
		}
		
		return readValue;
		
	}
	
	@Override
	public boolean raGetMemoryIsExternal(String name) {
		
		RAMemory ram = findMemory(name);
		boolean isExternal = false;
		
		if(ram != null) {
			// Reads the memory's external flag; an unknown memory reads as not external.
			isExternal = ram.isExternal();
		}
		
		return isExternal;
		
	}
	
	@Override
	public boolean raGetRegisterIsExternal(String name) {
		
		RARegister rareg = findRegister(name);
		boolean isExternal = false;
		
		if(rareg !=null ) {
			isExternal = rareg.isExternal();
		}
		
		return isExternal;
	}
	
	@Override
	public void raSetFieldDefaultReadValue(String name, String fieldName, String defaultReadValue) {
		
		RAField rafield = findField(name, fieldName);
		
		if(rafield != null) {
			rafield.setDefaultReadValue(defaultReadValue);
		} 
		
	}
	
	@Override
	public void raSetMemoryIsExternal(String name, boolean isExternal) {
	
		RAMemory ram = findMemory(name);
		if(ram != null) {
			// Sets the external flag only on a resolved memory.
			ram.setExternal(isExternal);
		} 
		
	}
	
	@Override
	public void raSetRegisterIsExternal(String name, boolean isExternal) {
		
		RARegister rareg = findRegister(name);
		if(rareg != null){
			rareg.setExternal(isExternal);
		}
		
	}
		
	/*=================Helper methods=============*/

	private RARegisterInstance findRegisterInstance(String name, String instanceName) {
		// A name that is neither a memory map nor a register file is reported by the container
		// lookup. The instance warning, which is the register message followed by the instance
		// name, is printed only when a container was found.
		RAInstanceContainer rac = findInstanceContainer(name);
		RARegisterInstance rarinst = null;
		
		if(rac != null) {
			
			rarinst = rac.getRegisterInstanceByName(instanceName);
			warnIfNull(rarinst, registerNotFoundMessage + instanceName);
			
		} 

		return rarinst;
	}
	
	/**
	 * Register definitions are looked up by name at project level. A miss prints the register
	 * message followed by the name and returns null, which each caller turns into a default value
	 * or no action.
	 */
	private RARegister findRegister(String name) {
		warnIfNull(currentProject(), projectMissingMessage);
		RARegister rareg = currentProject().getRegisterDefinition(name);
		warnIfNull(rareg, registerNotFoundMessage + name);

		return rareg;
	}
	
	/**
	 * Memory lookups print a different table entry than registers, followed by the name that
	 * failed.
	 */
	private RAMemory findMemory(String name){
		
		warnIfNull(currentProject(), projectMissingMessage);
		RAMemory ramemory = currentProject().getMemory(name);
		warnIfNull(ramemory, strings[5] + name );
		return ramemory;
	}
	
	/**
	 * When the register is missing, this returns null without a field warning, because
	 * findRegister has already printed one. Otherwise it searches only that register's fields.
	 */
	private RAField findField(String name, String fieldName) {


		RAField rafield = null;

		RARegister rareg = findRegister(name);
		
		if(rareg == null) {
			return rafield;
		} 
		
		rafield = rareg.getFieldByName(fieldName);
		
		warnIfNull(rafield, strings[17] + fieldName);

		return rafield;
	}
	
	// Looks the name up as a memory map first, then as a register file
	private RAInstanceContainer findInstanceContainer(String blockName) {
		
		warnIfNull(currentProject(), projectMissingMessage);
		
		// If a memory map and a register file share a name, the memory map is the one returned.
		RAInstanceContainer parent = currentProject().getMemoryMap(blockName);
		
		if(parent == null) {
			parent = currentProject().getRegisterFile(blockName);
		}
		
		// The warning is printed only after both the memory-map and the register-file lookups have
		// missed.
		warnIfNull(parent, containerNotFoundMessage + blockName);
		
		return parent;
	}
	
	// The project itself is the container for its own name or an empty name
	private RAMemMapInstanceContainer findMemMapContainer(String memMapName) {
		
		warnIfNull(currentProject(), projectMissingMessage);
		
		RAMemMapInstanceContainer parent = null;
		
		// The name is compared with raGetProjectName, which reads the current project again, and
		// an empty string also matches. For a project named top, "top" and "" give the project,
		// while "sub" gives the memory map sub. A null name goes to getMemoryMap.
		if(memMapName != null && (memMapName.equals(raGetProjectName()) || memMapName.equals(""))) {
			parent = currentProject();
		} else {
			parent = currentProject().getMemoryMap(memMapName);
			
			// Only the memory-map branch can warn; the project branch never reaches this line.
			warnIfNull(parent, blockNotFoundMessage + memMapName);
			
		}
		
		return parent;
	}
	
	private RARegisterFile findRegisterFile(String name){

		warnIfNull(currentProject(), projectMissingMessage);
		RARegisterFile rarf = currentProject().getRegisterFile(name);
		// Register file lookups print their own table entry followed by the name.
		warnIfNull(rarf, strings[14] + name);
		return rarf;
	}
	
	private RARegisterFileInstance findRegisterFileInstance(String name, String instanceName) {
		
		RARegisterFileInstance rarfi = null;
		RAInstanceContainer rac = findInstanceContainer(name);
		
		if(rac == null) {
			return rarfi;
		} else {
			rarfi = rac.getRegisterFileInstanceByName(instanceName);
		}
		
		// A missing register file instance is reported with the container message followed by the
		// instance name.
		warnIfNull(rarfi, containerNotFoundMessage+instanceName);

		return rarfi;
	}
	
	private RAInstance findMemMapInstance(String mapName, String instanceName) {
		RAInstance inst = null;
		// The parent may be the project itself, following the same name rules as
		// findMemMapContainer.
		RAMemMapInstanceContainer parent = findMemMapContainer(mapName);
		
		if(parent == null) {
			return inst;
		}
		
		inst = parent.getMemMapInstanceByName(instanceName);
		warnIfNull(inst, strings[21] + instanceName);

		return inst;
	}
	
	private RAFieldValue findFieldValue(String regName, String fieldName, String valueName) {
		RAFieldValue fieldValue = null;
		
		// Each level of the chain warns separately, so a missing register prints one message and a
		// missing value prints another.
		RAField rafield = findField(regName, fieldName);
		
		if(rafield == null) {
			return fieldValue;
		} else {
			
			fieldValue = rafield.getValueByName(valueName);
			warnIfNull(fieldValue, strings[10] + valueName);
			
		}
		
		return fieldValue;
	}

	private RABlock findBlock(String blockName) {
		
		warnIfNull(currentProject(), projectMissingMessage);
		// Blocks are the objects that raCreateMemoryMap adds. The description, custom-data and
		// constraint methods for memory maps resolve names here, while the instance methods use
		// getMemoryMap.
		RABlock rablock = currentProject().getBlock(blockName);

		warnIfNull(rablock, blockNotFoundMessage + blockName);
		
		return rablock;
	}
	
	
	// Each name is wrapped in double quotes, with no separator between them
	private static String joinObjectNames(List<? extends RAObject> objects) { 
		
		StringBuffer result = new StringBuffer();
		
		// Null entries are skipped, and an empty list gives an empty string. Names are appended as
		// they are, without escaping.
		for (RAObject obj : objects) {
			if (obj != null) {
				result.append('\"');
				result.append(obj.getName());
				result.append('\"');
			}
			
		}
		
		return result.toString();
	}
	
	/**
	 * Prints the table prefix and the message to standard error and then returns without throwing,
	 * so the caller carries on with the null value. Callers build the message string even when the
	 * object is present.
	 */
	private static void warnIfNull(Object obj, String message) {	
		if (obj == null) {
			printError(strings[13] + message);
		}
	}
	
	/**
	 * Uses standard error directly instead of EcLog, so these messages do not appear in the EcLog
	 * output used by raLogMessage and raErrorMessage.
	 */
	private static void printError(String message) {
		System.err.println(message);	
	}
	
	/**
	 * Set at the start of the static initializer to a new three-element array. setSharedStrings
	 * can replace it from outside, and getSharedStrings returns that same array, not a copy.
	 */
	private static String[] sharedStrings;

	public static void setSharedStrings(String[] sharedStrings) {
		RAScriptAPIImpl.sharedStrings = sharedStrings;
	}

	public static String[] getSharedStrings() {
		return sharedStrings;
	}


	/**
	 * Filled once by the static initializer with the decoded entries in decode order; each index
	 * used in this class is a position in that order.
	 */
	private static final String[] strings;
	
	/**
	 * Named aliases for fixed table positions. They are assigned at the end of the initializer,
	 * after the whole table has been decoded.
	 */
	private final static String projectMissingMessage;
	private final static String blockNotFoundMessage;
	private final static String containerNotFoundMessage;
	private final static String registerNotFoundMessage;
	private final static String tableEntryNine;
	private final static String tableEntrySix;
	
	// Decodes the message table from length-prefixed chunks
	static {
		// Two literals are decoded one after the other into this single array, and count keeps
		// running across both, so entries from the second literal follow those from the first.
		String[] decoded = new String[22];
		int count = 0;
		String encoded = "AQg\031?}$*Q]>MA\031\010\025\024$\003G\036\010\020P\024?\024S$\036@\017\037QZ\042\031\024\014\002\004Z)W\024\033.\004G9\002YJ\011\020@,MZ\013\000\024\024$\036\024\007\004\002G$\003S\0339\031Q?\010\024\003\036QZ\042MW\037\037\003Q#\031\024\032\037\036^(\016@)#\036\024\042\017^\017\016\005\0249\024D\017\036QS$\033Q\004M\027[?M@\002\010QW8\036@\005\000QP,\031U\022 \024Y\042\037MJ\003\036@m\013[\037\003\025\016m\0208\037A>\010PJ\010\037@?\024\024\031\004\011\0318\037_#\002C\004M\022A>\031[\007M\025U9\014\024\036\024\001Qm)#\036\024.\030F\030\010\037@m\035F\005\007\024W9M@\005M\035]>\031\024\007\010\034[?\024\024\007\014\001Gm\002R\0218\037A>\010PJ\010\037@?\024\024\004\004\037Q\027+\030Q!\011\024\034\014\035A(MZ\005\031QR\042\030Z\016WQ' \024Y\042\037MJ\000\020Dm\002FJ\037\024S$\036@\017\037QR$\001QJ\003\036@m\013[\037\003\025\016m\0042\034U=\011:\020F#\004Z\015WQ\031?\024S$\036@\017\037QR$\001QJ\003\036@m\013[\037\003\025\016m\0248\037_#\002C\004M\036V'\010W\036M\005M=\010\024";
		int encodedLength = "AQg\031?}$*Q]>MA\031\010\025\024$\003G\036\010\020P\024?\024S$\036@\017\037QZ\042\031\024\014\002\004Z)W\024\033.\004G9\002YJ\011\020@,MZ\013\000\024\024$\036\024\007\004\002G$\003S\0339\031Q?\010\024\003\036QZ\042MW\037\037\003Q#\031\024\032\037\036^(\016@)#\036\024\042\017^\017\016\005\0249\024D\017\036QS$\033Q\004M\027[?M@\002\010QW8\036@\005\000QP,\031U\022 \024Y\042\037MJ\003\036@m\013[\037\003\025\016m\0208\037A>\010PJ\010\037@?\024\024\031\004\011\0318\037_#\002C\004M\022A>\031[\007M\025U9\014\024\036\024\001Qm)#\036\024.\030F\030\010\037@m\035F\005\007\024W9M@\005M\035]>\031\024\007\010\034[?\024\024\007\014\001Gm\002R\0218\037A>\010PJ\010\037@?\024\024\004\004\037Q\027+\030Q!\011\024\034\014\035A(MZ\005\031QR\042\030Z\016WQ' \024Y\042\037MJ\000\020Dm\002FJ\037\024S$\036@\017\037QR$\001QJ\003\036@m\013[\037\003\025\016m\0042\034U=\011:\020F#\004Z\015WQ\031?\024S$\036@\017\037QR$\001QJ\003\036@m\013[\037\003\025\016m\0248\037_#\002C\004M\036V'\010W\036M\005M=\010\024".length();
		String[] initialShared = new String[3];
		// Only the first chunk of each literal uses this preset length; every later chunk's length
		// is the char stored just before it.
		char chunkLength = '\u0018';
		// Starts at -1 because each chunk is sliced after an increment, so the first chunk begins
		// at index 0.
		int position = -1;
		setSharedStrings(initialShared);
		
		outer:
		while (true) {
			// Seed for every chunk of the first literal; the outer loop resets it before each
			// chunk.
			int seed = 74;
			position++;
			String chunk = encoded.substring(position, position + chunkLength);
			// A pass of -1 selects the default branch below, which handles the first literal.
			int pass = -1;
			while (true) {
				String value = decodeString(seed, toXorChars(chunk));
				switch (pass) {
				case 0:
					decoded[count++] = value;
					// Skips past the decoded chunk, and the char found there becomes the next
					// length. With a length L, the chunk covers [0, L), the length char sits at L,
					// and after the increment the next chunk starts at L+1.
					if ((position += chunkLength) < encodedLength) {
						chunkLength = encoded.charAt(position);
						break;
					}
					// Reached after the last chunk of the second literal: the table is published
					// and the named aliases are copied out of it.
					strings = decoded;
					tableEntrySix = strings[6];
					registerNotFoundMessage = strings[1];
					blockNotFoundMessage = strings[18];
					containerNotFoundMessage = strings[11];
					projectMissingMessage = strings[3];
					tableEntryNine = strings[9];
					break outer;
				default:
					// Chunks of the first literal are stored here, and continue outer restarts
					// with seed 74 for the next one.
					decoded[count++] = value;
					if ((position += chunkLength) < encodedLength) {
						chunkLength = encoded.charAt(position);
						continue outer;
					}
					// The first literal is exhausted, so the second one takes its place, with the
					// chunk length and position reset to their starting values.
					encoded = "\032'-\0336g67<-\000-}6t!~T?c<#&#\021\022!h\0300-=;<-\022;x=0r-\026\031-`\033&ts9)}T:b't.b\001:iit\021t.b\006tn&'<b\031ti2 )-\013t!~T=j=;:h\020\037\031-`\033&ts9)}T=c  )c\0271-=;<-\022;x=0r-";
					encodedLength = "\032'-\0336g67<-\000-}6t!~T?c<#&#\021\022!h\0300-=;<-\022;x=0r-\026\031-`\033&ts9)}T:b't.b\001:iit\021t.b\006tn&'<b\031ti2 )-\013t!~T=j=;:h\020\037\031-`\033&ts9)}T=c  )c\0271-=;<-\022;x=0r-".length();
					chunkLength = '\u0018';
					position = -1;
					break;
				}
				// The second literal is decoded with a different seed, and setting pass to 0 sends
				// each of its chunks to case 0.
				seed = 115;
				position++;
				chunk = encoded.substring(position, position + chunkLength);
				pass = 0;
			}
		}
	}
	
	/**
	 * A single-char chunk has its char XORed with a space before decoding; longer chunks pass
	 * through unchanged. toCharArray returns a new array, so changes never touch the literal.
	 */
	private static char[] toXorChars(String string) {
        char achar[] = string.toCharArray();
        if(achar.length < 2)
            achar[0] = (char)(achar[0] ^ ' ');
        return achar;
    }

    /**
     * Each char is XORed with the seed combined with a key chosen by the char's index modulo 7.
     * Index 8, for example, uses the key for case 1. Because XOR is its own inverse, applying the
     * same seed and keys a second time gives back the input.
     */
    private static String decodeString(int seed, char chars[])
    {
        for(int index = 0; index < chars.length; index++)
        {
            int key;
            switch(index % 7)
            {
            case 0:
                key = '\'';
                break;

            case 1:
                key = ';';
                break;

            case 2:
                key = '~';
                break;

            case 3:
                key = '\007';
                break;

            case 4:
                key = '\'';
                break;

            case 5:
                key = '~';
                break;

            default:
                key = ' ';
                break;
            }
            chars[index] = (char)(chars[index] ^ (seed ^ key));
        }

        // The result is interned, so equal decoded strings share a single instance.
        return new String(chars).intern();
    }
	
}
