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

	public static DAssetManager site;

	protected final JPanel rows = new JPanel(new GridLayout(0, 2));

	private final ComponentSettingsBean settings;

	private final JTextField version, smtpIp, port, dbPath;

	private final JCheckBox writeToDb = new JCheckBox();

	private int result = -1;

	public aH(JFrame frame, String title, ComponentSettingsBean settings)
	{
		super(frame, title, true);
		this.settings = settings;
		version = addRow("LABEL.SCRIPTVERSION", settings.c);
		smtpIp = addRow("LABEL.SMTPIP", settings.smtpIp);
		port = addRow("LABEL.PORT", settings.port);
		dbPath = addRow("LABEL.DBPATH", settings.dbPath);
		writeToDb.setSelected(settings.writeToDb);
		addRow("LABEL.WRITETODB", writeToDb);
		JPanel buttons = new JPanel();
		JButton ok = new JButton(a.c("LABEL.OK"));
		ok.addActionListener(event ->
		{
			store();
			result = 0;
			dispose();
		});
		JButton cancel = new JButton(a.c("LABEL.CANCEL"));
		cancel.addActionListener(event -> dispose());
		buttons.add(ok);
		buttons.add(cancel);
		getContentPane().add(rows);
		getContentPane().add(buttons, BorderLayout.SOUTH);
	}

	protected void addRow(String key, java.awt.Component input)
	{
		rows.add(new JLabel(a.c(key)));
		rows.add(input);
	}

	protected JTextField addRow(String key, String value)
	{
		JTextField input = new JTextField(value, 20);
		addRow(key, input);
		return input;
	}

	protected void store()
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
