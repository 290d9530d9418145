package org.talrolia.genius.data;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.talrolia.genius.GeniusModelTest;
import org.talrolia.genius.model.Item;
import org.talrolia.genius.model.PriorFilterImpl;
import org.talrolia.genius.model.QueryImpl;

public class ItemsFetcherFromDBTest {

	private static List<Long> ids(List<Item> items) {
		List<Long> ids = new ArrayList<Long>();
		for (Item item : items)
			ids.add(item.getId());
		Collections.sort(ids);
		return ids;
	}

	@Test
	public void windowAndKeywordQueriesNarrowTheFetch() {
		PriorFilterImpl filter = new PriorFilterImpl(Arrays.asList(739293, 6281952), GeniusModelTest.startTimeForDebug, GeniusModelTest.endTimeForDebug);
		ItemsFetcherFromDB fetcher = new ItemsFetcherFromDB(filter);
		assertEquals(Arrays.asList(1001L, 1002L, 1003L, 1004L, 2001L, 2002L, 2003L, 2004L), ids(fetcher.getItems(filter)));

		filter.setQueries(Arrays.asList(new QueryImpl("keyword", "google"), new QueryImpl("keyword", "London")));
		assertEquals(Arrays.asList(1001L), ids(fetcher.getItems(filter)));
	}
}
