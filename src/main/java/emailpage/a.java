package emailpage;

/**
 * Paths between a site's pages, and the templates of a script version.
 */
public class a
{
	/** A path with the host's separators made the web's. */
	public static String a(String path)
	{
		return path.replace('\\', '/');
	}

	/** The path from a page to a file, both given from the site's root. */
	public static String a(String page, String file)
	{
		return "../".repeat(page.split("/", -1).length - 1) + file;
	}

	/** The resource of a script version, such as PHP.EMAILPAGE.JS for php. */
	public static String a(String version, String key, A resources)
	{
		return resources.c(version.toUpperCase() + "." + key);
	}

	/** The template of a script version that follows the host's tag. */
	public static String b(String version, String key, A resources)
	{
		return a(version, key + ".AFTER", resources);
	}

	/** Fills a template for the component with the given id on a page. */
	public static String a(String id, String page, String template)
	{
		return as.a(template, new Object[] { page, "{", "}", id });
	}
}
