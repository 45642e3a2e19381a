/*
 * Shows one check button that compares the current grid against the numbers in the text fields,
 * one row at a time. Each row of colored labels is read as a binary number, where black means 1
 * and the leftmost cell is the highest bit. The outcome is reported in a message dialog.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;

public class CheckerPanel extends JPanel implements ActionListener {
	private static final long serialVersionUID = 1L;
	private MainFrame mainFrame;
	
	public CheckerPanel(MainFrame mf) {
		mainFrame = mf;
		setLayout(new GridBagLayout());
		
		// Create button
		JButton checkButton = new JButton("Skontroluj riešenie");
		checkButton.addActionListener(this);
		checkButton.setActionCommand("check");
		checkButton.setPreferredSize(new Dimension(150,25));
		
		// Add button
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(10,10,10,10);
		add(checkButton, c);
		
		// Set border
		setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
	}

	public void actionPerformed(ActionEvent event) {
		if (event.getActionCommand().equals("check")) {
			
			// Get labels and text fields
			JLabel[][] labels = mainFrame.getGamePanel().getColorGridLabels();
			JTextField[] areas = mainFrame.getGamePanel().getTextFields();
			GameDiff gameDiff = mainFrame.getGameDiff();
			// This size must match the one GamePanel derives from the same difficulty, since it
			// bounds the indexes into both arrays.
			int n = 0;
			switch (gameDiff) {
			case LOW: n = 5; break;
			case MEDIUM: n = 8; break;
			case HIGH: n = 10; break;
			}

			// Go through all areas
			for (int i=0; i<n; i++) {
				// An empty or non-numeric field makes parseInt throw NumberFormatException, which
				// ends the check with the fill-all-fields message. The first mismatching row also
				// ends it, so only one dialog appears.
				try {
					// Check row
					if (calculateRow(labels[i]) != Integer.parseInt(areas[i].getText())) {
						// Show message
						JOptionPane.showMessageDialog(this,"Nesprávne. Niekde si urbil chybu.");
						return;
					}
				}
				catch (NumberFormatException e) {
					// Show message
					JOptionPane.showMessageDialog(this,"Vyplň všetky políčka.");
					return;
				}
			}
			
			// Show message if all checks passed successfully
			JOptionPane.showMessageDialog(this,"Výborne.");
			return;
		}
	}

	/**
	 * Weights cell i by 2^(n-i), with n = row.length - 1, which matches the help labels above the
	 * grid. For a 5-cell row with cells 0 and 4 black, the result is 16 + 1 = 17, and an all-white
	 * row gives 0.
	 */
	private int calculateRow(JLabel[] row) {
		// Initialize result and exponent
		int result = 0;
		int n = row.length - 1;
		
		// Go through row and check colors
		for (int i=0; i<row.length; i++) {
			// Compares Color references, so only a background set to the Color.black constant
			// itself counts.
			if (row[i].getBackground() == Color.black) {
				// Math.pow returns a double, and += narrows the sum back to int.
				result += Math.pow(2,n-i);
			}
		}
		
		// Return result
		return result;
	}

}
