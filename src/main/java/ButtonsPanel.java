/*
 * Builds the top control strip: two mode buttons and three difficulty buttons, all handled by one
 * actionPerformed that matches their action command strings. The mode buttons re-deal the current
 * GamePanel in place and move the green highlight. The difficulty buttons store a new GameDiff on
 * the MainFrame and then swap in a newly built GamePanel, which reads that difficulty and the
 * current mode when it is constructed.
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
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

public class ButtonsPanel extends JPanel implements ActionListener {
	private static final long serialVersionUID = 1L;
	private JButton mode1Button, mode2Button, lowDiffButton, medDiffButton, higDiffButton;
	/**
	 * buttonSize1 is for the wider mode buttons on row 0, and buttonSize2 is for the three
	 * difficulty buttons on row 1.
	 */
	private Dimension buttonSize1 = new Dimension(200,25), buttonSize2 = new Dimension(100,25);
	private MainFrame mainFrame;

	public ButtonsPanel(MainFrame mf) {
		mainFrame = mf;
		setLayout(new GridBagLayout());
		
		// Create constraints
		GridBagConstraints c = new GridBagConstraints();
		// One constraints object is reused for every button, and only gridx and gridy change
		// between adds, so this padding and these insets apply to all five.
		c.ipadx = 10;
		c.ipady = 10;
		c.insets = new Insets(10,10,10,10);
		
		// Create mode1Button
		mode1Button = new JButton("Zakóduj obrazok do správy");
		mode1Button.setPreferredSize(buttonSize1);
		mode1Button.setActionCommand("newMode1Game");
		mode1Button.addActionListener(this);
		// Starts highlighted because MainFrame starts in KODUJ_OBRAZOK mode, which this button
		// selects.
		mode1Button.setBackground(Color.green);
		c.gridx = 0;
		c.gridy = 0;
		add(mode1Button, c);
		
		// Create mode2Button
		mode2Button = new JButton("Dekóduj obrazok zo správy");
		mode2Button.setPreferredSize(buttonSize1);
		mode2Button.setActionCommand("newMode2Game");
		mode2Button.addActionListener(this);
		// Column 2 leaves column 1 of row 0 empty, so the two mode buttons sit above the outer
		// difficulty buttons.
		c.gridx = 2;
		c.gridy = 0;
		add(mode2Button, c);
		
		// Create lowDiffButton
		lowDiffButton = new JButton("Začiatočník");
		lowDiffButton.setPreferredSize(buttonSize2);
		lowDiffButton.setActionCommand("lowDiff");
		lowDiffButton.addActionListener(this);
		c.gridx = 0;
		c.gridy = 1;
		add(lowDiffButton, c);
		
		// Create medDiffButton
		medDiffButton = new JButton("Pokročilý");
		medDiffButton.setPreferredSize(buttonSize2);
		medDiffButton.setActionCommand("medDiff");
		medDiffButton.addActionListener(this);
		c.gridx = 1;
		c.gridy = 1;
		add(medDiffButton, c);
		
		// Create higDiffButton
		higDiffButton = new JButton("Expert");
		higDiffButton.setPreferredSize(buttonSize2);
		higDiffButton.setActionCommand("higDiff");
		higDiffButton.addActionListener(this);
		c.gridx = 2;
		c.gridy = 1;
		add(higDiffButton, c);
		
		// Pridat border
		setBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED));
	}

	public void actionPerformed(ActionEvent event) {
		// Each command is tested in its own if rather than an else-if, and at most one matches
		// because every button has a distinct command.
		if (event.getActionCommand().equals("newMode2Game")) {
			mode2Button.setBackground(Color.green);
			// Passing null clears this button's own color, so it draws with the default background
			// again.
			mode1Button.setBackground(null);
			GamePanel gp = mainFrame.getGamePanel();
			// Reuses the existing panel and grid size; newMode2Game itself records DEKODUJ_OBRAZOK
			// on the frame.
			gp.newMode2Game();
			gp.validate();
			gp.repaint();
		}

		if (event.getActionCommand().equals("newMode1Game")) {
			mode1Button.setBackground(Color.green);
			mode2Button.setBackground(null);
			GamePanel gp = mainFrame.getGamePanel();
			gp.newMode1Game();
			gp.validate();
			gp.repaint();
		}
		
		if (event.getActionCommand().equals("lowDiff")) {
			// The difficulty must be stored before the panel is built, because the GamePanel
			// constructor reads it from the frame to pick the grid size. The current mode is kept,
			// since the constructor reads that too.
			mainFrame.setGameDiff(GameDiff.LOW);
			GamePanel gamePanel = new GamePanel(mainFrame);
			// setGamePanel removes the old panel and repacks the frame, so the window resizes to
			// the new grid.
			mainFrame.setGamePanel(gamePanel);
		}
		
		if (event.getActionCommand().equals("medDiff")) {
			mainFrame.setGameDiff(GameDiff.MEDIUM);
			GamePanel gamePanel = new GamePanel(mainFrame);
			mainFrame.setGamePanel(gamePanel);
		}
		
		if (event.getActionCommand().equals("higDiff")) {
			mainFrame.setGameDiff(GameDiff.HIGH);
			GamePanel gamePanel = new GamePanel(mainFrame);
			mainFrame.setGamePanel(gamePanel);
		}
	}
	
	
}
