/*
 * Lays out the playing area for one grid size: a row of power-of-two help labels, an n×n ColorGrid
 * below them, and one text field per grid row on the right. The size n comes from the frame's
 * difficulty at construction and is never changed, so a new difficulty needs a new panel.
 * newMode1Game and newMode2Game re-deal a round in place. One randomizes the grid for the user to
 * encode, and the other randomizes the row numbers for the user to paint.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

public class GamePanel extends JPanel {
	private static final long serialVersionUID = 1L;
	/**
	 * Grid side length, which is also the count of help labels and text fields: 5, 8 or 10.
	 */
	private int n;
	private JLabel[] helpLabels;
	private JTextField[] textFields;
	private MainFrame mainFrame;
	private ColorGrid cg;

	public GamePanel(MainFrame mf) {
		// Set mainFrame
		mainFrame = mf;
		GameMode gameMode = mf.getGameMode();
		GameDiff gameDiff = mf.getGameDiff();
		
		// Set n - grid size
		n = 0;
		switch (gameDiff) {
		case LOW: n = 5; break;
		case MEDIUM: n = 8; break;
		case HIGH: n = 10; break;
		}
		
		// Create help labels
		helpLabels = new JLabel[n];
		for (int i=0; i<n; i++) {
			JLabel label = new JLabel();
			// Column weight from the left: for n = 5 the labels read 16, 8, 4, 2, 1, the same
			// weights CheckerPanel uses.
			Integer number = (int) Math.pow(2 , n-i-1);
			label.setText(number.toString());
			label.setPreferredSize(new Dimension(35, 35));
			label.setHorizontalAlignment(SwingConstants.CENTER);
			label.setOpaque(true);
			helpLabels[i] = label;
		}
		
		// Create text fields
		textFields = new JTextField[n];
		for (int i=0; i<n; i++) {
			JTextField textField = new JTextField("");
			textField.setBorder(BorderFactory.createLineBorder(Color.black));
			textField.setPreferredSize(new Dimension(55,35));
			textField.setHorizontalAlignment(SwingConstants.CENTER);
			textFields[i] = textField;
		}

	    // Set layout
		setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();

		// Add help labels
		for (int i=0; i<n; i++) {
			c.gridy = 0;
			c.gridx = i;
			add(helpLabels[i], c);
		}
		
		// Add color grid
		cg = new ColorGrid(mainFrame, n);
		// The grid starts at column 0, row 1 and spans n columns and n rows, so each text field at
		// row i+1 sits beside grid row i.
		c.gridy = 1;
		c.gridx = 0;
		c.gridwidth = n;
		c.gridheight = n;
		c.insets = new Insets(10,0,0,0);
		add(cg, c);
		
		// Add text fields
		for (int i=0; i<n; i++) {
			// Column n+1 leaves column n empty as a gap. The first field gets a 10-pixel top inset
			// to line up with the grid's own top inset.
			c.gridx = n+1;
			c.gridy = i+1;
			c.gridheight = 1;
			if (i==0) c.insets = new Insets(10,20,0,0);
			else c.insets = new Insets(0,20,0,0);
			add(textFields[i], c);
		}

		// Add border
		setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
		
		// Create a game depending on game mode
		if (gameMode == GameMode.KODUJ_OBRAZOK) 
		     newMode1Game();
		else 
			 newMode2Game();			
	}
	
	public void newMode2Game() {
		// Set game mode
		mainFrame.setGameMode(GameMode.DEKODUJ_OBRAZOK);
		
		// Clear grid
		JLabel[][] labels = cg.getMyLabels();
		for (int i=0; i<n; i++) {
			for (int j=0; j<n; j++) {
				labels[i][j].setBackground(Color.white);
			}
		}
		
		// Set random numbers
		for (int i=0; i<n; i++) {
			// 2^n - 1 is the largest value that n bits hold. Math.random is below 1, so for n = 5
			// the product stays below 31 and the truncated number is 0 to 30.
			Integer modifier = (int) Math.pow(2, n) - 1;
			Integer number = (int) (Math.random() * (modifier));
			textFields[i].setText(number.toString());
			// Fields are read-only in this mode, so the user answers by painting the grid rather
			// than editing the numbers.
			textFields[i].setEditable(false);
		}
	}
	
	public void newMode1Game() {
		// Set game mode
		mainFrame.setGameMode(GameMode.KODUJ_OBRAZOK);
		
		// Clear text fields
		for (int i=0; i<n; i++) {
			textFields[i].setText("");
			// Fields become editable again because in this mode the user types each row's value.
			textFields[i].setEditable(true);
		}
		
		// Set random colors
		JLabel[][] labels = cg.getMyLabels();
		for (int i=0; i<n; i++) {
			for (int j=0; j<n; j++) {
				// random is 0 to 3, and only 1 leaves remainder 1 mod 3, so on average one cell in
				// four turns black.
				Integer random = (int) (Math.random() * 4);
				if (random % 3 == 1) labels[i][j].setBackground(Color.black);
				else labels[i][j].setBackground(Color.white);
				
			}
		}
	}
	
	
	/**
	 * Hands out the grid's own label array, which CheckerPanel reads row by row.
	 */
	public JLabel[][] getColorGridLabels() {
		return cg.getMyLabels();
	}
	
	public JTextField[] getTextFields() {
		return textFields;
	}

}
