/*
 * Runs four profiling scenarios in sequence, each against the database for one sample user and a
 * one-day window. Each scenario builds a PriorFilterImpl, an ItemsFetcherFromDB, a
 * SpotlightEnrich, TF weighting and a GeniusConfiguration. It then prints the profile and the
 * elapsed milliseconds. Every filter carries user ids, so getProfile always calls getItems(filter)
 * and never the unfiltered getItems().
 */
package org.talrolia.genius;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.talrolia.genius.data.ItemsFetcher;
import org.talrolia.genius.data.ItemsFetcherFromDB;
import org.talrolia.genius.enrichment.Enrichment;
import org.talrolia.genius.enrichment.SpotlightEnrich;
import org.talrolia.genius.model.Concept;
import org.talrolia.genius.model.Filter;
import org.talrolia.genius.model.PriorFilterImpl;
import org.talrolia.genius.model.Query;
import org.talrolia.genius.model.QueryImpl;
import org.talrolia.genius.weight.TF;
import org.talrolia.genius.weight.WeightFunction;

/**
 * Test class for the generic semantic user modeling 
 * */
public class GeniusModelTest {
	
	public static Timestamp profileFrom = Timestamp.valueOf("2010-11-15 00:00:00");
	public static Timestamp profileTo = Timestamp.valueOf("2011-01-03 00:00:00");
	/**
	 * The window runs from midnight to the last second of a single day, and every scenario's
	 * filter uses it.
	 */
	public static Timestamp startTimeForDebug = Timestamp.valueOf("2011-07-03 00:00:00"); 
	public static Timestamp endTimeForDebug = Timestamp.valueOf("2011-07-03 23:59:59"); 
	/**
	 * Used by the first three scenarios; the semantic scenario uses its own literal id.
	 */
	public static int sampleActiveUserID = 739293;
	public static int sampleNotActiveUserID = 7994952;
	
	/**
	 * Scenarios share only the static fields, so their order affects only the printed output.
	 */
	public static void main(String args[]) {

		debugGeniusSimple();
		
		debugPriorFilterTemporalConstrants();
		
		debugPriorFilterKeywordConstraints(); 
		
		debugPriorFilterSemanticConstraints();
		
	}
	
	/**
	 * Passes gConf to the new strategy and again to getProfile, which uses the argument, not the
	 * stored field. Lines print in map iteration order.
	 */
	public static void outputProfile(GeniusConfiguration gConf, Filter filter) {
		GenericModelingStrategy modelingStrat = new GenericModelingStrategy(gConf); 
		Map<Concept, Double> profile = modelingStrat.getProfile(gConf, filter).getInterestsProfile(); 
		for(Iterator<Concept> it = profile.keySet().iterator(); it.hasNext(); ) {
			Concept key = it.next(); 
			System.out.println("[" + key.getName()+ " , " + profile.get(key) + "]" + "; URI [" + key.getUri() +  "]"); 
		}
	}
	
	
	public static void storeRDFbasedProfile() {
		
	}
	
	/**
	 * The filter has no queries, so getProfile enriches with enrich(items) alone.
	 */
	public static void debugGeniusSimple() {
		long start = System.currentTimeMillis();
		List<Integer> userIds = new ArrayList<Integer>();
		userIds.add(sampleActiveUserID);   // simple test 
		WeightFunction weightScheme = new TF(); 
		Enrichment enrichment = new SpotlightEnrich();
		Filter filter = new PriorFilterImpl(userIds, startTimeForDebug, endTimeForDebug); // dummy filter just for access to FROM / TO
		ItemsFetcher itemsFetcher = new ItemsFetcherFromDB(filter);
		GeniusConfiguration gConf = new GeniusConfiguration("genius-test-simple", itemsFetcher, enrichment, weightScheme); 
		outputProfile(gConf, filter);
		// Wall-clock time covering the database fetch, enrichment and weighting.
		System.out.println("Time for processing: " + (System.currentTimeMillis() - start));
	}
	
	/**
	 * Builds the same configuration as debugGeniusSimple, including the config name, so the
	 * printed output is indistinguishable.
	 */
	public static void debugPriorFilterTemporalConstrants() {
		long start = System.currentTimeMillis();
		List<Integer> userIds = new ArrayList<Integer>();
		userIds.add(sampleActiveUserID);
		WeightFunction weightScheme = new TF(); 
		Enrichment enrichment = new SpotlightEnrich();
		Filter filter = new PriorFilterImpl(userIds, startTimeForDebug, endTimeForDebug);
		ItemsFetcher itemsFetcher = new ItemsFetcherFromDB(filter);
		GeniusConfiguration gConf = new GeniusConfiguration("genius-test-simple", itemsFetcher, enrichment, weightScheme); 
		outputProfile(gConf, filter);
		System.out.println("Time for processing: " + (System.currentTimeMillis() - start));
	}
	
	public static void debugPriorFilterKeywordConstraints() {
		
		long start = System.currentTimeMillis();
		List<Integer> userIds = new ArrayList<Integer>(); 
		userIds.add(sampleActiveUserID); 
		List<Query> keywords = new ArrayList<Query>(); 
		// Type "keyword" makes getItems(filter) add a content LIKE condition for "google" to the
		// SQL.
		keywords.add(new QueryImpl("keyword", "google"));
		Filter filter = new PriorFilterImpl(userIds, startTimeForDebug, endTimeForDebug, keywords);
		ItemsFetcher itemsFetcher = new ItemsFetcherFromDB(filter);
		// Because the filter has queries, getProfile also calls enrich(items, filter), so the
		// constraints arrive both here and per call.
		Enrichment enrichment = new SpotlightEnrich(filter); // enrich the items according to the given constraints
		WeightFunction weightScheme = new TF();
		GeniusConfiguration gConf = new GeniusConfiguration("genius-test-simple", itemsFetcher, enrichment, weightScheme);
		outputProfile(gConf, filter);
		System.out.println("Time for processing: " + (System.currentTimeMillis() - start));
		
	}
	
	public static void debugPriorFilterSemanticConstraints() {
		long start = System.currentTimeMillis();
		List<Integer> userIds = new ArrayList<Integer>();
		// A different user from sampleActiveUserID.
		userIds.add(6281952);
		List<Query> queries = new ArrayList<Query>(); 
		String sparql = "SELECT DISTINCT ?x WHERE { ?x <http://www.w3.org/1999/02/22-rdf-syntax-ns#type> <http://dbpedia.org/ontology/MusicalWork>}";		
		// The type is not "keyword", so the fetcher's SQL keeps only the user and time conditions.
		// The SPARQL query reaches SpotlightEnrich only through enrich(items, filter).
		queries.add(new QueryImpl("dbpeida-sparql", sparql)); 
		WeightFunction weightScheme = new TF(); 
		Enrichment enrichment = new SpotlightEnrich();
		Filter filter = new PriorFilterImpl(userIds, startTimeForDebug, endTimeForDebug, queries);
		ItemsFetcher itemsFetcher = new ItemsFetcherFromDB(filter);
		GeniusConfiguration gConf = new GeniusConfiguration("genius-test-simple", itemsFetcher, enrichment, weightScheme); 
		outputProfile(gConf, filter);
		System.out.println("Time for processing: " + (System.currentTimeMillis() - start));
		
	}

}
