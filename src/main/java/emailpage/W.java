package emailpage;

import com.almenix.nfxcomp.emailpage.bean.ComponentSettingsBean;

/**
 * The settings of a module on a site that has none to copy them from, from the resources.
 */
public class W
{
	public static ComponentSettingsBean a()
	{
		A resources = new A("com.almenix.nfxcomp.emailpage.EmailPage");
		ComponentSettingsBean settings = new ComponentSettingsBean();
		settings.c = resources.c("DEFAULT.SCRIPTVERSION");
		settings.smtpIp = resources.c("DEFAULT.SMTPIP");
		settings.port = resources.c("DEFAULT.PORT");
		settings.dbPath = resources.c("DEFAULT.DBPATH");
		settings.writeToDb = Boolean.parseBoolean(resources.c("DEFAULT.WRITETODB"));
		return settings;
	}
}
