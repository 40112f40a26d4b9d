package emailpage;

import java.io.Serializable;

/**
 * The base of the components' settings: the version of the script that the published pages run, such as php.
 */
public class s implements Cloneable, Serializable
{
	private static final long serialVersionUID = 1L;

	public String c;

	public Object clone() throws CloneNotSupportedException
	{
		return super.clone();
	}
}
