package emailpage;

import com.almenix.nfc.api.PublishGen;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The base of the publish-time hook: puts the form handler that the email page's form posts to into the site.
 */
public class o
{
	private final A a;

	public o(A resources)
	{
		a = resources;
	}

	public void onPrePublish(PublishGen publishGen)
	{
		try (InputStream handler = o.class.getResourceAsStream(a.c("PHP.EMAILPAGE.HANDLER")))
		{
			Files.copy(handler, new File(publishGen.getFolder(), a.c("php.EMAILPAGE.ACTION")).toPath(),
					StandardCopyOption.REPLACE_EXISTING);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
