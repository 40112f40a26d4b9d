/*
 * Runs the add, remove and publish commands on an empty folder and checks the printed output, the
 * property file, the published pages and the copied form handler. Each command opens the site
 * again, so every check reads what the modules kept; the pages are syntax-checked with the php
 * command.
 */
package com.almenix.nfxcomp.emailpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

public class HostTest
{
	@Before
	public void clear()
	{
		Site.clear();
	}

	/** Each command opens the site again, so publishing shows what the modules kept. */
	@Test
	public void addsOneModuleOfEachKindAndPublishesWhatItKeptThroughReopening() throws Exception
	{
		// Adding a second module of either kind prints a warning instead of an added line, so only
		// c0 and c1 exist, and publishing prints nothing.
		assertEquals("added c0\nwarning: The site has an email page already.\nadded c1\n"
				+ "warning: The site lists the most emailed pages already.\n",
				Site.run("add emailpage index.php", "add emailpage other.php", "add topview top.php", "add topview top.php", "publish"));
		String entries = Site.read("emailpage.ini");
		// With (?s), .* spans lines; each section starts with the settings and ends with the page
		// the module stands on.
		assertTrue(entries, entries.matches("(?s)\\[emailpage.c0]\nscriptversion=php\nsmtpip=localhost\n.*field.email=Your friend's e-mail\n"
				+ "currentpage=index.php\n.*\\[topview.c1]\nscriptversion=php\n.*topviewsize=10\ncurrentpage=top.php\n"));
		// No registry here, so neither module passes the licence check.
		String notice = "<p>This email page component is not registered.</p>";
		// The email page holds PHP for the error, the notice, a comment with an image, and a table
		// whose form posts to emailpage.php with the id c0 and two field rows, then the settings
		// row.
		assertTrue(Site.read("index.php").matches("<\\?php \\$error.*\\?>" + notice + "<\\?php .*\\?><!-- Comment out .*<img .*-->"
				+ " <table><form .* action='emailpage.php'.*<script>.*</script>.*name='componentid' value='c0'>"
				+ "(<tr><td>.*</td></tr>){2}<tr><td colspan='3'><input name='propertyfile'.*</table><\\?php .*\\?>"));
		assertTrue(Site.read("top.php").matches("<\\?php .*\\?>" + notice + "<!-- .*-->.*\\[\"topview.c1\"].*"));
		assertEquals("No syntax errors detected in index.php\nNo syntax errors detected in top.php\n",
				Site.php("-l", "index.php") + Site.php("-l", "top.php"));
		// Publishing copies the form handler into the site's folder.
		assertTrue(new File("emailpage.php").exists());
	}

	@Test
	public void removingAModuleDropsItsEntriesOnly() throws Exception
	{
		Site.run("add emailpage index.php", "add topview top.php", "remove c0");
		// Only the email page's section is dropped, so the top view's section now opens the file.
		assertTrue(Site.read("emailpage.ini").startsWith("[topview.c1]\n"));
	}
}
