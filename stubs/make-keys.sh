#!/usr/bin/env bash
# Makes the stand-in server's TLS key for server.example (server.p12) and a trust store that
# holds its certificate (trust.p12), in the folder $1. Nothing here is committed.
set -euo pipefail
D=$1
mkdir -p "$D"
[ -f "$D/trust.p12" ] && exit 0
rm -f "$D"/server.p12 "$D"/server.crt
keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 -dname CN=server.example \
  -ext SAN=dns:server.example -keystore "$D/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit >/dev/null 2>&1
keytool -exportcert -alias server -keystore "$D/server.p12" -storepass changeit -file "$D/server.crt" >/dev/null 2>&1
keytool -importcert -noprompt -alias server -file "$D/server.crt" -keystore "$D/trust.p12" \
  -storetype PKCS12 -storepass changeit >/dev/null 2>&1
