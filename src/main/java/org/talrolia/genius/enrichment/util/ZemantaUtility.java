/*
 * Calls the Zemanta suggest API and turns each link target in the returned markup into a concept.
 * It works for a single message, for a list of items, or with each concept keyed to its item's
 * creation time. The list and map variants call the single-message method once per item, so each
 * item costs one remote request under the shared key.
 */
package org.talrolia.genius.enrichment.util;

import com.zemanta.api.Zemanta;
import com.zemanta.api.ZemantaResult;
import com.zemanta.api.suggest.Markup;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.talrolia.genius.model.Concept;
import org.talrolia.genius.model.ConceptImpl;
import org.talrolia.genius.model.Item;

public class ZemantaUtility {
	private static String ZEMANTA_KEY = "YOUR_ZEMANTA_API_KEY";

	public static ArrayList<Concept> getLinks(String msg) {
		ArrayList<Concept> concepts = new ArrayList<Concept>();
		Zemanta zem = new Zemanta(ZEMANTA_KEY);
		ZemantaResult zemResult = zem.suggest(msg);
		// The response's rid becomes the id of every concept built from this response.
		String cid = zemResult.rid;
		for (Markup.Link link : zemResult.markup.links) {
			String term = link.anchor;
			// A link with several targets yields one concept per target, all sharing the link's
			// anchor text as term.
			for (Markup.Target target : link.targets) {
				concepts.add(new ConceptImpl(cid, term, target.url));
			}
		}
		return concepts;
	}

	public static ArrayList<Concept> getLinks(List<Item> items) {
		ArrayList<Concept> concepts = new ArrayList<Concept>();
		for (Item item : items) {
			concepts.addAll(getLinks(item.getContent().toString()));
		}
		return concepts;
	}

	public static Map<Concept,Timestamp> getLinksWithTimestamp(List<Item> items) {
		System.out.println("getting the concepts with timestamp...");
		
		Map<Concept,Timestamp>concepts = new HashMap<Concept, Timestamp>();
		
		for (Item item : items) {

			ArrayList<Concept>conceptsForOneItem = getLinks(item.getContent().toString());
			
			for(Concept concept: conceptsForOneItem){
				// If two concepts compare equal, put overwrites, so the later item's creation time
				// replaces the earlier one.
				concepts.put(concept, item.getCreationTime());
			}
		
		}
		return concepts;
	}

}
