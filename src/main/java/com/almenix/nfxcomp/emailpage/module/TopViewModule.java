/*
 * Top view module holding a TopViewBean size next to the shared settings. On publish it stores the
 * size and current page, then emits markup from the TOPVIEW template for the script version. n
 * edits copies of both beans in an ai dialog and commits them only when accepted. f refuses when d
 * reports a positive count for this class. Serialization carries the size bean, the settings and
 * the asset id.
 */
package com.almenix.nfxcomp.emailpage.module;

import com.almenix.nfc.api.DAssetManager;
import com.almenix.nfc.api.DMessageBox;
import com.almenix.nfxcomp.emailpage.bean.ComponentSettingsBean;
import com.almenix.nfxcomp.emailpage.bean.TopViewBean;

import emailpage.E;
import emailpage.a;
import emailpage.aY;
import emailpage.af;
import emailpage.ai;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.JFrame;

public class TopViewModule extends EmailPageAbstractModule
{
	public static final long serialVersionUID = 2781711909275667954L;

	public TopViewModule()
	{
		super(TopViewModule.class.getName());
		setName("NOF Email Page");
		// The starting size bean comes from aY.a for this module's A.
		topViewBean = aY.a(p());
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
		// php versions also get a header at the top of the file.
		if (h.c.equalsIgnoreCase("php"))
		{
			c.setHTMLAtTopOfFile(p().c("PHP.STARTOFPAGE"));
		}
		// c opens the HTML comment that e's "-->" closes; both calls must stay paired.
		c("<!-- Comment out Fusion's HTML IMG tag");
		String currentPage = af.a(n, page);
		e("--> " + a.a(k, a.a(currentPage), a.b(h.c, "TOPVIEW", p())));
	}

	public final void onFinalize()
	{
		// Only positive ids are removed, so both -1 and 0 skip removal.
		if (assetId > 0)
		{
			n.RemoveAsset(assetId);
		}
		E props = new E(a(), k, af.a("COMPONENT.PROPERTYFILE", p()));
		props.b();
		props.a();
		super.onFinalize();
	}

	public final boolean n()
	{
		super.n();
		// Both beans are edited as copies; the fields are replaced only when b returns other than
		// -1. aH.a is already set by super.n.
		TopViewBean topViewBean1 = (TopViewBean) topViewBean.clone();
		ComponentSettingsBean componentSettingsBean1 = (ComponentSettingsBean) ((ComponentSettingsBean) h).clone();
		int result = new ai(new JFrame(), inspectorName(), topViewBean1, componentSettingsBean1, getNFXCodeBase()).b();
		if (result != -1)
		{
			topViewBean = topViewBean1;
			h = componentSettingsBean1;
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
		return af.a("TOPVIEWMODULE.PAGE.ICON",
				getNFXCodeBase(), p());
	}

	public final String inspectorName()
	{
		return p().c("LABEL.TOPVIEWMODULE.INSPECTOR.NAME");
	}

	public final String a()
	{
		return p().c("TOPVIEW.XMLTAGNAME");
	}

	private final void writeFieldValues(DAssetManager dassetmanager, int page)
	{
		E props = new E(a(), k, af.a("COMPONENT.PROPERTYFILE", p()));
		// The size is stored as decimal text, e.g. 300 becomes "300".
		props.a("topviewsize", String.valueOf(topViewBean.topViewSize));
		props.a("currentpage", af.a(dassetmanager, page));
		props.a();
	}

	public final boolean f()
	{
		if (d(TopViewModule.class.getName()) > 0)
		{
			new DMessageBox().Warning(p().c("label.topviewmodule.onlyone.error"));
			return false;
		}
		else
		{
			return true;
		}
	}

	private void writeObject(ObjectOutputStream s) throws IOException
	{
		s.writeInt(1);
		s.writeObject(topViewBean);
		// Unlike EmailPageModule, h is written here, so the settings travel with the module.
		s.writeObject(h);
		s.writeInt(assetId);
	}

	private void readObject(ObjectInputStream s) throws IOException, ClassNotFoundException
	{
		int version = s.readInt();
		// Any other tag leaves topViewBean null and assetId 0, as field initializers don't run on
		// deserialization.
		if (version == 1)
		{
			topViewBean = (TopViewBean) s.readObject();
			h = (ComponentSettingsBean) s.readObject();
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
			// A missing class becomes an unchecked NoClassDefFoundError with the original
			// exception as its cause.
			throw (NoClassDefFoundError) (new NoClassDefFoundError()).initCause(classnotfoundexception);
		}
		return class1;
	}

	private int assetId = -1;
	private TopViewBean topViewBean;
}
