import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The n x n picture: cells are 35x35 so they line up with the column headers and the row text
 * fields in GamePanel; labels are indexed [row][column].
 */
public class ColorGrid extends JPanel {
	/**
	 * The picture grid; cells are 35x35 so they line up with the headers and row fields.
	 */
	private static final long serialVersionUID = 1L;
	private JLabel[][] myLabels;

	public ColorGrid(MainFrame mf, int n) {
		setLayout(new GridLayout(n, n));
		
		// Create cells; clicks are handled by MyMouseListener
		myLabels = new JLabel[n][n];
		// One listener serves all n*n cells and is given no row or column.
		MyMouseListener listener = new MyMouseListener(mf, this);
		for (int i=0; i<n; i++) {
			for (int j=0; j<n; j++) {
				JLabel label = new JLabel();
				label.setPreferredSize(new Dimension(35, 35));
				label.setBorder(BorderFactory.createLineBorder(Color.gray));
				// Without this, the label paints no background, so setBackground would not show.
				label.setOpaque(true);
				label.addMouseListener(listener);
				myLabels[i][j] = label;
				add(label);
			}
		}
	}
	
	/**
	 * Colors must be the Color.black and Color.white constants, which CheckerPanel compares by
	 * reference.
	 */
	public void labelPressed(JLabel label) {
		// Any color other than the black constant, including the starting background, turns black.
		if (label.getBackground() == Color.black) label.setBackground(Color.white);
		else label.setBackground(Color.black);
	}
	
	public JLabel[][] getMyLabels() {
		return myLabels;
	}

}
