package org.talrolia.genius;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.talrolia.genius.model.Concept;

public class GenericModelingUtility {
	/**
	 * transform the value using the max normalization in the weights vector
	 * 
	 * @param res
	 *            interest profile to normalize
	 * */
	public static HashMap<Concept, Double> normalizeProfile(
			HashMap<Concept, Double> res) {
		// Collections.max throws NoSuchElementException on an empty profile, so callers must pass
		// at least one weight.
		double maxValue = Collections.max(res.values());
		// When the largest weight is zero or negative the map is returned unchanged, which avoids
		// dividing by zero. Example: weights 2 and 4 become 0.5 and 1.0.
		if (maxValue > 0) {
			for (Iterator<Concept> it = res.keySet().iterator(); it.hasNext();) {
				Concept key = it.next();
				// Replacing the value of an existing key is not a structural change, so iterating
				// the key set while putting stays valid.
				res.put(key, res.get(key) / maxValue);
			}
		} else
			return res;

		return res;
	}

}
