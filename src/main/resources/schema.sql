-- Tables read and written by ItemsFetcherFromDB and DBUtility (MariaDB); it can be loaded again.
CREATE TABLE IF NOT EXISTS tweets (
	id BIGINT PRIMARY KEY,
	userId INT NOT NULL,
	content VARCHAR(1000) NOT NULL,
	creationTime DATETIME NOT NULL,
	INDEX (userId, creationTime)
);

CREATE TABLE IF NOT EXISTS tweetRepresentationDBpedia (
	userId INT,
	tweetId BIGINT,
	typeOfConcept VARCHAR(1000),
	name VARCHAR(255),
	uri VARCHAR(255),
	relevance DOUBLE,
	creationTime DATETIME,
	fromExternal TINYINT,
	typeFromSpotLight TINYINT
);

CREATE TABLE IF NOT EXISTS um_diagrams (
	userId BIGINT,
	value DOUBLE,
	name VARCHAR(255),
	sample VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS eval_domain_relevance (
	tweetId BIGINT,
	userId BIGINT,
	strategy VARCHAR(255),
	musicWork VARCHAR(255),
	filmWork VARCHAR(255),
	software VARCHAR(255),
	writtenWork VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS concepts (
	uri VARCHAR(255),
	fromExternal INT,
	allTypeProcessed TINYINT DEFAULT 0
);
