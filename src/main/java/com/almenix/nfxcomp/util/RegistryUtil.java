package com.almenix.nfxcomp.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads the Windows registry through the system's reg command.
 */
public class RegistryUtil
{
	/**
	 * The value under the key, or its subkey module where that is not empty; "" where there is no registry, key or
	 * value, so that what is checked against it fails.
	 */
	public static String a(String key, String valueName, String module)
	{
		try
		{
			Process reg = new ProcessBuilder("reg", "query", module.isEmpty() ? key : key + "\\" + module, "/v", valueName).start();
			BufferedReader reader = new BufferedReader(new InputStreamReader(reg.getInputStream()));
			for (String line; (line = reader.readLine()) != null;)
			{
				// NAME    REG_SZ    VALUE
				String[] parts = line.trim().split("\\s+", 3);
				if (parts.length == 3 && parts[0].equalsIgnoreCase(valueName))
				{
					return parts[2];
				}
			}
		}
		catch (IOException e)
		{
			// No reg command: this is no Windows.
		}
		return "";
	}
}
