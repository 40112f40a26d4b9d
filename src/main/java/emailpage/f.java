package emailpage;

/**
 * The base of the modules that put a form of fields on their page.
 */
public abstract class f extends aX
{
	private static final long serialVersionUID = 1L;

	public av o;

	public f(String type)
	{
		super(type);
	}
}
