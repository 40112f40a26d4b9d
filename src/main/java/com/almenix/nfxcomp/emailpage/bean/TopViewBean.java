/*
 * Holds a single size value with a plain clone and a versioned serial form: a tag of 1 followed by
 * the int.
 */
package com.almenix.nfxcomp.emailpage.bean;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class TopViewBean implements Cloneable, Serializable
{
	public static final long serialVersionUID = 3541233762165102354L;

	public int topViewSize;

	public final Object clone()
	{
		TopViewBean topViewBean;
		try
		{
			// With only a primitive field, the shallow copy shares nothing with the original.
			topViewBean = (TopViewBean) super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new InternalError();
		}
		return topViewBean;
	}

	private void writeObject(ObjectOutputStream s) throws IOException
	{
		s.writeInt(1);
		s.writeInt(topViewSize);
	}

	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException
	{
		int version = s.readInt();
		// Any other tag leaves topViewSize at 0.
		if (version == 1)
		{
			topViewSize = s.readInt();
		}
	}
}
