package callalin;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;

/**
 * Class {@link TSPWindow} is the application screen:
 * the map drawn by the solver and the controls to make and solve it.
 */
public class TSPWindow extends JPanel {

	protected TSPSolver solver = new TSPSolver();
	protected JSpinner citiesSpinner = new JSpinner(new SpinnerNumberModel(10, 0, 1000, 1));
	protected JButton mapButton = new JButton("New map");
	protected JButton solveButton = new JButton("Solve");

	/**
	 * Constructor method.
	 * lay out map and controls, join them to the solver and start its thread.
	 */
	public TSPWindow() {
		super(new BorderLayout());
		JPanel map = new JPanel() {
			@Override
			protected void paintComponent(Graphics g) {
				super.paintComponent(g);
				solver.draw(g, getWidth(), getHeight());
			}
		};
		map.setPreferredSize(new Dimension(600, 600));
		solver.setPanel(map);

		JPanel controls = new JPanel();
		controls.add(new JLabel("Cities:"));
		controls.add(citiesSpinner);
		controls.add(mapButton);
		controls.add(solveButton);
		// a new random map, drawn at once
		mapButton.addActionListener(e -> {
			solver.setNumCities((Integer) citiesSpinner.getValue());
			map.repaint();
		});
		solveButton.addActionListener(e -> solver.startSolving());

		add(map, BorderLayout.CENTER);
		add(controls, BorderLayout.SOUTH);
		// run() waits for the solve flag
		solver.start();
	}

	/**
	 * Start method.
	 * open the application screen in a window.
	 * @param args not used
	 */
	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> {
			JFrame frame = new JFrame("Elastic net TSP solver");
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.add(new TSPWindow());
			frame.pack();
			frame.setVisible(true);
		});
	}

}
