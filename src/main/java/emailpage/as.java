package emailpage;

import java.text.MessageFormat;

/**
 * Fills a template of the resources.
 */
public class as
{
	public static String a(String pattern, Object[] arguments)
	{
		return MessageFormat.format(pattern, arguments);
	}
}
