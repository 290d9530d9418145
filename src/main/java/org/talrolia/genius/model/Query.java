/*
 * Contract for a query as two strings: its type and its text.
 */
package org.talrolia.genius.model;

public interface Query 
{
	public String getQueryType();
	public void setQueryType(String queryType);
	
	public String getQuery();
	public void setQuery(String query);
}
