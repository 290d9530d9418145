package org.talrolia.genius.weight;

import static org.junit.Assert.assertEquals;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.talrolia.genius.GenericModelingUtility;
import org.talrolia.genius.model.Concept;
import org.talrolia.genius.model.ConceptImpl;
import org.talrolia.genius.model.Item;
import org.talrolia.genius.model.ItemImpl;

public class WeightsTest {

	// a new concept object each call, as each enrichment call makes them
	private static Concept concept(String name) {
		return new ConceptImpl("type", name, "http://dbpedia.org/resource/" + name);
	}

	private static Item item(String time, String... names) {
		List<Concept> concepts = new ArrayList<Concept>();
		for (String name : names)
			concepts.add(concept(name));
		return new ItemImpl(1, 1, "text", Timestamp.valueOf(time), concepts);
	}

	@Test
	public void tfCountsAConceptOfSeveralItemsUnderOneKey() {
		Map<Concept, Double> weights = new TF().calculateWeights(Arrays.asList(
				item("2011-07-03 10:00:00", "Google", "London"), item("2011-07-03 11:00:00", "Google")));
		assertEquals(2, weights.size());
		assertEquals(2.0, weights.get(concept("Google")), 0);
		assertEquals(1.0, weights.get(concept("London")), 0);
	}

	@Test
	public void timeSensitiveTFWeighsItemsFromOldestToNewest() {
		Map<Concept, Double> weights = new TimeSensitiveTF().calculateWeights(Arrays.asList(
				item("2011-07-03 10:00:00", "Berlin"), item("2011-07-03 10:30:00", "London", "Google"),
				item("2011-07-03 11:00:00", "Google")));
		assertEquals(0.0, weights.get(concept("Berlin")), 1e-9);
		assertEquals(0.5, weights.get(concept("London")), 1e-9);
		assertEquals(1.5, weights.get(concept("Google")), 1e-9);
	}

	@Test
	public void normalizeProfileDividesByTheLargestPositiveWeight() {
		HashMap<Concept, Double> profile = new HashMap<Concept, Double>(Map.of(concept("a"), 2.0, concept("b"), 4.0));
		GenericModelingUtility.normalizeProfile(profile);
		assertEquals(Map.of(concept("a"), 0.5, concept("b"), 1.0), profile);

		HashMap<Concept, Double> nonPositive = new HashMap<Concept, Double>(Map.of(concept("a"), 0.0, concept("b"), -1.0));
		assertEquals(Map.of(concept("a"), 0.0, concept("b"), -1.0), GenericModelingUtility.normalizeProfile(nonPositive));
	}
}
