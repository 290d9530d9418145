/*
 * Contract for a profile whose interests map each concept to a weight, replaceable, with a size.
 */
package org.talrolia.genius.model;

import java.util.Map;

public interface InterestsProfile extends Profile 
{
	public Map<Concept, Double> getInterestsProfile();
	public void setInterestsProfile(Map<Concept, Double> interestsProfile);
	public int size();
}
