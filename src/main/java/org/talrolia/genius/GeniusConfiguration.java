/*
 * Groups the three stages that GenericModelingStrategy.getProfile runs in order: itemsFetcher,
 * then enrichment, then weightFuction. The fields are public and read directly. getProfile builds
 * and returns its own new InterestsProfileImpl and never writes the profile field here.
 */
package org.talrolia.genius;

import org.talrolia.genius.data.ItemsFetcher;
import org.talrolia.genius.enrichment.Enrichment;
import org.talrolia.genius.model.InterestsProfileImpl;
import org.talrolia.genius.model.Profile;
import org.talrolia.genius.weight.WeightFunction;

/**
 * Settings of the profiling approach: items fetching, enrichment and weighting.
 */
public class GeniusConfiguration {

	/**
	 * name of the generator
	 */
	public String name = null;

	/**
	 * generated profile according to this configuration
	 */
	public Profile profile = new InterestsProfileImpl();

	/**
	 * items fetching module
	 */
	public ItemsFetcher itemsFetcher = null;

	/**
	 * enrich the items after fetching them
	 */
	public Enrichment enrichment = null;

	/**
	 * Turns the enriched items into concept weights through calculateWeights, the last stage of
	 * getProfile.
	 */
	public WeightFunction weightFuction = null;

	/**
	 * Replaces the default empty profile with the given one, which may be null.
	 */
	public GeniusConfiguration(String name, Profile profile,
			ItemsFetcher itemsFetcher, Enrichment enrichment,
			WeightFunction weightFuction) {
		super();
		this.name = name;
		this.profile = profile;
		this.itemsFetcher = itemsFetcher;
		this.enrichment = enrichment;
		this.weightFuction = weightFuction;
	}

	/**
	 * Leaves profile at its field default, an empty InterestsProfileImpl.
	 */
	public GeniusConfiguration(String name, ItemsFetcher itemsFetcher,
			Enrichment enrichment, WeightFunction weightFuction) {
		super();
		this.name = name;
		this.itemsFetcher = itemsFetcher;
		this.enrichment = enrichment;
		this.weightFuction = weightFuction;
	}

	@Override
	public String toString() {
		// Calls toString on all four objects, so any null among profile, itemsFetcher, enrichment
		// or weightFuction throws NullPointerException.
		return "GeniusConfiguration [name=" + name + ", profile="
				+ profile.toString() + ", itemsFetcher=" + itemsFetcher.toString()
				+ ", enrichment=" + enrichment.toString() + ", weightFuction="
				+ weightFuction.toString() + "]";
	}

}
