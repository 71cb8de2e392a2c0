// Stand-in for SVAssist's scripting host interface (the maker's framework, which cannot be had):
// the host calls createAPIProviderInstance() to get the object whose procedures scripts may call.
package com.raltetor.svassist.scripting;

public interface IEcScriptAPIProviderFactory {

	public Object createAPIProviderInstance();
}
