package org.talrolia.genius.data;

import java.util.List;

import org.talrolia.genius.model.Filter;
import org.talrolia.genius.model.Item;

public interface ItemsFetcher {
	
	/**
	 * Takes no constraints; what it returns is up to the implementation.
	 */
	public List<Item> getItems(); // dump of the data retrieved from the DB
	public List<Item> getItems(Filter filter); 
	
}
