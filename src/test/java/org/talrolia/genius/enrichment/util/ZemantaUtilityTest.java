package org.talrolia.genius.enrichment.util;

import static org.junit.Assert.assertEquals;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.talrolia.genius.model.Concept;
import org.talrolia.genius.model.ConceptImpl;
import org.talrolia.genius.model.ItemImpl;

public class ZemantaUtilityTest {

	@Test
	public void aLinkOfTwoItemsKeepsTheLaterItemsTime() {
		Timestamp earlier = Timestamp.valueOf("2011-07-03 10:00:00");
		Timestamp later = Timestamp.valueOf("2011-07-03 12:00:00");
		Map<Concept, Timestamp> times = ZemantaUtility.getLinksWithTimestamp(Arrays.asList(
				new ItemImpl(1, 1, "flying to London soon", earlier), new ItemImpl(2, 1, "landed in London and Berlin", later)));
		assertEquals(Map.of(new ConceptImpl(null, null, "http://en.wikipedia.org/wiki/London"), later,
				new ConceptImpl(null, null, "http://en.wikipedia.org/wiki/Berlin"), later), times);
	}
}
