#!/usr/bin/env bash
# Sets up what the program and its tests need, and can run again: MariaDB (installed from
# Debian's packages when missing) with the database and user of the settings, the schema and the
# sample tweets; the build; the DBpedia stand-in of stubs/ on the port of the settings.
set -e
cd "$(dirname "$0")"
prop() { sed -n "s/^$1=//p" src/main/resources/org/talrolia/genius/io/twitterdb.properties; }
db=$(prop db.soharc.location | sed 's|.*/||; s|?.*||')
user=$(prop db.soharc.username)
password=$(prop db.soharc.password)

if ! command -v mariadbd >/dev/null; then
	apt-get update
	DEBIAN_FRONTEND=noninteractive apt-get install -y mariadb-server
fi
mariadb-admin ping >/dev/null 2>&1 || service mariadb start
mariadb -uroot <<SQL
CREATE DATABASE IF NOT EXISTS \`$db\`;
CREATE USER IF NOT EXISTS '$user'@'localhost' IDENTIFIED BY '$password';
GRANT ALL ON \`$db\`.* TO '$user'@'localhost';
SQL
mariadb -uroot "$db" < src/main/resources/schema.sql
mariadb -uroot "$db" < src/main/resources/sample-tweets.sql

mvn -q -B compile dependency:build-classpath -Dmdep.outputFile=target/classpath
port=$(prop spotlight.annotate | sed 's|.*://[^:/]*:\([0-9]*\).*|\1|')
listening() { (exec 3<>/dev/tcp/localhost/$port) 2>/dev/null; }
if ! listening; then
	setsid nohup java -cp "target/classes:$(cat target/classpath)" standin.DBpediaStandIn "$port" \
		</dev/null >target/dbpedia-standin.log 2>&1 &
	for i in $(seq 60); do
		listening && break
		sleep 0.5
	done
fi
