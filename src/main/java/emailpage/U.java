package emailpage;

import com.almenix.nfc.api.DAssetManager;

import org.apache.ecs.html.Form;
import org.apache.ecs.html.Input;
import org.apache.ecs.html.TD;
import org.apache.ecs.html.TR;

/**
 * The rows of an email page's form.
 */
public class U
{
	/** A row a field: its label, its input, and its error mark for when it was sent empty. */
	public static void a(Form form, av fields, s settings, String formName, DAssetManager assets, int page, A resources)
	{
		for (am field : fields.a)
		{
			TR row = new TR();
			row.addElement(new TD(field.b));
			row.addElement(new TD(new Input(Input.TEXT, field.a)));
			row.addElement(new TD(as.a(a.a(settings.c, "EMAILPAGE.ERROR", resources), new Object[] { field.a })));
			form.addElement(row);
		}
	}

	/** The settings row under the fields: the property file that the handler reads, and the send button. */
	public static String a(s settings, av fields, String propertyFile, A resources)
	{
		return new Input(Input.HIDDEN, "propertyfile", propertyFile).toString()
				+ new Input(Input.SUBMIT, "send", resources.c("LABEL.SEND"));
	}
}
