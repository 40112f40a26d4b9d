package com.almenix.nfc.api;

/**
 * Stands in for the host program's message box: the runner has no window of its own, so the text is printed.
 */
public class DMessageBox
{
	public void Warning(String text)
	{
		System.out.println("warning: " + text);
	}
}
