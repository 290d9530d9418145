/*
 * Adapts the Spotlight helper to the Enrichment contract. Each interface method forwards the
 * arguments given to that call to a matching SpotlightUtility.getEntities overload and returns its
 * result unchanged. The constructors and accessors only hold an item list and a filter alongside.
 */
package org.talrolia.genius.enrichment;

import java.util.List;

import org.talrolia.genius.enrichment.util.SpotlightUtility;
import org.talrolia.genius.model.Concept;
import org.talrolia.genius.model.Filter;
import org.talrolia.genius.model.Item;

public class SpotlightEnrich implements Enrichment {

	private List<Item> items=null;
	private Filter filter=null;
	
	public SpotlightEnrich() {
		super();
	}
	
	public SpotlightEnrich(List<Item> items) {
		this.items=items;
	}

	public SpotlightEnrich(Filter filter) {
		this.filter=filter;
	}
	
	public SpotlightEnrich(List<Item> items, Filter filter) {
		this.items=items;
		this.filter=filter;
	}
	
	public List<Item> getItems() {
		return items;
	}

	public void setItems(List<Item> items) {
		this.items = items;
	}

	public Filter getFilter() {
		return filter;
	}

	public void setFilter(Filter filter) {
		this.filter = filter;
	}

	@Override
	public List<Concept> getConcepts(String message) {
		// The message is passed straight through, so any empty or null handling is whatever
		// getEntities does.
		return SpotlightUtility.getEntities(message);
	}

	@Override
	public List<Item> enrich(List<Item> items) {
		return SpotlightUtility.getEntities(items);
	}

	@Override
	public List<Item> enrich(List<Item> items, Filter filter) {
		// The filter given here is the one forwarded on each call.
		return SpotlightUtility.getEntities(items, filter);
	}
}
