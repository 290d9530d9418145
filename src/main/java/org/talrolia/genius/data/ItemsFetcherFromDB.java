package org.talrolia.genius.data;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.talrolia.genius.io.DBUtility;
import org.talrolia.genius.model.Filter;
import org.talrolia.genius.model.Item;
import org.talrolia.genius.model.ItemImpl;
import org.talrolia.genius.model.Query;

public class ItemsFetcherFromDB implements ItemsFetcher {

	/**
	 * items fetcher from a relational database. The SQL string is built
	 * dynamically from the Filter: 
	 * 
	 * 1. the set of user ids 
	 * 2. the temporal constraints (FROM - TO) 
	 * 3. the keyword queries, if any
	 */

	// filter used for dynamically generating the query to be fetched 
	private Filter filter = null; 
	
	public ItemsFetcherFromDB(Filter filter) {
		this.filter = filter; 
	}

	
	/**
	 * Ignores the stored filter and always reads up to 30 rows of one fixed user, numbering ids
	 * from 1 instead of reading them from the table.
	 */
	@Override
	public ArrayList<Item> getItems() {
		
		/* just for debug, create a default list of item by looking up a specific user ID */ 
		int userId = 13152;
		System.out.println("fetching data from database");
		ArrayList<Item> items = new ArrayList<Item>();
		String sql = "select content, creationTime from tweets where userId = "
				+ userId + " limit 30";
		ResultSet rs = DBUtility.executeQuerySingleConnection(sql);
		// closing the statement closes its result set too
		try (Statement statement = rs.getStatement()) {
			long id = 1;
			while (rs.next()) {
				items.add(new ItemImpl(id, userId, rs.getString("content"), rs
						.getTimestamp("creationTime")));
				id++;
			}
		} catch (SQLException e) {
			// ignored, the items read so far are returned
		}

		return items;
	}

	@Override
	public List<Item> getItems(Filter filter) {
		
		// getUserIDStringCondition requires at least one id.
		List<Integer> userIds = (List<Integer>) filter.getUserIds(); 
		System.out.println("fetching the items from database by applying the filtering conditions...");
		
		// get the condition according to the set of user ids passed in the filter
		String userIdsStr = getUserIDStringCondition(userIds);
		
		List<Item> items = new ArrayList<Item>();
		// The start time literal opens with a quote followed by a space, so the stored value is
		// compared against text beginning with that space.
		String sql = "select id, userId, content, creationTime from tweets where userId in( "
				+ userIdsStr + " ) " + "AND creationTime >= \" "
				+ filter.getStartTime() + "\" " + "AND creationTime <= \""
				+ filter.getEndTime() + "\"";
		
		if(filter.getQueries() != null) {
			List<String> keywords = new ArrayList<String>();
			for(Query query: filter.getQueries()) {
				if(query.getQueryType().equals("keyword"))
					keywords.add(query.getQuery());
			}
			if(!keywords.isEmpty()) {
				// Rebuilt in full rather than appended, so the base condition must be kept
				// identical in both places.
				sql = "select id, userId, content, creationTime from tweets where userId in( "
					+ userIdsStr + " ) " + "AND creationTime >= \" "
					+ filter.getStartTime() + "\" " + "AND creationTime <= \""
					+ filter.getEndTime() + "\"" + " AND " + getKeywordsCondition(keywords);
				System.out.println("applying keywords constraints ..."); 
				System.out.println("new query: " + sql); 
			}
		}
		
		ResultSet rs = DBUtility.executeQuerySingleConnection(sql);
		try (Statement statement = rs.getStatement()) {
			while (rs.next()) {
				items.add(new ItemImpl(rs.getLong("id"), rs.getInt("userId"), rs
						.getString("content"), rs.getTimestamp("creationTime")));
			}
		} catch (SQLException e) {
			throw new IllegalStateException("fetching the items failed", e);
		}

		return items;

	}
	
	public static String getKeywordsCondition(List<String> keywords) {
		// Removes the first keyword from the caller's list; the list must be non-empty and
		// modifiable.
		String condition = "content LIKE '%" + escapeLiteral(keywords.get(0)) + "%'"; 
		keywords.remove(0);
		for(String keyword: keywords)
			condition += "AND " + "content LIKE '%" + escapeLiteral(keyword) + "%'";
		return condition;
	}
	
	// escape a value placed inside a single-quoted SQL string literal
	private static String escapeLiteral(String value) {
		// Backslashes are doubled first so the backslashes added while escaping quotes are not
		// escaped again.
		return value.replace("\\", "\\\\").replace("'", "''");
	}
	
	/**
	 * given a list of users build a comma separated list of their ids
	 * 
	 * @param userIds
	 *            list of selected user ids as constraints
	 * */
	public static String getUserIDStringCondition(List<Integer> userIds) {
		// Throws on an empty list. Example: ids 5, 7, 9 become "5, 7, 9".
		String userIdsStr = userIds.get(0).toString();
		userIds = userIds.subList(1, userIds.size());
		for (Integer userId : userIds) {
			userIdsStr += ", " + userId.toString();
		}
		return userIdsStr;
	}


	public void setFilter(Filter filter) {
		this.filter = filter; 
	}
	
	public Filter getFilter() {
		return this.filter;
	}

}
