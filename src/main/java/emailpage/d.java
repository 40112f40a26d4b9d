package emailpage;

/**
 * A form's fields from the resources, where the key holds the names and labels as name|label|name|label.
 */
public class d
{
	public static av a(String key, A resources)
	{
		av fields = new av();
		String[] parts = resources.c(key).split("\\|");
		for (int i = 0; i + 1 < parts.length; i += 2)
		{
			fields.a.add(new am(parts[i], parts[i + 1]));
		}
		return fields;
	}
}
