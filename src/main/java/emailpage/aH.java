package emailpage;

import com.almenix.nfc.api.DAssetManager;
import com.almenix.nfxcomp.emailpage.bean.ComponentSettingsBean;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * What the inspector dialogs share: the settings rows, and OK, which alone puts what was typed into the objects.
 */
public class aH extends JDialog
{
	/** The resources of the module whose inspector opens next. */
	public static A a;

	public static DAssetManager b;

	protected final JPanel c = new JPanel(new GridLayout(0, 2));

	private final ComponentSettingsBean settings;

	private final JTextField version, smtpIp, port, dbPath;

	private final JCheckBox writeToDb = new JCheckBox();

	private int result = -1;

	public aH(JFrame frame, String title, ComponentSettingsBean settings)
	{
		super(frame, title, true);
		this.settings = settings;
		version = a("LABEL.SCRIPTVERSION", settings.c);
		smtpIp = a("LABEL.SMTPIP", settings.smtpIp);
		port = a("LABEL.PORT", settings.port);
		dbPath = a("LABEL.DBPATH", settings.dbPath);
		writeToDb.setSelected(settings.writeToDb);
		a("LABEL.WRITETODB", writeToDb);
		JPanel buttons = new JPanel();
		JButton ok = new JButton(a.c("LABEL.OK"));
		ok.addActionListener(event ->
		{
			a();
			result = 0;
			dispose();
		});
		JButton cancel = new JButton(a.c("LABEL.CANCEL"));
		cancel.addActionListener(event -> dispose());
		buttons.add(ok);
		buttons.add(cancel);
		getContentPane().add(c);
		getContentPane().add(buttons, BorderLayout.SOUTH);
	}

	protected void a(String key, java.awt.Component input)
	{
		c.add(new JLabel(a.c(key)));
		c.add(input);
	}

	protected JTextField a(String key, String value)
	{
		JTextField input = new JTextField(value, 20);
		a(key, input);
		return input;
	}

	protected void a()
	{
		settings.c = version.getText();
		settings.smtpIp = smtpIp.getText();
		settings.port = port.getText();
		settings.dbPath = dbPath.getText();
		settings.writeToDb = writeToDb.isSelected();
	}

	/** Shows the dialog until it is closed: 0 for OK, -1 for Cancel or the window closed. */
	public int b()
	{
		pack();
		setVisible(true);
		return result;
	}
}
