/*
 * Weights concepts by raw frequency: each occurrence of a concept in any item's concept list adds
 * 1.0 to its weight.
 */
package org.talrolia.genius.weight;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.talrolia.genius.model.Concept;
import org.talrolia.genius.model.Item;

public class TF implements WeightFunction
{
	public Collection<Item> items;
	
	public TF()
	{
		this.items = null;
	}
	
	public TF(Collection<Item> items)
	{
		this.items = items;
	}

	@Override
	public Map<Concept, Double> calculateWeights(Collection<Item> items) 
	{
		Map<Concept, Double> weightedConcepts = new HashMap<Concept, Double>();
		
		for (Item item : items)
			for(Concept concept : item.getConcepts() )
			{
				// Repeats within one item count too: concepts [a, a] in one item and [a] in
				// another give a the weight 3.0. Keys merge by the concept's equals and hashCode.
				if(weightedConcepts.containsKey(concept))
					weightedConcepts.put(concept, weightedConcepts.get(concept) + 1.0);
				else
					weightedConcepts.put(concept, 1.0);
			}
		
		return weightedConcepts;
	}
	
}
