#!/bin/bash
# Starts, in the background, the stand-ins for the outside servers the program calls (see README):
#  - the report server of the sister system over HTTP (stubs.servers.ReportServer, data in stubs/data/),
#  - the UDP receiver of the usage messages, JT809 alarm uploads and alarm confirmations (stubs.servers.UdpReceiver),
#  - the SMTP server of the report mails: GreenMail standalone, with the mail account of url.properties.
# Logs and process ids go to target/stubs/. Run from anywhere: ./stubs/start.sh
set -e
cd "$(dirname "$0")/.."
out=target/stubs
greenmail=$out/greenmail-standalone-1.6.15.jar
mkdir -p $out/classes

# stop the stand-ins this script started before (only if that process id is still one of them)
if [ -f $out/pids ]; then
	for p in $(cat $out/pids); do
		ps -o args= -p $p 2>/dev/null | grep -q -e stubs.servers -e greenmail && kill $p
	done
	rm -f $out/pids
	sleep 1
fi

javac -nowarn -encoding UTF-8 -d $out/classes stubs/java/stubs/servers/*.java
if [ ! -f $greenmail ]; then
	mvn -B -q dependency:copy -Dartifact=com.icegreen:greenmail-standalone:1.6.15 -DoutputDirectory=$out > $out/mvn.log 2>&1 \
		|| { cat $out/mvn.log; exit 1; }
fi

java -cp $out/classes stubs.servers.ReportServer stubs/data > $out/report-server.log 2>&1 &
echo $! >> $out/pids
java -cp $out/classes stubs.servers.UdpReceiver 127.0.0.1 6565 > $out/udp.log 2>&1 &
echo $! >> $out/pids
# SMTP on 127.0.0.1:3025, IMAP on 127.0.0.1:3143 to read what arrived; no API server (it would take port 8080).
# The account exstatic@localhost / exstatic is url.userName / url.userPass; recipients get a mailbox when mail arrives
# (IMAP login and password: the address).
java -Dgreenmail.smtp.hostname=127.0.0.1 -Dgreenmail.smtp.port=3025 \
	-Dgreenmail.imap.hostname=127.0.0.1 -Dgreenmail.imap.port=3143 \
	-Dgreenmail.users=exstatic:exstatic@localhost -Dgreenmail.users.login=email -Dgreenmail.verbose \
	-jar $greenmail > $out/smtp.log 2>&1 &
echo $! >> $out/pids

sleep 3
for p in $(cat $out/pids); do
	kill -0 $p 2>/dev/null || { echo "a stand-in did not start, see $out/*.log"; exit 1; }
done
cat <<MSG
Stand-ins started (process ids in $out/pids; stop them with: kill \$(cat $out/pids)):
  report server (HTTP)  http://127.0.0.1:8090/ , :8091/ , :8092/   log $out/report-server.log
  UDP receiver          127.0.0.1:6565 (prints each datagram)       log $out/udp.log
  SMTP (GreenMail)      127.0.0.1:3025, IMAP 127.0.0.1:3143           log $out/smtp.log
MSG
