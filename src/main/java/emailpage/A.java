package emailpage;

import java.util.ResourceBundle;

/**
 * The component's resources: labels, defaults and the templates that publishing fills in.
 */
public class A
{
	private final ResourceBundle bundle;

	public A(String name)
	{
		bundle = ResourceBundle.getBundle(name);
	}

	public String c(String key)
	{
		return bundle.getString(key);
	}
}
