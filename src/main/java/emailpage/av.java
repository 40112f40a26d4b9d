package emailpage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The fields of a form, and the asset ids of its error mark (b) and of the page that follows it (e); -1 for none.
 */
public class av implements Cloneable, Serializable
{
	private static final long serialVersionUID = 1L;

	public List<am> a = new ArrayList<>();

	public int b = -1;

	public int e = -1;

	/** The copy has a list of its own, so that fields added to it or removed leave this one as it is. */
	public Object clone()
	{
		try
		{
			av copy = (av) super.clone();
			copy.a = new ArrayList<>(a);
			return copy;
		}
		catch (CloneNotSupportedException e)
		{
			throw new InternalError();
		}
	}
}
