package emailpage;

import com.almenix.nfc.api.DAssetManager;

import java.io.File;

/**
 * Where the component's files are: in the site, among its assets, and in the component's own folder.
 */
public class af
{
	/** The site's file named by the key. The host works in the site's folder, so the name is its path. */
	public static String a(String key, A resources)
	{
		return resources.c(key);
	}

	/** A page's path from the site's root. */
	public static String a(DAssetManager assets, int page)
	{
		return assets.GetAssetRelativeLocation(page, -1);
	}

	/** An asset's path from a page; "" where there is none. */
	public static String a(int asset, int page, DAssetManager assets)
	{
		return assets.GetAssetRelativeLocation(asset, page);
	}

	/** The component's file named by the key, in the folder that it was loaded from. */
	public static String a(String key, String codeBase, A resources)
	{
		return new File(codeBase, resources.c(key)).getPath();
	}
}
