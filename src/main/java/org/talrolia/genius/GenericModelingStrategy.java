package org.talrolia.genius;

import java.util.List;

import org.talrolia.genius.model.Filter;
import org.talrolia.genius.model.InterestsProfileImpl;
import org.talrolia.genius.model.Item;

public class GenericModelingStrategy implements ModelingStrategy {

	private GeniusConfiguration conf = null;
	private Filter filter = null;
	
	
	public GenericModelingStrategy(GeniusConfiguration conf) {
		this.conf = conf;
	}

	/**
	 * The conf and filter arguments are used instead of the fields set by the constructor or
	 * setters.
	 */
	@Override
	public InterestsProfileImpl getProfile(GeniusConfiguration conf, Filter filter) {

		InterestsProfileImpl profile = new InterestsProfileImpl();

		/*
		 * fetch the items according to the following information in
		 * the filter:
		 * 
		 * 1. user ids 2. query time (start,end time) 3. queries
		 * (optional)
		 */

		List<Item> items;
		// The unfiltered fetch is used only when all four filter fields are null; any one set
		// routes to getItems(filter).
		if (filter.getUserIds() == null && filter.getStartTime() == null
				&& filter.getEndTime() == null && filter.getQueries() == null)
			items = conf.itemsFetcher.getItems();
		else
			items = conf.itemsFetcher.getItems(filter);

		/*
		 * enrich each of the previously retrieved items with the enrichment
		 * specified in the configuration. In the case that the filter does not
		 * specify query constraints, the items are enriched without them,
		 * otherwise the filter is passed as well.
		 */

		List<Item> enrichedItems = null;
		// Enrichment receives the filter only when queries are present, so time or user
		// constraints alone never reach the enricher.
		if (filter.getQueries() == null)
			enrichedItems = conf.enrichment.enrich(items);
		else
			enrichedItems = conf.enrichment.enrich(items, filter);

		profile.setInterestsProfile(conf.weightFuction
				.calculateWeights(enrichedItems));

		System.out.println("size of generated profile: " + profile.size());
		return profile;
	}

	public GeniusConfiguration getConfiguration() {
		return conf;
	}

	public void setConfiguration(GeniusConfiguration conf) {
		this.conf = conf;
	}

	public Filter getFilter() {
		return filter;
	}

	public void setFilter(Filter filter) {
		this.filter = filter;
	}

}
