/*
 * Weights concepts by how recent the items that mention them are. A first pass finds the newest
 * and oldest creation times. A second pass gives each item a weight that falls linearly from 1 for
 * the newest to 0 for the oldest, and each concept sums the weights of all its occurrences.
 */
package org.talrolia.genius.weight;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.talrolia.genius.model.Concept;
import org.talrolia.genius.model.Item;

public class TimeSensitiveTF implements WeightFunction
{
	private Map<Concept, Timestamp> conceptsMap;
	
	public TimeSensitiveTF(){ 
	   	 this.conceptsMap = null;
	}
	
	public TimeSensitiveTF(Map<Concept, Timestamp> conceptsMap)
	{ 
	   	 this.conceptsMap = conceptsMap;
	}
	
	public Map<Concept, Timestamp> getConceptsMap() {
		return conceptsMap;
	}

	public void setConceptsMap(Map<Concept, Timestamp> conceptsMap) 
	{
		this.conceptsMap = conceptsMap;
	}

	public Map<Concept, Double> calculateWeights(Collection<Item> items)
	{
		HashMap<Concept,Double> weightedConcepts = new HashMap<Concept,Double>();
		System.out.println("calculating weights...");
		List<Timestamp> timestamps = new ArrayList<Timestamp> ();
		for (Item item: items)
			 timestamps.add(item.getCreationTime());
		
		// Needs at least one item, since Collections.max throws on an empty list; every item also
		// needs a creation time.
		Timestamp to = Collections.max(timestamps); //Newest item
		Timestamp from = Collections.min(timestamps); //Oldest item
		
		for(Item item : items)
		{
			Timestamp creationTime = item.getCreationTime();
			
			// For example, items created at 0, 50 and 100 ms give span 100, ages 100, 50 and 0,
			// and weights 0, 0.5 and 1.
			double age = to.getTime() - creationTime.getTime();
			double span = to.getTime() - from.getTime();
			
			// All items share one timestamp: treat them all as newest
			double weight = span == 0 ? 1 : 1 - age/span;
			
			
			List<Concept> concepts = item.getConcepts();
			for(Concept concept: concepts)
				if(weightedConcepts.containsKey(concept))
				{
					// A repeat adds the item's weight, so a concept in the 50 ms and 100 ms items
					// of that example scores 1.5. Logging a repeat reads the concept's URI.
					System.out.println("repeated concept: " + concept.getUri().toString());
					weightedConcepts.put(concept, weightedConcepts.get(concept) + weight);
				}
				else
					weightedConcepts.put(concept, weight);
		}
		return weightedConcepts;
	}
}
