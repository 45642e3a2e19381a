/*
 * Forwards left-button presses on grid labels to ColorGrid.labelPressed, but only in
 * DEKODUJ_OBRAZOK mode, so the grid cannot be clicked while the user is encoding it.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

public class MyMouseListener extends MouseAdapter {
	private ColorGrid colorGrid;
	private MainFrame mainFrame;

	public MyMouseListener (MainFrame mf, ColorGrid colorGrid) {
		this.colorGrid = colorGrid;
		this.mainFrame = mf;
	}
	public void mousePressed(MouseEvent e) {
		// Check game mode
		if (mainFrame.getGameMode() == GameMode.KODUJ_OBRAZOK) return;
		
		// Check button pressed
		if (e.getButton() == MouseEvent.BUTTON1) { 
			// Call colorGrid labelPressed
			colorGrid.labelPressed((JLabel) e.getSource());
		}
	}
}
