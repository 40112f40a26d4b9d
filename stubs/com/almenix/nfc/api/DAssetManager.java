package com.almenix.nfc.api;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the host program's site: its pages and files as numbered assets, and the components on them.
 * Every asset lies in the site's folder, so its location relative to any page is its file name.
 */
public class DAssetManager implements Serializable
{
	/** The file name of each asset by its number; null once it is removed. */
	final List<String> assets = new ArrayList<>();

	final List<DComponent> components = new ArrayList<>();

	int ids;

	public int GetAssetCount()
	{
		return assets.size();
	}

	public String GetAssetRelativeLocation(int asset, int page)
	{
		return asset < 0 || assets.get(asset) == null ? "" : assets.get(asset);
	}

	public void RemoveAsset(int asset)
	{
		assets.set(asset, null);
	}

	public List<DComponent> GetComponents()
	{
		return components;
	}

	int asset(String name)
	{
		if (!assets.contains(name))
		{
			assets.add(name);
		}
		return assets.indexOf(name);
	}
}
