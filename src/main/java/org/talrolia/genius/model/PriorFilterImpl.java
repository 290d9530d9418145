/*
 * Holds filter criteria: user ids combined with queries, with a time window, or with both,
 * depending on which constructor is called. Fields a constructor does not take stay null until a
 * setter fills them, so readers must allow for a missing window or query collection. Collections
 * are stored as passed, so later changes made by the caller show through.
 */
package org.talrolia.genius.model;

import java.sql.Timestamp;
import java.util.Collection;

public class PriorFilterImpl implements Filter
{
	private Collection<Integer> userIds;
	private Timestamp startTime;
	private Timestamp endTime;
	private Collection<Query> queries;
	
	/**
	 * No time window: start and end stay null.
	 */
	public PriorFilterImpl(Collection<Integer> userIds, Collection<Query> queries)
	{
		this.userIds = userIds;
		this.queries = queries;
	}
	
	/**
	 * No queries: the query collection stays null.
	 */
	public PriorFilterImpl(Collection<Integer> userIds, Timestamp startTime, Timestamp endTime)
	{
		this.userIds = userIds;
		this.startTime = startTime;
		this.endTime = endTime;
	}	
	
	public PriorFilterImpl(Collection<Integer> userIds, Timestamp startTime, Timestamp endTime, Collection<Query> queries)
	{
		this.userIds = userIds;
		this.startTime = startTime;
		this.endTime = endTime;
		this.queries = queries;
	}

	@Override
	public Timestamp getEndTime() {
		return this.endTime;
	}

	@Override
	public Collection<Query> getQueries() {
		return this.queries;
	}

	@Override
	public Timestamp getStartTime() {
		return this.startTime;
	}

	@Override
	public Collection<Integer> getUserIds() {
		return this.userIds;
	}

	@Override
	public void setEndTime(Timestamp endTime) {
		this.endTime = endTime;
	}

	@Override
	public void setQueries(Collection<Query> queries) {
		this.queries = queries;
	}

	@Override
	public void setStartTime(Timestamp startTime) {
		this.startTime = startTime;
	}

	@Override
	public void setUserIds(Collection<Integer> userids) {
		this.userIds = userids;
	}
}
