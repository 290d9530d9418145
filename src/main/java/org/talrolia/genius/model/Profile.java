/*
 * Read-only view of a profile as a concept-to-weight map.
 */
package org.talrolia.genius.model;

import java.util.Map;

public interface Profile 
{
	public Map<Concept, Double> getInterestsProfile();
}
