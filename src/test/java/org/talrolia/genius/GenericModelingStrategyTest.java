package org.talrolia.genius;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.talrolia.genius.data.ItemsFetcherFromDB;
import org.talrolia.genius.enrichment.Enrichment;
import org.talrolia.genius.enrichment.SpotlightEnrich;
import org.talrolia.genius.enrichment.ZemantaEnrich;
import org.talrolia.genius.model.Concept;
import org.talrolia.genius.model.Filter;
import org.talrolia.genius.model.PriorFilterImpl;
import org.talrolia.genius.model.Query;
import org.talrolia.genius.model.QueryImpl;
import org.talrolia.genius.weight.TF;

/**
 * Profiles built as GeniusModelTest builds them, on the sample tweets (setup.sh) with the DBpedia
 * stand-in up.
 */
public class GenericModelingStrategyTest {

	private static final String DBR = "http://dbpedia.org/resource/";

	// concept URI -> weight of the profile built for the filter
	private static Map<String, Double> profile(Enrichment enrichment, Filter filter) {
		GeniusConfiguration conf = new GeniusConfiguration("test", new ItemsFetcherFromDB(filter), enrichment, new TF());
		Map<String, Double> weights = new HashMap<String, Double>();
		for (Map.Entry<Concept, Double> e : new GenericModelingStrategy(conf).getProfile(conf, filter).getInterestsProfile().entrySet())
			weights.put(e.getKey().getUri(), e.getValue());
		return weights;
	}

	private static Filter debugDay(int userId, List<Query> queries) {
		return new PriorFilterImpl(Arrays.asList(userId), GeniusModelTest.startTimeForDebug, GeniusModelTest.endTimeForDebug, queries);
	}

	@Test
	public void filteredProfileCountsConceptsOfTheUsersTweetsInTheWindow() {
		Map<String, Double> weights = profile(new SpotlightEnrich(), debugDay(739293, null));
		assertEquals(9, weights.size());
		assertEquals(3.0, weights.get(DBR + "Google"), 0);
		assertEquals(2.0, weights.get(DBR + "London"), 0);
		// the tweet of 2011-07-05 naming Berlin again is outside the window
		assertEquals(1.0, weights.get(DBR + "Berlin"), 0);
	}

	@Test
	public void allNullFilterTakesTheUnfilteredFetch() {
		Map<String, Double> weights = profile(new SpotlightEnrich(), new PriorFilterImpl(null, null, null, null));
		assertEquals(Map.of(DBR + "Microsoft", 1.0, DBR + "Google", 1.0, DBR + "London", 1.0,
				DBR + "Android_(operating_system)", 1.0, DBR + "Apple_Inc.", 1.0, DBR + "Berlin", 1.0), weights);
	}

	@Test
	public void sparqlQueryKeepsOnlyTheConceptsItReturns() {
		String sparql = "SELECT DISTINCT ?x WHERE { ?x <http://www.w3.org/1999/02/22-rdf-syntax-ns#type> <http://dbpedia.org/ontology/MusicalWork>}";
		Map<String, Double> weights = profile(new SpotlightEnrich(), debugDay(6281952, Arrays.asList(new QueryImpl("dbpeida-sparql", sparql))));
		assertEquals(Map.of(DBR + "Bohemian_Rhapsody", 2.0, DBR + "Hey_Jude", 1.0, DBR + "Thriller_(album)", 1.0), weights);
	}

	@Test
	public void zemantaProfileCountsTheLinksOfTheTweets() {
		Map<String, Double> weights = profile(new ZemantaEnrich(), debugDay(739293, Arrays.asList(new QueryImpl("keyword", "google"))));
		assertEquals(2.0, weights.get("http://en.wikipedia.org/wiki/Google"), 0);
		assertEquals(1.0, weights.get("http://en.wikipedia.org/wiki/Google_Maps"), 0);
		assertEquals(1.0, weights.get("http://en.wikipedia.org/wiki/London"), 0);
	}
}
