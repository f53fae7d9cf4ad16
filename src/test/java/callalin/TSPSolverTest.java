package callalin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Tests of the elastic net solver and its parts.
 */
public class TSPSolverTest {

	/**
	 * 3000 steps with run()'s decay pull a neuron onto every city.
	 */
	@Test
	public void solvesMap() {
		TSPSolver solver = new TSPSolver();
		solver.setNumCities(10);
		solver.startSolving();
		for(int i = 0; i < 3000; i++) {
			solver.theta *= 0.998;
			solver.alpha *= 0.998;
			solver.solveStep();
		}
		for(City c : solver.cities) {
			double nearest = 1.0;
			for(Neuron n : solver.neurons)
				nearest = Math.min(nearest, n.dist(c));
			assertTrue("city left " + nearest + " from the ring", nearest < 0.02);
		}
	}

	/**
	 * a map without cities is stepped without effect or exception.
	 */
	@Test
	public void stepsWithoutCities() {
		TSPSolver solver = new TSPSolver();
		solver.setNumCities(0);
		solver.startSolving();
		solver.solveStep();
		assertEquals(0, solver.neurons.length);
	}

	/**
	 * the winner follows fully, ring neighbours alike both ways round,
	 * and less with smaller theta; adjust moves by the fraction given.
	 */
	@Test
	public void neuronRules() {
		Neuron first = new Neuron(0, 30, 0.25, 0.5);
		Neuron second = new Neuron(1, 30, 0.25, 0.5);
		Neuron last = new Neuron(29, 30, 0.25, 0.5);
		assertEquals(1.0, first.elasticDist(first, 0.2), 1e-12);
		assertEquals(second.elasticDist(first, 0.2), last.elasticDist(first, 0.2), 1e-12);
		assertTrue(second.elasticDist(first, 0.2) < 1.0);
		assertTrue(second.elasticDist(first, 0.02) < second.elasticDist(first, 0.2));

		first.adjust(new City(0.25, 0.5), 0.5);
		assertEquals(0.5, first.x, 1e-12);
		assertEquals(0.5, first.y, 1e-12);
	}

	/**
	 * a kicked city stays in the unit square.
	 */
	@Test
	public void kickStaysInSquare() {
		for(int i = 0; i < 100; i++) {
			City c = new City(i % 2, 1 - i % 2).kick(1.0);
			assertTrue(c.x >= 0.0 && c.x <= 1.0 && c.y >= 0.0 && c.y <= 1.0);
		}
	}

}
