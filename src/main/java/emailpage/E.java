package emailpage;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A module's entries in the property file that the published PHP reads with parse_ini_file: a section
 * [tag.id] a module, a line key=value an entry, and field.NAME=LABEL a field of the form.
 */
public class E
{
	private final Path file;

	private final String section;

	private final Map<String, Map<String, String>> sections = new LinkedHashMap<>();

	public E(String tag, String id, String file)
	{
		this.file = Path.of(file);
		section = tag + "." + id;
		try
		{
			Map<String, String> entries = null;
			for (String line : Files.exists(this.file) ? Files.readAllLines(this.file) : java.util.List.<String>of())
			{
				int equals = line.indexOf('=');
				if (line.startsWith("["))
				{
					sections.put(line.substring(1, line.length() - 1), entries = new LinkedHashMap<>());
				}
				else if (equals > 0)
				{
					entries.put(line.substring(0, equals), line.substring(equals + 1));
				}
			}
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	public String a(String key)
	{
		return entries().get(key);
	}

	public void a(String key, String value)
	{
		entries().put(key, value);
	}

	/** Drops all of the module's entries. */
	public void b()
	{
		sections.remove(section);
	}

	/** Drops the module's fields, before the current ones are added. */
	public void e()
	{
		entries().keySet().removeIf(key -> key.startsWith("field."));
	}

	public void a()
	{
		StringBuilder text = new StringBuilder();
		sections.forEach((name, entries) ->
		{
			text.append('[').append(name).append("]\n");
			entries.forEach((key, value) -> text.append(key).append('=').append(value).append('\n'));
		});
		try
		{
			Files.writeString(file, text);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	private Map<String, String> entries()
	{
		return sections.computeIfAbsent(section, name -> new LinkedHashMap<>());
	}
}
