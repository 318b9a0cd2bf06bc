#!/usr/bin/env bash
# Opens the settings window (br.com.alnevan.integracao.config.Config) on config/integracao<TYPE>.properties
# of this working folder. Usage: ./config.sh nfe|cte|cteos|mdfe|nfse (needs a display; xvfb-run where none).
set -euo pipefail
cd "$(dirname "$0")"
[ -d ../target/lib ] || (cd .. && mvn -q package -DskipTests)
exec java -cp "../target/classes:../target/lib/*" br.com.alnevan.integracao.config.Config "$1"
