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
	private final A resources;

	public o(A resources)
	{
		this.resources = resources;
	}

	public void onPrePublish(PublishGen publishGen)
	{
		try (InputStream handler = o.class.getResourceAsStream(resources.c("PHP.EMAILPAGE.HANDLER")))
		{
			Files.copy(handler, new File(publishGen.getFolder(), resources.c("php.EMAILPAGE.ACTION")).toPath(),
					StandardCopyOption.REPLACE_EXISTING);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
