package callalin;

import java.awt.Color;
import java.awt.Graphics;
import java.util.Random;

import javax.swing.JPanel;

/**
 * Class {@link TSPSolver} implements the elastic net method.
 */
public class TSPSolver extends Thread {

	protected int numCities;   // number of cities
	protected int numNeurons;  // number of neurons
	protected City[] cities;     // array of cities
	protected Neuron[] neurons;  // array of neurons
	protected JPanel displayPanel;
	// if solving is set, draw neurons and run solver in thread
	protected volatile boolean solve = false;
	protected double alpha;
	protected double theta;

	/**
	 * set number of cities and neurons for solver,
	 * also, invoke this setters' method to init map
	 * @param n number of cities
	 */
	public synchronized void setNumCities(int n) {
		numCities = n;
		// Three neurons per city, so 10 cities give a ring of 30 neurons.
		numNeurons = n * 3;
		initMap();
	}
	
	/**
	 * resets alpha and theta and sets the solve flag.
	 * while it is true, neurons are drawn and thread iterates
	 */
	public synchronized void startSolving() {
		// Both values decay on every step in run(), so restarting must restore them to full
		// strength.
		alpha = 0.4; // alpha theta initial values
		theta = 0.2;
		solve = true;
	}
	
	/**
	 * initialization method sets value in arrays
	 * cities and neurons to default initial value
	 */
	public synchronized void initMap() {
		cities = new City[numCities];
		for(int i = 0; i < numCities; i++) {
			cities[i] = new City();
		}
		
		neurons = new Neuron[numNeurons];
		for(int i = 0; i < numNeurons; i++) {
			neurons[i] = new Neuron(i, numNeurons, 0.25, 0.5);
		}
	}
	
	/**
	 * Setter for panel where solution is drawn
	 * @param jp JPanel of current application screen
	 */
	public void setPanel(JPanel jp) {
		displayPanel = jp;
	}
	
	/**
	 * Method draws neurons and cities at the screen,
	 * neurons are drawn only while solving.
	 * @param g Graphics, as usual - Graphics
	 * @param w width of drawing area, used to scale points
	 * @param h height of drawing area, used to scale points
	 */
	public void draw(Graphics g, int w, int h) {
		
		// A fixed seed gives every city the same colour on every repaint.
		Random rnd = new Random(77); // consistent color scheme

		// draw cities positions
		if(cities != null) {
			for(int i = 0; i < numCities; i++) {
				g.setColor(new Color(10 + rnd.nextInt(85), rnd.nextInt(235), rnd.nextInt(35)));
				g.fillOval(5 + (int)(cities[i].x * (w-10)), 5 + (int)(cities[i].y * (h-10)), 3, 3);
				g.drawOval((int)(cities[i].x * (w-10)), (int)(cities[i].y * (h-10)), 12, 12);
			}
		}
		
		// draw neurons
		if(solve) {
			g.setColor(Color.ORANGE);
			for(int i = 0; i < numNeurons - 1; i++)
				g.drawLine((int)(neurons[i].x * w), (int)(neurons[i].y * h), (int)(neurons[i + 1].x * w), (int)(neurons[i + 1].y * h));
			// Joins the last neuron back to the first so the ring is drawn closed.
			if(numNeurons > 0)
				g.drawLine((int)(neurons[numNeurons - 1].x * w), (int)(neurons[numNeurons - 1].y * h), (int)(neurons[0].x * w), (int)(neurons[0].y * h));
		}
	}

	@Override
	public void run() {
		
		// Any exception, including an interrupt during sleep, ends the thread for good, since the
		// try wraps the whole loop.
		try {
			
			while (true) {
				// eternal loop
				if(solve) {
					System.out.println("calculating...");
				}
				// Each step multiplies alpha and theta by 0.998; after 1000 steps about 0.135 of
				// each is left, so alpha goes from 0.4 to about 0.054.
				double momentum = 0.998;
				
				while(solve) {
					theta *= momentum;
					alpha *= momentum;
					solveStep();
					if(displayPanel != null) {
						displayPanel.repaint();
					}
					yield();
					sleep(5);
				}
			}
		}
		catch (Exception e) {
			System.out.println("Thread exception\n" +  e);
		}
	}
	
	/**
	 * The elastic net method iteration step.
	 * Defines nearest top, where neuron located,
	 * and fires adjusting neuron function
	 */
	public synchronized void solveStep() {
		// if No cities is set - do nothing
		if(numCities <= 0)
			return;
		Random rnd = new Random();
		// Each step trains on one city picked at random.
		int nc = rnd.nextInt(numCities);
		double mindist = neurons[0].dist(cities[nc]);
		int mind = 0;
		
		for(int i = 0; i < numNeurons; i++) {
			// A strict comparison keeps the lowest index on ties.
			if(mindist > neurons[i].dist(cities[nc])) {
				mindist = neurons[i].dist(cities[nc]);
				mind = i;
			}
		}
		adjustNeurons(mind, nc);
	}
	
	/**
	 * Adjust neurons state in accordance with neuron states
	 * @param minDistNeuron number of neuron with minimal distance to city
	 * @param nCt number of current city
	 */
	private synchronized void adjustNeurons (int minDistNeuron, int nCt) {
		for (int i = 0; i < numNeurons; i++) {
			// Every neuron moves toward the city with a strength set by elasticDist to the winning
			// neuron under theta, then scaled by alpha.
			neurons[i].adjust(cities[nCt], neurons[i].elasticDist(neurons[minDistNeuron], theta) * alpha);
		}
	}

}
