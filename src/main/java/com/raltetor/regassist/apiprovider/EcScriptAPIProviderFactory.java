/*
 * Creates script API providers bound to the project last stored in a nested static holder, so
 * callers must set that project before requesting an instance. The holder and the outer factory
 * each keep their own static int buffer.
 */
package com.raltetor.regassist.apiprovider;

import com.raltetor.internal.regassist.api.RAScriptAPIImpl;
import com.raltetor.regassist.dm.RAProject;
import com.raltetor.svassist.scripting.IEcScriptAPIProviderFactory;

public class EcScriptAPIProviderFactory implements IEcScriptAPIProviderFactory {

	public static class AuxilaryClass
	{
		/**
		 * Shared by every factory instance; stays null until setCurrentProject is called.
		 */
		private static RAProject project = null;
		private static int[] intBuffer = null;
		private static String[] nameBuffer = new String[2];
		
		public static void setCurrentProject( RAProject prj )
		{
			project=prj;
		}

		public static RAProject getProject()
		{
			return project;
		}

		public static void setIntBuffer( int[] buf )
		{
			intBuffer = buf;			
		}
		
		public static int[] getIntBuffer()
		{
			return intBuffer;
		}

		public static void setNameBuffer( String[] buf )
		{
			nameBuffer = buf;			
		}
		
		public static String[] getNameBuffer()
		{
			return nameBuffer;
		}

	}
 
	/**
	 * Separate from AuxilaryClass.intBuffer, so setting one leaves the other unchanged.
	 */
	private static int[] intBuffer = null;

	public Object createAPIProviderInstance() 
	{

		// Reads the project at call time, so a null project is passed through as is.
		return new RAScriptAPIImpl( AuxilaryClass.getProject() );
	}

	public static void setIntBuffer( int[] buf )
	{
		intBuffer = buf;		
	}
	
	public static int[] getIntBuffer()
	{
		return intBuffer;
	}
}
