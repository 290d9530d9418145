/*
 * Declares the enrichment contract: extract concepts from a text message, and attach concepts to a
 * list of items, with or without a filter.
 */
package org.talrolia.genius.enrichment;

import java.util.List;

import org.talrolia.genius.model.Concept;
import org.talrolia.genius.model.Filter;
import org.talrolia.genius.model.Item;

public interface Enrichment {
	public List<Concept> getConcepts(String message);
	public List<Item> enrich(List<Item> items);
	public List<Item> enrich(List<Item> items, Filter filter);
}
