package emailpage;

import com.almenix.nfxcomp.emailpage.bean.ComponentSettingsBean;
import com.almenix.nfxcomp.emailpage.bean.TopViewBean;

import javax.swing.JFrame;
import javax.swing.JTextField;

/**
 * The top view's inspector: how many pages it lists, and the settings.
 */
public class ai extends aH
{
	private final TopViewBean topView;

	private final JTextField size;

	public ai(JFrame frame, String title, TopViewBean topView, ComponentSettingsBean settings, String codeBase)
	{
		super(frame, title, settings);
		this.topView = topView;
		size = addRow("LABEL.TOPVIEWSIZE", String.valueOf(topView.topViewSize));
	}

	protected void store()
	{
		super.store();
		try
		{
			topView.topViewSize = Integer.parseInt(size.getText().trim());
		}
		catch (NumberFormatException e)
		{
			// A size that is no number is not taken: the old one stays.
		}
	}
}
