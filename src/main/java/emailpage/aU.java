package emailpage;

import com.almenix.nfxcomp.emailpage.bean.ComponentSettingsBean;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * The email page's inspector: the form's fields, the page that follows it, its error mark, whether it is
 * enabled (d), and the settings.
 */
public class aU extends aH
{
	public boolean d;

	public final Fields l = new Fields();

	private final av fields;

	private final JComboBox nextPage, errorMark;

	private final JCheckBox enabled = new JCheckBox();

	public aU(JFrame frame, String title, av fields, ComponentSettingsBean settings, String codeBase)
	{
		super(frame, title, settings);
		this.fields = fields;
		nextPage = addRow("LABEL.NEXTPAGE", fields.e);
		errorMark = addRow("LABEL.ERRORMARK", fields.b);
		addRow("LABEL.ENABLED", enabled);
		getContentPane().add(l, BorderLayout.NORTH);
	}

	private JComboBox addRow(String key, int asset)
	{
		JComboBox assets = new JComboBox();
		assets.addItem("");
		for (int i = 0; i < site.GetAssetCount(); i++)
		{
			assets.addItem(af.a(site, i));
		}
		assets.setSelectedIndex(asset + 1);
		addRow(key, assets);
		return assets;
	}

	protected void store()
	{
		super.store();
		fields.e = nextPage.getSelectedIndex() - 1;
		fields.b = errorMark.getSelectedIndex() - 1;
		d = enabled.isSelected();
		if (l.table.isEditing())
		{
			l.table.getCellEditor().stopCellEditing();
		}
		fields.a.clear();
		for (int row = 0; row < l.d.getRowCount(); row++)
		{
			String name = (String) l.d.getValueAt(row, 0);
			if (!name.isEmpty())
			{
				fields.a.add(new am(name, (String) l.d.getValueAt(row, 1)));
			}
		}
	}

	public int b()
	{
		enabled.setSelected(d);
		return super.b();
	}

	/** The fields as a table of names and labels; a field whose name is cleared is dropped on OK. */
	public class Fields extends JPanel
	{
		public final Names d = new Names();

		private final JTable table = new JTable(d);

		Fields()
		{
			super(new BorderLayout());
			JButton add = new JButton(a.c("LABEL.ADD"));
			add.addActionListener(event -> d.addRow(new Object[] { "field" + d.getRowCount(), "" }));
			add(new JScrollPane(table));
			add(add, BorderLayout.SOUTH);
		}
	}

	/** The table's rows: the fields' names and labels under headers from the resources key l. */
	public class Names extends DefaultTableModel
	{
		public String l;

		public void k()
		{
			setColumnIdentifiers(new Object[] { a.c(l + ".NAME"), a.c(l + ".LABEL") });
			setRowCount(0);
			for (am field : fields.a)
			{
				addRow(new Object[] { field.a, field.b });
			}
		}
	}
}
