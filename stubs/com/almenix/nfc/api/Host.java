package com.almenix.nfc.api;

import com.almenix.nfxcomp.emailpage.EmailPageScriptPublish;
import com.almenix.nfxcomp.emailpage.module.EmailPageModule;
import com.almenix.nfxcomp.emailpage.module.TopViewModule;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stands in for the host program: does its part for the component on the site in the current folder, a typed
 * command a line. The site is saved after each command and opened again before the next one.
 */
public class Host
{
	public static void main(String[] args) throws Exception
	{
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;)
		{
			command(line);
		}
		// The inspectors' frames would keep Swing running.
		System.exit(0);
	}

	public static void command(String line) throws Exception
	{
		String[] words = (line.trim() + " ").split("\\s+", -1);
		DAssetManager site = new DAssetManager();
		if (new File("site.ser").exists())
		{
			try (ObjectInputStream in = new ObjectInputStream(new FileInputStream("site.ser")))
			{
				site = (DAssetManager) in.readObject();
			}
		}
		// Files put into the folder become assets, which the inspectors offer.
		for (String file : new File(".").list())
		{
			site.asset(file);
		}
		DComponent component = words[1].equals("topview") ? new TopViewModule() : new EmailPageModule();
		for (DComponent placed : site.components)
		{
			component = words[1].equals(placed.id) ? placed : component;
		}
		if (line.startsWith("add ") && component.canInsert(site))
		{
			component.page = site.asset(words[2]);
			component.id = "c" + site.ids++;
			component.onInstall(site, component.id);
			site.components.add(component);
			System.out.println("added " + component.id);
		}
		else if (line.startsWith("edit ") && component.id != null)
		{
			component.editProperties();
		}
		else if (line.startsWith("remove ") && component.id != null)
		{
			component.onFinalize();
			site.components.remove(component);
		}
		else if (line.equals("publish"))
		{
			PublishGen run = new PublishGen(new File("."));
			new EmailPageScriptPublish().onPrePublish(run);
			for (DComponent placed : site.components)
			{
				placed.publishGen = run;
				placed.onPublish(site, placed.page);
				Files.writeString(Path.of(site.assets.get(placed.page)), run.page("<img src=\"" + placed.getIcon() + "\">"));
			}
		}
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream("site.ser")))
		{
			out.writeObject(site);
		}
	}
}
