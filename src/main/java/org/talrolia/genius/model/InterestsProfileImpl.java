/*
 * Holds an interests profile as a map from concept to weight, kept as given by the constructor or
 * setter and returned by the getter without copying.
 */
package org.talrolia.genius.model;

import java.util.Map;

public class InterestsProfileImpl implements InterestsProfile 
{
	private Map<Concept, Double> profile;
	
	public InterestsProfileImpl() {
		this.profile = null;
	}
	
	public InterestsProfileImpl(Map<Concept, Double> profile) {
		this.profile = profile;
	}
	
	@Override
	public Map<Concept, Double> getInterestsProfile() {
		return profile;
		
	}

	@Override
	public void setInterestsProfile(Map<Concept, Double> profile) {
		this.profile = profile;
	}

	@Override
	public int size() {
		// The no-argument constructor leaves the map null, so a map must be set before size is
		// called.
		return profile.size();
	}
}
