// Stand-in for SVAssist's scripting host (the maker's program, which cannot be had): it loads the API from
// EcScriptAPIProviderFactory on a new project and runs a script's calls by the names of the @EcGlobalProc procedures.
package com.raltetor.svassist.scripting;

import com.raltetor.regassist.apiprovider.EcScriptAPIProviderFactory;
import com.raltetor.regassist.dm.RAProject;
import com.raltetor.svassist.scripting.EcScriptingAnnotations.EcGlobalProc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EcScriptRunner {

	public static void main(String[] args) throws Exception {
		if (args.length != 2) {
			System.err.println("Usage: EcScriptRunner PROJECT_NAME SCRIPT_FILE");
			System.exit(2);
		}
		EcScriptAPIProviderFactory.AuxilaryClass.setCurrentProject(new RAProject(args[0]));
		IEcScriptAPIProviderFactory factory = new EcScriptAPIProviderFactory();
		Object api = factory.createAPIProviderInstance();

		Map<String, Method> procedures = new HashMap<String, Method>();
		for (Class<?> type : api.getClass().getInterfaces()) {
			for (Method method : type.getMethods()) {
				if (method.isAnnotationPresent(EcGlobalProc.class)) {
					procedures.put(method.getName(), method);
				}
			}
		}

		List<String> lines = Files.readAllLines(Paths.get(args[1]), StandardCharsets.UTF_8);
		for (int index = 0; index < lines.size(); index++) {
			String line = lines.get(index).trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			try {
				Object result = call(api, procedures, splitWords(line));
				if (result != null) {
					System.out.println(result);
				}
			} catch (IllegalArgumentException e) {
				System.err.println("Error: line " + (index + 1) + ": " + e.getMessage());
			} catch (InvocationTargetException e) {
				System.err.println("Error: line " + (index + 1) + ": " + e.getCause());
			}
		}
	}

	private static Object call(Object api, Map<String, Method> procedures, List<String> words) throws ReflectiveOperationException {
		Method method = procedures.get(words.get(0));
		if (method == null) {
			throw new IllegalArgumentException("unknown procedure " + words.get(0));
		}
		Class<?>[] types = method.getParameterTypes();
		if (types.length != words.size() - 1) {
			throw new IllegalArgumentException(method.getName() + " takes " + types.length + " arguments, not " + (words.size() - 1));
		}
		Object[] arguments = new Object[types.length];
		for (int index = 0; index < types.length; index++) {
			arguments[index] = convert(words.get(index + 1), types[index]);
		}
		return method.invoke(api, arguments);
	}

	private static Object convert(String word, Class<?> type) {
		if (type == String[].class) {
			return word.isEmpty() ? new String[0] : word.split(",");
		}
		if (type == int.class) {
			try {
				return Integer.valueOf(word);
			} catch (NumberFormatException e) {
				throw new IllegalArgumentException("not a number: " + word);
			}
		}
		if (type == boolean.class) {
			if (!word.equals("true") && !word.equals("false")) {
				throw new IllegalArgumentException("not true or false: " + word);
			}
			return Boolean.valueOf(word);
		}
		return word;
	}

	// Blanks separate the words; double quotes keep blanks inside one word, and "" is an empty word
	private static List<String> splitWords(String line) {
		List<String> words = new ArrayList<String>();
		StringBuilder word = new StringBuilder();
		boolean inWord = false;
		boolean quoted = false;
		for (char c : line.toCharArray()) {
			if (c == '"') {
				quoted = !quoted;
				inWord = true;
			} else if (Character.isWhitespace(c) && !quoted) {
				if (inWord) {
					words.add(word.toString());
					word.setLength(0);
					inWord = false;
				}
			} else {
				word.append(c);
				inWord = true;
			}
		}
		if (inWord) {
			words.add(word.toString());
		}
		return words;
	}
}
