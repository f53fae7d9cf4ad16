package callalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.Test;

/**
 * Test of the application screen, headless.
 */
public class TSPWindowTest {

	/**
	 * paint the map area into an image.
	 */
	private static BufferedImage paint(TSPWindow window) {
		BufferedImage img = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
		window.solver.displayPanel.setSize(400, 400);
		window.solver.displayPanel.paint(img.getGraphics());
		return img;
	}

	/**
	 * count pixels of a colour, or of all but it.
	 */
	private static int count(BufferedImage img, Color c, boolean match) {
		int n = 0;
		for(int x = 0; x < img.getWidth(); x++)
			for(int y = 0; y < img.getHeight(); y++)
				if((img.getRGB(x, y) == c.getRGB()) == match)
					n++;
		return n;
	}

	/**
	 * the map button draws cities, the solve button a ring that the thread moves.
	 */
	@Test
	public void makesAndSolvesMap() throws Exception {
		TSPWindow window = new TSPWindow();
		Color background = window.solver.displayPanel.getBackground();
		assertEquals(0, count(paint(window), background, false));

		window.citiesSpinner.setValue(12);
		window.mapButton.doClick();
		BufferedImage map = paint(window);
		assertTrue(count(map, background, false) > 0);
		assertEquals(0, count(map, Color.ORANGE, true));

		window.solveButton.doClick();
		BufferedImage start = paint(window);
		Thread.sleep(1000);
		BufferedImage later = paint(window);
		assertTrue(count(later, Color.ORANGE, true) > 0);
		// the thread has moved the ring since solving began
		assertFalse(Arrays.equals(start.getRGB(0, 0, 400, 400, null, 0, 400),
				later.getRGB(0, 0, 400, 400, null, 0, 400)));
		window.solver.interrupt();
	}

}
