package org.talrolia.genius.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * DBUtility on the MariaDB of the settings (setup.sh); each test writes rows of its own, marked
 * with a new id.
 */
public class DBUtilityTest {

	private final JdbcTemplate jdbc = new JdbcTemplate(DBUtility.ds);
	private final String run = UUID.randomUUID().toString();

	private List<String> types(String uriPrefix) {
		return jdbc.queryForList("SELECT typeOfConcept FROM tweetRepresentationDBpedia WHERE uri LIKE ? ORDER BY tweetId, uri",
				String.class, uriPrefix + "%");
	}

	@Test
	public void tweetRepresentationRowsAreWrittenRetypedAndDeleted() {
		String uri = "http://dbpedia.org/resource/" + run + "/";
		Timestamp time = Timestamp.valueOf("2011-07-03 10:00:00");
		DBUtility.storetweetRepresentationDBpedia(Arrays.asList(
				new Object[] { 1, 1L, run + "a", "A", uri + "A", 0.5, time, 0, 1 },
				new Object[] { 1, 1L, run + "b,", "B", uri + "B", 0.5, time, 0, 1 },
				new Object[] { 1, 2L, run + "a", "A", uri + "A", 1.0, time, 0, 1 },
				new Object[] { 1, 2L, run + "c", "C", uri + "C", 1.0, time, 0, 1 }));
		assertEquals(Map.of("name", "B", "relevance", 0.5, "creationTime", time, "typeFromSpotLight", 1),
				jdbc.queryForMap("SELECT name, relevance, creationTime, typeFromSpotLight FROM tweetRepresentationDBpedia WHERE uri = ?", uri + "B"));

		DBUtility.updateTypeOfConcept(run + "x", 2L, uri + "A");
		assertEquals(Arrays.asList(run + "a", run + "b,", run + "x", run + "c"), types(uri));
		DBUtility.updateTypeOfConceptForGivenURI(run + "y", uri + "A");
		assertEquals(Arrays.asList(run + "y", run + "b,", run + "y", run + "c"), types(uri));
		DBUtility.updateTypeOfConceptEndWithComma(run + "b,", run + "b");
		assertEquals(Arrays.asList(run + "y", run + "b", run + "y", run + "c"), types(uri));
		DBUtility.updateTypeOfConceptFromQuery(run + "y", run + "z", 0);
		assertEquals(Arrays.asList(0, 1, 0, 1), jdbc.queryForList(
				"SELECT typeFromSpotLight FROM tweetRepresentationDBpedia WHERE uri LIKE ? ORDER BY tweetId, uri", Integer.class, uri + "%"));
		assertEquals(Arrays.asList(run + "z", run + "b", run + "z", run + "c"), types(uri));

		DBUtility.deleteTypeSpecificDBPediaConcepts(run + "z");
		assertEquals(Arrays.asList(run + "b", run + "c"), types(uri));
	}

	@Test
	public void evaluationRowsAreStored() {
		DBUtility.storeUMDiagram(Arrays.asList(new Object[][] { { 7L, 0.25, "music", run }, { 7L, 0.75, "software", run } }));
		assertEquals(Arrays.asList(0.25, 0.75), jdbc.queryForList("SELECT value FROM um_diagrams WHERE sample = ? ORDER BY value", Double.class, run));

		DBUtility.storeDomainRelevance(Arrays.asList(new Object[][] { { 9L, 7L, run, "m", "f", "s", "w" } }));
		assertEquals(Map.of("tweetId", 9L, "musicWork", "m", "filmWork", "f", "software", "s", "writtenWork", "w"), jdbc.queryForMap(
				"SELECT tweetId, musicWork, filmWork, software, writtenWork FROM eval_domain_relevance WHERE strategy = ?", run));
	}

	@Test
	public void onlyTheConceptOfTheGivenSourceIsMarkedProcessed() {
		jdbc.update("INSERT INTO concepts (uri, fromExternal) VALUES (?, 0), (?, 1)", run, run);
		DBUtility.updateConceptsForTypeProcess(run, 1);
		assertEquals(Arrays.asList(0, 1), jdbc.queryForList(
				"SELECT allTypeProcessed FROM concepts WHERE uri = ? ORDER BY fromExternal", Integer.class, run));
	}

	@Test
	public void queriesReturnTheirResultSets() throws SQLException {
		int tweets = jdbc.queryForObject("SELECT count(*) FROM tweets", Integer.class);
		for (ResultSet rs : Arrays.asList(DBUtility.executeQuery("SELECT count(*) FROM tweets"),
				DBUtility.executeQuerySingleConnection("SELECT count(*) FROM tweets"),
				DBUtility.executePrepareQuerySingleConnection("SELECT count(*) FROM tweets"))) {
			assertTrue(rs.next());
			assertEquals(tweets, rs.getInt(1));
		}
		// a caller closes the connection behind a prepared query's result set
		DBUtility.executePrepareQuerySingleConnection("SELECT 1").getStatement().getConnection().close();
		assertTrue(DBUtility.executePrepareQuerySingleConnection("SELECT 1").next());
		assertEquals("!no.such.key!", PropertyReader.getString("no.such.key"));
	}
}
