/*
 * Form-based module. On publish it stores field values and page links, then emits an HTML form
 * inside a table with script, a hidden component id and field rows, framed by templates picked by
 * the script version in h.c. n edits copies of the fields and settings in an aU dialog and commits
 * them only when accepted. f warns and refuses when d reports a positive count for this class.
 * onFinalize removes the asset and clears the stored properties.
 */
package com.almenix.nfxcomp.emailpage.module;

import com.almenix.nfc.api.DAssetManager;
import com.almenix.nfc.api.DMessageBox;
import com.almenix.nfxcomp.emailpage.bean.ComponentSettingsBean;

import emailpage.E;
import emailpage.U;
import emailpage.a;
import emailpage.aH;
import emailpage.aU;
import emailpage.af;
import emailpage.am;
import emailpage.as;
import emailpage.av;
import emailpage.d;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringWriter;
import java.util.Iterator;

import javax.swing.JFrame;

import org.apache.ecs.html.Form;
import org.apache.ecs.html.TD;
import org.apache.ecs.html.TR;
import org.apache.ecs.html.Table;

public class EmailPageModule extends EmailPageAbstractFieldsModule
{
	public static final long serialVersionUID = -5068024737492837360L;

	public EmailPageModule()
	{
		super(EmailPageModule.class.getName());
		setName("NOF Email Page");
		// o holds the field list read for EMAILPAGE.FIELD; n edits a copy of it and
		// writeFieldValues iterates o.a.
		o = d.a("EMAILPAGE.FIELD", p());
	}

	public final String onInstall(DAssetManager dassetmanager, String id)
	{
		super.onInstall(dassetmanager, id);
		return "NOF Email Page";
	}

	public final void onPublish(DAssetManager dassetmanager, int page)
	{
		super.onPublish(dassetmanager, page);
		writeFieldValues(dassetmanager, page);
		StringWriter stringwriter = new StringWriter();
		String formName = p().c("EMAILPAGE.FORMNAME");
		Form form = new Form();
		form.setTarget("_self");
		// The action comes from a property keyed by script version, e.g. h.c of "php" reads
		// "php.EMAILPAGE.ACTION".
		form.setAction(a.a(a.a(af.a(n, page)), p().c(h.c + ".EMAILPAGE.ACTION")));
		form.addElement(a.a(h.c, "EMAILPAGE.JS", p())
				+ "<!--id of the component hidden as a HTML field -->" + "<input type='hidden' name='componentid' value='"
				+ k + "'>");
		form.setMethod("POST");
		form.setName(formName);
		Table table = new Table();
		table.addElement(form);
		U.a(form, o, h, formName, dassetmanager, page, p());
		TD td = new TD();
		td.setColSpan(3);
		td.addElement(U.a(h, o, p().c("COMPONENT.PROPERTYFILE"), p()));
		TR tr = new TR();
		tr.addElement(td);
		form.addElement(tr);
		table.output(stringwriter);
		String currentPage = af.a(dassetmanager, page);
		// Template arguments for as.a: a.a of the current page, literal braces, and k.
		Object args[] =
		{ a.a(currentPage), "{", "}", k };
		String before = "";
		// Only the php version gets a prefix and a top-of-file header; otherwise before stays
		// empty.
		if (h.c.equalsIgnoreCase("php"))
		{
			before = as.a(p().c("PHP.EMAILPAGE.BEFORE"), args);
			c.setHTMLAtTopOfFile(p().c("PHP.STARTOFPAGE"));
		}
		// The text given to c opens an HTML comment that the text given to e closes with "-->", so
		// the two calls must stay paired.
		c(before + "<!-- Comment out Fusion's HTML IMG tag");
		e("--> " + stringwriter
				+ as.a(a.b(h.c, "EMAILPAGE", p()), args));
	}

	public final void onFinalize()
	{
		// -1 means no asset; any other id, 0 included, is removed.
		if (assetId != -1)
		{
			n.RemoveAsset(assetId);
		}
		E props = new E(a(), k, af.a("COMPONENT.PROPERTYFILE", p()));
		// Stored properties are cleared with b, then a is called, both before the base finalizer
		// runs.
		props.b();
		props.a();
		super.onFinalize();
	}

	public final boolean n()
	{
		super.n();

		aH.a = p();
		// The dialog works on copies; o, h and enabled change only when b returns other than -1,
		// so a cancel leaves the module as it was. If cloning h fails, the dialog gets null
		// settings.
		av fields = (av) o.clone();
		ComponentSettingsBean componentSettingsBean = null;
		try
		{
			componentSettingsBean = (ComponentSettingsBean) h.clone();
		}
		catch (CloneNotSupportedException e)
		{
		}
		aU dialog = new aU(new JFrame(), inspectorName(), fields, componentSettingsBean, getNFXCodeBase());
		dialog.l.d.l = "EMAILPAGE.FIELD";
		dialog.l.d.k();
		dialog.d = enabled;
		int result = dialog.b();
		if (result != -1)
		{
			o = fields;
			h = componentSettingsBean;
			enabled = dialog.d;
			e();
			return true;
		}
		else
		{
			return false;
		}
	}

	public final String j()
	{
		return af.a("EMAILPAGEMODULE.PAGE.ICON",
				getNFXCodeBase(), p());
	}

	public final String inspectorName()
	{
		return p().c("LABEL.EMAILPAGEMODULE.INSPECTOR.NAME");
	}

	public final boolean f()
	{
		if (d(EmailPageModule.class.getName()) > 0)
		{
			new DMessageBox().Warning(p().c("label.emailpage.samewithemailpage.error"));
			return false;
		}
		else
		{
			return true;
		}
	}

	public final String a()
	{
		return p().c("EMAILPAGE.XMLTAGNAME");
	}

	private final void writeFieldValues(DAssetManager dassetmanager, int page)
	{
		E props = new E(a(), k, af.a("COMPONENT.PROPERTYFILE", p()));
		props.e();
		// e() on the store runs first; each field then goes under "field." plus its a value, e.g.
		// a field named email becomes "field.email".
		for (Iterator iterator = o.a.iterator(); iterator.hasNext();)
		{
			am field = (am) iterator.next();
			props.a("field." + field.a, field.b);
		}

		props.a("currentpage", af.a(dassetmanager, page));
		props.a("nextpage", n.GetAssetRelativeLocation(
				o.e, page));
		props.a("errormark", af.a(o.b, page, n));
		props.a();
	}

	private void writeObject(ObjectOutputStream s) throws IOException
	{
		// Only enabled and assetId follow the version tag.
		s.writeInt(1);
		s.writeBoolean(enabled);
		s.writeInt(assetId);
	}

	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException
	{
		int version = s.readInt();
		// Deserialization skips field initializers, so any other tag leaves assetId 0 and enabled
		// false, not -1 and true.
		if (version == 1)
		{
			enabled = s.readBoolean();
			assetId = s.readInt();
		}
	}

	public static final Class loadClass(String s)
	{
		Class class1;
		try
		{
			class1 = Class.forName(s);
		}
		catch (ClassNotFoundException classnotfoundexception)
		{
			// A missing class becomes an unchecked NoClassDefFoundError that keeps the
			// ClassNotFoundException as its cause.
			throw (NoClassDefFoundError) (new NoClassDefFoundError()).initCause(classnotfoundexception);
		}
		return class1;
	}

	private int assetId = -1;
	private boolean enabled = true;
}
