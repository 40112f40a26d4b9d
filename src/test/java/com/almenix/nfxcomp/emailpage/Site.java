/*
 * Test helpers that treat the working folder as the host's site. Commands go through Host with
 * standard output captured, PHP runs as a child process, and inspectors are driven from an AWT
 * listener while the modal dialog shows.
 */
package com.almenix.nfxcomp.emailpage;

import com.almenix.nfc.api.Host;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;

/**
 * The host runner's site in the tests' folder, and a user at its inspectors.
 */
class Site
{
	static void clear()
	{
		for (File file : new File(".").listFiles())
		{
			// delete fails on a folder that is not empty, so only files and empty folders are
			// cleared.
			file.delete();
		}
	}

	/** Runs the commands and gives what they printed. */
	static String run(String... commands) throws Exception
	{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Restored in finally, so a failing command does not leave output captured.
		System.setOut(new PrintStream(printed));
		try
		{
			for (String command : commands)
			{
				Host.command(command);
			}
		}
		finally
		{
			System.setOut(out);
		}
		return printed.toString();
	}

	static String read(String file) throws Exception
	{
		return Files.readString(Path.of(file));
	}

	static String php(String... arguments) throws Exception
	{
		ProcessBuilder php = new ProcessBuilder("php");
		php.command().addAll(List.of(arguments));
		// Merging the error stream returns lint messages and PHP errors with the page's output;
		// reading to the end waits until php closes it.
		return new String(php.redirectErrorStream(true).start().getInputStream().readAllBytes());
	}

	static void replace(String file, String text, String by) throws Exception
	{
		// Replaces every occurrence of the text.
		Files.writeString(Path.of(file), read(file).replace(text, by));
	}

	/** Opens the module's inspector, changes it once it shows, and clicks the button. */
	static void edit(String id, Consumer<JDialog> change, String button) throws Exception
	{
		// The inspector is modal, so the edit command blocks until a button closes it; the change
		// and the click run from the window-opened event meanwhile.
		AWTEventListener user = event ->
		{
			if (event.getID() == WindowEvent.WINDOW_OPENED)
			{
				change.accept((JDialog) event.getSource());
				for (AbstractButton click : all((JDialog) event.getSource(), AbstractButton.class))
				{
					// Buttons are matched by their text, so the names passed in must equal the
					// labels from the resources.
					if (button.equals(click.getText()))
					{
						click.doClick();
					}
				}
			}
		};
		Toolkit.getDefaultToolkit().addAWTEventListener(user, AWTEvent.WINDOW_EVENT_MASK);
		run("edit " + id);
		// Removed afterwards, so later dialogs are left alone.
		Toolkit.getDefaultToolkit().removeAWTEventListener(user);
	}

	/** The inputs of a type in the order that the dialog shows them. */
	static <T> List<T> all(Container container, Class<T> type)
	{
		List<T> found = new ArrayList<>();
		// Depth-first, in each container's child order, without searching inside a match, so
		// indices follow the order the dialog added its inputs, with the shared settings before a
		// subclass's own.
		for (Component component : container.getComponents())
		{
			if (type.isInstance(component))
			{
				found.add(type.cast(component));
			}
			else if (component instanceof Container)
			{
				found.addAll(all((Container) component, type));
			}
		}
		return found;
	}
}
