/*
 * Drives the scripting API through the same factory a scripting host uses, so each test checks one
 * group of procedures by creating model objects, setting their properties and reading them back.
 * setUp installs a fresh project named CHIP before every test and builds a new API object, so no
 * test sees another's maps, registers or custom data. Listing procedures return names wrapped in
 * double quotes and joined with no separator, in creation order. The two capture helpers redirect
 * standard output or standard error while a lambda runs, which lets tests check what the log
 * prints and count warnings or errors.
 */
package com.raltetor.internal.regassist.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.raltetor.regassist.api.RAScriptAPI;
import com.raltetor.regassist.apiprovider.EcScriptAPIProviderFactory;
import com.raltetor.regassist.dm.RAProject;
import com.raltetor.svassist.scripting.EcScriptingAnnotations.EcGlobalProc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;

public class RAScriptAPIImplTest {

	/**
	 * Replaced in setUp before each test, together with the current project it works on.
	 */
	private RAScriptAPI api;

	@Before
	public void setUp() {
		// The API reads the project set here when each procedure is called, not once when it is
		// built; loadGivesProceduresOnTheCurrentProject proves this by switching the project after
		// creation and seeing the new name.
		EcScriptAPIProviderFactory.AuxilaryClass.setCurrentProject(new RAProject("CHIP"));
		// The factory's return type is Object, so the cast relies on the provider it builds
		// implementing RAScriptAPI.
		api = (RAScriptAPI) new EcScriptAPIProviderFactory().createAPIProviderInstance();
	}

	/**
	 * Runs the calls while System.out writes into an in-memory buffer, then returns everything
	 * printed. The finally block puts the real stream back even when an assertion inside the calls
	 * fails, so later tests and JUnit's own output still reach the console.
	 */
	private static String stdoutOf(Runnable calls) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			calls.run();
		} finally {
			System.setOut(out);
		}
		return buffer.toString();
	}

	/**
	 * Same capture as stdoutOf but for System.err, which is where the tests expect warnings and
	 * errors to appear.
	 */
	private static String stderrOf(Runnable calls) {
		PrintStream err = System.err;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setErr(new PrintStream(buffer, true));
		try {
			calls.run();
		} finally {
			System.setErr(err);
		}
		return buffer.toString();
	}

	@Test
	public void loadGivesProceduresOnTheCurrentProject() {
		// getMethods also returns inherited public methods, so every procedure the interface
		// exposes, directly or inherited, must carry EcGlobalProc or the host would not offer it;
		// the method name is the failure message, pointing at the unmarked one.
		for (Method method : RAScriptAPI.class.getMethods()) {
			assertTrue(method.getName(), method.isAnnotationPresent(EcGlobalProc.class));
		}
		assertEquals("CHIP", api.raGetProjectName());
		// Same api object, new project: the name it reports must follow.
		EcScriptAPIProviderFactory.AuxilaryClass.setCurrentProject(new RAProject("OTHER"));
		assertEquals("OTHER", api.raGetProjectName());
	}

	@Test
	public void logMessagesReachTheLog() {
		// contains rather than equals, so any level prefix or line ending the log adds does not
		// matter; notes must go to standard output and errors to standard error.
		assertTrue(stdoutOf(() -> api.raLogMessage("started")).contains("started"));
		assertTrue(stderrOf(() -> api.raErrorMessage("broken")).contains("broken"));
	}

	@Test
	public void project() {
		api.raSetProjectDescription("A chip");
		// Custom data must be defined for the project object type before raSetProjectCustomData
		// stores a value; the lowercase type name "project" is accepted here, and a null list of
		// allowed values is accepted too.
		api.raDefineCustomData(new String[] { "project" }, "string", "owner", "", null);
		api.raSetProjectCustomData("owner", "soc team");
		assertEquals("CHIP", api.raGetProjectName());
		assertEquals("A chip", api.raGetProjectDescription());
		assertEquals("soc team", api.raGetProjectCustomData("owner"));
	}

	@Test
	public void memoryMaps() {
		api.raCreateMemoryMap("UART", "Serial port");
		api.raCreateMemoryMap("GPIO", "");
		api.raSetMemoryMapDescription("GPIO", "Pins");
		api.raSetMemoryMapConstraints("UART", "size < 256");
		// Two names in creation order give "UART" then "GPIO", each quoted, with nothing between
		// them.
		assertEquals("\"UART\"\"GPIO\"", api.raGetMemoryMaps());
		assertEquals("Serial port", api.raGetMemoryMapDescription("UART"));
		assertEquals("Pins", api.raGetMemoryMapDescription("GPIO"));
		assertEquals("size < 256", api.raGetMemoryMapConstraints("UART"));
	}

	@Test
	public void registerFiles() {
		api.raCreateRegisterFile("FIFO", "Queue");
		api.raCreateRegisterFile("DMA", "");
		api.raSetRegisterFileDescription("DMA", "Channels");
		api.raSetRegisterFileConstraints("FIFO", "depth == 8");
		assertEquals("\"FIFO\"\"DMA\"", api.raGetRegisterFiles());
		assertEquals("Queue", api.raGetRegisterFileDescription("FIFO"));
		assertEquals("Channels", api.raGetRegisterFileDescription("DMA"));
		assertEquals("depth == 8", api.raGetRegisterFileConstraints("FIFO"));
	}

	@Test
	public void registers() {
		api.raCreateRegister("CTRL", "Control");
		api.raCreateRegister("STATUS", "");
		api.raSetRegisterDescription("STATUS", "State");
		// Offsets, reset values and masks are stored and returned as the exact text given, such as
		// 'h4, not as parsed numbers.
		api.raSetRegisterAddressOffset("STATUS", "'h4");
		api.raSetRegisterSize("STATUS", 16);
		api.raSetRegisterIsVolatile("STATUS", true);
		api.raSetRegisterIsExternal("STATUS", true);
		api.raSetRegisterAccess("STATUS", "RO");
		api.raSetRegisterResetValue("STATUS", "'h1");
		api.raSetRegisterResetMask("STATUS", "'hF");
		api.raSetRegisterSwAccess("STATUS", "RC");
		api.raSetRegisterSwResetValue("STATUS", "'h2");
		api.raSetRegisterSwResetMask("STATUS", "'h3");
		api.raSetRegisterConstraints("STATUS", "value != 0");
		assertEquals("\"CTRL\"\"STATUS\"", api.raGetRegisters());
		assertEquals("Control", api.raGetRegisterDescription("CTRL"));
		assertEquals("State", api.raGetRegisterDescription("STATUS"));
		assertEquals("'h4", api.raGetRegisterAddressOffset("STATUS"));
		assertEquals(16, api.raGetRegisterSize("STATUS"));
		assertTrue(api.raGetRegisterIsVolatile("STATUS"));
		assertTrue(api.raGetRegisterIsExternal("STATUS"));
		// A boolean never set reads false, and an access never set reads as an empty string.
		assertFalse(api.raGetRegisterIsExternal("CTRL"));
		assertEquals("RO", api.raGetRegisterAccess("STATUS"));
		assertEquals("", api.raGetRegisterAccess("CTRL"));
		assertEquals("'h1", api.raGetRegisterResetValue("STATUS"));
		assertEquals("'hF", api.raGetRegisterResetMask("STATUS"));
		assertEquals("RC", api.raGetRegisterSwAccess("STATUS"));
		assertEquals("'h2", api.raGetRegisterSwResetValue("STATUS"));
		assertEquals("'h3", api.raGetRegisterSwResetMask("STATUS"));
		assertEquals("value != 0", api.raGetRegisterConstraints("STATUS"));
	}

	@Test
	public void fieldsOfARegister() {
		api.raCreateRegister("CTRL", "");
		api.raAddRegisterField("CTRL", "EN", "Enable");
		api.raAddRegisterField("CTRL", "MODE", "");
		api.raAddRegisterField("CTRL", "SPARE", "");
		// Removing SPARE leaves the other fields in their creation order, so the listing is EN
		// then MODE.
		api.raRemoveRegisterField("CTRL", "SPARE");
		api.raSetFieldDescription("CTRL", "MODE", "Mode");
		api.raSetFieldBitOffset("CTRL", "MODE", 1);
		api.raSetFieldBitWidth("CTRL", "MODE", 2);
		api.raSetFieldIsVolatile("CTRL", "MODE", true);
		api.raSetFieldAccess("CTRL", "MODE", "W1C");
		api.raSetFieldResetValue("CTRL", "MODE", "1");
		api.raSetFieldResetMask("CTRL", "MODE", "3");
		api.raSetFieldSwAccess("CTRL", "MODE", "WO");
		api.raSetFieldSwResetValue("CTRL", "MODE", "2");
		api.raSetFieldSwResetMask("CTRL", "MODE", "1");
		api.raSetFieldCover("CTRL", "MODE", true);
		api.raSetFieldReserved("CTRL", "MODE", true);
		api.raSetFieldConstraints("CTRL", "MODE", "value < 3");
		api.raSetFieldDefaultReadValue("CTRL", "MODE", "0");
		assertEquals("\"EN\"\"MODE\"", api.raGetRegisterFields("CTRL"));
		assertEquals("Enable", api.raGetFieldDescription("CTRL", "EN"));
		assertEquals("Mode", api.raGetFieldDescription("CTRL", "MODE"));
		assertEquals(1, api.raGetFieldBitOffset("CTRL", "MODE"));
		assertEquals(2, api.raGetFieldBitWidth("CTRL", "MODE"));
		assertTrue(api.raGetFieldIsVolatile("CTRL", "MODE"));
		assertEquals("W1C", api.raGetFieldAccess("CTRL", "MODE"));
		assertEquals("1", api.raGetFieldResetValue("CTRL", "MODE"));
		assertEquals("3", api.raGetFieldResetMask("CTRL", "MODE"));
		assertEquals("WO", api.raGetFieldSwAccess("CTRL", "MODE"));
		assertEquals("2", api.raGetFieldSwResetValue("CTRL", "MODE"));
		assertEquals("1", api.raGetFieldSwResetMask("CTRL", "MODE"));
		assertTrue(api.raGetFieldCover("CTRL", "MODE"));
		assertTrue(api.raGetFieldReserved("CTRL", "MODE"));
		assertFalse(api.raGetFieldReserved("CTRL", "EN"));
		assertEquals("value < 3", api.raGetFieldConstraints("CTRL", "MODE"));
		assertEquals("0", api.raGetFieldDefaultReadValue("CTRL", "MODE"));
	}

	@Test
	public void fieldValues() {
		api.raCreateRegister("CTRL", "");
		api.raAddRegisterField("CTRL", "MODE", "");
		api.raAddFieldValue("CTRL", "MODE", "OFF", "0", "Stopped");
		api.raAddFieldValue("CTRL", "MODE", "ON", "1", "");
		api.raAddFieldValue("CTRL", "MODE", "TEST", "2", "");
		// Removing TEST leaves OFF and ON; each value keeps its own text and description, which
		// can be set after creation.
		api.raRemoveFieldValue("CTRL", "MODE", "TEST");
		api.raSetFieldValueDescription("CTRL", "MODE", "ON", "Running");
		assertEquals("\"OFF\"\"ON\"", api.raGetFieldValues("CTRL", "MODE"));
		assertEquals("1", api.raGetFieldValue("CTRL", "MODE", "ON"));
		assertEquals("Stopped", api.raGetFieldValueDescription("CTRL", "MODE", "OFF"));
		assertEquals("Running", api.raGetFieldValueDescription("CTRL", "MODE", "ON"));
	}

	@Test
	public void memories() {
		api.raCreateMemory("RAM", "Data");
		api.raCreateMemory("ROM", "");
		api.raSetMemoryDescription("ROM", "Code");
		api.raSetMemoryAddressOffset("ROM", "'h1000");
		api.raSetMemoryWidth("ROM", 32);
		api.raSetMemoryRange("ROM", "1024");
		api.raSetMemoryIsVolatile("ROM", true);
		api.raSetMemoryIsExternal("ROM", true);
		api.raSetMemoryAccess("ROM", "RO");
		api.raSetMemoryResetValue("ROM", "0");
		api.raSetMemoryResetMask("ROM", "'hFF");
		api.raSetMemorySwAccess("ROM", "RW");
		api.raSetMemorySwResetValue("ROM", "1");
		api.raSetMemorySwResetMask("ROM", "'h0F");
		api.raSetMemoryConstraints("ROM", "range > 0");
		assertEquals("\"RAM\"\"ROM\"", api.raGetMemories());
		assertEquals("Data", api.raGetMemoryDescription("RAM"));
		assertEquals("Code", api.raGetMemoryDescription("ROM"));
		assertEquals("'h1000", api.raGetMemoryAddressOffset("ROM"));
		assertEquals(32, api.raGetMemoryWidth("ROM"));
		assertEquals("1024", api.raGetMemoryRange("ROM"));
		assertTrue(api.raGetMemoryIsVolatile("ROM"));
		assertTrue(api.raGetMemoryIsExternal("ROM"));
		assertEquals("RO", api.raGetMemoryAccess("ROM"));
		assertEquals("0", api.raGetMemoryResetValue("ROM"));
		assertEquals("'hFF", api.raGetMemoryResetMask("ROM"));
		assertEquals("RW", api.raGetMemorySwAccess("ROM"));
		assertEquals("1", api.raGetMemorySwResetValue("ROM"));
		assertEquals("'h0F", api.raGetMemorySwResetMask("ROM"));
		assertEquals("range > 0", api.raGetMemoryConstraints("ROM"));
	}

	@Test
	public void memoryMapInstances() {
		api.raCreateMemoryMap("TOP", "");
		api.raCreateMemoryMap("UART", "");
		String warnings = stderrOf(() -> {
			// An empty parent and the project name CHIP both name the top level: u_top, added
			// under "", is found under CHIP, and once u_spare is removed from CHIP the "" listing
			// holds only u_top.
			api.raAddMemoryMapInstance("", "u_top", "TOP", "Top level");
			api.raAddMemoryMapInstance("CHIP", "u_spare", "TOP", "");
			api.raAddMemoryMapInstance("TOP", "u_uart0", "UART", "");
			api.raAddMemoryMapInstance("TOP", "u_uart1", "UART", "");
		});
		// No warning is expected while adding, since every parent and definition named here
		// exists.
		assertEquals("", warnings);
		api.raRemoveMemoryMapInstance("CHIP", "u_spare");
		api.raRemoveMemoryMapInstance("TOP", "u_uart0");
		api.raSetMemoryMapInstanceDescription("TOP", "u_uart1", "Second UART");
		api.raSetMemoryMapInstanceAddressOffset("TOP", "u_uart1", "'h100");
		assertEquals("\"u_top\"", api.raGetMemoryMapInstances(""));
		assertEquals("\"u_uart1\"", api.raGetMemoryMapInstances("TOP"));
		assertEquals("TOP", api.raGetMemoryMapDefinitionNameOfInstance("CHIP", "u_top"));
		assertEquals("Top level", api.raGetMemoryMapInstanceDescription("", "u_top"));
		assertEquals("UART", api.raGetMemoryMapDefinitionNameOfInstance("TOP", "u_uart1"));
		assertEquals("Second UART", api.raGetMemoryMapInstanceDescription("TOP", "u_uart1"));
		assertEquals("'h100", api.raGetMemoryMapInstanceAddressOffset("TOP", "u_uart1"));
	}

	@Test
	public void registerFileInstances() {
		api.raCreateMemoryMap("TOP", "");
		api.raCreateRegisterFile("DMA", "");
		api.raCreateRegisterFile("CHAN", "");
		api.raAddRegisterFileInstance("TOP", "dma", "DMA", "Engine");
		api.raAddRegisterFileInstance("TOP", "spare", "DMA", "");
		// A register file can also be the parent of register file instances, as DMA holds ch0.
		api.raAddRegisterFileInstance("DMA", "ch0", "CHAN", "");
		api.raRemoveRegisterFileInstance("TOP", "spare");
		api.raSetRegisterFileInstanceDescription("DMA", "ch0", "Channel 0");
		api.raSetRegisterFileInstanceAddressOffset("DMA", "ch0", "'h20");
		assertEquals("\"dma\"", api.raGetRegisterFileInstances("TOP"));
		assertEquals("\"ch0\"", api.raGetRegisterFileInstances("DMA"));
		assertEquals("DMA", api.raGetRegisterFileDefinitionNameOfInstance("TOP", "dma"));
		assertEquals("Engine", api.raGetRegisterFileInstanceDescription("TOP", "dma"));
		assertEquals("CHAN", api.raGetRegisterFileDefinitionNameOfInstance("DMA", "ch0"));
		assertEquals("Channel 0", api.raGetRegisterFileInstanceDescription("DMA", "ch0"));
		assertEquals("'h20", api.raGetRegisterFileInstanceAddressOffset("DMA", "ch0"));
	}

	@Test
	public void registerInstances() {
		api.raCreateMemoryMap("TOP", "");
		api.raCreateRegisterFile("FIFO", "");
		// CTRL and DATA are never created as registers in this test; the instance stores the
		// definition name as given and returns it unchanged.
		api.raAddRegisterInstance("TOP", "ctrl", "CTRL", "Control");
		api.raAddRegisterInstance("TOP", "spare", "CTRL", "");
		api.raAddRegisterInstance("FIFO", "data", "DATA", "");
		api.raRemoveRegisterInstance("TOP", "spare");
		api.raSetRegisterInstanceDescription("FIFO", "data", "Entries");
		api.raSetRegisterInstanceAddressOffset("FIFO", "data", "'h8");
		api.raSetRegisterInstanceDimension("FIFO", "data", 4);
		api.raSetRegisterInstanceResetValue("FIFO", "data", "'h0");
		assertEquals("\"ctrl\"", api.raGetRegisterInstances("TOP"));
		assertEquals("\"data\"", api.raGetRegisterInstances("FIFO"));
		assertEquals("CTRL", api.raGetRegisterDefinitionNameOfInstance("TOP", "ctrl"));
		assertEquals("Control", api.raGetRegisterInstanceDescription("TOP", "ctrl"));
		assertEquals("DATA", api.raGetRegisterDefinitionNameOfInstance("FIFO", "data"));
		assertEquals("Entries", api.raGetRegisterInstanceDescription("FIFO", "data"));
		assertEquals("'h8", api.raGetRegisterInstanceAddressOffset("FIFO", "data"));
		assertEquals(4, api.raGetRegisterInstanceDimension("FIFO", "data"));
		assertEquals("'h0", api.raGetRegisterInstanceResetValue("FIFO", "data"));
	}

	@Test
	public void customAccessTypes() {
		api.raCreateRegister("CTRL", "");
		api.raAddRegisterField("CTRL", "GO", "");
		api.raCreateMemory("RAM", "");
		// A custom access type must be defined before use; once defined it is accepted for
		// register access, field access and memory software access alike.
		api.raDefineCustomAccessType("W1GO", "Write 1 to start");
		api.raSetRegisterAccess("CTRL", "W1GO");
		api.raSetFieldAccess("CTRL", "GO", "W1GO");
		api.raSetMemorySwAccess("RAM", "W1GO");
		assertEquals("W1GO", api.raGetRegisterAccess("CTRL"));
		assertEquals("W1GO", api.raGetFieldAccess("CTRL", "GO"));
		assertEquals("W1GO", api.raGetMemorySwAccess("RAM"));
	}

	@Test
	public void customDataOnEachKindOfObject() {
		api.raCreateMemoryMap("TOP", "");
		api.raCreateRegisterFile("FIFO", "");
		api.raCreateRegister("CTRL", "");
		api.raAddRegisterField("CTRL", "MODE", "");
		api.raAddFieldValue("CTRL", "MODE", "ON", "1", "");
		api.raAddMemoryMapInstance("", "u_top", "TOP", "");
		api.raAddRegisterFileInstance("TOP", "fifo", "FIFO", "");
		api.raAddRegisterInstance("TOP", "ctrl", "CTRL", "");
		// One definition may list several object types. Types are matched regardless of case,
		// since lowercase names here and uppercase REGISTER and FIELD below are all accepted. An
		// empty array of allowed values, like null, leaves the value open.
		api.raDefineCustomData(new String[] { "memorymap", "registerfile", "register", "field", "fieldvalue", "memorymapinstance",
				"registerfileinstance", "registerinstance" }, "STRING", "tag", "", new String[0]);
		api.raDefineCustomData(new String[] { "REGISTER" }, "INTEGER", "stride", "", null);
		api.raDefineCustomData(new String[] { "FIELD" }, "BOOLEAN", "tested", "", null);
		api.raSetMemoryMapCustomData("TOP", "tag", "a");
		api.raSetRegisterFileCustomData("FIFO", "tag", "b");
		api.raSetRegisterCustomData("CTRL", "tag", "c");
		// An INTEGER value is trimmed before it is stored, so " 4 " reads back as "4".
		api.raSetRegisterCustomData("CTRL", "stride", " 4 ");
		api.raSetFieldCustomData("CTRL", "MODE", "tag", "d");
		// A BOOLEAN value is normalised, so "TRUE" reads back as "true".
		api.raSetFieldCustomData("CTRL", "MODE", "tested", "TRUE");
		api.raSetFieldValueCustomData("CTRL", "MODE", "ON", "tag", "e");
		api.raSetMemoryMapInstanceCustomData("", "u_top", "tag", "f");
		api.raSetRegisterFileInstanceCustomData("TOP", "fifo", "tag", "g");
		api.raSetRegisterInstanceCustomData("TOP", "ctrl", "tag", "h");
		assertEquals("a", api.raGetMemoryMapCustomData("TOP", "tag"));
		assertEquals("b", api.raGetRegisterFileCustomData("FIFO", "tag"));
		assertEquals("c", api.raGetRegisterCustomData("CTRL", "tag"));
		assertEquals("4", api.raGetRegisterCustomData("CTRL", "stride"));
		assertEquals("d", api.raGetFieldCustomData("CTRL", "MODE", "tag"));
		assertEquals("true", api.raGetFieldCustomData("CTRL", "MODE", "tested"));
		assertEquals("e", api.raGetFieldValueCustomData("CTRL", "MODE", "ON", "tag"));
		assertEquals("f", api.raGetMemoryMapInstanceCustomData("", "u_top", "tag"));
		assertEquals("g", api.raGetRegisterFileInstanceCustomData("TOP", "fifo", "tag"));
		assertEquals("h", api.raGetRegisterInstanceCustomData("TOP", "ctrl", "tag"));
	}

	@Test
	public void unknownNamesWarnFromTheTableAndGiveEmptyResults() {
		api.raCreateRegister("CTRL", "");
		api.raCreateMemoryMap("TOP", "");
		// Each getter for an unknown name warns and returns an empty result, which depends on its
		// return type: "" for text, 0 for a field's bit width, -1 for a memory's width and false
		// for a flag.
		String warnings = stderrOf(() -> {
			assertEquals("", api.raGetRegisterDescription("NOREG"));
			assertEquals(0, api.raGetFieldBitWidth("CTRL", "NOFIELD"));
			assertEquals("", api.raGetFieldValue("CTRL", "NOFIELD", "ON"));
			assertFalse(api.raGetMemoryIsVolatile("NOMEM"));
			assertEquals(-1, api.raGetMemoryWidth("NOMEM"));
			assertEquals("", api.raGetRegisterFileDescription("NORF"));
			assertEquals("", api.raGetMemoryMapDescription("NOMAP"));
			assertEquals("", api.raGetRegisterInstances("NOPARENT"));
			assertEquals("", api.raGetMemoryMapInstanceDescription("TOP", "NOINST"));
			assertEquals("", api.raGetRegisterInstanceDescription("TOP", "NOINST"));
		});
		assertTrue(warnings.contains("Warning: Register not found: NOREG"));
		assertTrue(warnings.contains("Warning: Field not found: NOFIELD"));
		assertTrue(warnings.contains("Warning: Memory not found: NOMEM"));
		assertTrue(warnings.contains("Warning: Register file not found: NORF"));
		assertTrue(warnings.contains("Warning: Memory map not found: NOMAP"));
		// An unknown parent gets one warning covering both kinds of container, because either a
		// memory map or a register file can hold register instances.
		assertTrue(warnings.contains("Warning: Memory map or register file not found: NOPARENT"));
		assertTrue(warnings.contains("Warning: Memory map instance not found: NOINST"));
		// A missing register instance warns with "Register not found" and the instance name,
		// unlike a missing memory map instance, which has its own wording.
		assertTrue(warnings.contains("Warning: Register not found: NOINST"));
	}

	@Test
	public void namesCreatedTwiceAreKeptOnce() {
		// A second create or add with a name already in use is ignored: the first description, and
		// the field value "1" rather than "2", stay in place, and the name is listed once.
		api.raCreateMemoryMap("TOP", "first");
		api.raCreateMemoryMap("TOP", "second");
		api.raCreateRegister("CTRL", "first");
		api.raCreateRegister("CTRL", "second");
		api.raAddRegisterField("CTRL", "EN", "first");
		api.raAddRegisterField("CTRL", "EN", "second");
		api.raAddFieldValue("CTRL", "EN", "ON", "1", "first");
		api.raAddFieldValue("CTRL", "EN", "ON", "2", "second");
		api.raAddRegisterInstance("TOP", "ctrl", "CTRL", "first");
		api.raAddRegisterInstance("TOP", "ctrl", "CTRL", "second");
		assertEquals("\"TOP\"", api.raGetMemoryMaps());
		assertEquals("first", api.raGetMemoryMapDescription("TOP"));
		assertEquals("\"CTRL\"", api.raGetRegisters());
		assertEquals("first", api.raGetRegisterDescription("CTRL"));
		assertEquals("\"EN\"", api.raGetRegisterFields("CTRL"));
		assertEquals("1", api.raGetFieldValue("CTRL", "EN", "ON"));
		assertEquals("\"ctrl\"", api.raGetRegisterInstances("TOP"));
		assertEquals("first", api.raGetRegisterInstanceDescription("TOP", "ctrl"));
	}

	@Test
	public void unknownAccessTypeLeavesTheAccessEmpty() {
		api.raCreateRegister("CTRL", "");
		api.raSetRegisterAccess("CTRL", "RW");
		// Setting an unknown access type does not keep the earlier RW; the access becomes empty.
		api.raSetRegisterAccess("CTRL", "NOSUCH");
		assertEquals("", api.raGetRegisterAccess("CTRL"));
	}

	@Test
	public void customDataThatItsDefinitionRefusesIsNotStored() {
		api.raCreateRegister("CTRL", "");
		api.raDefineCustomData(new String[] { "REGISTER" }, "INTEGER", "width", "", null);
		api.raDefineCustomData(new String[] { "REGISTER" }, "STRING", "color", "", new String[] { "red", "blue" });
		api.raDefineCustomData(new String[] { "FIELD" }, "STRING", "fieldonly", "", null);
		String errors = stderrOf(() -> {
			// Four refusals: a name never defined, a name defined only for fields, a non-integer
			// for an INTEGER definition, and a value outside the allowed list red and blue.
			api.raSetRegisterCustomData("CTRL", "undefined", "1");
			api.raSetRegisterCustomData("CTRL", "fieldonly", "1");
			api.raSetRegisterCustomData("CTRL", "width", "wide");
			api.raSetRegisterCustomData("CTRL", "color", "green");
		});
		// split keeps the leading empty piece and each message follows its prefix, so pieces minus
		// one counts the prefixes; two errors "Error: a" and "Error: b" give three pieces, counted
		// as 2.
		assertEquals(4, errors.split("Error: ").length - 1);
		assertEquals("", api.raGetRegisterCustomData("CTRL", "undefined"));
		assertEquals("", api.raGetRegisterCustomData("CTRL", "fieldonly"));
		assertEquals("", api.raGetRegisterCustomData("CTRL", "width"));
		assertEquals("", api.raGetRegisterCustomData("CTRL", "color"));
		// A value from the allowed list is stored, so the refusals above come from the checks and
		// not from the register.
		api.raSetRegisterCustomData("CTRL", "color", "blue");
		assertEquals("blue", api.raGetRegisterCustomData("CTRL", "color"));
	}

	@Test
	public void unknownObjectAndDataTypesWarn() {
		api.raCreateRegister("CTRL", "");
		String warnings = stderrOf(() -> {
			// The unknown type GADGET is skipped while REGISTER is kept, and the unknown data type
			// COMPLEX falls back to STRING, so note still accepts any text further down.
			api.raDefineCustomData(new String[] { "GADGET", "REGISTER" }, "COMPLEX", "note", "", null);
			api.raDefineCustomData(new String[] { "GADGET" }, "STRING", "other", "", null);
			// With only unknown types, no types at all, or a name of a single blank, a warning is
			// printed.
			api.raDefineCustomData(new String[0], "STRING", "none", "", null);
			api.raDefineCustomData(new String[] { "REGISTER" }, "STRING", " ", "", null);
		});
		assertTrue(warnings.contains("Warning: Unknown object type GADGET is ignored"));
		assertTrue(warnings.contains("Warning: Unknown custom data type COMPLEX for custom data note, STRING is used instead"));
		assertTrue(warnings.contains("No object type is known."));
		assertTrue(warnings.contains("No object types given for the custom data"));
		assertTrue(warnings.contains("Custom data name is missing"));
		api.raSetRegisterCustomData("CTRL", "note", "anything");
		assertEquals("anything", api.raGetRegisterCustomData("CTRL", "note"));
	}
}
