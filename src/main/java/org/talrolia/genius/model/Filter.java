/*
 * Contract for the criteria used to select items: a collection of user ids, a start and end
 * timestamp, and a collection of queries, each readable and replaceable.
 */
package org.talrolia.genius.model;

import java.sql.Timestamp;
import java.util.Collection;

public interface Filter 
{
	public Collection<Integer> getUserIds();
	public void setUserIds(Collection<Integer> userids);

	public Timestamp getStartTime();
	public void setStartTime(Timestamp startTime);

	public Timestamp getEndTime();
	public void setEndTime(Timestamp endTime);

	public Collection<Query> getQueries();
	public void setQueries(Collection<Query> queries);
	
}
