/*
 * Same settings handling as EmailPageAbstractFieldsModule, but built on aX. n points the static
 * aH.a at this module's A resource. h copies settings from the first EmailPageModule or
 * TopViewModule, falling back to W.a(). k defers to the base only for a matching registration
 * string. d and m move ComponentSettingsBean values between h and the component's property store.
 */
package com.almenix.nfxcomp.emailpage.module;

import com.almenix.nfxcomp.emailpage.bean.ComponentSettingsBean;
import com.almenix.nfxcomp.util.RegistryUtil;

import emailpage.A;
import emailpage.E;
import emailpage.W;
import emailpage.aH;
import emailpage.aX;
import emailpage.af;
import emailpage.s;

import java.util.Collection;
import java.util.Iterator;

public abstract class EmailPageAbstractModule extends aX
{
	public static final long serialVersionUID = -625929112107462990L;

	public EmailPageAbstractModule(String id)
	{
		super(id);
	}

	public boolean n()
	{
		super.n();

		// super.n runs before aH.a is set; false is always returned, so subclasses report their
		// own outcome.
		aH.a = p();
		return false;
	}

	public final s h()
	{
		// The first module that clones successfully wins; EmailPageModule instances are tried
		// before TopViewModule ones.
		Collection collection = b(EmailPageModule.class.getName());
		for (Iterator iterator = collection.iterator(); iterator.hasNext();)
		{
			EmailPageModule module = (EmailPageModule) iterator.next();
			try
			{
				return (ComponentSettingsBean) module.h.clone();
			}
			catch (CloneNotSupportedException e)
			{
			}
		}
		collection = b(TopViewModule.class.getName());
		for (Iterator iterator = collection.iterator(); iterator.hasNext();)
		{
			TopViewModule module = (TopViewModule) iterator.next();
			try
			{
				return (ComponentSettingsBean) module.h.clone();
			}
			catch (CloneNotSupportedException e)
			{
			}
		}
		return W.a();
	}

	public final boolean k()
	{
		String regKey = p().c("REGISTRY.KEY");
		String regValue = p().c("REGISTRY.SN.VALUE");
		String regModule = "";
		String registrationStr = RegistryUtil.a(regKey, regValue, regModule);

		// only a registered serial number passes on to the base check
		if (registrationStr.startsWith("NETO"))
		{
			return super.k();
		}

		return false;
	}

	public final void d()
	{
		E props = new E(a(), k, af.a("COMPONENT.PROPERTYFILE",
				p()));
		// Keys missing from the store leave the current field values untouched.
		if (props.a("scriptversion") != null)
		{
			h.c = props.a("scriptversion");
		}

		if (props.a("smtpip") != null)
		{
			((ComponentSettingsBean) h).smtpIp = props.a("smtpip");
		}

		if (props.a("port") != null)
		{
			((ComponentSettingsBean) h).port = props.a("port");
		}

		if (props.a("dbpath") != null)
		{
			((ComponentSettingsBean) h).dbPath = props.a("dbpath");
		}

		if (props.a("writetodb") != null)
		{
			((ComponentSettingsBean) h).writeToDb = Boolean.valueOf(props.a("writetodb")).booleanValue();
		}
	}

	public final void m()
	{
		E props = new E(a(), k, af.a("COMPONENT.PROPERTYFILE", p()));
		if (h.c != null)
		{
			props.a("scriptversion", h.c);
		}

		if (((ComponentSettingsBean) h).smtpIp != null)
		{
			props.a("smtpip", ((ComponentSettingsBean) h).smtpIp);
		}

		if (((ComponentSettingsBean) h).port != null)
		{
			props.a("port", ((ComponentSettingsBean) h).port);
		}

		if (((ComponentSettingsBean) h).dbPath != null)
		{
			props.a("dbpath", ((ComponentSettingsBean) h).dbPath);
		}

		// writetodb is always written; the other keys only when non-null, so a null field keeps
		// whatever the store held.
		props.a("writetodb", String.valueOf(((ComponentSettingsBean) h).writeToDb));
		props.a();
	}

	public final A p()
	{
		// Cached in j after the first call.
		if (j == null)
		{
			j = new A("com.almenix.nfxcomp.emailpage.EmailPage");
		}
		return j;
	}
}
