package org.talrolia.genius.enrichment;

import java.util.List;

import org.talrolia.genius.enrichment.util.ZemantaUtility;
import org.talrolia.genius.model.Concept;
import org.talrolia.genius.model.Filter;
import org.talrolia.genius.model.Item;

/**
 * Concepts come from Zemanta link suggestions for the given message.
 */
public class ZemantaEnrich implements Enrichment {

	@Override
	public List<Concept> getConcepts(String message) {
		return ZemantaUtility.getLinks(message);
	}

	@Override
	public List<Item> enrich(List<Item> items) {
		for (Item item : items)
			item.setConcepts(getConcepts(item.getContent()));
		return items;
	}

	@Override
	public List<Item> enrich(List<Item> items, Filter filter) {
		// Zemanta's links are Wikipedia URLs, which no DBpedia SPARQL query returns, and keyword
		// queries were applied by the fetcher
		return enrich(items);
	}
}
