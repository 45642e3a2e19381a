/*
 * Main window and holder of the shared state: it keeps the current GameMode and GameDiff that the
 * panels read. It stacks the button strip, the game panel and the checker panel in one column. The
 * game panel can be swapped for a new one when the difficulty changes, while the other two stay
 * for the frame's lifetime.
 */
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JFrame;

public class MainFrame extends JFrame {
	private static final long serialVersionUID = 1L;
	private GamePanel gamePanel;
	private ButtonsPanel buttonsPanel;
	private CheckerPanel checkerPanel;
	private GameMode gameMode;
	private GameDiff gameDiff;

	public MainFrame() {
		// Create frame
		super("Kodovanie a dekodovanie obrazkov");
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		setLayout(new GridBagLayout());
		
		// Set variables
		gameMode = GameMode.KODUJ_OBRAZOK;
		// Both settings must be set before the GamePanel is built, because its constructor reads
		// them and switches on the difficulty.
		gameDiff = GameDiff.MEDIUM;
		
		// Create ButtonsPanel
		buttonsPanel = new ButtonsPanel(this);
		
		// Create gamePanel
		gamePanel = new GamePanel(this);
		
		// Create checkerPanel
		checkerPanel = new CheckerPanel(this);
		
		// Add panels
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		// c is reused, so fill stays HORIZONTAL for all three adds, and the checker panel also
		// inherits the 20-pixel internal padding set for the game panel.
		c.fill = GridBagConstraints.HORIZONTAL;
		add(buttonsPanel, c);
		
		c.gridx = 0;
		c.gridy = 1;
		c.ipadx = 20;
		c.ipady = 20;
		add(gamePanel, c);
		
		c.gridx = 0;
		c.gridy = 2;
		add(checkerPanel, c);
		
		// Pack frame
		pack();
		
		// Frame positioning and visibility
		setLocationRelativeTo(null);
		setVisible(true);
	}

	public static void main(String[] args) {
		new MainFrame();
	}

	public GamePanel getGamePanel() {
		return gamePanel;
	}
	
	public void setGamePanel(GamePanel gamePanel) {
		// Remove old gamePanel
		remove(this.gamePanel);
		
		// Set new gamePanel
		this.gamePanel = gamePanel;
		// Uses the same cell and constraints as the constructor, so the new panel lands between
		// the buttons and the checker.
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		c.ipadx = 20;
		c.ipady = 20;
		// The pack call that follows resizes the window to the new panel's preferred size, so a
		// switch from 5 to 10 enlarges it.
		add(gamePanel, c);
		
		// Repack and show frame
		pack();
		validate();
		repaint();
	}
	
	public ButtonsPanel getButtonsPanel() {
		return buttonsPanel;
	}

	public void setButtonsPanel(ButtonsPanel buttonsPanel) {
		// Only replaces the stored reference; the panel shown in the frame stays the one added in
		// the constructor.
		this.buttonsPanel = buttonsPanel;
	}
	
	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}
	
	public GameDiff getGameDiff() {
		return gameDiff;
	}

	public void setGameDiff(GameDiff gameDiff) {
		this.gameDiff = gameDiff;
	}
	
	
}
