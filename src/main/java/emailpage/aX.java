package emailpage;

import com.almenix.nfc.api.DAssetManager;
import com.almenix.nfc.api.DComponent;
import com.almenix.nfc.api.PublishGen;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The base of the component's modules: the id, settings and resources of a module, the site it stands in, and
 * the host's calls that it answers.
 */
public abstract class aX extends DComponent
{
	private static final long serialVersionUID = 1L;

	/** The module's class name, by which b() finds the site's modules of one kind. */
	private final String type;

	/** The id that the host gave the module, under which its entries stand in the property file. */
	public String k;

	public s h;

	/** The resources; p() makes them again once the module is reopened. */
	public transient A j;

	public DAssetManager n;

	public transient PublishGen c;

	public aX(String type)
	{
		this.type = type;
	}

	/** Takes the id, the settings of the site's other modules and the entries kept for the id, and saves them. */
	public String onInstall(DAssetManager assets, String id)
	{
		n = assets;
		k = id;
		h = h();
		d();
		m();
		return super.onInstall(assets, id);
	}

	public void onPublish(DAssetManager assets, int page)
	{
		n = assets;
		c = getPublishGen();
		// An unregistered module still works, but its page says so.
		if (!k())
		{
			c(p().c("UNREGISTERED.NOTICE"));
		}
	}

	public void c(String html)
	{
		c.addHTMLBeforeTag(html);
	}

	public void e(String html)
	{
		c.addHTMLAfterTag(html);
	}

	public void e()
	{
		m();
	}

	public Collection b(String type)
	{
		Collection modules = new ArrayList();
		for (DComponent module : n.GetComponents())
		{
			if (module instanceof aX && ((aX) module).type.equals(type))
			{
				modules.add(module);
			}
		}
		return modules;
	}

	public int d(String type)
	{
		return b(type).size();
	}

	/** Shows the inspectors the site; the modules open their own. */
	public boolean n()
	{
		aH.site = n;
		return false;
	}

	/** The modules' own k() passes only a registered serial number on to this one. */
	public boolean k()
	{
		return true;
	}

	public boolean canInsert(DAssetManager assets)
	{
		n = assets;
		return f();
	}

	public boolean editProperties()
	{
		return n();
	}

	public String getIcon()
	{
		return j();
	}

	/** The tag under which the module's entries stand in the property file. */
	public abstract String a();

	public abstract boolean f();

	public abstract String j();

	public abstract s h();

	public abstract void d();

	public abstract void m();

	public abstract A p();
}
