/*
 * Holds one shared Spring DriverManagerDataSource, configured at class load from PropertyReader
 * keys, and runs reads and writes against it. The plain query methods ask the data source for a
 * new connection on each call. The SingleConnection variants store their connection in the static
 * conn, and the prepared variant reuses it while it stays valid. Batch store methods insert lists
 * of Object arrays whose element order must match the declared parameters, and the update and
 * delete methods each run one parameterized statement. Query methods return null on SQLException,
 * store methods rethrow failures as IllegalStateException, and update methods only print them.
 */
package org.talrolia.genius.io;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.List;

import org.springframework.jdbc.core.SqlParameter;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.object.BatchSqlUpdate;
import org.springframework.jdbc.object.SqlUpdate;

public class DBUtility {
	
	/**
	 * The static block below fills this in. A missing property becomes a '!key!' string rather
	 * than an exception, so bad settings show only when a connection is opened.
	 */
	public static DriverManagerDataSource ds = new DriverManagerDataSource();
	/**
	 * Starts as null; both single-connection methods assign it, and only the prepared variant
	 * reads it back.
	 */
	public static Connection conn;
	
	// the shared data source is configured from the property bundle
	static{
		ds.setDriverClassName(PropertyReader.getString("db.driver"));
		ds.setUrl(PropertyReader.getString("db.soharc.location"));
		ds.setUsername(PropertyReader.getString("db.soharc.username"));
		ds.setPassword(PropertyReader.getString("db.soharc.password"));
		conn = null;
	}

	public final static ResultSet executeQuery(String query) {
		// Uses the shared data source; the two-argument form allows another one.
		return executeQuery(query,ds);
	}

	public final static ResultSet executeQuerySingleConnection(String query) {
		return executeQuerySingleConnection(query,ds);
	}
	
	public final static ResultSet executeQuery(String query, DriverManagerDataSource datasource) {
		Statement sqlStatement = null;
		try {
			// The statement and its connection are left open because the returned ResultSet reads
			// through them; closing them here would invalidate it.
			sqlStatement = datasource.getConnection().createStatement();
			return sqlStatement.executeQuery(query);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Reached only after an SQLException, so callers must check the result for null.
		return null;
	}
	
	
	public final static ResultSet executeQuerySingleConnection(String query, DriverManagerDataSource datasource) {
		Statement sqlStatement = null;
		try {
			// Unlike the prepared variant, this replaces conn with a new connection on every call,
			// even if the previous one is still open.
			conn = datasource.getConnection();
			sqlStatement = conn.createStatement();
			return sqlStatement.executeQuery(query);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public final static ResultSet executePrepareQuerySingleConnection(String query) {
		return executePrepareQuerySingleConnection(query,ds);
	}
	
	/**
	 * The shared static conn is reused for every later call, including calls from other threads,
	 * once any call has set it, as long as the database still answers on it.
	 */
	public final static ResultSet executePrepareQuerySingleConnection(String query, DriverManagerDataSource datasource) {
		PreparedStatement sqlStatement = null;
		try {
			// the connection is opened once and reused by later calls, and opened again once closed or dropped
			if(conn==null || !conn.isValid(0)){
				conn = datasource.getConnection();
			}
			
			// A new PreparedStatement is built per call with no parameters bound, so the query
			// must be complete SQL.
			sqlStatement = conn.prepareStatement(query);
			return sqlStatement.executeQuery();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static void storetweetRepresentationDBpedia(List<Object[]>objects){
		try{
			
			// Each Object[] must hold nine values in column order: userId, tweetId, typeOfConcept,
			// name, uri, relevance, creationTime, fromExternal, typeFromSpotLight.
			BatchSqlUpdate su =  new BatchSqlUpdate (ds, "INSERT INTO tweetRepresentationDBpedia (userId, tweetId, typeOfConcept, name, uri, relevance, creationTime, fromExternal, typeFromSpotLight) values (?,?,?,?,?,?,?,?,?)");
			su.declareParameter (new SqlParameter("userId", Types.INTEGER));
			su.declareParameter (new SqlParameter("tweetId", Types.BIGINT));
			su.declareParameter (new SqlParameter("typeOfConcept", Types.VARCHAR));
			su.declareParameter (new SqlParameter("name", Types.VARCHAR));
			su.declareParameter (new SqlParameter("uri", Types.VARCHAR));
			su.declareParameter (new SqlParameter("relevance", Types.DOUBLE));
			su.declareParameter (new SqlParameter("creationTime", Types.TIMESTAMP));
			su.declareParameter (new SqlParameter("fromExternal", Types.TINYINT));
			su.declareParameter (new SqlParameter("typeFromSpotLight", Types.TINYINT));
	
			// compile() fixes the declared parameters, so it must follow every declareParameter
			// and come before the first update.
			su.compile();
			for(Object[] obj: objects){
				// update only queues the row; BatchSqlUpdate sends a batch whenever its batch size
				// fills, so earlier rows can reach the database before flush.
				su.update(obj);
			}
			// flush() sends the rows still queued; batches already sent before an exception stay
			// written, and the error is thrown on to the caller.
			su.flush();
		}catch(Exception e){
			// Any failure is rethrown unchecked with the original exception as its cause.
			throw new IllegalStateException("storing the tweet representations failed", e);
		}
	}
	
	public static void storeUMDiagram(List<Object[]>objects){
		try{
			// Each row holds four values: userId, value, name, sample.
			BatchSqlUpdate su =  new BatchSqlUpdate (ds, "INSERT INTO um_diagrams ( userId, value,name, sample)  values (?,?,?,?)");
			su.declareParameter (new SqlParameter("userId", Types.BIGINT));
			su.declareParameter (new SqlParameter("value", Types.DOUBLE));
			su.declareParameter (new SqlParameter("name", Types.VARCHAR));
			su.declareParameter (new SqlParameter("sample", Types.VARCHAR));
	
			su.compile();
			for(Object[] obj: objects){
				su.update(obj);
			}
			su.flush();
		}catch(Exception e){
			throw new IllegalStateException("storing the UM diagram rows failed", e);
		}
	}
	
	public static void storeDomainRelevance(List<Object[]>objects){
		try{
			// Each row supplies seven values in the order of the column list.
			BatchSqlUpdate su =  new BatchSqlUpdate (ds, "INSERT INTO eval_domain_relevance (tweetId, userId, strategy, musicWork, filmWork, software, writtenWork)  values (?,?,?,?,?,?,?)");
			su.declareParameter (new SqlParameter("tweetId", Types.BIGINT));
			su.declareParameter (new SqlParameter("userId", Types.BIGINT));
			su.declareParameter (new SqlParameter("strategy", Types.VARCHAR));
			su.declareParameter (new SqlParameter("musicWork", Types.VARCHAR));
			su.declareParameter (new SqlParameter("filmWork", Types.VARCHAR));
			su.declareParameter (new SqlParameter("software", Types.VARCHAR));
			su.declareParameter (new SqlParameter("software", Types.VARCHAR));
			su.compile();
			for(Object[] obj: objects){
				su.update(obj);
			}
			su.flush();
		}catch(Exception e){
			throw new IllegalStateException("storing the domain relevance rows failed", e);
		}
	}
	
	/**
	 * Changes only rows matching both the tweet and the URI; errors are printed and swallowed, so
	 * the caller gets no sign of failure.
	 */
	public static void updateTypeOfConcept(String types, long tweetId, String uri){
		try{
			SqlUpdate su = new SqlUpdate(
					ds, "update tweetRepresentationDBpedia set typeOfConcept= ? "
									  + "where tweetId= ? "
									  + "AND uri = ?");
			su.declareParameter (new SqlParameter("typeOfConcept", Types.VARCHAR));
			su.declareParameter (new SqlParameter("tweetId", Types.BIGINT));
			su.declareParameter (new SqlParameter("uri", Types.VARCHAR));
			su.compile();
			// Values bind by position, so their order must match the declared parameters.
			su.update(types, tweetId, uri);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public static void updateTypeOfConceptForGivenURI(String types, String uri){
		try{
			// Same update as above, but applied to every tweet that holds this URI.
			SqlUpdate su = new SqlUpdate(
					ds, "update tweetRepresentationDBpedia set typeOfConcept= ? "
									  + "where uri = ?");
			su.declareParameter (new SqlParameter("typeOfConcept", Types.VARCHAR));
			su.declareParameter (new SqlParameter("uri", Types.VARCHAR));
			su.compile();
			su.update(types, uri);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public static void updateTypeOfConceptFromQuery(String oldType, String newType, int typeFromSpot){
		try{
			// Example: oldType 'A', newType 'B', typeFromSpot 1 sets typeOfConcept to 'B' and
			// typeFromSpotLight to 1 in every row whose type was 'A'.
			SqlUpdate su = new SqlUpdate(
					ds, "UPDATE tweetRepresentationDBpedia SET typeOfConcept= ? "+", "
			  				+ "typeFromSpotLight = ? "+"WHERE typeOfConcept = ?");
			su.declareParameter (new SqlParameter("newType", Types.VARCHAR));
			su.declareParameter (new SqlParameter("typeFromSpotLight", Types.INTEGER));
			su.declareParameter (new SqlParameter("oldType", Types.VARCHAR));
			su.compile();
			su.update(newType, typeFromSpot, oldType);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public static void updateTypeOfConceptEndWithComma(String oldType, String newType){
		try{
			// Same rename but leaves typeFromSpotLight alone; the match is exact equality, so
			// oldType must be given exactly, trailing characters included.
			SqlUpdate su = new SqlUpdate(
					ds, "UPDATE tweetRepresentationDBpedia SET typeOfConcept= ? "
			  				+"WHERE typeOfConcept = ?");
			su.declareParameter (new SqlParameter("newType", Types.VARCHAR));
			su.declareParameter (new SqlParameter("oldType", Types.VARCHAR));
			su.compile();
			su.update(newType, oldType);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public static void updateConceptsForTypeProcess(String uri, int fromExternal){
		try{
			// Flags matching concepts rows as processed, matching on both the URI and the source
			// flag.
			SqlUpdate su = new SqlUpdate(
					ds, "UPDATE concepts SET allTypeProcessed = 1 "
			  				+"WHERE uri = ? AND "
			  				+"fromExternal = ?");
			su.declareParameter (new SqlParameter("uri", Types.VARCHAR));
			su.declareParameter (new SqlParameter("fromExternal", Types.INTEGER));
			su.compile();
			su.update(uri, fromExternal);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public static void deleteTypeSpecificDBPediaConcepts(String typeOfConcept){
		try{
			SqlUpdate su = new SqlUpdate(
					ds, "DELETE FROM tweetRepresentationDBpedia WHERE typeOfConcept = ?");
			su.declareParameter (new SqlParameter("typeOfConcept", Types.VARCHAR));
			su.compile();
			su.update(typeOfConcept);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
