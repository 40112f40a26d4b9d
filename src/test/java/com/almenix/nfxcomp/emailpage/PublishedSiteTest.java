/*
 * Publishes an email page and a top view, then runs the published PHP. PHP's built-in server
 * serves the handler, a small SMTP listener on a free port takes the mails, and the SQLite
 * database written by the handler feeds the top view. Property file entries are edited by hand
 * between steps to change the port, the list size or database writing.
 */
package com.almenix.nfxcomp.emailpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.JComboBox;

import org.junit.Before;
import org.junit.Test;

public class PublishedSiteTest
{
	@Before
	public void publish() throws Exception
	{
		Site.clear();
		Files.writeString(Path.of("thanks.php"), "");
		// An empty mark.gif gives the form an error mark to show.
		Files.writeString(Path.of("mark.gif"), "");
		Site.run("add emailpage index.php", "add topview top.php", "publish");
	}

	@Test
	public void visitorSendsTheForm() throws Exception
	{
		Site.edit("c0", dialog ->
		{
			// Combo box 0 is the next page and combo box 1 is the error mark.
			Site.all(dialog, JComboBox.class).get(0).setSelectedItem("thanks.php");
			Site.all(dialog, JComboBox.class).get(1).setSelectedItem("mark.gif");
		}, "OK");
		Site.run("publish");
		// Port 0 lets the system pick a free port, which is then written into the property file.
		ServerSocket smtp = new ServerSocket(0);
		StringBuffer mail = new StringBuffer();
		// Takes the test's two mails, answering each line.
		new Thread(() ->
		{
			// Two accepts, one for each post that carries an address.
			for (int mails = 0; mails < 2; mails++)
			{
				try (Socket client = smtp.accept())
				{
					BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream()));
					PrintWriter out = new PrintWriter(client.getOutputStream(), true);
					out.println("220 here");
					// After each received line the update step answers 250, until QUIT or the end
					// of the stream.
					for (String line; (line = in.readLine()) != null && !line.equals("QUIT"); out.println("250 done"))
					{
						mail.append(line).append('\n');
					}
				}
				catch (Exception e)
				{
					throw new IllegalStateException(e);
				}
			}
		}).start();
		Site.replace("emailpage.ini", "port=25\n", "port=" + smtp.getLocalPort() + "\n");
		// At localhost:0 the server picks its own port and prints its address on the error stream.
		Process php = new ProcessBuilder("php", "-S", "localhost:0").start();
		try
		{
			// Once it listens, it says where.
			String web = new BufferedReader(new InputStreamReader(php.getErrorStream())).readLine().replaceAll(".*\\((.*)\\).*", "$1/");
			// The id and the property file tell the handler whose section to read; email is left
			// empty here.
			String form = "componentid=c0&propertyfile=emailpage.ini&name=Ann&email=";
			// An empty email sends the visitor back to the page with error=email.
			assertEquals("index.php?error=email", post(web, form));
			// Setting $_GET and including index.php renders the page as that redirect would, with
			// the mark in the error cell.
			assertTrue(Site.php("-r", "$_GET['error'] = 'email'; include 'index.php';").contains("<td><img src=\"mark.gif\"></td></tr><tr><td colspan"));
			// %40 is @, so this post carries an address and leads to the next page.
			assertEquals("thanks.php", post(web, form + "bob%40example.org"));
			assertTrue(mail.toString(), mail.toString()
					.matches("(?s)HELO localhost\nMAIL FROM:<emailpage@localhost>\nRCPT TO:<bob@example.org>\nDATA\nSubject: index.php\n.*Ann\n.*"));
			// With writing off, the third post adds no row, so the top view counts index.php once,
			// from the post before.
			Site.replace("emailpage.ini", "writetodb=true", "writetodb=false");
			post(web, form + "bob%40example.org");
			assertTrue(Site.php("top.php").endsWith("<ol><li><a href=\"index.php\">index.php</a> (1)</li></ol>"));
		}
		finally
		{
			// Stops the server even when an assertion fails.
			php.destroy();
		}
	}

	@Test
	public void topViewListsTheMostEmailedPagesFirst() throws Exception
	{
		assertTrue(Site.php("top.php").endsWith("--> <ol></ol>"));
		// Rows a once, b twice and c three times, cut to two entries, must list c (3) and then b
		// (2).
		Site.replace("emailpage.ini", "topviewsize=10", "topviewsize=2");
		Site.php("-r", "(new PDO('sqlite:emailpage.db'))->exec(\"CREATE TABLE emailpage (page TEXT);"
				+ " INSERT INTO emailpage VALUES ('a.php'), ('b.php'), ('c.php'), ('b.php'), ('c.php'), ('c.php')\");");
		assertTrue(Site.php("top.php").endsWith("<ol><li><a href=\"c.php\">c.php</a> (3)</li><li><a href=\"b.php\">b.php</a> (2)</li></ol>"));
	}

	/** Gives where the handler sends the visitor. */
	private static String post(String web, String form) throws Exception
	{
		HttpURLConnection connection = (HttpURLConnection) new URL(web + "emailpage.php").openConnection();
		// Redirects are not followed, so Location gives where the handler sends the visitor, or
		// null if it sends none.
		connection.setInstanceFollowRedirects(false);
		connection.setDoOutput(true);
		connection.getOutputStream().write(form.getBytes());
		return connection.getHeaderField("Location");
	}
}
