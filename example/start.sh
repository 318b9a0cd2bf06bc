#!/usr/bin/env bash
# Starts, in this working folder, the vendor stand-in (stubs/, a replacement of the vendor's services, not the
# real ones) on ports 8089 (SOAP) and 8090 (HTTPS), then the integrator (br.com.alnevan.Main), which reads
# config/integracao*.properties here. Stop both with Ctrl-C.
set -euo pipefail
cd "$(dirname "$0")"
(cd .. && mvn -q package -DskipTests)
CP="../target/classes:../target/lib/*"
OPTS="--add-exports java.xml/com.sun.org.apache.xerces.internal.jaxp.datatype=ALL-UNNAMED"
java $OPTS -cp "$CP" br.com.alnevan.standin.StandIn 8089 integracao integracao &
STANDIN=$!
trap 'kill $STANDIN 2>/dev/null' EXIT
for i in $(seq 1 60); do
    (echo > /dev/tcp/127.0.0.1/8089) 2>/dev/null && break
    sleep 1
done
java $OPTS -Djavax.net.ssl.trustStore=standin.p12 -Djavax.net.ssl.trustStorePassword=standin -cp "$CP" br.com.alnevan.Main
