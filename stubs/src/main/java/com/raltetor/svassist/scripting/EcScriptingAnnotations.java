// Stand-in for SVAssist's scripting annotations (the maker's framework, which cannot be had):
// EcGlobalProc marks a method that the scripting host offers to scripts by its name.
package com.raltetor.svassist.scripting;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class EcScriptingAnnotations {

	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.METHOD)
	public @interface EcGlobalProc {
	}
}
