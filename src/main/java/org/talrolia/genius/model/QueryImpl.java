/*
 * Holds a query's type and text as two strings, set at construction and replaceable through
 * setters; neither value is checked.
 */
package org.talrolia.genius.model;

public class QueryImpl implements Query
{
	private String queryType;
	private String query;
	
	public QueryImpl(String queryType, String query)
	{
		this.queryType = queryType;
		this.query = query;
	}
	
	@Override
	public String getQuery() 
	{
			return this.query;
	}

	@Override
	public String getQueryType() {
		return this.queryType;
	}

	@Override
	public void setQuery(String query) {
		this.query = query;
	}

	@Override
	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}
	
}
