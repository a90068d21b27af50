#!/usr/bin/env bash
# Builds the mod and starts the stand-in server with it, as Fabric would: ./start.sh [world] [--singleplayer [--guest]] [--permission N] [--biome NAME]
set -e
cd "$(dirname "$0")"
mvn -B -ntp -q -DskipTests package dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=runtime
exec java -Xshare:off -Djava.system.class.loader=net.fabricmc.loader.Knot -cp "target/classes:$(cat target/classpath.txt)" net.fabricmc.loader.Knot "$@"
