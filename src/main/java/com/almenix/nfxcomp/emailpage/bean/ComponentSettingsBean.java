/*
 * Holds an SMTP address, port, database path and a write-to-database flag on top of s, with a
 * copying clone and a versioned custom serial form.
 */
package com.almenix.nfxcomp.emailpage.bean;

import emailpage.s;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ComponentSettingsBean extends s implements Cloneable, Serializable
{
	public static final long serialVersionUID = -4691906800448473311L;

	public String smtpIp;

	public String port;

	public String dbPath;

	public boolean writeToDb;

	public final Object clone()
	{
		ComponentSettingsBean componentSettingsBean;
		try
		{
			// The four fields here are immutable strings and a boolean, so the copy's values can
			// be changed without touching the original's.
			componentSettingsBean = (ComponentSettingsBean) super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new InternalError();
		}
		return componentSettingsBean;
	}

	private void writeObject(ObjectOutputStream s) throws IOException
	{
		// Version tag 1 goes first, and readObject reads back in this exact order, so any new
		// field must be appended in both methods together.
		s.writeInt(1);
		s.writeObject(smtpIp);
		s.writeObject(port);
		s.writeObject(dbPath);
		s.writeBoolean(writeToDb);
	}

	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException
	{
		int version = s.readInt();
		// Any other tag skips the reads, leaving the strings null and writeToDb false.
		if (version == 1)
		{
			smtpIp = (String) s.readObject();
			port = (String) s.readObject();
			dbPath = (String) s.readObject();
			writeToDb = s.readBoolean();
		}
	}
}
