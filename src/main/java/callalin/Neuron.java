package callalin;

/**
 * Class Neuron is one point of the elastic ring,
 * pulled toward the cities in the same unit square
 */
public class Neuron extends City {

	// Neuron's place on the ring and number of neurons in the ring
	protected int index, count;

	/**
	 * Constructor method.
	 * place neuron evenly on the starting ring.
	 * @param index number of this neuron on the ring
	 * @param count number of neurons in the ring
	 * @param radius radius of the starting ring
	 * @param center x and y of the starting ring's center
	 */
	public Neuron(int index, int count, double radius, double center) {
		super(center + radius * Math.cos(2 * Math.PI * index / count),
				center + radius * Math.sin(2 * Math.PI * index / count));
		this.index = index;
		this.count = count;
	}

	/**
	 * method which moves neuron toward a city.
	 * @param c city to move toward
	 * @param k fraction of the way to move, 1 lands on the city
	 */
	public void adjust(City c, double k) {
		x += (c.x - x) * k;
		y += (c.y - y) * k;
	}

	/**
	 * method which computes how strongly this neuron follows the winner.
	 * @param winner neuron nearest to the current city
	 * @param theta reach along the ring, as a fraction of the ring
	 * @return 1 for the winner, falling toward 0 with the distance along the ring
	 */
	public double elasticDist(Neuron winner, double theta) {
		// distance along the ring the short way round, as a fraction of the ring
		int d = Math.abs(index - winner.index);
		double r = (double) Math.min(d, count - d) / count;
		return Math.exp(-r * r / (2 * theta * theta));
	}

}
