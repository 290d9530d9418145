package org.talrolia.genius.enrichment.util;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.jena.atlas.json.JSON;
import org.apache.jena.atlas.json.JsonObject;
import org.apache.jena.atlas.json.JsonValue;
import org.apache.jena.query.QueryExecution;
import org.apache.jena.query.QuerySolution;
import org.apache.jena.query.ResultSet;
import org.apache.jena.rdf.model.RDFNode;
import org.talrolia.genius.io.PropertyReader;
import org.talrolia.genius.model.Concept;
import org.talrolia.genius.model.ConceptImpl;
import org.talrolia.genius.model.Filter;
import org.talrolia.genius.model.Item;
import org.talrolia.genius.model.Query;

/**
 * Finds DBpedia concepts in text with DBpedia Spotlight and narrows them with SPARQL queries on
 * DBpedia, at the addresses given in the settings.
 */
public class SpotlightUtility {

	private static final HttpClient client = HttpClient.newHttpClient();

	/**
	 * One concept per resource Spotlight annotates in the message: its types, surface form and URI.
	 */
	public static List<Concept> getEntities(String message) {
		List<Concept> concepts = new ArrayList<Concept>();
		String url = PropertyReader.getString("spotlight.annotate") + "?text="
				+ URLEncoder.encode(message, StandardCharsets.UTF_8);
		HttpRequest request = HttpRequest.newBuilder(URI.create(url))
				.header("Accept", "application/json").GET().build();
		String body;
		try {
			HttpResponse<String> response = client.send(request, HttpResponse.BodyHandlers.ofString());
			if (response.statusCode() != 200)
				throw new IllegalStateException("Spotlight answered " + response.statusCode() + " for " + url);
			body = response.body();
		} catch (IOException | InterruptedException e) {
			throw new IllegalStateException("Spotlight can't be reached at " + url, e);
		}
		// Spotlight leaves Resources out when the text names no entity
		JsonValue resources = JSON.parse(body).get("Resources");
		if (resources == null)
			return concepts;
		for (JsonValue value : resources.getAsArray()) {
			JsonObject resource = value.getAsObject();
			concepts.add(new ConceptImpl(resource.getString("@types"),
					resource.getString("@surfaceForm"), resource.getString("@URI")));
		}
		return concepts;
	}

	public static List<Item> getEntities(List<Item> items) {
		for (Item item : items)
			item.setConcepts(getEntities(item.getContent()));
		return items;
	}

	/**
	 * Enriches the items, then keeps in each only the concepts returned by every "dbpeida-sparql"
	 * query of the filter; other query types are left to the fetcher.
	 */
	public static List<Item> getEntities(List<Item> items, Filter filter) {
		getEntities(items);
		for (Query query : filter.getQueries()) {
			if (!query.getQueryType().equals("dbpeida-sparql"))
				continue;
			System.out.println("applying SPARQL constraints ...");
			Set<String> uris = getResourceURIs(query.getQuery());
			for (Item item : items)
				item.getConcepts().removeIf(concept -> !uris.contains(concept.getUri()));
		}
		return items;
	}

	// the URIs bound in the results of a SELECT query sent to the SPARQL endpoint
	private static Set<String> getResourceURIs(String sparql) {
		Set<String> uris = new HashSet<String>();
		try (QueryExecution exec = QueryExecution.service(PropertyReader.getString("dbpedia.sparql"), sparql)) {
			ResultSet results = exec.execSelect();
			while (results.hasNext()) {
				QuerySolution solution = results.next();
				for (String var : results.getResultVars()) {
					RDFNode node = solution.get(var);
					if (node != null && node.isURIResource())
						uris.add(node.asResource().getURI());
				}
			}
		}
		return uris;
	}
}
