/*
 * Contract for building a Profile. getProfile receives the configuration and filter as arguments,
 * while the getter/setter pairs hold them separately.
 */
package org.talrolia.genius;

import org.talrolia.genius.model.Filter;
import org.talrolia.genius.model.Profile;

public interface ModelingStrategy {
	
	public Profile getProfile(GeniusConfiguration conf, Filter filter); 
	
	public GeniusConfiguration getConfiguration();
	public void setConfiguration(GeniusConfiguration conf); 
	
	public Filter getFilter(); 
	public void setFilter(Filter filter);

}
