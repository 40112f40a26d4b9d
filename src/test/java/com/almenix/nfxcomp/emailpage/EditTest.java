/*
 * Drives the inspectors of an email page and a top view as a user would, then checks from the
 * property file and the published pages which edits were kept. Before each test the folder is
 * emptied and holds one email page, c0, on index.php, plus an empty thanks.php to pick as the next
 * page.
 */
package com.almenix.nfxcomp.emailpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import emailpage.aU;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

public class EditTest
{
	@Before
	public void addEmailPage() throws Exception
	{
		Site.clear();
		Files.writeString(Path.of("thanks.php"), "");
		Site.run("add emailpage index.php");
	}

	@Test
	public void emailPageKeepsTheEditsOnOkOnly() throws Exception
	{
		// The same edits serve the Cancel run and the OK run: input 1 is the SMTP host and input 2
		// the port, the first check box is write-to-db, and the first combo box is the next page.
		Consumer<JDialog> change = dialog ->
		{
			((aU) dialog).l.d.setValueAt("friend", 1, 0);
			List<JTextField> inputs = Site.all(dialog, JTextField.class);
			inputs.get(1).setText("mail.localhost");
			inputs.get(2).setText("2525");
			Site.all(dialog, JCheckBox.class).get(0).setSelected(false);
			Site.all(dialog, JComboBox.class).get(0).setSelectedItem("thanks.php");
		};
		String entries = Site.read("emailpage.ini");
		Site.edit("c0", change, "Cancel");
		// Cancel must leave the property file exactly as it was.
		assertEquals(entries, Site.read("emailpage.ini"));
		Site.run("publish");
		assertTrue(Site.read("index.php").contains("name='email'"));

		Site.edit("c0", change, "OK");
		// The OK run wrote the typed SMTP host and port back, next to the unchanged database path.
		assertTrue(Site.read("emailpage.ini").contains("smtpip=mail.localhost\nport=2525\ndbpath=emailpage.db\nwritetodb=false"));
		Site.run("publish", "add topview top.php");
		assertTrue(Site.read("index.php").contains("name='friend'"));
		entries = Site.read("emailpage.ini");
		// nextpage holds the chosen file's name, and errormark is empty because no mark was
		// picked.
		assertTrue(entries, entries.contains("nextpage=thanks.php\nerrormark=\nfield.name=Your name\nfield.friend="));
		assertFalse(entries, entries.contains("field.email"));
		// The top view took a copy of the email page's settings
		assertTrue(entries, entries.contains("[topview.c1]\nscriptversion=php\nsmtpip=mail.localhost\nport=2525"));
	}

	@Test
	public void topViewTakesOnlyANumberAsItsSize() throws Exception
	{
		Site.run("add topview top.php");
		Site.edit("c1", dialog ->
		{
			// Text inputs 0 to 3 are the shared settings and input 4 is the size, so input 3 is
			// the database path.
			Site.all(dialog, JTextField.class).get(3).setText("top.db");
			Site.all(dialog, JTextField.class).get(4).setText("3");
		}, "OK");
		// many is no number, so the size stays 3; the Cancel run after it must not apply 7 either.
		Site.edit("c1", dialog -> Site.all(dialog, JTextField.class).get(4).setText("many"), "OK");
		Site.edit("c1", dialog -> Site.all(dialog, JTextField.class).get(4).setText("7"), "Cancel");
		Site.run("publish");
		String entries = Site.read("emailpage.ini");
		assertTrue(entries, entries.contains("dbpath=top.db\nwritetodb=true\ntopviewsize=3\n"));
	}
}
