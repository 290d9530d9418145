/*
 * Contract for a concept described by three settable strings: type, name and URI.
 */
package org.talrolia.genius.model;

public interface Concept 
{
	public String getType();
	public void setType(String type);
	
	public String getName();
	public void setName(String name);
	
	public String getUri();
	public void setUri(String uri);
	
}
