/*
 * Contract for turning a collection of items into one weight per concept, implemented here by raw
 * counts and by recency-scaled counts.
 */
package org.talrolia.genius.weight;

import java.util.Collection;
import java.util.Map;

import org.talrolia.genius.model.Concept;
import org.talrolia.genius.model.Item;

public interface WeightFunction 
{
	public Map<Concept, Double> calculateWeights(Collection<Item> items);

}
