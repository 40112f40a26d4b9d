package emailpage;

import java.io.Serializable;

/**
 * A field of the form: the name it is posted under, and the label shown before it.
 */
public class am implements Serializable
{
	private static final long serialVersionUID = 1L;

	public String a;

	public String b;

	public am(String name, String label)
	{
		a = name;
		b = label;
	}
}
