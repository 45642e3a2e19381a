/*
 * Each test starts the application through MainFrame.main, takes the showing MainFrame and
 * disposes it afterwards, so every test begins with a fresh window in its default state. The tests
 * act only through the GUI: button clicks found by text, synthetic mouse presses on grid cells,
 * and the modal check dialog, whose message is read before it is closed. Row numbers are treated
 * as binary, with a black cell as a one bit and the leftmost column as the highest bit.
 * typeRowNumbers derives the numbers from a picture, and paintFromFields paints a picture from the
 * numbers.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the window that main opens, through its buttons, mouse presses on the grid and the check
 * dialog.
 */
public class MainFrameTest {
	/**
	 * find compares texts with equals, so these must match the button labels exactly.
	 */
	private static final String MODE1 = "Zakóduj obrazok do správy", MODE2 = "Dekóduj obrazok zo správy",
			CHECK = "Skontroluj riešenie";
	private MainFrame frame;

	@Before
	public void start() throws Exception {
		// invokeAndWait returns only after the frame is built on the event thread; disposed frames
		// from earlier tests can still be listed by getFrames, but isShowing skips them.
		SwingUtilities.invokeAndWait(() -> MainFrame.main(new String[0]));
		for (Frame f : Frame.getFrames())
			if (f instanceof MainFrame && f.isShowing()) frame = (MainFrame) f;
	}

	@After
	public void close() {
		// Disposing stops a later start from finding this window as a showing MainFrame.
		frame.dispose();
	}

	@Test
	public void startOpensMediumGridInMode1() {
		assertEquals("Kodovanie a dekodovanie obrazkov", frame.getTitle());
		Container content = frame.getContentPane();
		assertTrue(content.getComponent(0) instanceof ButtonsPanel);
		assertSame(frame.getGamePanel(), content.getComponent(1));
		assertTrue(content.getComponent(2) instanceof CheckerPanel);
		// The default grid is 8 x 8, so the first header is 2^7 = 128.
		assertGrid(8, "128");
		assertSame(GameMode.KODUJ_OBRAZOK, frame.getGameMode());
		assertSame(Color.green, button(MODE1).getBackground());

		// Each grid row lines up with its text field, each column with its header
		JLabel[][] cells = frame.getGamePanel().getColorGridLabels();
		JTextField[] fields = frame.getGamePanel().getTextFields();
		List<JLabel> headers = headers();
		for (int i=0; i<8; i++) {
			// Screen positions can only be read because the frame is showing.
			assertEquals(fields[i].getLocationOnScreen().y, cells[i][0].getLocationOnScreen().y);
			assertEquals(headers.get(i).getLocationOnScreen().x, cells[0][i].getLocationOnScreen().x);
		}
	}

	@Test
	public void mode1ShowsNewPictureWithEmptyEditableFields() throws Exception {
		click(MODE2);
		click(MODE1);
		assertSame(GameMode.KODUJ_OBRAZOK, frame.getGameMode());
		assertSame(Color.green, button(MODE1).getBackground());
		assertFalse(Color.green.equals(button(MODE2).getBackground()));
		for (JTextField field : frame.getGamePanel().getTextFields()) {
			assertEquals("", field.getText());
			assertTrue(field.isEditable());
		}
		// A new mode-1 picture should have at least one black cell.
		int black = 0;
		for (JLabel[] row : frame.getGamePanel().getColorGridLabels())
			for (JLabel cell : row) {
				assertTrue(cell.getBackground() == Color.black || cell.getBackground() == Color.white);
				if (cell.getBackground() == Color.black) black++;
			}
		assertTrue(black > 0);
	}

	@Test
	public void mode2ClearsGridAndLocksRandomNumbers() throws Exception {
		click(MODE2);
		assertSame(GameMode.DEKODUJ_OBRAZOK, frame.getGameMode());
		assertSame(Color.green, button(MODE2).getBackground());
		assertFalse(Color.green.equals(button(MODE1).getBackground()));
		for (JLabel[] row : frame.getGamePanel().getColorGridLabels())
			for (JLabel cell : row) assertSame(Color.white, cell.getBackground());
		for (JTextField field : frame.getGamePanel().getTextFields()) {
			// parseInt fails the test on non-numeric text; 0 to 255 is every value eight bits can
			// hold.
			int number = Integer.parseInt(field.getText());
			assertTrue(number >= 0 && number < 256);
			assertFalse(field.isEditable());
		}
	}

	@Test
	public void leftClickPaintsOnlyInMode2() throws Exception {
		JLabel cell = frame.getGamePanel().getColorGridLabels()[2][3];
		Color before = cell.getBackground();
		// In mode 1 a left press must leave the cell unchanged.
		press(cell, MouseEvent.BUTTON1);
		assertSame(before, cell.getBackground());

		click(MODE2);
		// A right press in mode 2 does not paint.
		press(cell, MouseEvent.BUTTON3);
		assertSame(Color.white, cell.getBackground());
		// Each left press in mode 2 toggles between black and white.
		press(cell, MouseEvent.BUTTON1);
		assertSame(Color.black, cell.getBackground());
		press(cell, MouseEvent.BUTTON1);
		assertSame(Color.white, cell.getBackground());
	}

	@Test
	public void difficultyReplacesGridKeepsModeAndResizesCheck() throws Exception {
		click(MODE2);
		GamePanel old = frame.getGamePanel();
		click("Začiatočník");
		// A difficulty button installs a new GamePanel instead of resizing the old one.
		assertNotSame(old, frame.getGamePanel());
		// 5 columns give a first header of 2^4 = 16.
		assertGrid(5, "16");
		assertSame(GameMode.DEKODUJ_OBRAZOK, frame.getGameMode());
		assertFalse(frame.getGamePanel().getTextFields()[0].isEditable());
		// The mode-2 grid starts all white, so painting from the locked numbers should reproduce
		// the expected picture.
		paintFromFields();
		assertEquals("Výborne.", check());

		click(MODE1);
		click("Expert");
		// 10 columns give 2^9 = 512.
		assertGrid(10, "512");
		assertSame(GameMode.KODUJ_OBRAZOK, frame.getGameMode());
		typeRowNumbers();
		assertEquals("Výborne.", check());

		click("Pokročilý");
		assertGrid(8, "128");
	}

	@Test
	public void checkReportsRightWrongAndEmpty() throws Exception {
		typeRowNumbers();
		assertEquals("Výborne.", check());

		JTextField last = frame.getGamePanel().getTextFields()[7];
		// XOR 1 flips the lowest bit, e.g. 37 becomes 36, so the number no longer matches the
		// rightmost cell of the last row.
		last.setText(String.valueOf(Integer.parseInt(last.getText()) ^ 1));
		assertEquals("Nesprávne. Niekde si urbil chybu.", check());

		last.setText("");
		assertEquals("Vyplň všetky políčka.", check());
	}

	/**
	 * Expects n headers running from 2^(n-1) down to 1, n text fields and n rows, checking the
	 * last row's length.
	 */
	private void assertGrid(int n, String firstHeader) {
		List<JLabel> headers = headers();
		assertEquals(n, headers.size());
		assertEquals(firstHeader, headers.get(0).getText());
		assertEquals("1", headers.get(n-1).getText());
		assertEquals(n, frame.getGamePanel().getTextFields().length);
		JLabel[][] cells = frame.getGamePanel().getColorGridLabels();
		assertEquals(n, cells.length);
		assertEquals(n, cells[n-1].length);
	}

	/** The column headers are the labels placed directly on the GamePanel. */
	private List<JLabel> headers() {
		List<JLabel> headers = new ArrayList<>();
		for (Component c : frame.getGamePanel().getComponents())
			if (c instanceof JLabel) headers.add((JLabel) c);
		return headers;
	}

	private void typeRowNumbers() {
		JLabel[][] cells = frame.getGamePanel().getColorGridLabels();
		JTextField[] fields = frame.getGamePanel().getTextFields();
		for (int i=0; i<cells.length; i++) {
			int number = 0;
			// For example, black, white, black, black gives 1, then 2, then 5, then 11.
			for (JLabel cell : cells[i]) number = 2 * number + (cell.getBackground() == Color.black ? 1 : 0);
			fields[i].setText(String.valueOf(number));
		}
	}

	private void paintFromFields() throws Exception {
		JLabel[][] cells = frame.getGamePanel().getColorGridLabels();
		JTextField[] fields = frame.getGamePanel().getTextFields();
		int n = cells.length;
		for (int i=0; i<n; i++) {
			int number = Integer.parseInt(fields[i].getText());
			for (int j=0; j<n; j++)
				if ((number >> (n-1-j) & 1) == 1) press(cells[i][j], MouseEvent.BUTTON1);
		}
	}

	private JButton button(String text) {
		return find(frame.getContentPane(), text);
	}

	/**
	 * Searches depth first and returns the first button with this text, or null.
	 */
	private static JButton find(Container container, String text) {
		for (Component c : container.getComponents()) {
			if (c instanceof JButton && text.equals(((JButton) c).getText())) return (JButton) c;
			if (c instanceof Container) {
				JButton b = find((Container) c, text);
				if (b != null) return b;
			}
		}
		return null;
	}

	private void click(String text) throws Exception {
		// Waiting for the click means its effects are complete before the next assertion.
		SwingUtilities.invokeAndWait(() -> button(text).doClick());
	}

	private static void press(JLabel cell, int mouseButton) throws Exception {
		// dispatchEvent on the event thread delivers the press straight to the cell's mouse
		// listeners.
		SwingUtilities.invokeAndWait(() -> cell.dispatchEvent(
				new MouseEvent(cell, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false, mouseButton)));
	}

	/** Clicks the check button and returns the message of the modal dialog it opens, closing it. */
	private String check() throws Exception {
		// invokeLater is used because the click opens a modal dialog and does not return until the
		// dialog closes, which would block this thread.
		SwingUtilities.invokeLater(() -> button(CHECK).doClick());
		// Polls up to 100 times at 50 ms, about five seconds in all.
		for (int tries=0; tries<100; tries++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
					String message = (String) pane.getMessage();
					// Disposing the dialog lets the queued click return.
					SwingUtilities.invokeAndWait(w::dispose);
					return message;
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no message dialog");
	}
}
