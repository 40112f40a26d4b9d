package com.almenix.nfc.api;

import java.io.File;

/**
 * Stands in for the host program's publish run: where it writes, and the HTML that the component being
 * published puts at the top of its page and before and after the host's tag of the component.
 */
public class PublishGen
{
	private final File folder;

	private String top = "", before = "", after = "";

	public PublishGen(File folder)
	{
		this.folder = folder;
	}

	public File getFolder()
	{
		return folder;
	}

	public void setHTMLAtTopOfFile(String html)
	{
		top = html;
	}

	public void addHTMLBeforeTag(String html)
	{
		before += html;
	}

	public void addHTMLAfterTag(String html)
	{
		after += html;
	}

	String page(String tag)
	{
		String page = top + before + tag + after;
		top = before = after = "";
		return page;
	}
}
