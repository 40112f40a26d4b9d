package com.almenix.nfc.api;

import java.io.Serializable;

/**
 * Stands in for the host program's base class of the components that it places on a site's pages.
 */
public abstract class DComponent implements Serializable
{
	private String name;

	/** The id that the host gave the component, and the asset id of the page that it stands on. */
	String id;
	int page;

	transient PublishGen publishGen;

	public void setName(String name)
	{
		this.name = name;
	}

	public String onInstall(DAssetManager assets, String id)
	{
		return name;
	}

	public void onPublish(DAssetManager assets, int page)
	{
	}

	public void onFinalize()
	{
	}

	public String getNFXCodeBase()
	{
		return getClass().getProtectionDomain().getCodeSource().getLocation().getPath();
	}

	public PublishGen getPublishGen()
	{
		return publishGen;
	}

	public abstract boolean canInsert(DAssetManager assets);

	public abstract boolean editProperties();

	public abstract String getIcon();
}
